/*
 * Helpers the screen tests share to act as a user under Robolectric: each subclass starts signed
 * out, builds activities, fills in and taps their views by id, and reads back field errors,
 * dialogs and toasts. Work the app posts to the main looper runs only when idle advances its fake
 * clock. So tap, fragment and confirmDialog run whatever is already due, and logIn waits three
 * seconds for the delayed move to the profile.
 */
package com.evberex.firebase;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evberex.firebase.utils.Constants;
import com.evberex.firebase.utils.SaveSharedPreferences;
import com.evberex.firebase.view.activity.AuthActivity;
import com.evberex.firebase.view.activity.ProfileActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as a user: open screens, type, tap, wait, and read what is shown.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    /**
     * Ten characters, which is enough for the six-character minimum that account creation checks.
     */
    static final String PASSWORD = "Secret#123";

    /**
     * FirebaseAuth and Constants.emailLogin are static, so without this a test would start with
     * the previous test's sign-in.
     */
    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
        Constants.emailLogin = null;
    }

    static String newEmail() {
        // A random UUID in the local part keeps account creation from failing on an address that
        // is already used.
        return UUID.randomUUID() + "@example.com";
    }

    /** An account the service already holds, signed out again. */
    static void account(String email, boolean verified) {
        // Creating an account signs it in, and verification needs that current user, so it has to
        // come before the sign-out.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, PASSWORD);
        if (verified) FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        FirebaseAuth.getInstance().signOut();
    }

    static void idle(long millis) {
        // Runs whatever the main looper has due within millis of fake time; idle(0) runs only what
        // is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static AuthActivity openAuth() {
        return Robolectric.buildActivity(AuthActivity.class).setup().get();
    }

    /** AuthActivity once a registration was recorded: the login form. */
    static AuthActivity openLogin() {
        // Written to preferences before the activity is built, so the flag is already there when
        // the activity starts.
        SaveSharedPreferences.saveFirstRegister(RuntimeEnvironment.getApplication(), true);
        return openAuth();
    }

    /** Logs in on the login form shown in the activity, and opens the profile it leads to. */
    static View logIn(AuthActivity activity, String email, String password) {
        View form = form(activity);
        type(form, R.id.txtInputEmail_login, email);
        type(form, R.id.txtInputPassword_login, password);
        tap(form, R.id.imgBtnSignIn_login);
        // The move to the profile is delayed, and Robolectric records its intent instead of
        // starting it, so the profile is built here from that intent.
        idle(3000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(ProfileActivity.class, next).setup().get().getWindow().getDecorView();
    }

    static Fragment fragment(FragmentActivity activity) {
        // Lets a pending fragment transaction commit first; gives null if the container holds no
        // fragment.
        idle(0);
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerFrameLayout_AuthActivity);
    }

    static View form(FragmentActivity activity) {
        return fragment(activity).requireView();
    }

    static void type(View root, int layoutId, String text) {
        ((TextInputLayout) root.findViewById(layoutId)).getEditText().setText(text);
    }

    static String error(View root, int layoutId) {
        CharSequence error = ((TextInputLayout) root.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle(0);
    }

    static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean visible(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String dialog() {
        // The most recent AlertDialog shown in the test, or null if none was shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    static void confirmDialog() {
        // Throws a NullPointerException when no dialog was shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
