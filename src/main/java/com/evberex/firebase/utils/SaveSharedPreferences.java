/*
 * Stores and reads auth state in one private preferences file named by FIREBASE_AUTH: a registered
 * flag, a first-login flag and the user's email. Each setter writes a single key, and each getter
 * falls back to a default when the key was never written.
 */
package com.evberex.firebase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import static com.evberex.firebase.utils.Constants.FIREBASE_AUTH;
import static com.evberex.firebase.utils.Constants.FIRST_LOGIN;
import static com.evberex.firebase.utils.Constants.FIRST_REGISTER;
import static com.evberex.firebase.utils.Constants.INFO_USER_EMAIL;

public class SaveSharedPreferences {

    private static SharedPreferences preferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app; each call fetches the same file
        // by name.
        return context.getSharedPreferences(FIREBASE_AUTH, Context.MODE_PRIVATE);
    }


    public static void saveFirstRegister(Context context, boolean status) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        preferences(context)
                .edit()
                .putBoolean(FIRST_REGISTER, status)
                .apply();

    }

    public static boolean getFirstRegister(Context context) {
        // False until saved, which AuthActivity takes as not yet registered, and it then shows the
        // register fragment.
        return preferences(context).getBoolean(FIRST_REGISTER, false);
    }


    /*
     **********************************************************************************************
     * First Login
     *********************************************************************************************
     */

    public static void saveFirstLogin(Context context, boolean status) {
        preferences(context)
                .edit()
                .putBoolean(FIRST_LOGIN, status)
                .apply();
    }

    public static boolean getFirstLogin(Context context) {
        return preferences(context).getBoolean(FIRST_LOGIN, false);
    }

    /*
     **********************************************************************************************
     * Email
     *********************************************************************************************
     */
    public static void saveEmail(Context context, String email) {
        preferences(context)
                .edit()
                .putString(INFO_USER_EMAIL, email)
                .apply();
    }

    public static String getEmail(Context context) {
        // Gives the text "null", not a Java null, when no email was saved.
        return preferences(context).getString(INFO_USER_EMAIL, "null");
    }
}
