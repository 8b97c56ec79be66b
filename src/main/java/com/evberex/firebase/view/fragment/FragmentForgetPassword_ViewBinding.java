/*
 * Binds the four forgot-password views (progress bar, email input, submit and back buttons) from
 * the fragment's view into its fields by their _forget ids, and nulls them on unbind. Each lookup
 * throws an exception if its id is missing or the view has another type.
 */
package com.evberex.firebase.view.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.firebase.R;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentForgetPassword_ViewBinding implements Unbinder {
  private FragmentForgetPassword target;

  /**
   * Only a root-view constructor exists, so the caller must pass the fragment's inflated view.
   */
  public FragmentForgetPassword_ViewBinding(FragmentForgetPassword target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_forget, "field 'progressBar'", ProgressBar.class);
    target.txtInputEmail = Utils.findRequiredViewAsType(source, R.id.txtInputEmail_forget, "field 'txtInputEmail'", TextInputLayout.class);
    target.imgBtnForgetPassword = Utils.findRequiredViewAsType(source, R.id.imgBtnForgetPassword_forget, "field 'imgBtnForgetPassword'", ImageButton.class);
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack_forget, "field 'imgBtnBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    FragmentForgetPassword target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.txtInputEmail = null;
    target.imgBtnForgetPassword = null;
    target.imgBtnBack = null;
  }
}
