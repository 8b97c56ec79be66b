/*
 * Navigation helpers: one swaps the fragment shown in AuthActivity's container, the other builds
 * an explicit Intent for another activity and leaves starting it to the caller.
 */
package com.evberex.firebase.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evberex.firebase.R;
import com.evberex.firebase.view.activity.AuthActivity;

public class MoveActivityORFragment {
    //Move from fragments to fragments
    public static void loadAuthFragments(AuthActivity mActivity, Fragment mFragment) {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment holds the container, and nothing goes on the back
        // stack, so Back won't return to it.
        fragmentTransaction.replace(R.id.containerFrameLayout_AuthActivity, mFragment);
        fragmentTransaction.commit();
    }

    public static Intent moveFromActivityToAnother(Activity activity, Class<?> cls) {
        return new Intent(activity, cls);
    }
}
