/*
 * Switches the language from the login screen with a real LauncherActivity controller. The test
 * reads the current language and taps the other language's button. It then reads the restart
 * intent and feeds it back through newIntent. Finally it checks that the login screen reopens in
 * the switched language with matching text, and switches back.
 */
package com.ixvoro.android.teddyuser.account;

import static com.ixvoro.android.teddyuser.account.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvoro.android.kit.view.BestActivity;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.TestBackend;
import com.ixvoro.android.teddyuser.manager.Language;
import com.ixvoro.android.teddyuser.view.LauncherActivity;
import com.ixvoro.android.teddyuser.view.fragment.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /** Switching the language on the login screen restarts the main screen, which comes back to login in that language. */
    @Test
    public void switchLanguageOnLoginScreen() {
        Screens.startBackend();
        ActivityController<LauncherActivity> main = Robolectric.buildActivity(LauncherActivity.class).setup();
        // The button tapped depends on the language at the start, so the test runs whichever of
        // the two languages is current.
        boolean thai = Language.get().isThailand();
        LoginFragment.showSingleTask(null);
        BestActivity login = next(LoginFragment.class);
        tap(login, thai ? R.id.login_en_tv : R.id.login_thai_tv);
        // The restart is read from the main activity's shadow, since that activity started it.
        Intent restart = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), restart.getComponent().getClassName());
        main.newIntent(restart); // APP_RECREATE: the main screen is made again
        BestActivity again = next(LoginFragment.class);
        assertTrue(thai ? Language.get().isEnglish() : Language.get().isThailand());
        // The label of the mode-switch view shows that the reopened screen's strings follow the
        // new language, not only the Language flag.
        assertEquals(thai ? "Log in with password" : "เข้าสู่ระบบด้วยรหัสผ่าน", text(again, R.id.changeLoginTypeTv));
        tap(again, thai ? R.id.login_thai_tv : R.id.login_en_tv);
        assertTrue(thai ? Language.get().isThailand() : Language.get().isEnglish());
    }
}
