package com.ixvoro.android.teddyuser.account;

import static com.ixvoro.android.teddyuser.account.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.manager.ThirdLoginManager;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.view.fragment.login.AccountBindingStepOneFragment;
import com.ixvoro.android.teddyuser.view.fragment.login.AccountBindingStepTwoFragment;
import com.ixvoro.android.teddyuser.view.fragment.login.LoginFragment;
import com.linecorp.linesdk.auth.LineLoginApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Screens.startBackend();
    }

    private static BestActivity openLogin() {
        closeFinished();
        new LoginFragment().show(RuntimeEnvironment.getApplication()); // as a screen asks for login (UserManager.isLogin)
        return next(LoginFragment.class);
    }

    /** The sign-in screen (by its action) that the login screen started, waiting for it (it may start from a worker thread). */
    private static ShadowActivity.IntentForResult signInScreen(Activity login, String action) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        until(() -> {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(login).getNextStartedActivityForResult()) != null) {
                if (action.equals(next.intent.getAction())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The sign-in screen the login screen started answers OK with what it carries. */
    private static void signInAnswers(Activity login, String action) {
        ShadowActivity.IntentForResult started = signInScreen(login, action);
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, new Intent(started.intent));
        idle();
    }

    /** Google (mode 1), a new identity: bind a phone with a code and a password, then logged in. */
    @Test
    public void googleLoginBindsPhone() {
        GoogleSignIn.setDeviceAccount("nok@gmail.com", "Nok");
        BestActivity login = openLogin();
        tap(login, R.id.googleLoginIV);
        // the account chooser returns the chosen account to the screen (request 1001)
        Intent result = new Intent().putExtra(SignInClient.EXTRA_SERVER_CLIENT_ID, login.getString(R.string.server_client_id))
                .putExtra(SignInClient.EXTRA_EMAIL, "nok@gmail.com").putExtra(SignInClient.EXTRA_DISPLAY_NAME, "Nok");
        fragment(login).onActivityResult(1001, Activity.RESULT_OK, result);
        bindPhone("0845556666");
        assertEquals("0845556666", UserManager.getPhone());
        until(login::isFinishing);
    }

    /** Facebook (mode 2) and LINE (mode 3, by the user behind the token): a bound identity logs straight in; loginOut signs out of each. */
    @Test
    public void facebookAndLineLoginThenSignOut() {
        LoginManager.setAccount("100200300", "Fon");
        BestActivity login = openLogin();
        tap(login, R.id.fbLoginIV);
        signInAnswers(login, LoginManager.ACTION_LOGIN);
        bindPhone("0847778888"); // first time: bind a phone
        until(login::isFinishing);
        UserManager.clearUserIndividual();
        BestActivity again = openLogin(); // the Facebook session is kept: straight in
        tap(again, R.id.fbLoginIV);
        until(UserManager::isLogin);
        assertEquals("0847778888", UserManager.getPhone());
        until(again::isFinishing);

        UserManager.clearUserIndividual();
        LineLoginApi.setAccount("U0001", "Lek");
        BestActivity line = openLogin();
        tap(line, R.id.lineLoginIV);
        signInAnswers(line, LineLoginApi.ACTION_LOGIN); // started from a worker thread
        bindPhone("0841112222");
        ThirdLoginManager.getInstance().loginOut(line); // the next LINE sign-in has a new token: the same LINE user is still bound
        UserManager.clearUserIndividual();
        BestActivity lineAgain = openLogin();
        tap(lineAgain, R.id.lineLoginIV);
        signInAnswers(lineAgain, LineLoginApi.ACTION_LOGIN);
        until(UserManager::isLogin);
        assertEquals("0841112222", UserManager.getPhone());

        ThirdLoginManager.getInstance().loginOut(lineAgain);
        assertNull(AccessToken.getCurrentAccessToken());
        until(() -> !ThirdLoginManager.getInstance().getLineApiClient().verifyToken().isSuccess());
        assertNull(GoogleSignIn.getDeviceAccountEmail());
    }

    /** First sign-in with an identity: bind a phone with its SMS code and a password, then logged in. */
    private void bindPhone(String phone) {
        BestActivity one = next(AccountBindingStepOneFragment.class);
        type(one, R.id.registerPhoneEt, phone);
        tap(one, R.id.registerNextBtn);
        until(() -> server.lastCode(phone) != null);
        BestActivity two = next(AccountBindingStepTwoFragment.class);
        typeCode(two, R.id.VerifyCodeLayout, server.lastCode(phone));
        type(two, R.id.passwordEt, "abc123");
        tap(two, R.id.registerBtn);
        until(UserManager::isLogin);
    }
}
