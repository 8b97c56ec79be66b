/*
 * Drives the two-step sign-up form. signUpMethod checks the email, password and confirmation and
 * hands the first two to a FirebaseHandler. handleUpload later checks the name and a picked photo
 * and hands those on. The handler is built with this view model, and enableView,
 * registerIsSuccessful, registerIsFailed and createAccountSuccessful update the bound views and
 * dialogs around those calls. All of these methods read fields that ButterKnife sets in the
 * constructor.
 */
package com.evberex.firebase.viewModel;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class RegisterViewModel extends ViewModel {

    /**
     * Used for strings, dialogs and fragment moves, and as the context given to the connectivity
     * and Wi-Fi helpers.
     */
    private AuthActivity mActivity;
    private FirebaseHandler firebaseHandler;

    /**
     * The bound fields stay package-private so the binding class in this package can assign and
     * clear them; they are null until ButterKnife.bind runs in the constructor.
     */
    @BindView(R.id.txtInputName_Register)
    TextInputLayout txtInputName;
    @BindView(R.id.txtInputEmail_Register)
    TextInputLayout txtInputEmail;
    @BindView(R.id.txtInputPassword_Register)
    TextInputLayout txtInputPassword;
    @BindView(R.id.txtInputConfirmPassword_Register)
    TextInputLayout txtInputConfirmPassword;
    @BindView(R.id.imgBtnPickPhoto_Register)
    CircleImageView imgBtnPickPhoto;
    @BindView(R.id.imgBtnSignUp_Register)
    ImageButton imgBtnSignUp;
    @BindView(R.id.txtSignIn_Register)
    TextView txtSignIn;
    @BindView(R.id.lyFirst_Register)
    LinearLayout lyFirst;
    @BindView(R.id.lySecond_Register)
    LinearLayout lySecond;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public RegisterViewModel(AuthActivity activity, View view) {
        this.mActivity = activity;
        // The handler gets this view model, so it holds a reference to it; it is created before
        // binding, so its constructor runs while the view fields are still null.
        firebaseHandler = new FirebaseHandler(this, activity);
        // Looks up every @BindView id under the passed view; a missing id or a view of the wrong
        // type throws here rather than later.
        ButterKnife.bind(this, view);
    }

    /**
     * Checks run in a fixed order and only the first failure is shown, so the user fixes one field
     * per tap. The order is: email empty, email format, password empty, upper case, lower case,
     * digit, validPasswordSpecialCharacter, length, confirmation empty, confirmation mismatch. Connectivity
     * is checked last, and signUpWithEmail runs only when everything passes.
     */
    public void signUpMethod() {

        // requireNonNull throws NullPointerException if a layout has no EditText child; the text
        // is used as typed with no trimming, so an entry of only spaces does not count as empty.
        String txtEmail = Objects.requireNonNull(txtInputEmail.getEditText()).getText().toString();
        String txtPassword = Objects.requireNonNull(txtInputPassword.getEditText()).getText().toString();
        String txtConfirmPassword = Objects.requireNonNull(txtInputConfirmPassword.getEditText()).getText().toString();


        if (txtEmail.isEmpty()) {
            txtInputEmail.setError(mActivity.getText(R.string.msg4));
            txtInputEmail.requestFocus();

        } else if (!CheckValidation.emailValid(txtEmail)) {
            // Turning the error off first clears the message left by an earlier attempt; setError
            // with text then turns the error display back on with the format message.
            txtInputEmail.setErrorEnabled(false);
            txtInputEmail.setError(mActivity.getText(R.string.msg5));
            txtInputEmail.requestFocus();

        } else if (txtPassword.isEmpty()) {
            // Each later branch clears errors on the fields that already passed, so only the field
            // at fault shows a message: a valid email with an empty password clears the email
            // error and sets msg10 on the password field.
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

        } else if (txtConfirmPassword.isEmpty()) {
            txtInputEmail.setErrorEnabled(false);
            txtInputPassword.setErrorEnabled(false);
            txtInputConfirmPassword.setError(mActivity.getText(R.string.msg16));
            txtInputConfirmPassword.requestFocus();

        } else if (!txtConfirmPassword.equals(txtPassword)) {
            txtInputEmail.setErrorEnabled(false);
            txtInputPassword.setErrorEnabled(false);
            txtInputConfirmPassword.setErrorEnabled(false);

            txtInputConfirmPassword.setError(mActivity.getText(R.string.msg17));
            txtInputConfirmPassword.requestFocus();

        } else if (!CheckValidation.isConnected(mActivity)) {
            txtInputEmail.setErrorEnabled(false);
            txtInputPassword.setErrorEnabled(false);
            txtInputConfirmPassword.setErrorEnabled(false);

            // setDialog returns a dialog builder; its positive button opens the Wi-Fi helper and
            // sign-up does not run, so the user must tap sign up again after connecting.
            CustomDialog.setDialog(mActivity,
                    mActivity.getString(R.string.dialog_title_connection),
                    mActivity.getString(R.string.dialog_message_connection),
                    R.drawable.ic_wrong)
                    .setPositiveButton(mActivity.getText(R.string.dialog_positive_button_connection), (dialogInterface, i) -> {
                        CheckValidation.openWifi(mActivity);
                    }).show();

        } else {

            // Only the email and password are passed on; the name and photo are checked later in
            // handleUpload.
            txtInputEmail.setErrorEnabled(false);
            txtInputPassword.setErrorEnabled(false);
            txtInputConfirmPassword.setErrorEnabled(false);

            // connection
            firebaseHandler.signUpWithEmail(txtEmail, txtPassword);
        }

    }

    /**
     * false disables the form and shows the progress bar; true enables it and hides the bar.
     */
    public void enableView(boolean enable) {
        // lyFirst and lySecond are disabled as whole layouts along with the single controls, so
        // both steps of the form lock while a request runs.
        if (!enable) {
            CheckValidation.disableViews(txtInputName, txtInputEmail, txtInputPassword,
                    txtInputConfirmPassword, imgBtnPickPhoto, imgBtnSignUp, txtSignIn, lyFirst, lySecond);

            progressBar.setVisibility(View.VISIBLE);

        } else {
            CheckValidation.enableViews(txtInputName, txtInputEmail, txtInputPassword,
                    txtInputConfirmPassword, imgBtnPickPhoto, imgBtnSignUp, txtSignIn, lyFirst, lySecond);
            progressBar.setVisibility(View.GONE);
        }
    }

    public void registerIsSuccessful() {
        // Hides the first layout and shows the second in its place; both stay bound, so enableView
        // still covers them.
        lyFirst.setVisibility(View.GONE);
        lySecond.setVisibility(View.VISIBLE);
    }

    public void registerIsFailed(String msg) {
        // The server message is appended on a new line after the fixed failure text; with the
        // empty listener the button only closes the dialog.
        CustomDialog.setDialog(mActivity,
                mActivity.getString(R.string.dialog_title_register),
                mActivity.getString(R.string.dialog_message_create_account_failed) + "\n" + msg,
                R.drawable.ic_wrong)
                .setPositiveButton(mActivity.getText(R.string.dialog_positive_button_create_account_failed), (dialogInterface, i) -> {

                }).show();
    }

    /**
     * this method take name and bitmap and send to handle
     */
    public void handleUpload(Bitmap bitmap) {
        // check validation from name and image not empty
        String txtName = Objects.requireNonNull(txtInputName.getEditText()).getText().toString();

        // Checks stop at the first failure: empty, under 3, over 50, then validName, so lengths 3
        // to 50 inclusive pass; "Al" (2 chars) and a 51-character name both get msg2.
        if (txtName.isEmpty()) {
            txtInputName.setError(mActivity.getText(R.string.msg1));
            txtInputName.requestFocus();

        } else if (txtName.length() < 3) {
            txtInputName.setErrorEnabled(false);
            txtInputName.setError(mActivity.getText(R.string.msg2));
            txtInputName.requestFocus();

        } else if (txtName.length() > 50) {
            txtInputName.setErrorEnabled(false);
            txtInputName.setError(mActivity.getText(R.string.msg2));
            txtInputName.requestFocus();

        } else if (!CheckValidation.validName(txtName)) {
            txtInputName.setErrorEnabled(false);
            txtInputName.setError(mActivity.getText(R.string.msg3));
            txtInputName.requestFocus();

        } else if (bitmap == null) {
            Toast.makeText(mActivity, "Please pick a photo", Toast.LENGTH_SHORT).show();

        } else {
            txtInputName.setErrorEnabled(false);

            // connection
            firebaseHandler.handleUpload(bitmap, txtName);
        }

    }

    public void createAccountSuccessful() {
        CustomDialog.setDialog(mActivity,
                mActivity.getString(R.string.dialog_title_register),
                mActivity.getString(R.string.dialog_message_create_account_successful),
                R.drawable.ic_correct)
                .setPositiveButton(mActivity.getString(R.string.dialog_positive_button_create_account_successful), (dialogInterface, i) -> {
                    // Pressing the button loads a new FragmentLogin through the helper and then
                    // runs the slide-left animation on the activity.
                    MoveActivityORFragment.loadAuthFragments(mActivity, new FragmentLogin());
                    Animatoo.animateSlideLeft(mActivity);

                }).show();
    }

}
