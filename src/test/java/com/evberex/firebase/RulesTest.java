/*
 * Drives each form's validation one rule at a time, then tests the validators directly. Each step
 * leaves its text in the field, so values that already pass stay in place while the next rule or
 * field is tried. The register, login and change-password forms share the same password steps, and
 * the phone flow checks the number before the code screen.
 */
package com.evberex.firebase;

import android.view.View;

import com.evberex.firebase.utils.CheckValidation;
import com.evberex.firebase.view.activity.AuthActivity;
import com.evberex.firebase.view.activity.ProfileActivity;
import com.evberex.firebase.view.activity.SocialActivity;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The forms' rules, in the order the forms check them: each tap shows one error, on one field,
 * and fixing it leads to the next.
 */
public class RulesTest extends Screens {
    /**
     * Five names of letters with single spaces, 47 letters and 4 spaces, 51 characters in all. It
     * matches validName's pattern, yet it gets msg2 like the two-letter name.
     */
    private static final String LONG_NAME = "Abcdefghij Abcdefghij Abcdefghij Abcdefghij Abcdefg";

    /**
     * Each step types a text into a field, taps, and expects one error, on one field, and none on
     * the others. A step is {field typed in, text, field with the error, error}.
     */
    private static void checksInOrder(View form, int button, int[] fields, Object[][] steps) {
        for (Object[] step : steps) {
            // The casts follow the step layout: field id, text, id of the field with the error,
            // and string id of the error.
            type(form, (int) step[0], (String) step[1]);
            tap(form, button);
            for (int field : fields) {
                assertEquals("after " + step[1], field == (int) step[2] ? text((int) step[3]) : null, error(form, field));
            }
        }
    }

    @Test
    public void registerFormChecksInOrder() {
        int email = R.id.txtInputEmail_Register, password = R.id.txtInputPassword_Register,
                confirm = R.id.txtInputConfirmPassword_Register;
        // Each password step lacks one thing. "secret#1" has no capital (msg11), "SECRET#1" has no
        // lower case (msg12), "Secret#x" has no digit (msg13), "Secret12" has no special character
        // (msg14), and "Sec#1" has all four but still gets msg15. "Secret#1" passes, so the empty
        // confirm field gets msg16, and a mismatch gets msg17.
        checksInOrder(form(openAuth()), R.id.imgBtnSignUp_Register, new int[]{email, password, confirm}, new Object[][]{
                {email, "", email, R.string.msg4}, {email, "ada@example", email, R.string.msg5},
                {email, "ada@example.com", password, R.string.msg10},
                {password, "secret#1", password, R.string.msg11}, {password, "SECRET#1", password, R.string.msg12},
                {password, "Secret#x", password, R.string.msg13}, {password, "Secret12", password, R.string.msg14},
                {password, "Sec#1", password, R.string.msg15}, {password, "Secret#1", confirm, R.string.msg16},
                {confirm, "Secret#2", confirm, R.string.msg17}});
    }

    @Test
    public void loginFormChecksInOrder() {
        int email = R.id.txtInputEmail_login, password = R.id.txtInputPassword_login;
        // Login has the same steps but no confirm field. "ada.example.com" has no @ and gets msg5.
        checksInOrder(form(openLogin()), R.id.imgBtnSignIn_login, new int[]{email, password}, new Object[][]{
                {email, "", email, R.string.msg4}, {email, "ada.example.com", email, R.string.msg5},
                {email, "ada@example.com", password, R.string.msg10},
                {password, "secret#1", password, R.string.msg11}, {password, "SECRET#1", password, R.string.msg12},
                {password, "Secret#x", password, R.string.msg13}, {password, "Secret12", password, R.string.msg14},
                {password, "Sec#1", password, R.string.msg15}});
    }

    @Test
    public void forgotPasswordFormChecksInOrder() {
        AuthActivity activity = openLogin();
        // The forgot link swaps the fragment, so form is read again after the tap to reach the
        // forget email field.
        tap(form(activity), R.id.txtForgetPassword_login);
        int email = R.id.txtInputEmail_forget;
        checksInOrder(form(activity), R.id.imgBtnForgetPassword_forget, new int[]{email}, new Object[][]{
                {email, "", email, R.string.msg4}, {email, "ada@example", email, R.string.msg5}});
    }

