// Stand-in for Firebase Authentication, which no registry serves: the account service's work done
// in memory for the life of the process. Results come as play-services Tasks, whose listeners run
// on the main thread, and errors as FirebaseExceptions.
package com.google.firebase.auth;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    static final String TAG = "FirebaseAuth";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, FirebaseUser> emailAccounts = new HashMap<>();
    // Accounts of the other providers, by provider and the token or number that names them.
    private final Map<String, FirebaseUser> providerAccounts = new HashMap<>();
    // Verification id -> {phone number, code sent}
    final Map<String, String[]> sentCodes = new HashMap<>();
    private FirebaseUser currentUser;
    private String languageCode;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * Here a used address or a short password gives a plain FirebaseException, where the real
     * service throws its user-collision and weak-password exceptions; the email's format is not
     * checked.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (emailAccounts.containsKey(email)) {
            return Tasks.forException(new FirebaseException("The email address is already used by another account."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseException("The password must be at least 6 characters long."));
        }
        FirebaseUser user = new FirebaseUser(email, password);
        emailAccounts.put(email, user);
        return signIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = emailAccounts.get(email);
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("There is no account with this email address."));
        }
        if (!user.hasPassword(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The password is wrong."));
        }
        return signIn(user);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!emailAccounts.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("There is no account with this email address."));
        }
        Log.i(TAG, "Password reset mail (" + languageCode + ") sent to " + email);
        return Tasks.forResult(null);
    }

    /**
     * Tokens from Google, Facebook and other providers are accepted without asking the provider,
     * unlike the real service; only phone codes are checked.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String key = credential.provider + ":" + credential.id;
        if (credential instanceof PhoneAuthCredential) {
            String[] sent = sentCodes.get(credential.id);
            if (sent == null || !sent[1].equals(credential.secret)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The SMS code is not the one that was sent."));
            }
            key = credential.provider + ":" + sent[0];
        }
        return signIn(providerAccount(key));
    }

    public Task<AuthResult> signInAnonymously() {
        return signIn(new FirebaseUser(null, null));
    }

    // The provider's sign-in page can't run here: the account of that provider signs in.
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        Log.i(TAG, "Sign-in page of " + provider.providerId + ", scopes " + provider.scopes
                + ", parameters " + provider.customParameters);
        return signIn(providerAccount(provider.providerId));
    }

    private FirebaseUser providerAccount(String key) {
        FirebaseUser user = providerAccounts.get(key);
        if (user == null) {
            user = new FirebaseUser(null, null);
            providerAccounts.put(key, user);
        }
        return user;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult());
    }
}
