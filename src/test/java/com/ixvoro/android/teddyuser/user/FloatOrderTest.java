/*
 * One test drives the floating order bubble from start to finish. It starts the server and logs
 * in, adds a COD bank account through HttpApi, sets a default sender and grants the overlay
 * permission. Then it turns the bubble on in FloatFragment and taps the MiniFloat window to open
 * the form. It fills the area, receiver and address, checks that a COD amount written as "1,000"
 * is refused without creating an order, then switches to normal delivery and waits for success.
 * The setup must run before the fragment opens, because the form reads the sender and the bubble
 * needs the overlay permission. The local layout() and tap() helpers stand in for drawing and
 * touch.
 */
package com.ixvoro.android.teddyuser.user;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.manager.FloatManager;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.DefaultSenderModel;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.model.cod.CodAccount;
import com.ixvoro.android.teddyuser.view.fragment.bubble.FloatFragment;
import com.ixvoro.android.teddyuser.view.fragment.home.HomeFragment;
import com.ixvoro.android.teddyuser.view.widget.FloatDeliveryView;
import com.ixvoro.android.teddyuser.view.widget.MiniFloat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

import backend.Orders;

import static com.ixvoro.android.teddyuser.TestScreens.click;
import static com.ixvoro.android.teddyuser.TestScreens.idle;
import static com.ixvoro.android.teddyuser.TestScreens.open;
import static com.ixvoro.android.teddyuser.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order bubble opens over other apps and its form creates an order. */
@RunWith(RobolectricTestRunner.class)
public class FloatOrderTest {

    @Test
    public void bubbleFormCreatesAnOrder() {
        TestBackend.start();
        TestBackend.loginAs("0812345678", "abc123");
        // a COD bank account, added as the COD account screen adds it
        HttpApi.sendChangeCodInfoCode().execute();
        // The account uses the code the server issued for the request just above, so that request
        // must run first.
        CodAccount account = new CodAccount();
        account.bankid = 2;
        account.banknumber = "1234567890";
        account.openaccount = "Somchai Jaidee";
        account.code = TestBackend.server().lastCode("0812345678");
        // Asserted here because the account picker later in the test needs this account as its
        // first row.
        assertTrue(HttpApi.addCodAccount(account).execute().getResult().success);
        Sender sender = new Sender();
        sender.SenderName = "Somchai";
        sender.SenderPhone = "0812345678";
        sender.SenderAddressDetail = "1 Silom Road";
        // Sets the default sender through HomeFragment's static LiveData, so the form has a sender
        // without going through the sender screens.
        HomeFragment.defaultSenderLiveData.setValue(new DefaultSenderModel(sender));
        // Grants the draw-over-other-apps permission, which the bubble needs before it can be
        // added as its own window.
        ShadowSettings.setCanDrawOverlays(true);

        BestActivity screen = open(new FloatFragment());
        // a touch where the switch shows reaches switchFl, the frame that holds it
        View window = screen.getWindow().getDecorView();
        // Lays out the decor view first, so getLocationInWindow below returns real positions and
        // not zeros.
        layout(window);
        View onOff = screen.findViewById(R.id.floatSwitch);
        int[] at = new int[2];
        onOff.getLocationInWindow(at);
        // Taps the centre of the switch, e.g. a switch at x=800 that is 120 wide is tapped at
        // x=860.
        tap(window, at[0] + onOff.getWidth() / 2f, at[1] + onOff.getHeight() / 2f);
        // Confirms the dialog the switch opens, which turns the bubble on.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn));
        FloatDeliveryView form = FloatManager.getInstance().getFloatView();

        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // The bubble and the form are added straight to the window manager, not to the activity,
        // so they are found through Robolectric's shadow of it.
        List<View> shown = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
        MiniFloat bubble = null;
        // Keeps the last MiniFloat if more than one has been added.
        for (View v : shown) if (v instanceof MiniFloat) bubble = (MiniFloat) v;
        tap(bubble, 10, 10);
        // After the tap, the form held by FloatManager must be attached as a window.
        assertTrue(((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews().contains(form));

        click(form.findViewById(R.id.create_address_city_et));
        // Three levels of area are picked, taking the first entry each time.
        for (int level = 0; level < 3; level++) {
            // The list is looked up again on each level and waited on until the adapter has rows
            // for that level.
            RecyclerView list = form.findViewById(R.id.floatInnerRv);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            // The form is laid out so the first row's view holder exists before it is clicked.
            layout(form);
            click(list.findViewHolderForAdapterPosition(0).itemView);
        }
        ((TextView) form.findViewById(R.id.create_address_name_et)).setText("Malee");
        ((TextView) form.findViewById(R.id.create_address_contact_number_et)).setText("0898765432");
        ((TextView) form.findViewById(R.id.create_address_detail_et)).setText("99 Sukhumvit");
        ((CheckBox) form.findViewById(R.id.deliver_cb)).setChecked(true);

        // COD written as people write amounts ("1,000"): the fill-COD tip, and no order
        click(form.findViewById(R.id.codCb));
        click(form.findViewById(R.id.accountTv));
        RecyclerView accounts = form.findViewById(R.id.floatInnerRv);
        waitFor(() -> accounts.getVisibility() == View.VISIBLE); // the accounts, in the list the areas were in
        layout(form);
        click(accounts.findViewHolderForAdapterPosition(0).itemView);
        // The chosen row must be the account added above, shown by its number.
        assertTrue(((TextView) form.findViewById(R.id.accountTv)).getText().toString().contains("1234567890"));
        ((TextView) form.findViewById(R.id.delivery_cod_et)).setText("1,000");
        click(form.findViewById(R.id.orderTv));
        // The amount with a comma is refused with the fill-COD tip.
        assertEquals(form.getContext().getString(R.string.float_fill_cod), ((TextView) form.findViewById(R.id.errorTipTv)).getText().toString());
        // No order is stored on the server for the user.
        assertTrue(TestBackend.server().area(Orders.class).listByUser(TestBackend.server().findAccount("0812345678").id).isEmpty());

        // Switching to normal delivery drops the COD amount, so the same form can now create the
        // order.
        click(form.findViewById(R.id.normalCb));
        click(form.findViewById(R.id.orderTv));
        waitFor(() -> form.findViewById(R.id.successOrderLabel).getVisibility() == View.VISIBLE);
    }

    /**
     * Measures at a fixed 1000×1800 px with EXACTLY specs, so the layout does not depend on a
     * screen, then idles so posted work runs.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 1800);
        idle();
    }

    /**
     * A down and an up at the same point 50 ms apart make a tap; idle() afterwards runs the click
     * work the tap posts.
     */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
