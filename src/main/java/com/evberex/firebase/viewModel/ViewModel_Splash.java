/*
 * Runs the splash step. When the device is online it waits 2.5 seconds, then opens the profile
 * screen for a signed-in, verified user or the auth screen otherwise, finishing the splash
 * activity either way. When offline it shows a connection dialog instead and schedules nothing.
 * The delayed task lives on a Handler that onCleared empties, so a cleared view model does not
 * navigate.
 */
package com.evberex.firebase.viewModel;

import android.app.Activity;
import android.os.Handler;

import androidx.lifecycle.ViewModel;

import com.evberex.firebase.R;
import com.evberex.firebase.repositary.FirebaseHandler;
import com.evberex.firebase.utils.CheckValidation;
import com.evberex.firebase.utils.CustomDialog;
import com.evberex.firebase.utils.MoveActivityORFragment;
import com.evberex.firebase.view.activity.AuthActivity;
import com.evberex.firebase.view.activity.ProfileActivity;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;

public class ViewModel_Splash extends ViewModel {
    private Activity mActivity;
    private FirebaseHandler firebaseHandler;
    // The no-argument Handler uses the calling thread's looper, so this must be built on a thread
    // that has one.
    private final Handler handler = new Handler();

    public ViewModel_Splash(Activity activity) {
        this.mActivity = activity;
        this.firebaseHandler = new FirebaseHandler(this, mActivity);
    }

    /**
     * Must be called to start navigation, because the constructor alone schedules nothing.
     */
    public void checkInternet() {
        if (CheckValidation.isConnected(mActivity)) {
            splashScreen();
        } else {
            CustomDialog.setDialog(mActivity, mActivity.getString(R.string.dialog_title_connection),
                    mActivity.getString(R.string.dialog_message_connection), R.drawable.ic_wrong)
                    .setPositiveButton(mActivity.getText(R.string.dialog_positive_button_connection),
                            (dialogInterface, i) -> CheckValidation.openWifi(mActivity)).show();
        }
    }

    private void splashScreen() {
        int HANDLER_TIME = 2500;
        // HANDLER_TIME is in milliseconds, so this task runs 2500 ms later on the handler's
        // looper. The user's sign-in and verification state is read at that moment, not when the
        // task is posted.
        handler.postDelayed(() -> {
            if (firebaseHandler.isCurrentUser()) {
                if (firebaseHandler.currentUserIsVerified()) {
                    mActivity.startActivity(MoveActivityORFragment.moveFromActivityToAnother(mActivity, ProfileActivity.class));

                    Animatoo.animateZoom(mActivity);
                    mActivity.finish();
                } else {
                    mActivity.startActivity(MoveActivityORFragment.moveFromActivityToAnother(mActivity, AuthActivity.class));
                    mActivity.finish();
                }
            } else {
                mActivity.startActivity(MoveActivityORFragment.moveFromActivityToAnother(mActivity, AuthActivity.class));
                mActivity.finish();
                // The no-user branch also animates, but calls animateZoom after finish rather than
                // before.
                Animatoo.animateZoom(mActivity);
            }
        }, HANDLER_TIME);
    }

    /**
     * The splash screen is gone, so the next screen is no longer opened from it.
     */
    @Override
    protected void onCleared() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed navigation task.
        handler.removeCallbacksAndMessages(null);
    }
}
