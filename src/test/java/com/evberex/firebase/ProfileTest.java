/*
 * Checks ProfileActivity after an email login and after an anonymous one: what it shows, how the
 * change-password panel moves, and that sign-out leads to AuthActivity. Each test signs in through
 * FirebaseAuth and sets Constants.emailLogin before opening the activity. The anonymous case
 * clears emailLogin to null before its open. The controller kept by open lets rotate recreate the
 * same activity, to check that the shown values survive.
 */
package com.evberex.firebase;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.evberex.firebase.utils.Constants;
import com.evberex.firebase.view.activity.AuthActivity;
import com.evberex.firebase.view.activity.ProfileActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends Screens {
    /**
     * Holds whichever profile activity was opened or recreated last. signOutOpensAuth reads its
     * next started intent.
     */
    private Activity profile;

    /** Signed in as the login form leaves it: by email, with the email login recorded. */
    private static void signedInByEmail(String email) {
        account(email, true);
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, PASSWORD);
        Constants.emailLogin = "email";
    }

    /** The profile as it opens after an email login. */
    private View emailProfile(String email) {
        signedInByEmail(email);
        return open();
    }

    private ActivityController<ProfileActivity> controller;

    private View open() {
        // The controller is kept for rotate. setup drives the activity through create, start and
        // resume before its decor view is returned.
        controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        profile = controller.get();
        return profile.getWindow().getDecorView();
    }

    private View rotate() {
        // recreate destroys and rebuilds the activity as on a configuration change, so both
        // profile and the returned view come from the new instance.
        profile = controller.recreate().get();
        return profile.getWindow().getDecorView();
    }

    @Test
    public void profileShowsTheAccountWithFallbacks() {
        String email = newEmail();
        signedInByEmail(email);
        // The display name is set after sign-in and before open, so the first screen must already
        // show it.
        FirebaseAuth.getInstance().getCurrentUser().updateProfile(
                new UserProfileChangeRequest.Builder().setDisplayName("Ada Lovelace").build());
        View screen = open();
        assertEquals("Ada Lovelace", shown(screen, R.id.txtName_Profile));
        assertEquals(email, shown(screen, R.id.txtEmail_Profile));
        assertTrue(visible(screen, R.id.lyChangePassword));
        screen = rotate();
        assertEquals("Ada Lovelace", shown(screen, R.id.txtName_Profile));
        // Opening the panel and tapping go with every field empty marks the old-password field
        // with msg10.
        tap(screen, R.id.imgBtnChangePassword_Profile);
        tap(screen, R.id.imgBtnChangePasswordGo_Profile);
        assertEquals(text(R.string.msg10), error(screen, R.id.txtInputOldPassword_profile));

        // After switching to an anonymous user with no email login, the name and email both fall
        // back to msg7 and the photo to ic_anonymous. The change-password row is INVISIBLE rather
        // than GONE.
        FirebaseAuth.getInstance().signInAnonymously();
        Constants.emailLogin = null;
        screen = open();
        assertEquals(text(R.string.msg7), shown(screen, R.id.txtName_Profile));
        assertEquals(text(R.string.msg7), shown(screen, R.id.txtEmail_Profile));
        ImageView photo = screen.findViewById(R.id.imgPhoto_Profile);
        assertEquals(R.drawable.ic_anonymous, shadowOf(photo.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.lyChangePassword).getVisibility());
    }

    @Test
    public void changePasswordChecksTheOldOneThenSetsTheNewOne() {
        String email = newEmail();
        View screen = emailProfile(email);
        // Opening the panel hides lyFirst and shows lySecond. Tapping back returns to the first
        // panel and hides the back button itself.
        tap(screen, R.id.imgBtnChangePassword_Profile);
        assertTrue(visible(screen, R.id.lySecond_Profile));
        assertFalse(visible(screen, R.id.lyFirst_Profile));
        tap(screen, R.id.imgBtnBack);
        assertTrue(visible(screen, R.id.lyFirst_Profile));
        assertFalse(visible(screen, R.id.imgBtnBack));

        tap(screen, R.id.imgBtnChangePassword_Profile);
        type(screen, R.id.txtInputOldPassword_profile, "Wrong#123");
        type(screen, R.id.txtInputNewPassword_Profile, "Newer#456");
        type(screen, R.id.txtInputConfirmPassword_profile, "Newer#456");
        // A wrong old password with matching new ones passes the form's checks, then fails with
        // the change-failed message and the reason on a second line.
        tap(screen, R.id.imgBtnChangePasswordGo_Profile);
        assertEquals(text(R.string.dialog_message_change_password_failed) + "\nThe password is wrong.", dialog());

        type(screen, R.id.txtInputOldPassword_profile, PASSWORD);
        tap(screen, R.id.imgBtnChangePasswordGo_Profile);
        assertEquals(text(R.string.dialog_message_change_password_successful), dialog());
        confirmDialog();
        assertTrue(visible(screen, R.id.lyFirst_Profile));
        assertFalse(visible(screen, R.id.lySecond_Profile));
        // Confirming the success returns to the first panel, and a sign-in with the new password
        // must succeed at once.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "Newer#456").isSuccessful());

        // The fields still hold valid values, so with the connection off the same tap shows the
        // connection dialog.
        offline();
        tap(screen, R.id.imgBtnChangePasswordGo_Profile);
        assertEquals(text(R.string.dialog_message_connection), dialog());
    }

    @Test
    public void signOutOpensAuth() {
        View screen = emailProfile(newEmail());
        tap(screen, R.id.imgBtnSignOut_profile);
        // Sign-out leaves no current user and starts AuthActivity.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(AuthActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
