/*
 * End-to-end checks of the sign-up, sign-in and forgotten-password forms in AuthActivity. Each
 * test opens a screen, types, taps, and then reads the dialog, toast or fragment that follows.
 * Every account gets a fresh email from newEmail. Most flows are repeated after offline() to check
 * that the connection dialog is what the tap then shows. The register test goes through both
 * steps, uploads a generated picture, and then logs in to check that the name and the photo
 * reached the profile.
 */
package com.evberex.firebase;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.evberex.firebase.utils.SaveSharedPreferences;
import com.evberex.firebase.view.activity.AuthActivity;
import com.evberex.firebase.view.activity.ProfileActivity;
import com.evberex.firebase.view.activity.SocialActivity;
import com.evberex.firebase.view.fragment.FragmentLogin;
import com.evberex.firebase.view.fragment.FragmentRegister;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthFormsTest extends Screens {

    @Test
    public void authShowsRegisterUntilARegistrationIsRecorded() {
        // Until the first-register flag is saved, a new AuthActivity shows the register fragment.
        // Saving the flag through the activity as context makes the next one open on login.
        assertTrue(fragment(openAuth()) instanceof FragmentRegister);
        SaveSharedPreferences.saveFirstRegister(openAuth(), true);
        assertTrue(fragment(openAuth()) instanceof FragmentLogin);
    }

    @Test
    public void registerStepOneCreatesTheAccountOrSaysWhy() {
        // An account already exists on this email, so sign-up fails with the create-failed
        // message, a newline, and a reason containing "already used".
        String taken = newEmail();
        account(taken, false);
        View form = form(openAuth());
        fillRegister(form, taken);
        tap(form, R.id.imgBtnSignUp_Register);
        assertTrue(dialog().startsWith(text(R.string.dialog_message_create_account_failed) + "\n"));
        assertTrue(dialog().contains("already used"));

        // On the same form with a fresh email, sign-up succeeds and step one gives way to step
        // two: lySecond shows and lyFirst becomes GONE.
        fillRegister(form, newEmail());
        tap(form, R.id.imgBtnSignUp_Register);
        assertTrue(visible(form, R.id.lySecond_Register));
        assertEquals(View.GONE, form.findViewById(R.id.lyFirst_Register).getVisibility());

        // A new form is opened because the first has moved on to step two. offline() comes after
        // filling, so only the tap runs without a connection.
        View offlineForm = form(openAuth());
        fillRegister(offlineForm, newEmail());
        offline();
        tap(offlineForm, R.id.imgBtnSignUp_Register);
        assertEquals(text(R.string.dialog_message_connection), dialog());
    }

    @Test
    public void registerStepTwoSavesNameAndPhotoThenTheUserLogsIn() throws Exception {
        AuthActivity activity = openAuth();
        View form = form(activity);
        String email = newEmail();
        fillRegister(form, email);
        tap(form, R.id.imgBtnSignUp_Register);

        // A valid name with no picked photo stops at the "Please pick a photo" toast.
        type(form, R.id.txtInputName_Register, "Ada Lovelace");
        tap(form, R.id.imgBtnNext_Register);
        assertEquals("Please pick a photo", toast());

        ImageView preview = form.findViewById(R.id.imgBtnPickPhoto_Register);
        Drawable placeholder = preview.getDrawable();
        tap(form, R.id.imgBtnPickPhoto_Register);
        // Tapping the preview starts a chooser for a result. Feeding back the URI of the generated
        // file must replace the placeholder drawable.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo()));
        assertNotSame(placeholder, preview.getDrawable());

        // The store refuses the upload: the form says so and can be used again.
        File blocked = new File(System.getProperty("java.io.tmpdir"), "firebase-storage/profileImages/"
                + FirebaseAuth.getInstance().getCurrentUser().getUid() + ".jpeg");
        // A directory is made at the temp-folder path that is named after the current user's uid.
        // mkdirs must return true, so the path must not already exist. The directory is deleted
        // right after the failure.
        assertTrue(blocked.mkdirs());
        tap(form, R.id.imgBtnNext_Register);
        assertTrue(dialog().startsWith(text(R.string.dialog_message_create_account_failed) + "\n"));
        // After the failure, the progress bar is hidden and the next button is enabled again, so
        // the same tap can be retried.
        assertFalse(visible(form, R.id.progressBar));
        assertTrue(form.findViewById(R.id.imgBtnNext_Register).isEnabled());
        assertTrue(blocked.delete());

        // With the directory gone, the same tap succeeds. The first-register flag is already saved
        // while the dialog is still showing, and confirming the dialog moves to login.
        tap(form, R.id.imgBtnNext_Register);
        assertEquals(text(R.string.dialog_message_create_account_successful), dialog());
        assertTrue(SaveSharedPreferences.getFirstRegister(activity));
        confirmDialog();
        assertTrue(fragment(activity) instanceof FragmentLogin);

        // Logging in with the new account opens the profile, which must show the step-two name and
        // the email.
        View screen = logIn(activity, email, PASSWORD);
        assertEquals("Ada Lovelace", shown(screen, R.id.txtName_Profile));
        assertEquals(email, shown(screen, R.id.txtEmail_Profile));
        ImageView photo = screen.findViewById(R.id.imgPhoto_Profile);
        // This waits up to 200 rounds of a 10 ms sleep plus a looper idle, about 2 seconds, for a
        // drawable to appear. That drawable must not come from the anonymous icon.
        for (int i = 0; i < 200 && photo.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertNotEquals(R.drawable.ic_anonymous, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loginRemembersTheEmailAndOpensTheProfile() {
        String email = newEmail();
        account(email, true);
        AuthActivity activity = openLogin();
        View form = form(activity);
        type(form, R.id.txtInputEmail_login, email);
        // The remember box is ticked between typing the email and the password, and the next open
        // shows that email filled in.
        tap(form, R.id.checkBoxRememberPassword);
        type(form, R.id.txtInputPassword_login, PASSWORD);
        tap(form, R.id.imgBtnSignIn_login);
        assertEquals(text(R.string.dialog_message_login_account_successful), dialog());
        // The success dialog shows, but nothing has started yet. Only after 3000 ms of idling is
        // the profile started and this activity finishing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(3000);
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A new AuthActivity shows the remembered email with the box checked. Unticking it there
        // leaves the email empty on the following open.
        View again = form(openAuth());
        assertEquals(email, shown(again, R.id.editEmail_login));
        assertTrue(((CheckBox) again.findViewById(R.id.checkBoxRememberPassword)).isChecked());
        tap(again, R.id.checkBoxRememberPassword);
        assertEquals("", shown(form(openAuth()), R.id.editEmail_login));
    }

    @Test
    public void loginRefusesAWrongPasswordAndAnUnverifiedAccount() {
        String verified = newEmail(), unverified = newEmail();
        account(verified, true);
        account(unverified, false);
        View form = form(openLogin());
        type(form, R.id.txtInputEmail_login, verified);
        type(form, R.id.txtInputPassword_login, "Wrong#123");
        tap(form, R.id.imgBtnSignIn_login);
        // A wrong password gives the login-failed message, a newline, and "The password is
        // wrong.". An unverified account with the right password gets msg6 on that second line
        // instead.
        assertEquals(text(R.string.dialog_message_login_account_failed) + "\nThe password is wrong.", dialog());

        type(form, R.id.txtInputEmail_login, unverified);
        type(form, R.id.txtInputPassword_login, PASSWORD);
        tap(form, R.id.imgBtnSignIn_login);
        assertEquals(text(R.string.dialog_message_login_account_failed) + "\n" + text(R.string.msg6), dialog());

        // The fields still hold the unverified account's valid values, so with the connection off
        // the same tap shows the connection dialog.
        offline();
        tap(form, R.id.imgBtnSignIn_login);
        assertEquals(text(R.string.dialog_message_connection), dialog());
    }

    @Test
    public void forgotPasswordSendsTheResetMail() {
        String email = newEmail();
        account(email, true);
        AuthActivity activity = openLogin();
        // The forgot link swaps in the forget fragment, so form(activity) is read again to reach
        // its view. Tapping back returns to login.
        tap(form(activity), R.id.txtForgetPassword_login);
        View form = form(activity);
        tap(form, R.id.imgBtnBack_forget);
        assertTrue(fragment(activity) instanceof FragmentLogin);

        tap(form(activity), R.id.txtForgetPassword_login);
        form = form(activity);
        // An email with no account gives reset-failed plus a reason. The registered email gives
        // the success dialog, and confirming it returns to login.
        type(form, R.id.txtInputEmail_forget, newEmail());
        tap(form, R.id.imgBtnForgetPassword_forget);
        assertTrue(dialog().startsWith(text(R.string.dialog_message_reset_password_failed) + "\n"));

        type(form, R.id.txtInputEmail_forget, email);
        tap(form, R.id.imgBtnForgetPassword_forget);
        assertEquals(text(R.string.dialog_message_reset_password_successful), dialog());
        confirmDialog();
        assertTrue(fragment(activity) instanceof FragmentLogin);

        tap(form(activity), R.id.txtForgetPassword_login);
        form = form(activity);
        type(form, R.id.txtInputEmail_forget, email);
        offline();
        tap(form, R.id.imgBtnForgetPassword_forget);
        assertEquals(text(R.string.dialog_message_connection), dialog());
    }

    @Test
    public void formsLeadToEachOther() {
        AuthActivity activity = openAuth();
        // On register, the sign-in link leads to login, and on login the sign-up link leads back.
        // The social link starts SocialActivity instead of swapping a fragment.
        tap(form(activity), R.id.txtSignIn_Register);
        assertTrue(fragment(activity) instanceof FragmentLogin);
        tap(form(activity), R.id.txtSignUp_login);
        assertTrue(fragment(activity) instanceof FragmentRegister);
        tap(form(activity), R.id.txtSignIn_Register);
        tap(form(activity), R.id.txtSocialLogin);
        assertEquals(SocialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Types PASSWORD into both password fields, so they always match. Callers tap sign-up
     * themselves.
     */
    static void fillRegister(View form, String email) {
        type(form, R.id.txtInputEmail_Register, email);
        type(form, R.id.txtInputPassword_Register, PASSWORD);
        type(form, R.id.txtInputConfirmPassword_Register, PASSWORD);
    }

    /** The picture that the chooser hands back: a small image file. */
    static Uri photo() throws Exception {
        // Writes a 12 by 12 red PNG to a temp file that is deleted when the JVM exits, and returns
        // its file URI for the chooser result to carry.
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
