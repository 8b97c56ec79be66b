/*
 * Binds ViewModel_ForgetPassword's four annotated views by the same _forget ids the
 * forgot-password fragment uses. ButterKnife.bind in that view model's constructor reaches this
 * class, so any layout passed there must contain all four views with matching types.
 */
package com.evberex.firebase.viewModel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.firebase.R;
import com.google.android.material.textfield.TextInputLayout;

public class ViewModel_ForgetPassword_ViewBinding implements Unbinder {
  private ViewModel_ForgetPassword target;

  public ViewModel_ForgetPassword_ViewBinding(ViewModel_ForgetPassword target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_forget, "field 'progressBar'", ProgressBar.class);
    target.txtInputEmail = Utils.findRequiredViewAsType(source, R.id.txtInputEmail_forget, "field 'txtInputEmail'", TextInputLayout.class);
    target.imgBtnForgetPassword = Utils.findRequiredViewAsType(source, R.id.imgBtnForgetPassword_forget, "field 'imgBtnForgetPassword'", ImageButton.class);
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack_forget, "field 'imgBtnBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // The local copy lets target be cleared first, so repeating unbind throws
    // IllegalStateException rather than nulling the fields twice.
    ViewModel_ForgetPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.txtInputEmail = null;
    target.imgBtnForgetPassword = null;
    target.imgBtnBack = null;
  }
}
