/*
 * Connects the login fragment's fields to eight views in its inflated layout and releases them
 * again on unbind. The views are a progress bar, email and password inputs, a sign-in button,
 * three text views and one layout. Any id absent from source, or bound to a view of another type,
 * makes construction fail with an exception naming the field.
 */
package com.evberex.firebase.view.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.firebase.R;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentLogin_ViewBinding implements Unbinder {
  private FragmentLogin target;

  public FragmentLogin_ViewBinding(FragmentLogin target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_login, "field 'progressBar'", ProgressBar.class);
    target.txtInputEmail = Utils.findRequiredViewAsType(source, R.id.txtInputEmail_login, "field 'txtInputEmail'", TextInputLayout.class);
    target.txtInputPassword = Utils.findRequiredViewAsType(source, R.id.txtInputPassword_login, "field 'txtInputPassword'", TextInputLayout.class);
    target.imgBtnSignIn = Utils.findRequiredViewAsType(source, R.id.imgBtnSignIn_login, "field 'imgBtnSignIn'", ImageButton.class);
    target.txtForgetPassword = Utils.findRequiredViewAsType(source, R.id.txtForgetPassword_login, "field 'txtForgetPassword'", TextView.class);
    target.txtSignUp = Utils.findRequiredViewAsType(source, R.id.txtSignUp_login, "field 'txtSignUp'", TextView.class);
    target.lyFirst = Utils.findRequiredViewAsType(source, R.id.lyFirst_login, "field 'lyFirst'", LinearLayout.class);
    // Unlike the lookups around it, txtSocialLogin has no _login suffix, so the layout must keep
    // exactly this id.
    target.txtSocialLogin = Utils.findRequiredViewAsType(source, R.id.txtSocialLogin, "field 'txtSocialLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentLogin target = this.target;
    // Clearing this.target before nulling the fields means unbind works once; calling it again
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.txtInputEmail = null;
    target.txtInputPassword = null;
    target.imgBtnSignIn = null;
    target.txtForgetPassword = null;
    target.txtSignUp = null;
    target.lyFirst = null;
    target.txtSocialLogin = null;
  }
}
