/*
 * Static helpers that show a message as a long or short toast or a long snackbar, or write it to
 * the info log.
 */
package com.evberex.firebase.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public class MessageLog {
    public static void pushMessageLengthLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void pushMessageLengthShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void setLogCat(String tag, String message) {
        // The tag is followed by " :", so "TAG_REGISTER" logs under "TAG_REGISTER :".
        Log.i(tag + " :", message);
    }

    public static void setSnackBar(String message, Activity mActivity) {
        // The snackbar anchors to the window's content root, so it works with any layout the
        // activity sets.
        Snackbar.make(mActivity.findViewById(android.R.id.content),
                message,
                Snackbar.LENGTH_LONG).show();
    }
}
