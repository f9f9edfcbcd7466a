/*
 * Checks what happens when the server rejects the session token. With the right stored password, a
 * silent re-login gets a new token and no screen opens. With a changed password, each try opens
 * the login screen, and attempts stop after three. setUp logs in and stores the account and MD5
 * password that the re-login reads.
 */
package com.ixvoro.android.teddyuser.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.view.fragment.login.LoginFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.AccountApi;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Screens.startBackend();
        TestBackend.loginAs("0812345678", "abc123");
        // what the login screen keeps for a silent re-login
        Config.saveUserAccout("0812345678");
        // Stored in the form the kit cipher prints (upper case), the form login sends.
        Config.savePassword(AppManager.getCipher().md5("abc123"));
    }

    private static Intent nextScreen() {
        Screens.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** An expired token (401) logs in again silently with the stored account. */
    @Test
    public void expiredTokenLogsInAgainSilently() {
        String old = UserManager.getToken();
        server.expireSessions();
        HttpApi.getIndividualInfo().execute();
        // The failing call re-logs in within execute, so the token has changed on the next line
        // and the following call succeeds; a null next screen means no login screen was started.
        assertNotEquals(old, UserManager.getToken());
        assertFalse(UserManager.isTokenError());
        assertTrue(HttpApi.getIndividualInfo().execute().isSuccess());
        assertEquals(null, nextScreen());
    }

    /** When re-login fails, the login screen opens with a toast in the app's language (Thai); after 3 failed tries no more are made. */
    @Test
    public void failedReloginOpensLoginAndStopsAfterThreeTries() {
        // With the server's stored digest changed, every silent re-login fails.
        server.findAccount("0812345678").passwordMd5 = AppManager.getCipher().md5("changed1").toLowerCase();
        AccountApi accounts = server.area(AccountApi.class);
        int start = accounts.loginCalls();
        for (int i = 1; i <= 4; i++) {
            server.expireSessions();
            HttpApi.getIndividualInfo().execute();
            assertNotNull("login screen at try " + i, nextScreen());
            assertEquals("การเข้าสู่ระบบหมดอายุ กรุณาเข้าสู่ระบบอีกครั้ง", ShadowToast.getTextOfLatestToast());
        }
        // Four expiries give three login calls and a count of 3: the fourth opens the login screen
        // without trying again, and the token error flag stays set.
        assertEquals(3, accounts.loginCalls() - start);
        assertEquals(3, Config.getAutoLoginCount());
        assertTrue(UserManager.isTokenError());
    }
}
