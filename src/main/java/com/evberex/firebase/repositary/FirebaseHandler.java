/*
 * Wraps Firebase Authentication and Storage calls for the app's sign-up, login, profile, password
 * and social sign-in screens, and reports each asynchronous result back to the screen's view
 * model. The handler holds one ViewModel and casts it to the type each method expects, so it must
 * be built with the matching view model. Registration runs as a chain: signUpWithEmail, then
 * handleUpload, getDownloadUrl and setUserProfileUrl, which saves the name and photo and sends a
 * verification email. Phone sign-in is split in two: signInPhone starts verification, the
 * callbacks store the verification ID in static Constants fields, and verifyPhoneNumberWithCode
 * later reads that ID to build the credential.
 */
package com.evberex.firebase.repositary;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.evberex.firebase.R;
import com.evberex.firebase.utils.Constants;
import com.evberex.firebase.utils.MessageLog;
import com.evberex.firebase.utils.SaveSharedPreferences;
import com.evberex.firebase.viewModel.LoginViewModel;
import com.evberex.firebase.viewModel.RegisterViewModel;
import com.evberex.firebase.viewModel.SocialViewModel;
import com.evberex.firebase.viewModel.ViewModelForgetPassword;
import com.evberex.firebase.viewModel.ViewModel_Profile;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.OAuthProvider;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class FirebaseHandler {

    private Activity mActivity;
    /**
     * Stored as the base ViewModel type. Each method casts it to the class for its own screen, so
     * calling a method with the wrong view model throws ClassCastException.
     */
    private ViewModel viewModel;
    private FirebaseAuth mAuth;
    private FirebaseUser user;

    public FirebaseHandler(ViewModel viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.mActivity = activity;
        this.mAuth = FirebaseAuth.getInstance();
        // A snapshot of the signed-in user. getUserProfile and changePassword use it, so create
        // the handler after the account is signed in; setUserProfileUrl takes the account that
        // registration has just created.
        this.user = FirebaseAuth.getInstance().getCurrentUser();
    }

    // register with email and password
    public void signUpWithEmail(String txtEmail, String txtPassword) {
        ((RegisterViewModel) viewModel).enableView(false);//show load progress
        // enableView(false) above starts the progress state. Every completion path calls
        // enableView(true) before it reports the result.
        mAuth.createUserWithEmailAndPassword(txtEmail, txtPassword)
                .addOnCompleteListener(task -> {
                    ((RegisterViewModel) viewModel).enableView(true);
                    // A failed task carries its exception, and its message is passed on as the
                    // error text. requireNonNull throws only if a failed task has no exception.
                    if (task.isSuccessful()) {
                        ((RegisterViewModel) viewModel).registerIsSuccessful();
                    } else {
                        ((RegisterViewModel) viewModel).registerIsFailed(Objects.requireNonNull(task.getException()).getMessage());
                    }
                }).addOnFailureListener(e -> {
            ((RegisterViewModel) viewModel).enableView(true);
            ((RegisterViewModel) viewModel).registerIsFailed(e.getMessage());
        });
    }

    // login with email and password
    public void signInWithEmail(String txtEmail, String txtPassword) {
        ((LoginViewModel) viewModel).enableView(false);
        // Success here only means the password matched. The account's email verification status is
        // checked next, before login is reported.
        mAuth.signInWithEmailAndPassword(txtEmail, txtPassword)
                .addOnCompleteListener(task -> {
                    ((LoginViewModel) viewModel).enableView(true);
                    if (task.isSuccessful()) {
                        // Reads the user who has just signed in. An account that is not verified
                        // stays signed in with Firebase, but the screen gets the msg6 error
                        // instead of a success.
                        if (currentUserIsVerified())
                            ((LoginViewModel) viewModel).loginIsSuccessful();
                        else
                            ((LoginViewModel) viewModel).loginIsFailed(mActivity.getString(R.string.msg6));
                    } else {
                        ((LoginViewModel) viewModel).loginIsFailed(Objects.requireNonNull(task.getException()).getMessage());
                    }
                }).addOnFailureListener(e -> {
            ((LoginViewModel) viewModel).enableView(true);
            ((LoginViewModel) viewModel).loginIsFailed(e.getMessage());
        });
    }

    // sign out
    public void signOut() {
        // Clears only the FirebaseAuth session. The cached user field keeps its old value until
        // setUserProfileUrl reassigns it or a new handler is built.
        mAuth.signOut();
    }

    // is the current account verified?
    public boolean currentUserIsVerified() {
        // Throws NullPointerException when no one is signed in, so call isCurrentUser first if
        // that can happen.
        return Objects.requireNonNull(mAuth.getCurrentUser()).isEmailVerified();
    }

    // is account login?
    public boolean isCurrentUser() {
        // Any signed-in account counts here, including anonymous, phone and social accounts.
        return mAuth.getCurrentUser() != null;
    }

    // set user profile image and name
    public void handleUpload(Bitmap bitmap, String txtName) {
        ((RegisterViewModel) viewModel).enableView(false);
        // The bitmap is compressed in memory at JPEG quality 100, the highest setting, and the
        // bytes are uploaded straight from the buffer.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // Needs a signed-in account, since getCurrentUser would be null otherwise. After
        // signUpWithEmail succeeds, Firebase signs the new account in, so this uid belongs to it.
        String uid = mAuth.getCurrentUser().getUid();
        // The object name comes from the uid. For example, uid abc gives profileImages/abc.jpeg,
        // so each account has one image and a second upload replaces it.
        StorageReference reference = FirebaseStorage.getInstance().getReference()
                .child("profileImages")
                .child(uid + ".jpeg");
        // Upload success does not re-enable the view. Progress stays on through the next two
        // steps, and only a failure along the way turns it off.
        reference.putBytes(stream.toByteArray())
                .addOnSuccessListener(taskSnapshot -> getDownloadUrl(reference, txtName))
                .addOnFailureListener(e -> {
                    ((RegisterViewModel) viewModel).enableView(true);
                    ((RegisterViewModel) viewModel).registerIsFailed(e.getMessage());
                });
    }

    // get url photo for user
    private void getDownloadUrl(StorageReference reference, String txtName) {
        // The public download URL of the uploaded file, not the storage path, becomes the profile
        // photo URI.
        reference.getDownloadUrl().addOnSuccessListener(uri -> setUserProfileUrl(uri, txtName))
                .addOnFailureListener(e -> {
                    ((RegisterViewModel) viewModel).enableView(true);
                    ((RegisterViewModel) viewModel).registerIsFailed(e.getMessage());
                });
    }

    // set photo profile for user
    private void setUserProfileUrl(Uri uri, String name) {
        // Display name and photo are applied together in a single profile update.
        UserProfileChangeRequest request = new UserProfileChangeRequest.Builder()
                .setDisplayName(name)
                .setPhotoUri(uri).build();
        ((RegisterViewModel) viewModel).enableView(false);
        // Reassigns the shared field, so later getUserProfile or changePassword calls on this
        // handler use the newly registered account.
        user = mAuth.getCurrentUser();
        // On success the view is not re-enabled here. createAccountSuccessful is the only signal
        // the screen gets.
        user.updateProfile(request).addOnSuccessListener(aVoid -> {
            // The verification email is sent without waiting for its result, so a failed send is
            // not reported. signInWithEmail will reject this account until the link is followed.
            user.sendEmailVerification();
            // Records in shared preferences that a registration has just finished, for other
            // screens to read.
            SaveSharedPreferences.saveFirstRegister(mActivity, true);
            ((RegisterViewModel) viewModel).createAccountSuccessful();
        }).addOnFailureListener(e -> {
            ((RegisterViewModel) viewModel).enableView(true);
            ((RegisterViewModel) viewModel).registerIsFailed(e.getMessage());
        });

    }

    // get info user
    public void getUserProfile() {
        ((ViewModel_Profile) viewModel).setProfile(user.getDisplayName(), user.getEmail(), user.getPhotoUrl());
    }

    // change password to user
    public void changePassword(String newPassword, String oldPassword) {
        ((ViewModel_Profile) viewModel).enableView(false);
        // Reauthentication uses the old password, because Firebase can refuse a password update
        // without a recent sign-in. An account with no email, such as an anonymous or phone
        // account, makes requireNonNull throw.
        AuthCredential credential = EmailAuthProvider.getCredential(Objects.requireNonNull(user.getEmail()), oldPassword);
        // Progress is turned off as soon as reauthentication ends, so the password update that
        // follows runs with the view enabled.
        user.reauthenticate(credential).addOnCompleteListener(task -> {
            ((ViewModel_Profile) viewModel).enableView(true);
            if (task.isSuccessful()) {
                // Uses the same cached user that was just reauthenticated. Its result goes only to
                // passwordIsChanged or failedChangePassword.
                user.updatePassword(newPassword).addOnCompleteListener(updateTask -> {
                    if (updateTask.isSuccessful()) {
                        ((ViewModel_Profile) viewModel).passwordIsChanged();
                    } else {
                        ((ViewModel_Profile) viewModel).failedChangePassword(Objects.requireNonNull(updateTask.getException()).getMessage());
                    }
                });
            } else {
                ((ViewModel_Profile) viewModel).failedChangePassword(Objects.requireNonNull(task.getException()).getMessage());
            }
        }).addOnFailureListener(e -> {
            ((ViewModel_Profile) viewModel).enableView(true);
            ((ViewModel_Profile) viewModel).failedChangePassword(e.getMessage());
        });
    }

    // reset password for user
    public void resetPassword(String txtEmail) {
        ((ViewModelForgetPassword) viewModel).enableView(false);
        // The reset link goes to txtEmail, and no user needs to be signed in.
        mAuth.sendPasswordResetEmail(txtEmail).addOnCompleteListener(task -> {
            ((ViewModelForgetPassword) viewModel).enableView(true);
            if (task.isSuccessful()) {
                ((ViewModelForgetPassword) viewModel).passwordIsReset();
            } else {
                ((ViewModelForgetPassword) viewModel).failedResetPassword(Objects.requireNonNull(task.getException()).getMessage());
            }
        }).addOnFailureListener(e -> {
            ((ViewModelForgetPassword) viewModel).enableView(true);
            ((ViewModelForgetPassword) viewModel).failedResetPassword(e.getMessage());
        });
    }

    // get google client
    public GoogleSignInClient getGoogleSignInClient() {
        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(mActivity.getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // Requesting an ID token for default_web_client_id is what gives the signed-in Google
        // account a token that signInWithGoogle can pass to Firebase.
        return GoogleSignIn.getClient(mActivity, gso);
    }

    // sign in with google
    public void signInWithGoogle(String idToken) {
        // Only the Google ID token is used, and the access token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        // The social sign-in methods never call enableView(false) themselves. They only re-enable
        // the view when a result arrives, so the screen must show progress before calling them.
        mAuth.signInWithCredential(credential)
                .addOnSuccessListener(authResult -> {
                    ((SocialViewModel) viewModel).enableView(true);
                    ((SocialViewModel) viewModel).loginIsSuccessful();
                }).addOnFailureListener(e -> {
            ((SocialViewModel) viewModel).enableView(true);
            ((SocialViewModel) viewModel).loginIsFailed(e.getMessage());
        });
    }

    // sign in anonymously
    public void signInAnonymously() {
        // No credential is needed. Success leaves an account with no email, so
        // currentUserIsVerified and changePassword do not suit it.
        mAuth.signInAnonymously()
                .addOnSuccessListener(authResult -> {
                    ((SocialViewModel) viewModel).enableView(true);
                    ((SocialViewModel) viewModel).loginIsSuccessful();
                }).addOnFailureListener(e -> {
            ((SocialViewModel) viewModel).enableView(true);
            ((SocialViewModel) viewModel).loginIsFailed(e.getMessage());
        });
    }

    // sign in with facebook
    public void signInFacebook(AccessToken token) {
        // The Facebook SDK access token string is turned into a Firebase credential, and Firebase
        // checks it with Facebook during sign-in.
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential)
                .addOnSuccessListener(authResult -> {
                    ((SocialViewModel) viewModel).enableView(true);
                    ((SocialViewModel) viewModel).loginIsSuccessful();
                }).addOnFailureListener(e -> {
            ((SocialViewModel) viewModel).enableView(true);
            ((SocialViewModel) viewModel).loginIsFailed(e.getMessage());
        });
    }

    // sign in with twitter
    public void signInTwitter() {
        // Builds a generic OAuth provider for Twitter. The lang parameter asks Twitter to show its
        // sign-in page in English.
        OAuthProvider.Builder provider = OAuthProvider.newBuilder("twitter.com");
        provider.addCustomParameter("lang", "en");
        // Opens the provider's web sign-in flow from mActivity. The result comes back through
        // these listeners once the user returns.
        mAuth.startActivityForSignInWithProvider(mActivity, provider.build())
                .addOnSuccessListener(authResult -> {
                    ((SocialViewModel) viewModel).enableView(true);
                    ((SocialViewModel) viewModel).loginIsSuccessful();
                }).addOnFailureListener(e -> {
            ((SocialViewModel) viewModel).enableView(true);
            ((SocialViewModel) viewModel).loginIsFailed(e.getMessage());
        });
    }

    // sign in with github
    public void signInGithub() {
        OAuthProvider.Builder provider = OAuthProvider.newBuilder("github.com");
        // Double-brace initialization creates an anonymous ArrayList subclass holding one scope.
        // That scope asks GitHub for access to the user's email.
        List<String> scopes = new ArrayList<String>() {{
            add("user:email");
        }};
        provider.setScopes(scopes);
        mAuth.startActivityForSignInWithProvider(mActivity, provider.build())
                .addOnSuccessListener(authResult -> {
                    ((SocialViewModel) viewModel).enableView(true);
                    ((SocialViewModel) viewModel).loginIsSuccessful();
                }).addOnFailureListener(e -> {
            ((SocialViewModel) viewModel).enableView(true);
            ((SocialViewModel) viewModel).loginIsFailed(e.getMessage());
        });
    }

    // sign in with phone and get code
    public void signInPhone(String txtPhone) {
        // Firebase waits up to 60 seconds to auto-retrieve the SMS code. mCallbacks is a field
        // initialized at construction, so it is already set when this runs, even though it is
        // declared below.
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(txtPhone)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(mActivity)                 // Activity (for callback binding)
                        .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                        .build();
        // Set before the request so the SMS text is sent in English.
        mAuth.setLanguageCode("en");
        // Returns at once. The outcome arrives only through mCallbacks, and signInPhone itself
        // reports nothing to the view model.
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    // verification callback
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                @Override
                public void onVerificationCompleted(PhoneAuthCredential credential) {
                    MessageLog.setLogCat(Constants.TAG_REGISTER, "onVerificationCompleted:" + credential);
                    signInWithPhoneAuthCredential(credential);
                }

                // Failures are logged and shown to the user by the view model.
                @Override
                public void onVerificationFailed(FirebaseException e) {
                    // The screen is told first. The instanceof checks below only add a more
                    // specific log line for two common causes.
                    MessageLog.setLogCat(Constants.TAG_REGISTER, "onVerificationFailed" + e);
                    ((SocialViewModel) viewModel).loginIsFailed(e.getMessage());
                    if (e instanceof FirebaseAuthInvalidCredentialsException) {
                        MessageLog.setLogCat(Constants.TAG_REGISTER, "Invalid phone number.");
                    } else if (e instanceof FirebaseTooManyRequestsException) {
                        MessageLog.setLogCat(Constants.TAG_REGISTER, "Quota exceeded.");
                    }
                }

                @Override
                public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                    // The SMS verification code has been sent to the provided phone number, we
                    // now need to ask the user to enter the code and then construct a credential
                    // by combining the code with a verification ID.
                    // Save verification ID and resending token so we can use them later
                    Constants.mVerificationId = verificationId;
                    // Static fields outlive this handler, so a handler built later for the
                    // code-entry screen can still read the verification ID.
                    Constants.mResendToken = token;
                }
            };

    /**
     * Shared final step for both automatic verification and a typed-in code. Success or failure
     * reaches the SocialViewModel.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential).addOnSuccessListener(authResult -> {
            ((SocialViewModel) viewModel).enableView(true);
            ((SocialViewModel) viewModel).loginIsSuccessful();
        }).addOnFailureListener(e -> {
            ((SocialViewModel) viewModel).enableView(true);
            ((SocialViewModel) viewModel).loginIsFailed(e.getMessage());
        });
    }

    // copy/paste code from sms
    public void verifyPhoneNumberWithCode(String code) {
        // Pairs the typed code with the verification ID saved by onCodeSent. It must run after
        // onCodeSent for the current request, or it uses whatever ID an earlier request left
        // behind.
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(Constants.mVerificationId, code);
        // A wrong code fails inside signInWithCredential, and the error reaches loginIsFailed
        // through the failure listener.
        signInWithPhoneAuthCredential(credential);
    }

}
