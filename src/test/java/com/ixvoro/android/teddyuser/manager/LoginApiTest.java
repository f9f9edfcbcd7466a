/*
 * Runs sign-up and password login through HttpApi against the test backend, then applies the login
 * result with AppManager.loginInInit and checks what UserManager holds. signUp must come first
 * because login needs the account; it reads back the verification code the server recorded for the
 * phone.
 */
package com.ixvoro.android.teddyuser.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.UserIndividual;
import com.ixvoro.android.teddyuser.model.login.LoginRequest;
import com.ixvoro.android.teddyuser.model.login.UserResult;
import com.ixvoro.android.teddyuser.model.register.RegisterResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** HttpApi's account calls through the real Http class against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginApiTest {
    private static final String PHONE = "0812345678";
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /** Signs up through the API: the code the server sent, then the password. */
    private void signUp(String password) {
        // The code request must succeed before register, which takes the code the server recorded
        // for this phone.
        assertTrue(HttpApi.sendRegisterVerifyCode(PHONE, 1).execute().isSuccess());
        HttpApi<HttpResult<RegisterResponse>> api =
                HttpApi.register(PHONE, password, server.lastCode(PHONE), "").execute();
        // The server's message becomes the failure text.
        assertTrue(api.getMessage(), api.isSuccess());
    }

    private LoginRequest passwordLogin(String password) {
        LoginRequest request = new LoginRequest();
        request.account = PHONE;
        // The password is hashed with the app's cipher before it is sent.
        request.password = AppManager.getCipher().md5(password); // as LoginFragment sends it
        return request;
    }

    @Test
    public void loginStoresTheUser() {
        signUp("abc123");

        HttpApi<HttpResult<UserResult>> api = HttpApi.login(passwordLogin("abc123")).execute();
        assertTrue(api.getMessage(), api.isSuccess());
        // loginInInit returns work that TestBackend.await waits on; only after it completes are
        // the stored values checked.
        assertTrue(TestBackend.await(AppManager.loginInInit(api.getResult().data)));

        assertEquals(PHONE, UserManager.getPhone());
        // A token must have been stored, since the profile fetch below needs it.
        assertNotNull(UserManager.getToken());
        // the profile came from the server with the stored token
        UserIndividual info = UserManager.getUserInfoUpDate().getValue();
        assertEquals(PHONE, info.phone);
    }
}
