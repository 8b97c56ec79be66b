// Stand-in for Firebase Authentication (see FirebaseAuth): an account of the in-memory service.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.UUID;

public class FirebaseUser {
    private final String uid = UUID.randomUUID().toString();
    private final String email;
    private String password;
    private String displayName;
    private Uri photoUrl;
    private boolean emailVerified;

    FirebaseUser(String email, String password) {
        this.email = email;
        this.password = password;
    }

    boolean hasPassword(String password) {
        return password.equals(this.password);
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        displayName = request.displayName;
        photoUrl = request.photoUri;
        return Tasks.forResult(null);
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        if (!credential.id.equals(email) || !hasPassword(credential.secret)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The password is wrong."));
        }
        return Tasks.forResult(null);
    }

    /**
     * No recent sign-in is needed here, and a short password gives a plain FirebaseException; the
     * real service can throw its recent-login-required and weak-password exceptions.
     */
    public Task<Void> updatePassword(String password) {
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseException("The password must be at least 6 characters long."));
        }
        this.password = password;
        return Tasks.forResult(null);
    }

    // The mail can't leave this machine: the stand-in delivers it and plays the user who opens its
    // link, so the account is verified from then on.
    public Task<Void> sendEmailVerification() {
        Log.i(FirebaseAuth.TAG, "Verification mail sent to " + email + "; its link was opened");
        emailVerified = true;
        return Tasks.forResult(null);
    }
}
