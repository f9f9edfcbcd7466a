/*
 * Writes a small blue PNG to the cache directory and opens the order form's step screen. It taps
 * the front card slot, chooses the gallery option in the image pick dialog, and answers the pick
 * intent with that file. The retake label appearing shows the picked image was handled. Tapping
 * the card image then opens a preview activity.
 */
package com.ixvoro.android.teddyuser.address;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.view.fragment.address.StepCreateAddressFragment;
import com.ixvoro.android.teddyuser.view.fragment.pickup.ImagePickDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static com.ixvoro.android.teddyuser.address.AddressScreens.click;
import static com.ixvoro.android.teddyuser.address.AddressScreens.next;
import static com.ixvoro.android.teddyuser.address.AddressScreens.open;
import static com.ixvoro.android.teddyuser.address.AddressScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** An ID-card photo picked from the gallery is re-encoded, uploaded, shown and previewed. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    @Test
    public void picksAnIdCardPhotoFromTheGalleryAndPreviewsIt() throws Exception {
        TestBackend.start();
        TestBackend.loginAs(AddressBookTest.PHONE, "abc123");
        // Camera and storage permissions are granted before the form opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A 320 by 200 solid image, written as PNG, gives the form a real file to read.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        Bitmap card = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        BestActivity form = open(StepCreateAddressFragment.getInstance(2));
        click(form.findViewById(R.id.rlCardFront));
        // Looks for the pick dialog among the form's fragments; if several match, the last one is
        // kept.
        ImagePickDialog pick = null;
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImagePickDialog) pick = (ImagePickDialog) f;
        }
        assertNotNull(pick);
        // Chooses the gallery option in the dialog.
        click(pick.getView().findViewById(R.id.tvImagePick));

        ShadowActivity shadow = shadowOf(form);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Answers the gallery intent with a file URI pointing at the generated PNG.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The photo is handled off the main thread; the wait lasts until the retake label is
        // visible.
        waitFor(() -> form.findViewById(R.id.tvReTakeFront).getVisibility() == View.VISIBLE);

        click(form.findViewById(R.id.ivIdcardFront));
        // Tapping the card image starts a preview activity, which next() builds.
        BestActivity preview = next();
        assertNotNull(preview.findViewById(R.id.ivImage));
    }
}
