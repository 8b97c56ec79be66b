/*
 * Inflates activity_social without a parent and keeps as fields the Facebook button, the layouts
 * that switch between the social buttons and the two phone steps, and the phone and code inputs,
 * so the activity can show, hide and read them. Only after setActivity is called does each of the
 * ten image buttons get a listener, and each listener runs one no-argument method of the activity
 * on a tap.
 */
package com.evberex.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evberex.firebase.R;
import com.evberex.firebase.view.activity.SocialActivity;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of activity_social: its clicks go to the activity.
 */
public class ActivitySocialBinding extends PlainLayoutBinding {
    public final LoginButton facebookButton;
    public final LinearLayout lyLinearLayout;
    public final LinearLayout lySocialButtons;
    public final LinearLayout lyPhoneLogin;
    public final LinearLayout lyVerifyPhoneLogin;
    public final TextInputLayout txtInputPhonePhone;
    public final TextInputEditText editPhonePhone;
    public final TextInputLayout txtInputVerifyPhonePhone;
    public final TextInputEditText editVerifyPhonePhone;

    /**
     * The constructor is private, so inflate is the only way to build this binding. Each lookup
     * runs once here against the inflated root, and findViewById returns null for an id the layout
     * lacks, so that field would be null rather than failing here.
     */
    private ActivitySocialBinding(View root) {
        super(root);
        facebookButton = find(R.id.facebookButton);
        lyLinearLayout = find(R.id.lyLinearLayout);
        lySocialButtons = find(R.id.lySocialButtons);
        lyPhoneLogin = find(R.id.lyPhone_login);
        lyVerifyPhoneLogin = find(R.id.lyVerifyPhone_login);
        txtInputPhonePhone = find(R.id.txtInputPhone_phone);
        editPhonePhone = find(R.id.editPhone_phone);
        txtInputVerifyPhonePhone = find(R.id.txtInputVerifyPhone_phone);
        editVerifyPhonePhone = find(R.id.editVerifyPhone_phone);
    }

    public static ActivitySocialBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflater returns the layout's own top
        // view, and that view is not placed in any container.
        return new ActivitySocialBinding(inflater.inflate(R.layout.activity_social, null, false));
    }

    /**
     * A view holds one click listener, so calling this again replaces each one. The clicked view
     * is dropped before the activity method runs, because the activity's methods take no
     * arguments.
     */
    public void setActivity(SocialActivity activity) {
        onClick(R.id.imgBtnAnonymous_social, activity::anonymousLogin);
        onClick(R.id.imgBtnGoogle_social, activity::googleLogin);
        onClick(R.id.imgBtnFacebook_social, activity::facebookLogin);
        onClick(R.id.imgBtnTwitter_social, activity::twitterLogin);
        onClick(R.id.imgBtnGithub_social, activity::githubLogin);
        onClick(R.id.imgBtnPhone_social, activity::phoneLogin);
        onClick(R.id.imgBtnBack, activity::backPhoneLogin);
        onClick(R.id.imgBtnForward, activity::forwardPhoneLogin);
        onClick(R.id.imgBtnVerifyBack, activity::backVerifyPhoneLogin);
        onClick(R.id.imgBtnVerifyForward, activity::forwardVerifyPhoneLogin);
    }
}
