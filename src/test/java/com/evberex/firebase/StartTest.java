/*
 * Robolectric tests of start-up and of the back key. After a delay, SplashActivity must open
 * AuthActivity, or ProfileActivity for a verified signed-in user. It must do so exactly once, and
 * not at all once the splash is closed. Offline, it must offer the Wi-Fi settings. The splash,
 * auth and profile screens must each need two quick back presses to close. Delays are crossed by
 * idling the main looper's fake clock.
 */
package com.evberex.firebase;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;

import com.evberex.firebase.view.activity.AuthActivity;
import com.evberex.firebase.view.activity.ProfileActivity;
import com.evberex.firebase.view.activity.SplashActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends Screens {

    @Test
    public void splashOpensAuthOrTheProfileOfAVerifiedUser() {
        assertEquals(AuthActivity.class.getName(), afterSplash());
        // A new account is signed in but not verified, so the splash still opens auth;
        // sendEmailVerification marks it verified, and then the profile opens.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(newEmail(), PASSWORD);
        assertEquals(AuthActivity.class.getName(), afterSplash());
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        assertEquals(ProfileActivity.class.getName(), afterSplash());
    }

    @Test
    public void splashOpensTheNextScreenOnceAndNotOnceClosed() {
        // recreate() ends the first splash and starts a second; between them they must open
        // exactly one screen after the delay.
        Robolectric.buildActivity(SplashActivity.class).setup().recreate();
        idle(2500);
        assertEquals(1, startedScreens());
        // Destroyed before its delay runs out, the splash must open nothing.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        idle(2500);
        assertEquals(0, startedScreens());
    }

    @Test
    public void splashOfflineOffersTheWifiSettings() {
        offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(text(R.string.dialog_message_connection), dialog());
        confirmDialog();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        // Once the user has been sent to the settings, the splash must not go on to another
        // screen.
        idle(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theFirstKeyPressOnlyWarnsOnTheMainScreens() {
        // A signed-in user lets ProfileActivity open.
        FirebaseAuth.getInstance().signInAnonymously();
        for (Class<? extends Activity> screen : new Class[]{SplashActivity.class, AuthActivity.class, ProfileActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            pressBack(activity);
            assertEquals(text(R.string.msg8), toast());
            assertFalse(activity.isFinishing());
            // After two seconds the next press only warns again; the screen closes only on a
            // second press soon after the first.
            idle(2000);
            pressBack(activity);
            assertFalse(activity.isFinishing());
            pressBack(activity);
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    private static String afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing may open until 2.5 seconds of fake time have passed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName();
    }

    private static int startedScreens() {
        int count = 0;
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) count++;
        return count;
    }

    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0);
    }
}
