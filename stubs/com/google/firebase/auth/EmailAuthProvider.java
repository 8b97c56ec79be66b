// Stand-in for Firebase Authentication (see FirebaseAuth).
package com.google.firebase.auth;

public class EmailAuthProvider {
    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential("password", email, password);
    }
}
