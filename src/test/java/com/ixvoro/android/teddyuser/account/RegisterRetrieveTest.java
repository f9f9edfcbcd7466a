/*
 * Covers registration and password retrieval, both started from the login screen.
 * registerStepTwoWithTheCode leads through step one to step two with the SMS code typed in. The
 * two registration tests share it and then check that the Register button follows the password
 * rule and needs the whole code. Other tests check that a registered number is sent back to login
 * with the number filled in, and that a retrieved password logs in.
 */
package com.ixvoro.android.teddyuser.account;

import static com.ixvoro.android.teddyuser.account.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.view.fragment.login.LoginFragment;
import com.ixvoro.android.teddyuser.view.fragment.register.NewRegisterStepOneFragment;
import com.ixvoro.android.teddyuser.view.fragment.register.NewRegisterStepTwoFragment;
import com.ixvoro.android.teddyuser.view.fragment.retrieve.NewRetrieveFragment;
import com.ixvoro.android.teddyuser.view.fragment.retrieve.NewRetrieveTwoFragment;
import com.ixvoro.android.teddyuser.view.fragment.user.UserInfoFragment;
import com.ixvoro.android.teddyuser.view.widget.PhoneSplitEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterRetrieveTest {
    /**
     * Set again before each test; read for issued codes and to look up accounts.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Screens.startBackend();
    }

    /**
     * Destroys finishing screens before opening login, so next does not return a stale screen.
     */
    private static BestActivity openLogin() {
        closeFinished();
        new LoginFragment().show(RuntimeEnvironment.getApplication()); // as a screen asks for login (UserManager.isLogin)
        return next(LoginFragment.class);
    }

    /** Register a new number (code, then a password), land on the profile; the account logs in. */
    @Test
    public void registerThenProfile() {
        BestActivity two = registerStepTwoWithTheCode("0823334444");
        // "abcdef" fails the password rule (letters only), so the button stays off; "abc123"
        // passes and turns it on.
        type(two, R.id.passwordEt, "abcdef"); // letters only: refused
        assertTrue(!two.findViewById(R.id.registerBtn).isEnabled());
        type(two, R.id.passwordEt, "abc123");
        assertTrue(two.findViewById(R.id.registerBtn).isEnabled());
        tap(two, R.id.registerBtn);
        until(UserManager::isLogin);
        assertEquals("0823334444", UserManager.getPhone());
        next(UserInfoFragment.class);
        assertNotNull(server.findAccount("0823334444"));
    }

    /** A code digit deleted after the password: Register sends nothing and turns off. */
    @Test
    public void registerWithACodeDigitDeletedSendsNothing() {
        BestActivity two = registerStepTwoWithTheCode("0823334444");
        type(two, R.id.passwordEt, "abc123");
        assertTrue(two.findViewById(R.id.registerBtn).isEnabled());
        ((android.widget.EditText) ((android.view.ViewGroup) two.findViewById(R.id.VerifyCodeLayout)).getChildAt(5)).setText("");
        // The sixth box (index 5) was just cleared, leaving five digits; idle lets the layout's
        // listeners update the button before the tap.
        idle();
        tap(two, R.id.registerBtn);
        // The tap must be refused: the button goes off, nobody is logged in, and the server has no
        // account for the number.
        assertTrue(!two.findViewById(R.id.registerBtn).isEnabled());
        assertTrue(!UserManager.isLogin());
        assertNull(server.findAccount("0823334444"));
    }

    /** From the login screen to register step two for a new number, with the SMS code typed. */
    private BestActivity registerStepTwoWithTheCode(String phone) {
        // Step one's Next must be enabled for a valid number; after the tap the test waits until
        // the server has issued a code, then types it box by box on step two.
        BestActivity login = openLogin();
        tap(login, R.id.login_register_tv);
        BestActivity one = next(NewRegisterStepOneFragment.class);
        type(one, R.id.registerPhoneEt, phone);
        assertTrue(one.findViewById(R.id.registerNextBtn).isEnabled());
        tap(one, R.id.registerNextBtn);
        until(() -> server.lastCode(phone) != null);
        BestActivity two = next(NewRegisterStepTwoFragment.class);
        typeCode(two, R.id.VerifyCodeLayout, server.lastCode(phone));
        return two;
    }

    /** An already registered number offers to log in with it. */
    @Test
    public void registeredNumberOffersLogin() {
        TestBackend.addAccount("0812345678", "abc123");
        BestActivity login = openLogin();
        tap(login, R.id.login_register_tv);
        BestActivity one = next(NewRegisterStepOneFragment.class);
        type(one, R.id.registerPhoneEt, "0812345678");
        tap(one, R.id.registerNextBtn);
        // The dialog is recognised by its retrieve_pw_btn; its login_btn is the one tapped.
        until(() -> dialogView(R.id.retrieve_pw_btn) != null);
        tap(dialogView(R.id.login_btn)); // back to the login screen (single task), the number filled in
        assertTrue(one.isFinishing());
        // The login field must give back the number typed on step one.
        assertEquals("0812345678", ((PhoneSplitEditText) login.findViewById(R.id.login_account_et)).getTrueText());
    }

    /** Retrieve a password by SMS code; a wrong code is refused; then the new password logs in. */
    @Test
    public void retrievePasswordThenLogin() {
        TestBackend.addAccount("0812345678", "old123");
        BestActivity login = openLogin();
        tap(login, R.id.login_forget_password_tv);
        BestActivity one = next(NewRetrieveFragment.class);
        type(one, R.id.userNameEt, "0812345678");
        tap(one, R.id.registerNextBtn);
        until(() -> server.lastCode("0812345678") != null);
        BestActivity two = next(NewRetrieveTwoFragment.class);
        String code = server.lastCode("0812345678");
        // Same choice as in the other tests: a fixed code that differs from the one issued, so the
        // first submit fails with the toast.
        typeCode(two, R.id.VerifyCodeLayout, code.equals("123456") ? "654321" : "123456");
        type(two, R.id.passwordEt, "new123");
        tap(two, R.id.registerBtn);
        until(() -> "The verification code is wrong or has expired".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // All six boxes are cleared before the right code is typed, one digit a box.
        for (int i = 5; i >= 0; i--) {
            ((android.widget.EditText) ((android.view.ViewGroup) two.findViewById(R.id.VerifyCodeLayout)).getChildAt(i)).setText("");
        }
        typeCode(two, R.id.VerifyCodeLayout, code);
        tap(two, R.id.registerBtn);
        until(two::isFinishing); // back to the login screen (single task)
        // The first login screen is used again, since retrieval went back to it as a single task;
        // password mode is chosen before typing.
        BestActivity relogin = login;
        tap(relogin, R.id.changeLoginTypeTv);
        type(relogin, R.id.login_account_et, "0812345678");
        type(relogin, R.id.login_password_et, "new123");
        tap(relogin, R.id.login_btn);
        until(UserManager::isLogin);
    }
}
