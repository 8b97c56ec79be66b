/*
 * Boots the app under Robolectric from the package's launch intent and prints one line about where
 * it ends up. After the first activity opens, the paused main looper is advanced 2.5 seconds so
 * delayed work posted there can run. The activity that the first one started during that time is
 * then opened in turn. Each of its support fragments is walked, and the visible texts and input
 * hints under each fragment's view are appended to the printed line.
 */
package com.evberex.firebase;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as the launcher would: the package's launch intent, then the
 * screen it leads to after the splash wait. Prints where it lands.
 * Run with: mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launch);
        // If the first screen has not started another activity within these 2500 ms,
        // getNextStartedActivity returns null and open fails on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = open(next);
        StringBuilder out = new StringBuilder("Launched " + splash.getClass().getSimpleName()
                + ", which opened " + screen.getClass().getSimpleName());
        // The cast requires the second screen to be an AppCompatActivity, and every attached
        // fragment must have a view, because requireView throws otherwise.
        for (Fragment fragment : ((AppCompatActivity) screen).getSupportFragmentManager().getFragments()) {
            out.append(" showing ").append(fragment.getClass().getSimpleName()).append(':');
            texts(fragment.requireView(), out);
        }
        System.out.println(out);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's explicit component, and asSubclass throws if that
        // class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * This is a depth-first walk. It returns at a view that is not VISIBLE, so that view and all
     * its children are left out. It skips empty texts and prints a TextInputLayout's hint followed
     * by ": " as a label for its field.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof TextInputLayout) {
            out.append(" [").append(((TextInputLayout) view).getHint()).append(": ]");
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
