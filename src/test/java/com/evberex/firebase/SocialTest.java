/*
 * Robolectric tests of SocialActivity's sign-in buttons: anonymous, Google, Facebook, Twitter,
 * GitHub and phone. Each test builds the screen fresh and taps a button. Where a provider's own
 * activity would answer, the test uses receiveResult to hand back the intent that activity
 * returns. It then reads the success or failure dialog, the snackbar and the button states.
 * Twitter, GitHub and phone are answered inside FirebaseAuth, and the tests read its log lines to
 * see the scopes asked for and the SMS codes sent.
 */
package com.evberex.firebase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.evberex.firebase.view.activity.ProfileActivity;
import com.evberex.firebase.view.activity.SocialActivity;
import com.evberex.firebase.viewModel.SocialViewModel;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SocialTest extends Screens {
    private SocialActivity activity;
    private View screen;

    @Before
    public void openSocial() {
        // Android starts the Facebook SDK's provider before any screen of the app.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        activity = Robolectric.buildActivity(SocialActivity.class).setup().get();
        // The decor view covers the whole window, so lookups find the snackbar as well as the
        // layout's views.
        screen = activity.getWindow().getDecorView();
    }

    @Test
    public void anonymousSignInOpensTheProfile() {
        screen.findViewById(R.id.imgBtnAnonymous_social).performClick();
        // The other buttons are disabled while a sign-in runs; idle(0) delivers its result and
        // enables them again.
        assertFalse(screen.findViewById(R.id.imgBtnGoogle_social).isEnabled());
        idle(0);
        assertTrue(screen.findViewById(R.id.imgBtnGoogle_social).isEnabled());
        assertEquals(text(R.string.dialog_message_login_account_successful), dialog());
        // The profile opens only after a delay, and the social screen then finishes itself.
        idle(3000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void aRecreatedScreenSignsInAndCloses() {
        // recreate() replaces the activity, as on rotation; sign-in must still work in the new
        // instance and close it.
        SocialActivity recreated = Robolectric.buildActivity(SocialActivity.class).setup().recreate().get();
        tap(recreated.getWindow().getDecorView(), R.id.imgBtnAnonymous_social);
        idle(3000);
        assertTrue(recreated.isFinishing());
    }

    @Test
    public void googleResultSignsInOrShowsWhyNot() throws Exception {
        tap(screen, R.id.imgBtnGoogle_social);
        assertFalse(screen.findViewById(R.id.imgBtnAnonymous_social).isEnabled());
        ShadowActivity.IntentForResult google = shadowOf(activity).getNextStartedActivityForResult();
        // Hands back a failed Google sign-in: a canceled result with a NETWORK_ERROR status, which
        // must reach the user as a snackbar.
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(CommonStatusCodes.NETWORK_ERROR)));
        idle(0);
        assertTrue(snackbar().startsWith("Google sign in failed"));
        assertTrue(screen.findViewById(R.id.imgBtnAnonymous_social).isEnabled());

        tap(screen, R.id.imgBtnGoogle_social);
        google = shadowOf(activity).getNextStartedActivityForResult();
        // An account that holds only an ID token, returned with RESULT_OK under the
        // googleSignInAccount extra.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"tokenId\":\"google-id-token\",\"expirationTime\":\"0\","
                + "\"grantedScopes\":[],\"obfuscatedIdentifier\":\"user\"}");
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        idle(0);
        assertEquals(text(R.string.dialog_message_login_account_successful), dialog());
        assertTrue(screen.findViewById(R.id.imgBtnAnonymous_social).isEnabled());
    }

    @Test
    public void facebookTokenSignsIn() throws Exception {
        tap(screen, R.id.imgBtnFacebook_social);
        ShadowActivity.IntentForResult facebook = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), facebook.intent.getComponent().getClassName());
        // The login request that the Facebook SDK put in the intent; the result below is made for
        // this same request.
        Bundle request = facebook.intent.getBundleExtra("com.facebook.LoginFragment:Request");
        AccessToken token = new AccessToken("facebook-token", text(R.string.facebook_app_id), "user",
                Collections.singleton("email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // What FacebookActivity hands back: its login result for the request, holding the token.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult",
                Class.forName("com.facebook.login.LoginClient$Request"), AccessToken.class);
        // createTokenResult is not public; it is static, so it is invoked with a null target.
        tokenResult.setAccessible(true);
        Parcelable result = (Parcelable) tokenResult.invoke(null, request.getParcelable("request"), token);
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", result));
        idle(0);
        assertEquals(text(R.string.dialog_message_login_account_successful), dialog());
        assertTrue(screen.findViewById(R.id.imgBtnFacebook_social).isEnabled());
    }

    @Test
    public void twitterAndGithubSignInThroughTheirProviders() {
        tap(screen, R.id.imgBtnTwitter_social);
        assertEquals(text(R.string.dialog_message_login_account_successful), dialog());
        tap(screen, R.id.imgBtnGithub_social);
        assertEquals(text(R.string.dialog_message_login_account_successful), dialog());
        // The scopes asked of GitHub show only in the line FirebaseAuth logs when a provider's
        // sign-in page is started.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAuth").stream()
                .anyMatch(log -> log.msg.contains("github.com, scopes [user:email]")));
    }

    @Test
    public void phoneSignInTakesOnlyTheCodeThatWasSent() {
        tap(screen, R.id.imgBtnPhone_social);
        assertTrue(visible(screen, R.id.lyPhone_login));
        assertFalse(visible(screen, R.id.lySocialButtons));
        tap(screen, R.id.imgBtnBack);
        assertTrue(visible(screen, R.id.lySocialButtons));
        assertFalse(visible(screen, R.id.lyPhone_login));

        tap(screen, R.id.imgBtnPhone_social);
        type(screen, R.id.txtInputPhone_phone, "+15551234567");
        tap(screen, R.id.imgBtnForward);
        assertTrue(visible(screen, R.id.lyVerifyPhone_login));
        tap(screen, R.id.imgBtnVerifyBack);
        assertTrue(visible(screen, R.id.lyPhone_login));
        tap(screen, R.id.imgBtnForward);
        List<ShadowLog.LogItem> texts = ShadowLog.getLogsForTag("PhoneAuthProvider");
        // Forward was pressed twice, so two codes went out, one log line each; the later one
        // belongs to the current verification.
        assertEquals(2, texts.size());
        String sms = texts.get(1).msg;
        // The code is the last six characters of the line, e.g. "SMS to +15551234567: your code is
        // 042917" gives 042917.
        String code = sms.substring(sms.length() - 6);

        // Picks a wrong code: 000000, or 111111 when 000000 is the code that was sent.
        type(screen, R.id.txtInputVerifyPhone_phone, code.equals("000000") ? "111111" : "000000");
        tap(screen, R.id.imgBtnVerifyForward);
        // On failure the dialog shows the failure message, then a newline, then the error's text.
        assertTrue(dialog().startsWith(text(R.string.dialog_message_login_account_failed) + "\n"));

        type(screen, R.id.txtInputVerifyPhone_phone, code);
        tap(screen, R.id.imgBtnVerifyForward);
        assertEquals(text(R.string.dialog_message_login_account_successful), dialog());

        // A number that the service refuses is reported to the user, not only logged.
        new ViewModelProvider(activity).get(SocialViewModel.class).firebaseAuthWithPhone("0501234567");
        idle(0);
        // Without a leading plus the number is refused before any code is sent, and the error
        // message names the number.
        assertTrue(dialog().endsWith("The phone number is not valid: 0501234567"));
    }

    private String snackbar() {
        // Throws a NullPointerException if no snackbar is shown.
        TextView message = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        return message.getText().toString();
    }
}
