package com.evberex.firebase.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evberex.firebase.R;
import com.evberex.firebase.utils.MessageLog;
import com.evberex.firebase.viewModel.ViewModel_Splash;

public class SplashActivity extends AppCompatActivity {
    private boolean exitApp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_main);

        // The factory passes this activity to ViewModel_Splash. checkInternet runs on every
        // onCreate, including after a configuration change, so the view model kept from before
        // it, with its pending start of the next screen, is dropped first.
        getViewModelStore().clear();
        ViewModel_Splash model_splash = new ViewModelProvider(this, new FactorySplashActivity(this)).get(ViewModel_Splash.class);
        model_splash.checkInternet();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The first Back press is swallowed and shows a hint. Only a second press within 2000 ms
        // gets the default handling; other keys get it at once.
        if (exitApp || keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            exitApp = true;
            MessageLog.pushMessageLengthShort(this, getString(R.string.msg8));

            new Handler().postDelayed(() -> exitApp = false, 2000);
            return true;
        }
    }

    /**
     * Ignores modelClass and always builds ViewModel_Splash, so it is only valid for that class.
     */
    static class FactorySplashActivity implements ViewModelProvider.Factory {
        private SplashActivity mActivity;

        public FactorySplashActivity(SplashActivity activity) {
            this.mActivity = activity;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ViewModel_Splash(mActivity);
        }
    }
}
