/*
 * Tests the user-centre screens, each run after setUp has started the server and logged in as
 * PHONE. Most tests open a fragment with open(), act through click() and type(), and then wait
 * with waitFor() on server state from findAccount or on UserManager's LiveData. logsIn() proves
 * which password the server holds by sending a real login request. updateCancelVisibility() opens
 * the update screen afresh and reads its cancel button. sleep() spaces out taps for the about
 * screen.
 */
package com.ixvoro.android.teddyuser.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.Language;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.login.LoginRequest;
import com.ixvoro.android.teddyuser.view.LauncherActivity;
import com.ixvoro.android.teddyuser.view.fragment.user.AboutFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.CloseAccountFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.EmailActivateFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.FeedbackFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.HelpCenterFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.LanguageSettingFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.PasswordManageFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.SettingPwdFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.UpdateFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.UserFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.UserInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Account;
import backend.BackendServer;
import backend.UserApi;

import static com.ixvoro.android.teddyuser.TestScreens.click;
import static com.ixvoro.android.teddyuser.TestScreens.fragment;
import static com.ixvoro.android.teddyuser.TestScreens.idle;
import static com.ixvoro.android.teddyuser.TestScreens.layout;
import static com.ixvoro.android.teddyuser.TestScreens.next;
import static com.ixvoro.android.teddyuser.TestScreens.open;
import static com.ixvoro.android.teddyuser.TestScreens.text;
import static com.ixvoro.android.teddyuser.TestScreens.type;
import static com.ixvoro.android.teddyuser.TestScreens.waitFor;
import static com.ixvoro.android.teddyuser.home.HomeScreens.loadedUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centre's jobs from tab 3 against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    private static final String PHONE = "0812345678";
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.loginAs(PHONE, "abc123");
    }

    /**
     * Hashes the password with the app cipher's md5 and logs in with it; the result is true only
     * when the server accepts it.
     */
    private boolean logsIn(String password) {
        LoginRequest request = new LoginRequest();
        request.account = PHONE;
        request.password = AppManager.getCipher().md5(password);
        return HttpApi.login(request).execute().isSuccess();
    }

    /** The nickname is edited on the profile and the user tab shows it. */
    @Test
    public void profileNameChangeShowsOnUserTab() {
        BestActivity info = open(new UserInfoFragment());
        // The nickname field shows the phone number once the profile has loaded, so typing waits
        // for it, else the load could overwrite the new name.
        waitFor(() -> PHONE.equals(text(info, R.id.nickNameEt)));
        type(info, R.id.nickNameEt, "Somchai");
        click(info.findViewById(R.id.btSave));
        // Waits for the server to store the name before opening the tab, so the tab reads the new
        // value.
        waitFor(() -> "Somchai".equals(server.findAccount(PHONE).name));

        BestActivity tab = open(new UserFragment());
        waitFor(() -> "Somchai".equals(text(tab, R.id.tvSignInOrRegister)));
    }

    /** A weak or mismatched password is refused; the old one changes it. */
    @Test
    public void passwordChangeWithOldPassword() {
        BestActivity pwd = open(new PasswordManageFragment());
        type(pwd, R.id.etOriginalPassword, "abc123");
        type(pwd, R.id.etNewPassword, "abcdef");
        type(pwd, R.id.etConfirmPassword, "abcdef");
        click(pwd.findViewById(R.id.btSubmit));
        // A weak new password is refused, so the server still rejects a login with it.
        assertFalse(logsIn("abcdef"));

        type(pwd, R.id.etNewPassword, "xyz789");
        type(pwd, R.id.etConfirmPassword, "xyz788");
        click(pwd.findViewById(R.id.btSubmit));
        // New and confirm differ by one character, so nothing changes.
        assertFalse(logsIn("xyz789"));

        // Only the confirm field is fixed; the original and new fields keep what was typed above.
        type(pwd, R.id.etConfirmPassword, "xyz789");
        click(pwd.findViewById(R.id.btSubmit));
        // The screen closes on success, so waiting for it to finish waits for the change.
        waitFor(pwd::isFinishing);
        assertTrue(logsIn("xyz789"));
    }

    /** The SMS-code way, and setting a first password on an account without one. */
    @Test
    public void passwordChangeBySmsAndFirstPassword() {
        // Loads the user info first, so the password screen knows the account before the SMS mode
        // is used.
        UserManager.loadUserInfo();
        waitFor(() -> UserManager.getUserInfoUpDate().getValue() != null);
        BestActivity pwd = open(new PasswordManageFragment());
        // Switches the screen to the SMS-code way, which shows the code field and its send
        // counter.
        click(pwd.findViewById(R.id.changeModifyTv));
        click(pwd.findViewById(R.id.verify_counter_tv));
        waitFor(() -> server.lastCode(PHONE) != null);
        type(pwd, R.id.pwVerifyCodeEt, server.lastCode(PHONE));
        type(pwd, R.id.etNewPassword, "new123");
        type(pwd, R.id.etConfirmPassword, "new123");
        click(pwd.findViewById(R.id.btSubmit));
        waitFor(pwd::isFinishing);
        assertTrue(logsIn("new123"));

        // Clears the hash on the server, so the account has no password and the first-password
        // screen applies.
        server.findAccount(PHONE).passwordMd5 = null;
        BestActivity set = open(new SettingPwdFragment());
        type(set, R.id.pwdEt, "first1");
        click(set.findViewById(R.id.submitBtn));
        waitFor(() -> server.findAccount(PHONE).hasPassword());
        assertTrue(logsIn("first1"));
    }

    /** From the profile: an account without a password sets one there; back on the profile the row no longer offers it. */
    @Test
    public void profilePasswordRowAfterFirstPassword() {
        server.findAccount(PHONE).passwordMd5 = null;
        UserManager.loadUserInfo();
        // Waits until the app's user info says no password is set, so the profile row is built
        // from that state.
        waitFor(() -> !UserManager.getUserInfoUpDate().getValue().hasSetPassword);
        BestActivity info = open(new UserInfoFragment());
        String settingPwd = info.getString(R.string.setting_pwd);
        // The row offers the first-password action only while the account has no password.
        waitFor(() -> settingPwd.equals(text(info, R.id.tvPasswordManage)));
        click(info.findViewById(R.id.tvPasswordManage));
        BestActivity set = next();
        type(set, R.id.pwdEt, "first1");
        click(set.findViewById(R.id.submitBtn));
        waitFor(set::isFinishing);
        assertTrue(logsIn("first1"));
        // The layout's own text for the row (none), not "Set password".
        assertEquals("", text(info, R.id.tvPasswordManage));
    }

    /** Bind an e-mail, send the activation, open the stand-in's link, refresh shows it active. */
    @Test
    public void emailBindAndActivate() {
        BestActivity info = open(new UserInfoFragment());
        waitFor(() -> UserManager.getUserInfoUpDate().getValue() != null);
        click(info.findViewById(R.id.emailLL));
        // The bind dialog's root view is found through its e-mail field.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.email_et).getRootView();
        ((TextView) dialog.findViewById(R.id.email_et)).setText("somchai@example.com");
        click(dialog.findViewById(R.id.bind_btn));
        waitFor(() -> "somchai@example.com".equals(server.findAccount(PHONE).email));
        // Both the server and the app's user info must hold the e-mail before activation is tried.
        waitFor(() -> "somchai@example.com".equals(UserManager.getUserInfoUpDate().getValue().email));

        click(info.findViewById(R.id.emailLL));
        BestActivity activate = next();
        String link = server.area(UserApi.class).activationLink("somchai@example.com");
        assertNotNull(link);
        // The key is what follows "key=", 4 characters long, e.g. "...?key=abc" gives "abc"; this
        // assumes the link contains "key=".
        assertTrue(HttpApi.activate(link.substring(link.indexOf("key=") + 4)).execute().isSuccess());
        // Refresh is called directly, so the screen reloads the user info and sees the activation.
        fragment(activate, EmailActivateFragment.class).onRefresh();
        waitFor(() -> UserManager.getUserInfoUpDate().getValue().activated);
    }

    /** Choosing English restarts the app at the launcher in English. */
    @Test
    public void languageSwitchRestartsInEnglish() {
        // The test starts in Thai, so choosing English is a real change.
        Language.get().changeLanguage(RuntimeEnvironment.getApplication(), Language.THAILAND);
        BestActivity tab = open(new UserFragment());
        click(tab.findViewById(R.id.rlLanguage));
        BestActivity lang = next();
        layout(lang);
        RecyclerView list = lang.findViewById(R.id.recyclerView);
        // The second row is English, as the check on getLanguage() below requires.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("en", Language.get().getLanguage());
        // The restart shows as the next activity started from the application: the launcher.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), restart.getComponent().getClassName());
    }

    /** An optional update offers cancel, a forced one hides it. */
    @Test
    public void updateOptionalThenForced() {
        // The server's default release is optional, so cancel is offered.
        assertEquals(android.view.View.VISIBLE, updateCancelVisibility());
        server.area(UserApi.class).publish(198, "1.43.0", true, "Security fix.");
        // After a forced release is published, a fresh check hides cancel.
        assertEquals(android.view.View.GONE, updateCancelVisibility());
    }

    /**
     * Opens a new UserFragment on each call, so the update check runs against the current server
     * release; vBottom showing means the release info has loaded.
     */
    private int updateCancelVisibility() {
        BestActivity tab = open(new UserFragment());
        click(tab.findViewById(R.id.tvUpdate));
        UpdateFragment update = fragment(tab, UpdateFragment.class);
        waitFor(() -> update.getView() != null && update.getView().findViewById(R.id.vBottom).getVisibility() == View.VISIBLE);
        return update.getView().findViewById(R.id.btnCancel).getVisibility();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so the interrupt is not lost.
            Thread.currentThread().interrupt();
        }
    }

    /** The version shows; ten taps turn logging on. */
    @Test
    public void aboutTenTapsTurnLoggingOn() {
        // Logging starts off, so turning it on can be seen.
        BestKit.get().logger().setLoggable(false);
        BestActivity about = open(new AboutFragment());
        assertTrue(text(about, R.id.tvVersionNumber).contains("1.41.0"));
        // Taps closer than the kit's 500 ms debounce count once, so they are spaced out.
        for (int i = 0; i < 10; i++) {
            click(about.findViewById(R.id.tvBest));
            sleep(510);
        }
        assertTrue(BestKit.get().logger().isLoggable());
    }

    /** The FAQ opens in the help centre's web page. */
    @Test
    public void helpCentreOpensFaq() {
        BestActivity tab = open(new UserFragment());
        click(tab.findViewById(R.id.tvHelpCenter));
        BestActivity web = next();
        assertNotNull(fragment(web, HelpCenterFragment.class));
        assertEquals(web.getString(R.string.help_center), web.getTitle().toString());
        // The help page is loaded with type=FAQ in its url.
        assertEquals("FAQ", Uri.parse(loadedUrl(web)).getQueryParameter("type"));
    }

    /** Log out ends the session and restarts logged out; closing the account removes it. */
    @Test
    public void logOutThenCloseAccount() {
        BestActivity info = open(new UserInfoFragment());
        click(info.findViewById(R.id.btExit));
        // Logging out ends the session in UserManager and restarts at the launcher.
        waitFor(() -> !UserManager.isLogin());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), restart.getComponent().getClassName());

        // Logs in again, since logging out above ended the session closing needs.
        TestBackend.loginAs(PHONE, "abc123");
        BestActivity close = open(new CloseAccountFragment());
        click(close.findViewById(R.id.btClose));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !UserManager.isLogin());
        // The server no longer holds the account, and the app is logged out.
        assertNull(server.findAccount(PHONE));
    }

    /** The contact dialog dials the service number. */
    @Test
    public void contactDialogDials() throws Exception {
        BestActivity tab = open(new UserFragment());
        new FeedbackFragment().showAsDialog(tab);
        // Idles so the dialog fragment is attached before it is looked up.
        idle();
        FeedbackFragment feedback = fragment(tab, FeedbackFragment.class);
        click(feedback.getView().findViewById(R.id.tvCall));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The call button opens the dialer with ACTION_DIAL, not a direct call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }
}
