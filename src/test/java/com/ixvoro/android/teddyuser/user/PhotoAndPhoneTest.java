/*
 * Two tests, each run after setUp has started the server and logged in as PHONE. The first writes
 * a 1600×1200 red PNG to the cache, opens CropFragment on its uri, rotates and crops through the
 * menu items, then waits for the server account's portraitUrl. It checks the uploaded file is a
 * square JPEG of at most 750 px. The second changes the phone number in two screens: the old
 * number is confirmed with its SMS code, then the new number is bound with its own code. The test
 * waits for the server to hold the account under the new number and checks the success screen.
 */
package com.ixvoro.android.teddyuser.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.view.fragment.activation.AccountActivationSuccessFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.BindOrChangePhoneFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.CropFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;

import backend.Account;
import backend.BackendServer;

import static com.ixvoro.android.teddyuser.TestScreens.click;
import static com.ixvoro.android.teddyuser.TestScreens.fragment;
import static com.ixvoro.android.teddyuser.TestScreens.next;
import static com.ixvoro.android.teddyuser.TestScreens.open;
import static com.ixvoro.android.teddyuser.TestScreens.type;
import static com.ixvoro.android.teddyuser.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 2 and 4: a cropped photo becomes the profile picture; the phone number is changed. */
@RunWith(RobolectricTestRunner.class)
public class PhotoAndPhoneTest {
    /**
     * One number serves both for the login in setUp and for the old number in the phone change.
     */
    private static final String PHONE = "0812345678";
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.loginAs(PHONE, "abc123");
    }

    @Test
    public void croppedPhotoIsUploadedAsSquareJpeg() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        // A non-square source, so a square upload proves the crop was applied and not just the
        // original re-encoded.
        Bitmap source = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BestActivity crop = open(new CropFragment().setImgUri(Uri.fromFile(picture)));
        CropFragment fragment = fragment(crop, CropFragment.class);
        // Rotates before cropping, going through the same menu handler a user's tap would reach.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_crop_rotate));
        com.theartofdev.edmodo.cropper.CropImageView view = crop.findViewById(R.id.cropIv);
        // Waits until the crop view can produce a cropped image, since it loads the picture after
        // opening.
        waitFor(() -> view.getCroppedImage() != null);
        // The crop action produces the picture that is uploaded.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_crop));
        Account account = server.findAccount(PHONE);
        // The account is read once and its field polled, so the wait relies on the server updating
        // that same Account object.
        waitFor(() -> account.portraitUrl != null);
        byte[] jpeg = server.file(account.portraitUrl);
        // A JPEG starts with the bytes FF D8, so the second byte is checked to prove the upload
        // was re-encoded from the PNG.
        assertEquals(0xD8, jpeg[1] & 0xff);
        Bitmap uploaded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(uploaded.getWidth(), uploaded.getHeight());
        // Width equal to height, and no more than 750 px: the 1600×1200 source has been cropped
        // square and scaled down.
        assertTrue(uploaded.getWidth() <= 750);
    }

    @Test
    public void changePhoneThroughUnbindingCode() {
        BestActivity old = open(new BindOrChangePhoneFragment().setParam(PHONE, 1));
        click(old.findViewById(R.id.tvGetVerifyCode));
        // Waits until the server has recorded a code for the old number before reading it.
        waitFor(() -> server.lastCode(PHONE) != null);
        type(old, R.id.etVerifyCode, server.lastCode(PHONE));
        click(old.findViewById(R.id.btSubmit));

        BestActivity bind = next();
        type(bind, R.id.etPhone, "0898765432");
        // The new number gets its own code, which the server stores under that number.
        click(bind.findViewById(R.id.tvGetVerifyCode));
        waitFor(() -> server.lastCode("0898765432") != null);
        type(bind, R.id.etVerifyCode, server.lastCode("0898765432"));
        click(bind.findViewById(R.id.btSubmit));
        // findAccount returns null until the change is applied, so null is checked before reading
        // the phone.
        waitFor(() -> "0898765432".equals(server.findAccount("0898765432") == null ? null : server.findAccount("0898765432").phone));
        BestActivity done = next(); // the success screen, not the "could not be bound" alert
        // The success screen must show the new number.
        assertTrue(fragment(done) instanceof AccountActivationSuccessFragment);
        assertTrue(((TextView) done.findViewById(R.id.tvMessage)).getText().toString().contains("0898765432"));
    }
}
