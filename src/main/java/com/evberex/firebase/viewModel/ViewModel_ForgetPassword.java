/*
 * Runs the forgot-password screen: it checks the typed email, asks FirebaseHandler to send the
 * reset, and shows the outcome in dialogs. The constructor creates the handler with this instance
 * and then binds the four annotated views from the given layout. enableView, passwordIsReset and
 * failedResetPassword update that UI. The success dialog leads back to the login fragment through
 * loginFragment.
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

public class ViewModel_ForgetPassword extends ViewModel {

    @BindView(R.id.progressBar_forget)
    ProgressBar progressBar;
    @BindView(R.id.txtInputEmail_forget)
    TextInputLayout txtInputEmail;
    @BindView(R.id.imgBtnForgetPassword_forget)
    ImageButton imgBtnForgetPassword;
    @BindView(R.id.imgBtnBack_forget)
    ImageButton imgBtnBack;

    private AuthActivity mActivity;
    private FirebaseHandler firebaseHandler;

    public ViewModel_ForgetPassword(AuthActivity mActivity, View view) {
        this.mActivity = mActivity;
        firebaseHandler = new FirebaseHandler(this, mActivity);
        ButterKnife.bind(this, view);
    }

    /**
     * Checks run in order and stop at the first failure. An empty email shows msg4, one that
     * CheckValidation.emailValid rejects shows msg5, and no connection shows a dialog; only input
     * that passes all three reaches Firebase. The parameter is used here, not the bound field of
     * the same name.
     */
    public void resetPassword(TextInputLayout txtInputEmail) {
        // getEditText returns null for a layout without a child EditText; requireNonNull turns
        // that into an immediate NullPointerException.
        String txtEmail = Objects.requireNonNull(txtInputEmail.getEditText()).getText().toString();
        if (txtEmail.isEmpty()) {
            txtInputEmail.setError(mActivity.getText(R.string.msg4));
            txtInputEmail.requestFocus();
        } else if (!CheckValidation.emailValid(txtEmail)) {
            // Turning the error off first removes the previous message, and setError then shows
            // the new one.
            txtInputEmail.setErrorEnabled(false);
            txtInputEmail.setError(mActivity.getText(R.string.msg5));
            txtInputEmail.requestFocus();
        } else if (!CheckValidation.isConnected(mActivity)) {
            txtInputEmail.setErrorEnabled(false);
            // The positive button calls CheckValidation.openWifi; nothing is sent to Firebase on
            // this path.
            CustomDialog.setDialog(mActivity, mActivity.getString(R.string.dialog_title_connection), mActivity.getString(R.string.dialog_message_connection), R.drawable.ic_wrong)
                    .setPositiveButton(mActivity.getText(R.string.dialog_positive_button_connection), (dialogInterface, i) ->
                            CheckValidation.openWifi(mActivity)).show();
        } else {
            txtInputEmail.setErrorEnabled(false);
            // The error is cleared before the request, so a valid retry no longer shows the old
            // message.
            firebaseHandler.resetPassword(txtEmail);
        }
    }

    /**
     * False locks the inputs and shows the progress bar, while true unlocks them and hides it.
     */
    public void enableView(boolean enable) {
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
                .setPositiveButton(mActivity.getString(R.string.dialog_positive_button_reset_password_successful), (dialogInterface, i) ->
                        loginFragment()).show();
    }

    public void failedResetPassword(String message) {
        CustomDialog.setDialog(mActivity, mActivity.getString(R.string.dialog_title_reset_password),
                mActivity.getString(R.string.dialog_message_reset_password_failed) + "\n" + message, R.drawable.ic_wrong)
                .setPositiveButton(mActivity.getString(R.string.dialog_positive_button_reset_password_failed), (dialogInterface, i) ->{

                }).show();
    }


    public void loginFragment() {
        // Replaces the current auth fragment with a new login fragment, then plays the spin
        // transition on the activity.
        MoveActivityORFragment.loadAuthFragments(mActivity, new FragmentLogin());
        Animatoo.animateSpin(mActivity);
    }

}
