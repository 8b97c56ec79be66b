/*
 * Inflates fragment_forget_password and exposes the send button, the back button and the email
 * input as fields. This binding wires no clicks, so the fragment attaches its own listeners and
 * reads or marks the email field itself.
 */
package com.evberex.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.evberex.firebase.R;
import com.evberex.firebase.view.fragment.FragmentForgetPassword;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_forget_password. The fragment sets its own click listeners.
 */
public class FragmentForgetPasswordBinding extends PlainLayoutBinding {
    public final ImageButton imgBtnForgetPasswordForget;
    public final ImageButton imgBtnBackForget;
    public final TextInputLayout txtInputEmailForget;

    private FragmentForgetPasswordBinding(View root) {
        super(root);
        imgBtnForgetPasswordForget = find(R.id.imgBtnForgetPassword_forget);
        imgBtnBackForget = find(R.id.imgBtnBack_forget);
        txtInputEmailForget = find(R.id.txtInputEmail_forget);
    }

    /**
     * When attachToRoot is true, LayoutInflater returns root instead of the layout's top view, so
     * the constructor's lookups would search under root.
     */
    public static FragmentForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new FragmentForgetPasswordBinding(inflater.inflate(R.layout.fragment_forget_password, root, attachToRoot));
    }

    /**
     * The setter matches the one on the other bindings, so a fragment can be set the same way, but
     * here it changes nothing.
     */
    public void setFragment(FragmentForgetPassword fragment) {
        // The layout binds no expression to the fragment.
    }
}