    @Test
    public void changePasswordFormChecksInOrder() {
        // An anonymous user is enough here, because each step stops at validation. An empty old
        // password gets msg10, and once it is filled, msg10 moves to the empty new-password field.
        FirebaseAuth.getInstance().signInAnonymously();
        View screen = Robolectric.buildActivity(ProfileActivity.class).setup().get().getWindow().getDecorView();
        tap(screen, R.id.imgBtnChangePassword_Profile);
        int old = R.id.txtInputOldPassword_profile, password = R.id.txtInputNewPassword_Profile,
                confirm = R.id.txtInputConfirmPassword_profile;
        checksInOrder(screen, R.id.imgBtnChangePasswordGo_Profile, new int[]{old, password, confirm}, new Object[][]{
                {old, "", old, R.string.msg10}, {old, "Old#1234", password, R.string.msg10},
                {password, "secret#1", password, R.string.msg11}, {password, "SECRET#1", password, R.string.msg12},
                {password, "Secret#x", password, R.string.msg13}, {password, "Secret12", password, R.string.msg14},
                {password, "Sec#1", password, R.string.msg15}, {password, "Secret#1", confirm, R.string.msg16},
                {confirm, "Secret#2", confirm, R.string.msg17}});
    }

    @Test
    public void nameChecksInOrder() {
        View form = form(openAuth());
        AuthFormsTest.fillRegister(form, newEmail());
        tap(form, R.id.imgBtnSignUp_Register);
        int name = R.id.txtInputName_Register;
        checksInOrder(form, R.id.imgBtnNext_Register, new int[]{name}, new Object[][]{
                {name, "", name, R.string.msg1}, {name, "Al", name, R.string.msg2},
                {name, LONG_NAME, name, R.string.msg2}, {name, "Ada 2", name, R.string.msg3}});
    }

    @Test
    public void phoneAndCodeChecksInOrder() {
        // The Facebook content provider is set up before the social activity is built, and its
        // layout holds a Facebook LoginButton.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        View screen = Robolectric.buildActivity(SocialActivity.class).setup().get().getWindow().getDecorView();
        tap(screen, R.id.imgBtnPhone_social);
        int phone = R.id.txtInputPhone_phone, code = R.id.txtInputVerifyPhone_phone;
        // "5551234567" has no leading + and gets msg19. "+15551234567", a 1 followed by ten
        // digits, passes and leads to the code step. There, an empty code gets msg6 and the
        // five-digit "12345" gets msg9.
        checksInOrder(screen, R.id.imgBtnForward, new int[]{phone}, new Object[][]{
                {phone, "", phone, R.string.msg18}, {phone, "5551234567", phone, R.string.msg19}});
        type(screen, phone, "+15551234567");
        tap(screen, R.id.imgBtnForward);
        checksInOrder(screen, R.id.imgBtnVerifyForward, new int[]{code}, new Object[][]{
                {code, "", code, R.string.msg6}, {code, "12345", code, R.string.msg9}});
    }

    @Test
    public void validationEdges() {
        assertTrue(CheckValidation.emailValid("ada.lovelace@example.co.uk"));
        assertFalse(CheckValidation.emailValid("ada@@example.com"));
        assertTrue(CheckValidation.validName("Ada Byron Lovelace"));
        // Each name must be letters with exactly one space between names, so a double space or a
        // leading space fails.
        assertFalse(CheckValidation.validName("Ada  Lovelace"));
        assertFalse(CheckValidation.validName(" Ada"));
        // White space is excluded from the special characters, so "Secret 12" has none, while the
        // underscore in "Secret_12" counts as one.
        assertFalse(CheckValidation.validPasswordSpecialCharacter("Secret 12"));
        assertTrue(CheckValidation.validPasswordSpecialCharacter("Secret_12"));
        assertTrue(CheckValidation.phoneValid("+441632960961"));
        // After the +, the first digit must be 1 to 9, so "+0…" fails. "+1555123" has only six
        // digits after that first one, below the minimum of seven, and spaces are not allowed
        // anywhere.
        assertFalse(CheckValidation.phoneValid("+0441632960"));
        assertFalse(CheckValidation.phoneValid("+1555123"));
        assertFalse(CheckValidation.phoneValid("+1 555 123 4567"));
    }
}
