/*
 * Shows the signed-in user's profile and offers change-password and sign-out, with the work done
 * by ViewModel_Profile. onCreate builds the view model through the nested factory, binds views
 * with ButterKnife, asks for the profile, then wires the clicks. The activity listens to all four
 * buttons itself: two only toggle between the first panel and the change-password panel, and the
 * other two hand off to the view model.
 */
package com.evberex.firebase.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberex.firebase.R;
import com.evberex.firebase.utils.Constants;
import com.evberex.firebase.utils.MessageLog;
import com.evberex.firebase.viewModel.ViewModel_Profile;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * True during the 2000 ms after a first Back press, when a second press goes through.
     */
    private boolean exitApp = false;

    /*******************************
     *                              *
     *          View Model          *
     *                              *
     *******************************/
    private ViewModel_Profile model_profile;

    /*******************************
     *                              *
     *        Bound views           *
     *                              *
     *******************************/
    @BindView(R.id.imgPhoto_Profile)
    CircleImageView imgPhoto;
    @BindView(R.id.txtName_Profile)
    TextView txtName;
    @BindView(R.id.txtEmail_Profile)
    TextView txtEmail;
    @BindView(R.id.imgBtnChangePassword_Profile)
    ImageButton imgBtnChangePassword;
    @BindView(R.id.imgBtnSignOut_profile)
    ImageButton imgBtnSignOut;
    @BindView(R.id.lySecond_Profile)
    LinearLayout lySecond;
    @BindView(R.id.lyFirst_Profile)
    LinearLayout lyFirst;
    @BindView(R.id.lyChangePassword)
    LinearLayout lyChangePassword;
    @BindView(R.id.imgBtnChangePasswordGo_Profile)
    ImageButton imgBtnChangePasswordGo;
    @BindView(R.id.imgBtnBack)
    ImageButton imgBtnBack;

    /*******************************
     *                              *
     *       Override method        *
     *                              *
     *******************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // A factory is needed because ViewModel_Profile takes the activity in its constructor. The
        // view model holds this activity's views, so one kept from before a configuration change
        // is dropped first.
        getViewModelStore().clear();
        model_profile = new ViewModelProvider(this, new FactoryProfileActivity(this)).get(ViewModel_Profile.class);

        // Must come before onClickButton and the check below, which read the @BindView fields that
        // stay null until bind fills them.
        ButterKnife.bind(this);
        // Runs on each onCreate, so the profile loads again after every recreation.
        model_profile.getProfile();
        onClickButton();

        // INVISIBLE hides the change-password row while keeping its space in the layout.
        if (Constants.emailLogin == null) {
            lyChangePassword.setVisibility(View.INVISIBLE);
        }
    }

    //**************************************************************************************************
    // Click button                                                                                     |
    //**************************************************************************************************
    private void onClickButton() {
        imgBtnChangePassword.setOnClickListener(this);
        imgBtnSignOut.setOnClickListener(this);
        imgBtnChangePasswordGo.setOnClickListener(this);
        imgBtnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // R.id values work as case labels only while they are compile-time constants, as in an app
        // module.
        switch (view.getId()) {
            // Back leaves the change-password panel: the first panel is shown and the back button
            // is hidden again.
            case R.id.imgBtnBack:
                imgBtnBack.setVisibility(View.GONE);
                lyFirst.setVisibility(View.VISIBLE);
                lySecond.setVisibility(View.GONE);
                break;
            // Opens the change-password panel and shows the back button that leads out of it.
            case R.id.imgBtnChangePassword_Profile:
                imgBtnBack.setVisibility(View.VISIBLE);
                lySecond.setVisibility(View.VISIBLE);
                lyFirst.setVisibility(View.GONE);
                break;
            case R.id.imgBtnChangePasswordGo_Profile:
                model_profile.changePassword();
                break;
            case R.id.imgBtnSignOut_profile:
                model_profile.signOut();
                break;
        }
    }
    //**************************************************************************************************
    //  End                                                                                            |
    //**************************************************************************************************

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Same double-press rule as the other activities: the first Back press is swallowed, and a
        // second within 2000 ms goes through. Other keys always go through.
        if (exitApp || keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            exitApp = true;
            MessageLog.pushMessageLengthShort(this, getString(R.string.msg8));

            // Handler() with no argument uses this thread's looper, so the reset runs on the main
            // thread.
            new Handler().postDelayed(() -> exitApp = false, 2000);
            return true;
        }
    }

    /**
     * Static nested, so it holds no hidden outer reference; it keeps the activity explicitly for
     * the view model's constructor.
     */
    static class FactoryProfileActivity implements ViewModelProvider.Factory {
        private ProfileActivity mActivity;

        public FactoryProfileActivity(ProfileActivity activity) {
            this.mActivity = activity;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and a ViewModel_Profile is always built, so the factory only
            // suits requests for that class.
            return (T) new ViewModel_Profile(mActivity);
        }
    }
}
