/*
 * Runs the login screen's logic on widgets it looks up in the fragment's root view. The
 * constructor keeps the activity, creates a FirebaseHandler from this ViewModel and the activity,
 * and binds the annotated fields from the view; every other method depends on that binding.
 * checkBox restores and saves the remembered email through SaveSharedPreferences. signInMethod
 * validates the inputs and, when every check passes and a connection exists, asks the
 * FirebaseHandler to sign in. loginIsSuccessful and loginIsFailed report the outcome in a dialog,
 * and enableView switches the widgets between busy and ready states.
 */
package com.evberex.firebase.viewModel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberex.firebase.R;
import com.evberex.firebase.repositary.FirebaseHandler;
import com.evberex.firebase.utils.CheckValidation;
import com.evberex.firebase.utils.Constants;
import com.evberex.firebase.utils.CustomDialog;
import com.evberex.firebase.utils.SaveSharedPreferences;
import com.evberex.firebase.view.activity.ProfileActivity;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public class LoginViewModel extends ViewModel {
    // Binding Views
    @BindView(R.id.progressBar_login)
    ProgressBar progressBar;
    @BindView(R.id.txtInputEmail_login)
    TextInputLayout txtInputEmail;
    @BindView(R.id.txtInputPassword_login)
    TextInputLayout txtInputPassword;
    @BindView(R.id.imgBtnSignIn_login)
    ImageButton imgBtnSignIn;
    @BindView(R.id.txtForgetPassword_login)
    TextView txtForgetPassword;
    @BindView(R.id.txtSignUp_login)
    TextView txtSignUp;
    @BindView(R.id.checkBoxRememberPassword)
    CheckBox checkBoxRememberPassword;
    @BindView(R.id.lyFirst_login)
    LinearLayout lyFirst;
    @BindView(R.id.editEmail_login)
    TextInputEditText editEmail;
    // Activity
    private Activity mActivity;
    // Firebase
    private FirebaseHandler firebaseHandler;

    /**
     * The view must contain every id bound above; ButterKnife.bind fills the fields through
     * LoginViewModel_ViewBinding and throws if one is missing or has another type.
     */
    public LoginViewModel(Activity activity, View view) {
        mActivity = activity;
        firebaseHandler = new FirebaseHandler(this, activity);
        ButterKnife.bind(this, view);
    }

    /**
     * Disable the views and show the ProgressBar when enable is false,
     * otherwise enable the views and hide the ProgressBar
     */
    public void enableView(boolean enable) {
        // false disables the seven listed widgets and shows the progress bar, so nothing can be
        // edited or resubmitted while busy. true reverses both.
        if (!enable) {
            CheckValidation.disableViews(imgBtnSignIn, txtInputEmail, txtInputPassword,
                    txtForgetPassword, txtSignUp, lyFirst, checkBoxRememberPassword);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            CheckValidation.enableViews(imgBtnSignIn, txtInputEmail, txtInputPassword,
                    txtForgetPassword, txtSignUp, lyFirst, checkBoxRememberPassword);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Check if SharedPreference is null or Not and CheckBox
     */
    public void checkBox() {
        // The literal string "null" marks that no email is remembered. Any other value is put in
        // the email field and the box is ticked.
        String email = SaveSharedPreferences.getEmail(mActivity);
        if (!email.equals("null")) {
            editEmail.setText(email);
            // The box is ticked before the listener below is set, so restoring the state does not
            // trigger a save.
            checkBoxRememberPassword.setChecked(true);
        }
        checkBoxRememberPassword.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                // Saves the email text as it is at the moment of ticking. Later edits are not
                // stored unless the box is ticked again.
                String txtEmail = Objects.requireNonNull(txtInputEmail.getEditText()).
                        getText().toString();
                SaveSharedPreferences.saveEmail(mActivity, txtEmail);
            } else {
                // Unticking writes the marker back, so the next checkBox call skips the restore.
                SaveSharedPreferences.saveEmail(mActivity, "null");
            }
        });
    }

    /**
     * SignIn Method
     */
    public void signInMethod() {
        // The checks run in a fixed order and only the first failure is reported: empty email,
        // email format, empty password, the four CheckValidation password checks, length under 8,
        // then connectivity. Each branch after the first disables earlier error states before
        // setting its own. For example, a seven-character password that passes the four
        // CheckValidation checks reaches the length branch and gets msg15.
        String txtEmail = Objects.requireNonNull(txtInputEmail.getEditText()).
                getText().toString();
        String txtPassword = Objects.requireNonNull(txtInputPassword.getEditText()).
                getText().toString();
        if (txtEmail.isEmpty()) {
            txtInputEmail.setError(mActivity.getText(R.string.msg4));
            txtInputEmail.requestFocus();
        } else if (!CheckValidation.emailValid(txtEmail)) {
            txtInputEmail.setErrorEnabled(false);
            txtInputEmail.setError(mActivity.getText(R.string.msg5));
            txtInputEmail.requestFocus();
        } else if (txtPassword.isEmpty()) {
            txtInputEmail.setErrorEnabled(false);
            txtInputPassword.setError(mActivity.getText(R.string.msg10));
            txtInputPassword.requestFocus();
        } else if (!CheckValidation.validPasswordUpperCase(txtPassword)) {
            txtInputEmail.setErrorEnabled(false);
            txtInputPassword.setErrorEnabled(false);
            txtInputPassword.setError(mActivity.getText(R.string.msg11));
            txtInputPassword.requestFocus();
        } else if (!CheckValidation.validPasswordSmallCase(txtPassword)) {
            txtInputEmail.setErrorEnabled(false);
            txtInputPassword.setErrorEnabled(false);
            txtInputPassword.setError(mActivity.getText(R.string.msg12));
            txtInputPassword.requestFocus();
        } else if (!CheckValidation.validPasswordNumber(txtPassword)) {
            txtInputEmail.setErrorEnabled(false);
            txtInputPassword.setErrorEnabled(false);
            txtInputPassword.setError(mActivity.getText(R.string.msg13));
            txtInputPassword.requestFocus();
        } else if (!CheckValidation.validPasswordSpecialCharacter(txtPassword)) {
            txtInputEmail.setErrorEnabled(false);
            txtInputPassword.setErrorEnabled(false);
            txtInputPassword.setError(mActivity.getText(R.string.msg14));
            txtInputPassword.requestFocus();
        } else if (txtPassword.length() < 8) {
            txtInputEmail.setErrorEnabled(false);
            txtInputPassword.setErrorEnabled(false);
            txtInputPassword.setError(mActivity.getText(R.string.msg15));
            txtInputPassword.requestFocus();
        } else if (!CheckValidation.isConnected(mActivity)) {
            txtInputEmail.setErrorEnabled(false);
            txtInputPassword.setErrorEnabled(false);
            CustomDialog.setDialog(mActivity,
                    mActivity.getString(R.string.dialog_title_connection),
                    mActivity.getString(R.string.dialog_message_connection),
                    R.drawable.ic_wrong)
                    .setPositiveButton(mActivity.getText(R.string.dialog_positive_button_connection),
                            (dialogInterface, i) -> CheckValidation.openWifi(mActivity))
                    .show();
        } else {
            txtInputEmail.setErrorEnabled(false);
            txtInputPassword.setErrorEnabled(false);
            // Only this branch reaches FirebaseHandler. The email and password are passed exactly
            // as typed, without trimming.
            firebaseHandler.signInWithEmail(txtEmail, txtPassword);
        }
    }

    /**
     * CallBack that Login Successful and Move to Profile Screen
     */
    public void loginIsSuccessful() {
        // No button is added to this dialog, so the delayed callback below is what dismisses it.
        AlertDialog dialog = CustomDialog.setDialog(mActivity,
                mActivity.getString(R.string.dialog_title_login),
                mActivity.getString(R.string.dialog_message_login_account_successful),
                R.drawable.ic_correct).create();
        dialog.show();
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, such as the main thread.
        // After 3000 ms the dialog closes, ProfileActivity starts, the first-login flag and
        // Constants.emailLogin are set, and this activity finishes. Nothing cancels the callback
        // once posted.
        new Handler().postDelayed(() -> {
            dialog.dismiss();
            mActivity.startActivity(new Intent(mActivity, ProfileActivity.class));
            SaveSharedPreferences.saveFirstLogin(mActivity, true);
            Constants.emailLogin = "email";
            Animatoo.animateInAndOut(mActivity);
            mActivity.finish();
        }, 3000);
    }

    /**
     * CallBack that Login Failed
     */
    public void loginIsFailed(String errorMessage) {
        // The caller's error text is appended on a new line after the standard failure message.
        // The button's empty listener only closes the dialog, which AlertDialog does on any button
        // press.
        CustomDialog.setDialog(mActivity,
                mActivity.getString(R.string.dialog_title_login),
                mActivity.getString(R.string.dialog_message_login_account_failed) +
                        "\n" + errorMessage, R.drawable.ic_wrong)
                .setPositiveButton(
                        mActivity.getText(R.string.dialog_positive_button_login_account_failed),
                        (dialogInterface, i) -> {
                        }).show();
    }
}
