/*
 * Runs the login screen end to end. It covers password login with repeated failures until a
 * picture code is asked for, SMS-code login of an unknown number, and email login followed by
 * phone binding that yields a coupon. Each test opens LoginFragment through the kit's show, drives
 * its views with the Screens helpers, and waits with until for server replies that arrive on
 * another thread. The tests read the codes the server issued (lastCode, pictureCode) and type them
 * in.
 */
package com.ixvoro.android.teddyuser.account;

import static com.ixvoro.android.teddyuser.account.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.view.fragment.activation.AccountActivationSuccessFragment;
import com.ixvoro.android.teddyuser.view.fragment.activation.PhoneActivationFragment;
import com.ixvoro.android.teddyuser.view.fragment.coupon.MyCouponFragment;
import com.ixvoro.android.teddyuser.view.fragment.login.LoginFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.SettingPwdFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.AccountApi;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Set again before each test; used to read issued codes and to add or inspect accounts.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Screens.startBackend();
    }

    /**
     * closeFinished first destroys screens left finishing by earlier steps, so next does not
     * return a stale one; next(LoginFragment.class) then passes over other screens started
     * meanwhile, up to five.
     */
    private static BestActivity openLogin() {
        closeFinished();
        new LoginFragment().show(RuntimeEnvironment.getApplication()); // as a screen asks for login (UserManager.isLogin)
        return next(LoginFragment.class);
    }

    /**
     * Reads the private mGraphicVerifyCodeGuid of the shown fragment by reflection; the test needs
     * it to see that a new picture was loaded and to ask the server for the matching code.
     */
    private static String guid(Activity login) throws Exception {
        Field f = LoginFragment.class.getDeclaredField("mGraphicVerifyCodeGuid");
        f.setAccessible(true);
        return (String) f.get(fragment(login));
    }

    /** Password login; a wrong password shows the server's message; from the 3rd failure the picture code. */
    @Test
    public void passwordLoginWithFailuresAndPictureCode() throws Exception {
        TestBackend.addAccount("0812345678", "abc123");
        BestActivity login = openLogin();
        tap(login, R.id.changeLoginTypeTv); // SMS code is the default mode
        type(login, R.id.login_account_et, "0812345678");
        // Each failure uses a different wrong password ("wrong0x", "wrong1x", ...). After
        // AccountApi.FAILS_BEFORE_PICTURE failures the picture code row must be visible.
        for (int i = 0; i < AccountApi.FAILS_BEFORE_PICTURE; i++) {
            type(login, R.id.login_password_et, "wrong" + i + "x");
            tap(login, R.id.login_btn);
            // Waiting is needed because the failure dialog appears only once the server reply
            // reaches the main looper.
            until(() -> dialogView(R.id.login_failed_des_tv) != null);
            assertEquals("Incorrect account or password", ((TextView) dialogView(R.id.login_failed_des_tv)).getText().toString());
        }
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_verify_pic_ll).getVisibility());
        String first = guid(login);
        tap(login, R.id.login_verify_pic_iv); // a tap fetches a new picture
        // The field changes when the new picture arrives; reflection errors are rethrown as
        // AssertionError because a BooleanSupplier cannot throw checked exceptions.
        until(() -> {
            try {
                return !first.equals(guid(login));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The code is looked up by the guid read after the refresh, so it matches the picture on
        // screen.
        type(login, R.id.login_verify_et, server.area(AccountApi.class).pictureCode(guid(login)));
        type(login, R.id.login_password_et, "abc123");
        tap(login, R.id.login_btn);
        until(UserManager::isLogin);
        // Both the logged-in user's phone and the account stored for later re-login must hold the
        // number.
        assertEquals("0812345678", UserManager.getPhone());
        assertEquals("0812345678", Config.getUserAccout());
        until(login::isFinishing);
    }

    /** SMS-code login (the default mode); a new account is offered to set a password. */
    @Test
    public void smsCodeLoginOfNewAccountOffersPassword() {
        BestActivity login = openLogin();
        type(login, R.id.login_account_et, "0898765432");
        tap(login, R.id.login_verify_counter_tv);
        // A digit in the counter text shows that the code was sent and the countdown is running.
        until(() -> text(login, R.id.login_verify_counter_tv).matches(".*\\d+.*")); // sent: the 60 s countdown runs
        typeCode(login, R.id.VerifyCodeLayout, server.lastCode("0898765432"));
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        tap(login, R.id.login_btn);
        // The unknown number logs in by code as a new account; the dialog holding settingBtn
        // offers to set a password, and tapping it opens SettingPwdFragment.
        until(() -> dialogView(R.id.settingBtn) != null);
        tap(dialogView(R.id.settingBtn));
        next(SettingPwdFragment.class);
        until(UserManager::isLogin);
        assertEquals("0898765432", UserManager.getPhone());
    }

    /** Jobs 1 and 6: an account without a phone goes on to bind one; the first binding brings a coupon. */
    @Test
    public void emailLoginThenPhoneActivationWithCoupon() {
        // The account is added with no phone, only an email and the lower-case MD5 that sign-up
        // sends.
        server.addAccount(null, "mai@example.com", com.ixvoro.android.teddyuser.manager.AppManager.getCipher().md5("abc123").toLowerCase());
        BestActivity login = openLogin();
        tap(login, R.id.changeLoginTypeTv);
        type(login, R.id.login_account_et, "mai@example.com");
        type(login, R.id.login_password_et, "abc123");
        tap(login, R.id.login_btn);
        until(UserManager::isLogin);
        BestActivity activation = next(PhoneActivationFragment.class);
        type(activation, R.id.activePhoneEt, "0811112222");
        tap(activation, R.id.activeVerifyCounterTv);
        until(() -> text(activation, R.id.activeVerifyCounterTv).matches(".*\\d+.*")); // sent: the countdown runs
        // Picks whichever of two fixed codes differs from the one issued, so the first submit is
        // wrong.
        type(activation, R.id.activeVerifyCodeEt, "000000".equals(server.lastCode("0811112222")) ? "111111" : "000000");
        tap(activation, R.id.phoneActivationSubmitBtn); // a wrong code is refused
        until(() -> "The verification code is wrong or has expired".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(activation, R.id.activeVerifyCodeEt, server.lastCode("0811112222"));
        tap(activation, R.id.phoneActivationSubmitBtn);
        // Binding is done once the server finds an account by the new phone.
        until(() -> server.findAccount("0811112222") != null);
        BestActivity success = next(AccountActivationSuccessFragment.class);
        assertEquals(View.VISIBLE, success.findViewById(R.id.coupon_number_ll).getVisibility());
        assertTrue(text(success, R.id.success_coupon_name_tv).contains("Welcome"));
        assertTrue(text(success, R.id.tvMessage).contains("0811112222"));
        assertTrue(text(success, R.id.success_coupon_Time_tv).contains("/"));
        assertEquals("0811112222", server.findAccount("mai@example.com").phone);
        new MyCouponFragment().show(RuntimeEnvironment.getApplication()); // the coupon is in my coupons
        BestActivity coupons = next(MyCouponFragment.class);
        // The first tab's title ends with the coupon count in parentheses; "(1)" means the coupon
        // from the first binding is listed.
        until(() -> ((TabLayout) coupons.findViewById(R.id.myCoupon_tl)).getTabAt(0).getText().toString().endsWith("(1)"));
    }
}
