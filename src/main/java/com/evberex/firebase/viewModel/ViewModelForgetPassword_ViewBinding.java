/*
 * Looks up the forget-password screen's progress bar, e-mail input and two image buttons in a
 * given view and stores them in the matching fields of a ViewModelForgetPassword. unbind clears
 * those fields again. The constructor does every lookup at once, and unbind may run only once per
 * instance.
 */
package com.evberex.firebase.viewModel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.firebase.R;
import com.google.android.material.textfield.TextInputLayout;

public class ViewModelForgetPassword_ViewBinding implements Unbinder {
  private ViewModelForgetPassword target;

  public ViewModelForgetPassword_ViewBinding(ViewModelForgetPassword target, View source) {
    this.target = target;

    // Each lookup throws if no view with that id exists under source or if the view has another
    // type, and the quoted text names the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_forget, "field 'progressBar'", ProgressBar.class);
    target.txtInputEmail = Utils.findRequiredViewAsType(source, R.id.txtInputEmail_forget, "field 'txtInputEmail'", TextInputLayout.class);
    target.imgBtnForgetPassword = Utils.findRequiredViewAsType(source, R.id.imgBtnForgetPassword_forget, "field 'imgBtnForgetPassword'", ImageButton.class);
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack_forget, "field 'imgBtnBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ViewModelForgetPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind fails the check above.
    this.target = null;

    target.progressBar = null;
    target.txtInputEmail = null;
    target.imgBtnForgetPassword = null;
    target.imgBtnBack = null;
  }
}
