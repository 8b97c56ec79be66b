/*
 * Shared keys and values: preference key names for SaveSharedPreferences, image-picking values,
 * and public mutable statics for phone verification and login state.
 */
package com.evberex.firebase.utils;

import com.google.firebase.auth.PhoneAuthProvider;

public class Constants {

    static final String INFO_USER_EMAIL = "INFO_USER_EMAIL";
    static final String FIREBASE_AUTH = "FIREBASE_AUTH";
    static final String FIRST_REGISTER = "FIRST_REGISTER";
    static final String FIRST_LOGIN = "FIRST_LOGIN";
    public static int TAKE_IMAGE_CODE = 10001;
    public static String IMAGE_TYPE = "image/*";
    public static final String SELECT_IMAGE = "Select Image";
    public static String TAG_REGISTER = "TAG_REGISTER";
    public static String mVerificationId;
    public static PhoneAuthProvider.ForceResendingToken mResendToken;
    /**
     * ProfileActivity hides its change-password row while this is null.
     */
    public static String emailLogin;

}
