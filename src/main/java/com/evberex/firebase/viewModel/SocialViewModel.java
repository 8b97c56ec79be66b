/*
 * Backs the social sign-in screen. Each firebaseAuthWith method passes its provider data to a
 * FirebaseHandler built with this view model, and loginIsSuccessful or loginIsFailed report the
 * outcome. Views are bound straight from the activity, and enableView locks or unlocks all eight
 * sign-in controls together. After a successful login a dialog shows for three seconds, then the
 * profile screen opens, the first-login flag is saved and this activity closes.
 */
package com.evberex.firebase.viewModel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberex.firebase.R;
import com.evberex.firebase.repositary.FirebaseHandler;
import com.evberex.firebase.utils.CheckValidation;
import com.evberex.firebase.utils.CustomDialog;
import com.evberex.firebase.utils.SaveSharedPreferences;
import com.evberex.firebase.view.activity.ProfileActivity;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.facebook.AccessToken;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public class SocialViewModel extends ViewModel {

    /**
     * A plain Activity, used for strings, dialogs, starting the profile screen and finishing.
     */
    private Activity mActivity;
    private FirebaseHandler firebaseHandler;

    @BindView(R.id.imgBtnAnonymous_social)
    ImageButton imgBtnAnonymous;
    @BindView(R.id.imgBtnGoogle_social)
    ImageButton imgBtnGoogle;
    @BindView(R.id.imgBtnFacebook_social)
    ImageButton imgBtnFacebook;
    @BindView(R.id.imgBtnTwitter_social)
    ImageButton imgBtnTwitter;
    @BindView(R.id.imgBtnGithub_social)
    ImageButton imgBtnGithub;
    @BindView(R.id.imgBtnPhone_social)
    ImageButton imgBtnPhone;
    @BindView(R.id.imgBtnSignIn_social)
    ImageButton imgBtnSignIn;

    /**
     * The provider's own login widget, bound alongside the image buttons so enableView covers it
     * too.
     */
    @BindView(R.id.facebookButton)
    LoginButton loginButton;


    public SocialViewModel(Activity activity) {
        this.mActivity = activity;
        firebaseHandler = new FirebaseHandler(this , activity);
        // Binds against the activity itself, so the ids are looked up in its content view, which
        // must already be set when this constructor runs.
        ButterKnife.bind(this, activity);
    }

    /**
     * false disables all sign-in buttons and true enables them.
     */
    public void enableView(boolean enable) {

        if (!enable) {
            CheckValidation.disableViews(imgBtnAnonymous, imgBtnGoogle, imgBtnFacebook, imgBtnTwitter,
                    imgBtnGithub, imgBtnPhone, imgBtnSignIn , loginButton);
        } else {
            CheckValidation.enableViews(imgBtnAnonymous, imgBtnGoogle, imgBtnFacebook, imgBtnTwitter,
                    imgBtnGithub, imgBtnPhone, imgBtnSignIn , loginButton);
        }
    }

    // connect google log in to firebase
    public GoogleSignInClient getClient() {
        // Passes the handler's Google sign-in client through unchanged.
        return firebaseHandler.getGoogleSignInClient();
    }

    public void firebaseAuthWithGoogle(String idToken) {

        firebaseHandler.signInWithGoogle(idToken);
    }

    public void firebaseAuthWithAnonymously() {
        firebaseHandler.signInAnonymously();
    }

    public void firebaseAuthWithFacebook(AccessToken accessToken) {
        firebaseHandler.signInFacebook(accessToken);
    }

    public void firebaseAuthWithTwitter() {
        firebaseHandler.signInTwitter();
    }

    public void firebaseAuthWithGithub() {
        firebaseHandler.signInGithub();
    }

    public void firebaseAuthWithPhone(String txtPhone) {
        firebaseHandler.signInPhone(txtPhone);
    }

    public void loginIsSuccessful() {

        // create() gives the dialog object itself so the delayed task can dismiss it; the dialog
        // has no button to close it.
        AlertDialog dialog = CustomDialog.setDialog(mActivity,
                mActivity.getString(R.string.dialog_title_login),
                mActivity.getString(R.string.dialog_message_login_account_successful),
                R.drawable.ic_correct).create();

        dialog.show();

        // A Handler built with no arguments posts to the calling thread's Looper, so this method
        // must run on a thread that has one, such as the main thread; the task runs 3000 ms later.
        new Handler().postDelayed(() -> {
            dialog.dismiss();
            // go to new activity and save state login
            mActivity.startActivity(new Intent(mActivity, ProfileActivity.class));
            // to know it is first login for animation
            SaveSharedPreferences.saveFirstLogin(mActivity, true);
            Animatoo.animateInAndOut(mActivity);
            // Finishing after starting ProfileActivity removes this screen from the back stack, so
            // Back from the profile does not return to sign-in.
            mActivity.finish();

        }, 3000);


    }

    public void loginIsFailed(String msg) {
        // The server message follows the fixed failure text on a new line; the empty listener
        // leaves the button only to close the dialog.
        CustomDialog.setDialog(mActivity,
                mActivity.getString(R.string.dialog_title_login),
                mActivity.getString(R.string.dialog_message_login_account_failed) + "\n" + msg,
                R.drawable.ic_wrong)
                .setPositiveButton(mActivity.getText(R.string.dialog_positive_button_login_account_failed), (dialogInterface, i) -> {

                }).show();
    }

    //******************************* Verify code from Number Phone Authentication ********************************
    public void verifyCodePhone(String code) {
        // Passes the code the user entered to the handler's phone verification step.
        firebaseHandler.verifyPhoneNumberWithCode(code);
    }
}
