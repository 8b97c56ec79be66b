/*
 * Handles the forgotten-password screen. resetPassword checks an email in a given input layout
 * and, when it is valid and the device is online, asks a FirebaseHandler to send the reset. The
 * handler is built with this view model, and enableView, passwordIsReset and failedResetPassword
 * update the screen around that request. After a successful reset, the dialog button leads back to
 * the login fragment through loginFragment.
 */
package com.evberex.firebase.viewModel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberex.firebase.R;
import com.evberex.firebase.repositary.FirebaseHandler;
import com.evberex.firebase.utils.CheckValidation;
import com.evberex.firebase.utils.CustomDialog;
import com.evberex.firebase.utils.MoveActivityORFragment;
import com.evberex.firebase.view.activity.AuthActivity;
import com.evberex.firebase.view.fragment.FragmentLogin;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public class ViewModelForgetPassword extends ViewModel {

    private AuthActivity mActivity;
    private FirebaseHandler firebaseHandler;

    @BindView(R.id.txtInputEmail_forget)
    TextInputLayout txtInputEmail;
    @BindView(R.id.imgBtnBack_forget)
    ImageButton imgBtnBack;
    @BindView(R.id.imgBtnForgetPassword_forget)
    ImageButton imgBtnForgetPassword;
    @BindView(R.id.progressBar_forget)
    ProgressBar progressBar;

    public ViewModelForgetPassword(AuthActivity activity, View view) {
        this.mActivity = activity;
        firebaseHandler = new FirebaseHandler(this, activity);
        ButterKnife.bind(this, view);
    }


    /**
     * The parameter shadows the bound field of the same name, so checks and errors go to the
     * layout the caller passes, while enableView always works on the bound field.
     */
    public void resetPassword(TextInputLayout txtInputEmail) {

        // requireNonNull throws if the layout has no EditText; the text is not trimmed.
        String txtEmail = Objects.requireNonNull(txtInputEmail.getEditText()).getText().toString();

        if (txtEmail.isEmpty()) {
            txtInputEmail.setError(mActivity.getText(R.string.msg4));
            txtInputEmail.requestFocus();

        } else if (!CheckValidation.emailValid(txtEmail)) {
            txtInputEmail.setErrorEnabled(false);
            txtInputEmail.setError(mActivity.getText(R.string.msg5));
            txtInputEmail.requestFocus();

        } else if (!CheckValidation.isConnected(mActivity)) {
            txtInputEmail.setErrorEnabled(false);
            CustomDialog.setDialog(mActivity,
                    mActivity.getString(R.string.dialog_title_connection),
                    mActivity.getString(R.string.dialog_message_connection),
                    R.drawable.ic_wrong)
                    .setPositiveButton(mActivity.getText(R.string.dialog_positive_button_connection), (dialogInterface, i) -> {
                        CheckValidation.openWifi(mActivity);
                    }).show();

        } else {
            txtInputEmail.setErrorEnabled(false);

            // resetPassword
            firebaseHandler.resetPassword(txtEmail);
        }
    }

    /**
     * false disables the inputs and shows the progress bar; true enables them and hides it.
     */
    public void enableView(boolean enable) {
        // The back button is disabled as well, so the user cannot leave the screen while the
        // request runs.
        if (!enable) {
            CheckValidation.disableViews(txtInputEmail, imgBtnForgetPassword, imgBtnBack);

            progressBar.setVisibility(View.VISIBLE);
        } else {
            CheckValidation.enableViews(txtInputEmail, imgBtnForgetPassword, imgBtnBack);

            progressBar.setVisibility(View.GONE);
        }
    }

    public void passwordIsReset() {
        CustomDialog.setDialog(mActivity, mActivity.getString(R.string.dialog_title_reset_password),
                mActivity.getString(R.string.dialog_message_reset_password_successful), R.drawable.ic_correct)
                .setPositiveButton(mActivity.getString(R.string.dialog_positive_button_reset_password_successful), (dialogInterface, i) -> {
                    // The move to login happens only when the button is pressed, not when the
                    // dialog opens.
                    loginFragment();
                }).show();
    }

    public void failedResetPassword(String msg) {
        // The server message is added on a new line after the fixed failure text; the button only
        // closes the dialog.
        CustomDialog.setDialog(mActivity, mActivity.getString(R.string.dialog_title_reset_password),
                mActivity.getString(R.string.dialog_message_reset_password_failed) + "\n" + msg,
                R.drawable.ic_wrong)
                .setPositiveButton(mActivity.getString(R.string.dialog_positive_button_reset_password_failed), (dialogInterface, i) -> {

                }).show();
    }

    public void loginFragment() {
        // Loads a new FragmentLogin through the helper, then plays the spin animation on the
        // activity.
        MoveActivityORFragment.loadAuthFragments(mActivity, new FragmentLogin());
        Animatoo.animateSpin(mActivity);

    }
}
