/*
 * Inflates fragment_login and, once setFragment is called, sends taps on the sign-in button and
 * the three text links to the fragment's sign-in, forgot-password, sign-up and social-login
 * methods. The binding keeps no view fields, so the fragment looks up any input it reads from the
 * root.
 */
package com.evberex.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evberex.firebase.R;
import com.evberex.firebase.view.fragment.FragmentLogin;

/**
 * Binding of fragment_login: its clicks go to the fragment.
 */
public class FragmentLoginBinding extends PlainLayoutBinding {

    private FragmentLoginBinding(View root) {
        super(root);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new FragmentLoginBinding(inflater.inflate(R.layout.fragment_login, root, attachToRoot));
    }

    public void setFragment(FragmentLogin fragment) {
        onClick(R.id.imgBtnSignIn_login, fragment::signIn);
        onClick(R.id.txtForgetPassword_login, fragment::forgetPassword);
        onClick(R.id.txtSignUp_login, fragment::signUp);
        onClick(R.id.txtSocialLogin, fragment::socialLogin);
    }
}
