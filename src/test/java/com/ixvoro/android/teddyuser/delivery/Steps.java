package com.ixvoro.android.teddyuser.delivery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.TestScreens;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.view.LauncherActivity;
import com.ixvoro.android.teddyuser.view.fragment.address.StepCreateAddressFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.main.MainFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** What a user of the send-a-parcel screens does: log in, open tab 1, type, tap, wait for the server. */
final class Steps {
    private Steps() {
    }

    /** The stand-in started and empty, the user logged in with no address saved. */
    static BackendServer loggedIn() {
        BackendServer server = TestBackend.start();
        TestBackend.loginAs("0812345678", "abc123");
        return server;
    }

    /** As loggedIn(), with a saved default sender (Phuket, not Bangkok). */
    static BackendServer loggedInWithSender() {
        BackendServer server = loggedIn();
        Sender s = new Sender();
        s.SenderName = "Somchai";
        s.SenderPhone = "0812345678";
        s.SenderAddressDetail = "12 Moo 3";
        s.SenderPostcode = "83000";
        s.province = "Phuket";
        s.provinceid = 83;
        s.city = "Mueang Phuket";
        s.cityId = 8301;
        s.country = "Talat Yai";
        s.countryid = 830101;
        s.IsDefault = true;
        if (!HttpApi.addSenderAddress(s).execute().isSuccess()) throw new AssertionError("sender not saved");
        return server;
    }

    /** The running program on tab 1 (send a parcel), showing its first address step. */
    static DeliveryViewFragment openSendTab() {
        FragmentActivity main = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        MainFragment mainFragment = find(main.getSupportFragmentManager(), MainFragment.class);
        mainFragment.selectTab(1);
        idle();
        DeliveryViewFragment delivery = find(mainFragment.getChildFragmentManager(), DeliveryViewFragment.class);
        until(() -> shownStep(delivery) != null);
        return delivery;
    }

    /** The address step (sender or receiver form) the Send tab shows now; null if none. */
    static View shownStep(DeliveryViewFragment delivery) {
        idle();
        for (Fragment f : delivery.getChildFragmentManager().getFragments()) {
            if (f instanceof StepCreateAddressFragment && !f.isHidden() && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** Types into a field of the step as a user does: the field is scrolled on screen, where it must show. */
    static void typeShown(View step, int id, String text) {
        EditText field = step.findViewById(id);
        field.requestFocus();
        step.getRootView().requestLayout();
        idle();
        field.requestRectangleOnScreen(new Rect(0, 0, field.getWidth(), field.getHeight()), true);
        if (!field.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError(field.getResources().getResourceEntryName(id) + " is not on screen");
        }
        field.setText(text);
        idle();
    }

    /** Name, phone, the area (picked on the app's map screen by typing in its search) and the address. */
    static void typeAddress(View step, String name, String phone, String area, String detail) {
        typeShown(step, R.id.create_address_name_et, name);
        typeShown(step, R.id.create_address_contact_number_et, phone);
        tap(step, R.id.create_address_city_ll);
        BestActivity picker = next();
        EditText search = picker.findViewById(R.id.queryEt);
        search.requestFocus();
        search.setText(area);
        RecyclerView found = picker.findViewById(R.id.mapCityRv);
        until(() -> {
            TestScreens.layout(picker);
            return found.getChildCount() > 0;
        });
        tap(found.getChildAt(0));
        until(picker::isFinishing);
        typeShown(step, R.id.create_address_detail_et, detail);
    }

    /** Step 2 as a user fills it on the Send tab: Malee's address, its area found by this postcode, then Continue. */
    static void typeReceiver(DeliveryViewFragment delivery, String postcode) {
        View step = shownStep(delivery);
        typeAddress(step, "Malee", "0898765432", postcode, "99 Sukhumvit Rd");
        tap(step, R.id.continue_btn);
        until(() -> delivery.getView().findViewById(R.id.weightEt) != null);
    }

    /** The screen the app started last (fragment.show starts BestActivity), running. */
    static BestActivity next() {
        return nextController().get();
    }

    /** The same, with its controller, to close it as Android does after it finished. */
    static ActivityController<BestActivity> nextController() {
        Intent[] intent = new Intent[1];
        until(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(BestActivity.class, intent[0]).setup();
    }

    static <F extends BestFragment> F fragment(Activity activity) {
        return TestScreens.fragment(activity);
    }

    /** A fragment of this type in the manager or its children, or null. */
    static <F> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                F child = find(f.getChildFragmentManager(), type);
                if (child != null) return child;
            }
        }
        return null;
    }

    static void idle() {
        TestScreens.idle();
    }

    /** Runs the main looper until the condition holds (the server answers on another thread); at most 10 s. */
    static void until(BooleanSupplier condition) {
        TestScreens.waitFor(condition);
    }

    /** A tap; taps closer than the screens' 500 ms debounce are dropped, so that is waited out first. */
    static void tap(View view) {
        try {
            Thread.sleep(520);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (!view.performClick()) throw new AssertionError("nothing listens to " + view);
        idle();
    }

    static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    static void type(View root, int id, String text) {
        EditText e = root.findViewById(id);
        e.requestFocus();
        e.setText(text);
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets the 500 ms debounce of a fee request pass and the answer arrive, until the view shows it. */
    static void waitText(View root, int id, String expected) {
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return text(root, id).contains(expected);
        });
    }
}
