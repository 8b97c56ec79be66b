// Stand-in for Firebase Authentication (see FirebaseAuth): a verification id and the SMS code.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    PhoneAuthCredential(String verificationId, String code) {
        super("phone", verificationId, code);
    }
}
