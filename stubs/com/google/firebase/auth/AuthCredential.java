// Stand-in for Firebase Authentication (see FirebaseAuth): what a provider vouches for.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    // The email, token or verification id, and the password or code that goes with it.
    final String id;
    final String secret;

    AuthCredential(String provider, String id, String secret) {
        this.provider = provider;
        this.id = id;
        this.secret = secret;
    }
}
