/*
 * Signs the user in through several providers, with SocialViewModel doing the auth work and built
 * around this activity. The layout is inflated with data binding and given this activity as a
 * variable, and every view change here goes through that binding. Each provider method except
 * phone first disables the views, and the paths that fail here re-enable them. Google and Facebook
 * results return through onActivityResult. Phone login moves through a number panel and a code
 * panel, and each is validated before the view model is called.
 */
package com.evberex.firebase.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.evberex.firebase.R;
import com.evberex.firebase.databinding.ActivitySocialBinding;
import com.evberex.firebase.utils.CheckValidation;
import com.evberex.firebase.utils.MessageLog;
import com.evberex.firebase.viewModel.SocialViewModel;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public class SocialActivity extends AppCompatActivity {
    private ActivitySocialBinding binding;
    private SocialViewModel mViewModel;
    /**
     * Request code that onActivityResult matches to pick out the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Created in facebookOnclick during onCreate; onActivityResult uses it for every result, so it
     * must exist first.
     */
    private CallbackManager mCallbackManager;
    // Views that SocialActivity_ViewBinding fills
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
    @BindView(R.id.progressBar_social)
    ProgressBar progressBar;
    @BindView(R.id.imgBtnSignIn_social)
    ImageButton imgBtnSignIn;
    @BindView(R.id.facebookButton)
    LoginButton loginButton;
    @BindView(R.id.txtInputPhone_phone)
    TextInputLayout txtInputPhone;
    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @BindView(R.id.imgBtnForward)
    ImageButton imgBtnForward;
    @BindView(R.id.txtInputVerifyPhone_phone)
    TextInputLayout txtInputVerifyPhone;
    @BindView(R.id.imgBtnVerifyBack)
    ImageButton imgBtnVerifyBack;
    @BindView(R.id.imgBtnVerifyForward)
    ImageButton imgBtnVerifyForward;
    @BindView(R.id.lyPhone_login)
    LinearLayout lyPhoneLogin;
    @BindView(R.id.lyVerifyPhone_login)
    LinearLayout lyVerifyPhoneLogin;
    @BindView(R.id.lySocialButtons)
    LinearLayout lySocialButtons;
    @BindView(R.id.lyLinearLayout)
    LinearLayout lyLinearLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout; later view code reads binding fields, not the
        // @BindView ones.
        binding = ActivitySocialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The lifecycle owner lets LiveData used in the layout update the views.
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        // The view model holds this activity's views, so one kept from before a configuration
        // change is dropped first.
        getViewModelStore().clear();
        mViewModel = new ViewModelProvider(this, new FactorySocialActivity(this)).get(SocialViewModel.class);

        facebookOnclick();
    }

    public void anonymousLogin(){
        mViewModel.enableView(false);

        mViewModel.firebaseAuthWithAnonymously();
    }

    public void googleLogin() {
        mViewModel.enableView(false);

        // The account picker's result returns to onActivityResult under RC_SIGN_IN.
        startActivityForResult(mViewModel.getClient().getSignInIntent(), RC_SIGN_IN);
    }

    public void facebookLogin() {
        mViewModel.enableView(false);

        // Clicks the SDK login button in code; the outcome arrives at the callback registered in
        // facebookOnclick.
        binding.facebookButton.performClick();
    }

    public void twitterLogin() {
        mViewModel.enableView(false);

        mViewModel.firebaseAuthWithTwitter();
    }

    public void githubLogin() {
        mViewModel.enableView(false);

        mViewModel.firebaseAuthWithGithub();
    }

    public void phoneLogin() {
        // Only swaps panels; nothing is sent until forwardPhoneLogin passes validation.
        binding.lyPhoneLogin.setVisibility(View.VISIBLE);
        binding.lySocialButtons.setVisibility(View.GONE);
        binding.lyLinearLayout.setVisibility(View.GONE);
    }


    public void backPhoneLogin() {
        binding.lyPhoneLogin.setVisibility(View.GONE);
        binding.lySocialButtons.setVisibility(View.VISIBLE);
        binding.lyLinearLayout.setVisibility(View.VISIBLE);
    }

    public void forwardPhoneLogin() {
        // requireNonNull throws on a null Editable rather than treating it as empty.
        String txtPhone = Objects.requireNonNull(binding.editPhonePhone.getText()).toString();

        // Empty input and a number that phoneValid rejects get different errors, and focus returns
        // to the field.
        if (txtPhone.isEmpty()) {
            binding.txtInputPhonePhone.setError(getText(R.string.msg18));
            binding.txtInputPhonePhone.requestFocus();
        } else if (!CheckValidation.phoneValid(txtPhone)) {
            binding.txtInputPhonePhone.setError(getText(R.string.msg19));
            binding.txtInputPhonePhone.requestFocus();
        } else {
            // Disabling the error clears any earlier message before moving on.
            binding.txtInputPhonePhone.setErrorEnabled(false);

            // The code panel appears before the number is sent, whatever the request's outcome.
            binding.lyPhoneLogin.setVisibility(View.GONE);
            binding.lyVerifyPhoneLogin.setVisibility(View.VISIBLE);

            mViewModel.firebaseAuthWithPhone(txtPhone);
        }
    }

    /**
     * Returns to the number panel; the typed code stays in its field.
     */
    public void backVerifyPhoneLogin() {
        binding.lyPhoneLogin.setVisibility(View.VISIBLE);
        binding.lyVerifyPhoneLogin.setVisibility(View.GONE);
    }

    public void forwardVerifyPhoneLogin() {
        String txtCode = Objects.requireNonNull(binding.editVerifyPhonePhone.getText()).toString();

        if (txtCode.isEmpty()) {
            binding.txtInputVerifyPhonePhone.setError(getText(R.string.msg6));
            binding.txtInputVerifyPhonePhone.requestFocus();
        } else if (txtCode.length() < 6) {
            binding.txtInputVerifyPhonePhone.setError(getText(R.string.msg9));
            binding.txtInputVerifyPhonePhone.requestFocus();
        } else {
            binding.txtInputVerifyPhonePhone.setErrorEnabled(false);

            mViewModel.verifyCodePhone(txtCode);
        }
    }

    private void facebookOnclick() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Initialize Facebook Login button
        mCallbackManager = CallbackManager.Factory.create();
        // These permissions are requested on each login through this button.
        binding.facebookButton.setReadPermissions("email", "public_profile");
        binding.facebookButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Views stay disabled on success; only cancel and error below re-enable them here.
                mViewModel.firebaseAuthWithFacebook(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                // Undoes facebookLogin's enableView(false) before showing the snackbar.
                mViewModel.enableView(true);
                MessageLog.setSnackBar("facebook:onCancel:", SocialActivity.this);
            }

            @Override
            public void onError(FacebookException error) {
                mViewModel.enableView(true);
                MessageLog.setSnackBar("facebook:onError:", SocialActivity.this);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first, whatever the request code, so the SDK button's result reaches its
        // callback.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            // The returned Task is already complete, so getResult reads it at once; a failed
            // sign-in surfaces as ApiException.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // The ID token is null unless the client's sign-in options requested one.
                mViewModel.firebaseAuthWithGoogle(account.getIdToken());
            } catch (ApiException e) {
                // Re-enables the views that googleLogin disabled.
                mViewModel.enableView(true);
                MessageLog.setSnackBar("Google sign in failed" + e.getMessage(), this);
            }
        }
    }

    /**
     * Like ProfileActivity's factory, it ignores modelClass and always builds a SocialViewModel
     * around the stored activity.
     */
    static class FactorySocialActivity implements ViewModelProvider.Factory {
        private SocialActivity mActivity;

        public FactorySocialActivity(SocialActivity mActivity) {
            this.mActivity = mActivity;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new SocialViewModel(mActivity);
        }
    }
}
