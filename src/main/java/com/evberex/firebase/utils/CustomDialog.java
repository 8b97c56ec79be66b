/*
 * Builds a titled, non-cancelable alert dialog with message and icon, and returns the builder so
 * the caller adds buttons and shows it.
 */
package com.evberex.firebase.utils;

import android.app.AlertDialog;
import android.content.Context;

public class CustomDialog {
    public static AlertDialog.Builder setDialog(Context context, String title, String msg, int drawable) {

        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setIcon(drawable)
                .setCancelable(false);
    }
}
