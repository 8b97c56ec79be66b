// Stand-in for the screen-transition library, which no registry serves: each transition is set
// with the platform's own animations.
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;

public class Animatoo {
    public static void animateCard(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void animateInAndOut(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void animateSlideLeft(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void animateSpin(Activity activity) {
        // The library's spin transition rotates the screens, whereas this stub fades in and slides
        // out.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    public static void animateZoom(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
