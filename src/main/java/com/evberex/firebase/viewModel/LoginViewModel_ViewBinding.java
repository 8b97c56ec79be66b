/*
 * Fills a LoginViewModel's annotated view fields from a source view and clears them again. The
 * constructor keeps the target and looks up each id in the source, failing if any view is missing
 * or of the wrong class. unbind nulls the same fields and drops the target, and a second call to
 * unbind throws.
 */
package com.evberex.firebase.viewModel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.firebase.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginViewModel_ViewBinding implements Unbinder {
  private LoginViewModel target;

  @UiThread
  public LoginViewModel_ViewBinding(LoginViewModel target, View source) {
    this.target = target;

    // The quoted field name is used only in the error text when the view is missing or of another
    // class.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_login, "field 'progressBar'", ProgressBar.class);
    target.txtInputEmail = Utils.findRequiredViewAsType(source, R.id.txtInputEmail_login, "field 'txtInputEmail'", TextInputLayout.class);
    target.txtInputPassword = Utils.findRequiredViewAsType(source, R.id.txtInputPassword_login, "field 'txtInputPassword'", TextInputLayout.class);
    target.imgBtnSignIn = Utils.findRequiredViewAsType(source, R.id.imgBtnSignIn_login, "field 'imgBtnSignIn'", ImageButton.class);
    target.txtForgetPassword = Utils.findRequiredViewAsType(source, R.id.txtForgetPassword_login, "field 'txtForgetPassword'", TextView.class);
    target.txtSignUp = Utils.findRequiredViewAsType(source, R.id.txtSignUp_login, "field 'txtSignUp'", TextView.class);
    target.checkBoxRememberPassword = Utils.findRequiredViewAsType(source, R.id.checkBoxRememberPassword, "field 'checkBoxRememberPassword'", CheckBox.class);
    target.lyFirst = Utils.findRequiredViewAsType(source, R.id.lyFirst_login, "field 'lyFirst'", LinearLayout.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail_login, "field 'editEmail'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated call finds
    // null and throws instead of touching the views again.
    LoginViewModel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.txtInputEmail = null;
    target.txtInputPassword = null;
    target.imgBtnSignIn = null;
    target.txtForgetPassword = null;
    target.txtSignUp = null;
    target.checkBoxRememberPassword = null;
    target.lyFirst = null;
    target.editEmail = null;
  }
}
