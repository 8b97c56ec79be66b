/*
 * Drives the profile screen. It shows the user's name, e-mail and photo, checks a change-password
 * form and reports the outcome in dialogs. Views are bound from the activity in the constructor,
 * and a FirebaseHandler built with this view model and the activity does the account work.
 * getProfile asks the handler for the profile and setProfile fills the views. changePassword
 * validates the three inputs before handing them to the handler, and passwordIsChanged or
 * failedChangePassword show a result dialog.
 */
package com.evberex.firebase.viewModel;

import android.net.Uri;
import android.view.View;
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
import com.evberex.firebase.utils.CustomDialog;
import com.evberex.firebase.utils.MoveActivityORFragment;
import com.evberex.firebase.view.activity.AuthActivity;
import com.evberex.firebase.view.activity.ProfileActivity;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class ViewModel_Profile extends ViewModel {
    /**
     * Built with a reference to this view model, so it can reach the public methods here, such as
     * setProfile.
     */
    private FirebaseHandler firebaseHandler;
    private ProfileActivity mActivity;

    /**
     * ButterKnife.bind fills these in the constructor; they stay package-private so the binding
     * class in this package can assign and clear them.
     */
    @BindView(R.id.imgPhoto_Profile)
    CircleImageView imgPhoto;
    @BindView(R.id.txtName_Profile)
    TextView txtName;
    @BindView(R.id.txtEmail_Profile)
    TextView txtEmail;
    @BindView(R.id.imgBtnChangePassword_Profile)
    ImageButton imgBtnChangePassword;
    @BindView(R.id.imgBtnSignOut_profile)
    ImageButton imgBtnSignOut;
    @BindView(R.id.lySecond_Profile)
    LinearLayout lySecond;
    @BindView(R.id.lyFirst_Profile)
    LinearLayout lyFirst;
    @BindView(R.id.txtInputOldPassword_profile)
    TextInputLayout txtInputOldPassword;
    @BindView(R.id.txtInputNewPassword_Profile)
    TextInputLayout txtInputNewPassword;
    @BindView(R.id.txtInputConfirmPassword_profile)
    TextInputLayout txtInputConfirmPassword;
    @BindView(R.id.progressBar_profile)
    ProgressBar progressBar;

    public ViewModel_Profile(ProfileActivity mActivity) {
        this.mActivity = mActivity;
        this.firebaseHandler = new FirebaseHandler(this, mActivity);
        // Every @BindView field is null until this line, so the FirebaseHandler constructor above
        // must not touch these views through this object.
        ButterKnife.bind(this, mActivity);

    }

    /**
     * false disables the inputs and shows the progress bar, and true enables them and hides it.
     */
    public void enableView(boolean enable) {
        if (!enable) {
            CheckValidation.disableViews(imgBtnChangePassword, imgBtnSignOut, txtInputOldPassword,
                    txtInputNewPassword, txtInputConfirmPassword);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            CheckValidation.enableViews(imgBtnChangePassword, imgBtnSignOut, txtInputOldPassword,
                    txtInputNewPassword, txtInputConfirmPassword);
            progressBar.setVisibility(View.GONE);
        }
    }

    public void signOut() {
        // Sign-out is requested before the auth screen is started.
        firebaseHandler.signOut();

        mActivity.startActivity(MoveActivityORFragment.moveFromActivityToAnother(mActivity, AuthActivity.class));
    }

    public void getProfile() {
        // Returns nothing; the fetch goes through the handler, and setProfile is the method here
        // that puts such data on screen.
        firebaseHandler.getUserProfile();
    }

    public void setProfile(String name, String email, Uri urlPhoto) {
        if (name != null) {
            txtName.setText(name);
        } else {
            txtName.setText(mActivity.getString(R.string.msg7));
        }
        if (email != null) {
            txtEmail.setText(email);
        } else {
            txtEmail.setText(mActivity.getString(R.string.msg7));
        }
        if (urlPhoto != null) {
            // Glide loads the image asynchronously and ties the request to the activity's
            // lifecycle.
            Glide.with(mActivity).load(urlPhoto).into(imgPhoto);
        } else {
            imgPhoto.setImageResource(R.drawable.ic_anonymous);
        }
    }

    /**
     * The checks run in order and stop at the first failure, so only that one field shows an error
     * and takes focus.
     */
    public void changePassword() {
        // requireNonNull throws if a TextInputLayout has no EditText inside, so each of the three
        // layouts must wrap one.
        String oldPassword = Objects.requireNonNull(txtInputOldPassword.getEditText()).getText().toString();
        String newPassword = Objects.requireNonNull(txtInputNewPassword.getEditText()).getText().toString();
        String confirmNewPassword = Objects.requireNonNull(txtInputConfirmPassword.getEditText()).getText().toString();

        // Each later branch first turns off the errors on the fields checked before it, so an
        // error left from an earlier attempt goes away once that field passes.
        if (oldPassword.isEmpty()) {
            txtInputOldPassword.setError(mActivity.getText(R.string.msg10));
            txtInputOldPassword.requestFocus();
        } else if (newPassword.isEmpty()) {
            txtInputOldPassword.setErrorEnabled(false);
            txtInputNewPassword.setError(mActivity.getText(R.string.msg10));
            txtInputNewPassword.requestFocus();
        } else if (!CheckValidation.validPasswordUpperCase(newPassword)) {
            txtInputOldPassword.setErrorEnabled(false);
            txtInputNewPassword.setErrorEnabled(false);
            txtInputNewPassword.setError(mActivity.getText(R.string.msg11));
            txtInputNewPassword.requestFocus();
        } else if (!CheckValidation.validPasswordSmallCase(newPassword)) {
            txtInputOldPassword.setErrorEnabled(false);
            txtInputNewPassword.setErrorEnabled(false);
            txtInputNewPassword.setError(mActivity.getText(R.string.msg12));
            txtInputNewPassword.requestFocus();
        } else if (!CheckValidation.validPasswordNumber(newPassword)) {
            txtInputOldPassword.setErrorEnabled(false);
            txtInputNewPassword.setErrorEnabled(false);
            txtInputNewPassword.setError(mActivity.getText(R.string.msg13));
            txtInputNewPassword.requestFocus();
        } else if (!CheckValidation.validPasswordSpecialCharacter(newPassword)) {
            txtInputOldPassword.setErrorEnabled(false);
            txtInputNewPassword.setErrorEnabled(false);
            txtInputNewPassword.setError(mActivity.getText(R.string.msg14));
            txtInputNewPassword.requestFocus();
        } else if (newPassword.length() < 8) {
            txtInputOldPassword.setErrorEnabled(false);
            txtInputNewPassword.setErrorEnabled(false);
            txtInputNewPassword.setError(mActivity.getText(R.string.msg15));
            txtInputNewPassword.requestFocus();
        } else if (confirmNewPassword.isEmpty()) {
            txtInputOldPassword.setErrorEnabled(false);
            txtInputNewPassword.setErrorEnabled(false);
            txtInputConfirmPassword.setError(mActivity.getText(R.string.msg16));
            txtInputConfirmPassword.requestFocus();
        } else if (!confirmNewPassword.equals(newPassword)) {
            txtInputOldPassword.setErrorEnabled(false);
            txtInputNewPassword.setErrorEnabled(false);
            txtInputConfirmPassword.setErrorEnabled(false);
            txtInputConfirmPassword.setError(mActivity.getText(R.string.msg17));
            txtInputConfirmPassword.requestFocus();
        } else if (!CheckValidation.isConnected(mActivity)) {
            txtInputOldPassword.setErrorEnabled(false);
            txtInputNewPassword.setErrorEnabled(false);
            txtInputConfirmPassword.setErrorEnabled(false);
            CustomDialog.setDialog(mActivity, mActivity.getString(R.string.dialog_title_connection),
                    mActivity.getString(R.string.dialog_message_connection),
                    R.drawable.ic_wrong).setPositiveButton(
                    mActivity.getText(R.string.dialog_positive_button_connection), (dialogInterface, i) -> {
                        CheckValidation.openWifi(mActivity);
                    }).show();
        } else {
            txtInputOldPassword.setErrorEnabled(false);
            txtInputNewPassword.setErrorEnabled(false);
            txtInputConfirmPassword.setErrorEnabled(false);
            // The new password is passed first and the old one second.
            firebaseHandler.changePassword(newPassword, oldPassword);
        }
    }

    public void passwordIsChanged() {
        CustomDialog.setDialog(mActivity, mActivity.getString(R.string._profile_change_password),
                mActivity.getString(R.string.dialog_message_change_password_successful),
                R.drawable.ic_correct).setPositiveButton(
                mActivity.getString(R.string.dialog_button_change_password_successful), (dialogInterface, i) -> {
                    // Only this button swaps the panels back, showing lyFirst and hiding lySecond;
                    // the password fields keep their text.
                    lyFirst.setVisibility(View.VISIBLE);
                    lySecond.setVisibility(View.GONE);
                }).show();
    }

    public void failedChangePassword(String message) {
        // The handler's message is appended on its own line under the fixed failure text. The
        // empty listener leaves the form as it is, so the user can try again.
        CustomDialog.setDialog(mActivity, mActivity.getString(R.string._profile_change_password),
                mActivity.getString(R.string.dialog_message_change_password_failed) + "\n" + message,
                R.drawable.ic_wrong).setPositiveButton(
                mActivity.getString(R.string.dialog_positive_button_reset_password_failed), (dialogInterface, i) -> {
                }).show();
    }
}
