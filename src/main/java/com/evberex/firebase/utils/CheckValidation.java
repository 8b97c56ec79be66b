package com.evberex.firebase.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;

/**
 * The forms' rules and the helpers that the view models share.
 */
public class CheckValidation {

    public static boolean emailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean validPasswordUpperCase(String password) {
        return password.matches(".*[A-Z].*");
    }

    public static boolean validPasswordSmallCase(String password) {
        return password.matches(".*[a-z].*");
    }

    public static boolean validPasswordNumber(String password) {
        return password.matches(".*[0-9].*");
    }

    // A special character is anything but a letter, a digit or white space.
    public static boolean validPasswordSpecialCharacter(String password) {
        return password.matches(".*[^A-Za-z0-9\\s].*");
    }

    // Letters, with single spaces between the names.
    public static boolean validName(String name) {
        return name.matches("\\p{L}+( \\p{L}+)*");
    }

    // International form, as phone sign-in takes it: + then the country code and number.
    public static boolean phoneValid(String phone) {
        return phone.matches("\\+[1-9][0-9]{7,14}");
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void openWifi(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void disableViews(View... views) {
        for (View view : views) view.setEnabled(false);
    }

    public static void enableViews(View... views) {
        for (View view : views) view.setEnabled(true);
    }
}
