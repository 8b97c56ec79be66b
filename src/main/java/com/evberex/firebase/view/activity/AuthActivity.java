package com.evberex.firebase.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.evberex.firebase.R;
import com.evberex.firebase.utils.MessageLog;
import com.evberex.firebase.utils.MoveActivityORFragment;
import com.evberex.firebase.utils.SaveSharedPreferences;
import com.evberex.firebase.view.fragment.FragmentLogin;
import com.evberex.firebase.view.fragment.FragmentRegister;

public class AuthActivity extends AppCompatActivity {
    private boolean exitApp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);

        // The register screen shows until a registration has been recorded; after that the login
        // screen shows.
        if (!SaveSharedPreferences.getFirstRegister(this)) {
            MoveActivityORFragment.loadAuthFragments(this, new FragmentRegister());
        } else {
            MoveActivityORFragment.loadAuthFragments(this, new FragmentLogin());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The first Back press is swallowed and shows a hint; other keys get the default handling.
        // A second Back press within 2000 ms gets it too, and then the flag resets.
        if (exitApp || keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            exitApp = true;
            MessageLog.pushMessageLengthShort(this, getString(R.string.msg8));

            new Handler().postDelayed(() -> exitApp = false, 2000);
            return true;
        }
    }
}
