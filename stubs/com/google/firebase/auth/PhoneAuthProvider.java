// Stand-in for Firebase Authentication (see FirebaseAuth): sends a sign-in code to a phone number.
// The SMS network is not here: the code goes to the log (tag PhoneAuthProvider), where it is read.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

public class PhoneAuthProvider {
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * onVerificationCompleted is never called here; the real service calls it when it verifies the
     * number without a typed code, for example by reading the SMS itself.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        String number = options.phoneNumber;
        if (number == null || !number.matches("\\+[1-9][0-9]{7,14}")) {
            mainThread.post(() -> options.callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException("The phone number is not valid: " + number)));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        options.auth.sentCodes.put(verificationId, new String[]{number, code});
        Log.i("PhoneAuthProvider", "SMS to " + number + ": your code is " + code);
        mainThread.post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
    }
}
