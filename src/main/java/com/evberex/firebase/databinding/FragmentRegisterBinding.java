/*
 * Inflates fragment_register and keeps the photo preview and the name input as fields. After
 * setFragment, taps on the sign-up button, the sign-in link, the photo and the next button go to
 * the fragment.
 */
package com.evberex.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evberex.firebase.R;
import com.evberex.firebase.view.fragment.FragmentRegister;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of fragment_register: its clicks go to the fragment.
 */
public class FragmentRegisterBinding extends PlainLayoutBinding {
    public final CircleImageView imgBtnPickPhotoRegister;
    public final TextInputLayout txtInputNameRegister;

    private FragmentRegisterBinding(View root) {
        super(root);
        imgBtnPickPhotoRegister = find(R.id.imgBtnPickPhoto_Register);
        txtInputNameRegister = find(R.id.txtInputName_Register);
    }

    public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new FragmentRegisterBinding(inflater.inflate(R.layout.fragment_register, root, attachToRoot));
    }

    public void setFragment(FragmentRegister fragment) {
        onClick(R.id.imgBtnSignUp_Register, fragment::signUp);
        onClick(R.id.txtSignIn_Register, fragment::signIn);
        // The preview itself is the button. Tapping the picture calls handleImageClick, and this
        // is the same view that imgBtnPickPhotoRegister holds.
        onClick(R.id.imgBtnPickPhoto_Register, fragment::handleImageClick);
        onClick(R.id.imgBtnNext_Register, fragment::uploadPhoto);
    }
}
