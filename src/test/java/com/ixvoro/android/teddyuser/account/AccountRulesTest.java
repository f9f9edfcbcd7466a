/*
 * Checks the account input rules and the form of the MD5 password that each account call sends.
 * The phone and password rules are tested on ViewUtil's validators directly. The MD5 test calls
 * HttpApi against the backend that Screens.startBackend starts, first recording what sign-up
 * receives, then logging in with an account added through TestBackend.
 */
package com.ixvoro.android.teddyuser.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.login.LoginRequest;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /** Phone: 10 or 11 digits; password: at least 6 letters and digits, both kinds. */
    @Test
    public void phoneAndPasswordChecks() {
        // Ten digits pass, nine fail, and a letter among ten characters fails, so the length and
        // the digits-only rule are each checked on their own.
        assertTrue(ViewUtil.checkMobilePhone("0812345678"));
        assertFalse(ViewUtil.checkMobilePhone("081234567"));
        assertFalse(ViewUtil.checkMobilePhone("08123456a8"));
        // "abc123" is the shortest form accepted, six characters mixing letters and digits; each
        // following case breaks one rule: only five characters, letters only, digits only, a space
        // inside.
        assertTrue(ViewUtil.checkPassword("abc123"));
        assertFalse(ViewUtil.checkPassword("abc12"));
        assertFalse(ViewUtil.checkPassword("abcdef"));
        assertFalse(ViewUtil.checkPassword("123456"));
        assertFalse(ViewUtil.checkPassword("abc 123"));
    }

    /** Sign-up sends the MD5 in lower case; login sends it as the kit's cipher prints it (upper); the server takes both. */
    @Test
    public void md5CaseOfEachCall() {
        BackendServer server = Screens.startBackend();
        // The kit's md5 result must equal its own upper-case form; this is the value the login
        // call below sends unchanged.
        String upper = AppManager.getCipher().md5("abc123");
        assertEquals(upper.toUpperCase(), upper);
        List<String> sent = new ArrayList<>();
        // The handler replaces the server's sign-up endpoint: it only records the password field
        // and answers with a failure, so the register call creates no account.
        server.register("uc/account/signup", c -> {
            sent.add(c.string("password"));
            return BackendServer.Reply.fail("recorded");
        });
        // The assertion on the next line relies on execute returning after the handler ran; index
        // 0 is the only sign-up call made.
        HttpApi.register("0812345678", "abc123", "000000", "").execute();
        assertEquals(upper.toLowerCase(), sent.get(0));

        TestBackend.addAccount("0812345678", "abc123");
        LoginRequest login = new LoginRequest();
        login.account = "0812345678";
        // The upper-case digest goes in as it is, so this checks that the server accepts the case
        // sign-up did not use.
        login.password = upper;
        assertTrue(HttpApi.login(login).execute().isSuccess());
    }
}
