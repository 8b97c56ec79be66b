/*
 * Connects the view fields of RegisterViewModel to a view tree and disconnects them again. The
 * constructor looks up each of the ten ids under the source view, casts each to its field's type
 * and stores it on the target. unbind sets the same ten fields back to null. Binding must come
 * first, and unbind may run only once.
 */
package com.evberex.firebase.viewModel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.firebase.R;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterViewModel_ViewBinding implements Unbinder {
  private RegisterViewModel target;

  public RegisterViewModel_ViewBinding(RegisterViewModel target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view has another type;
    // the quoted field text is used in that error message.
    target.txtInputName = Utils.findRequiredViewAsType(source, R.id.txtInputName_Register, "field 'txtInputName'", TextInputLayout.class);
    target.txtInputEmail = Utils.findRequiredViewAsType(source, R.id.txtInputEmail_Register, "field 'txtInputEmail'", TextInputLayout.class);
    target.txtInputPassword = Utils.findRequiredViewAsType(source, R.id.txtInputPassword_Register, "field 'txtInputPassword'", TextInputLayout.class);
    target.txtInputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.txtInputConfirmPassword_Register, "field 'txtInputConfirmPassword'", TextInputLayout.class);
    target.imgBtnPickPhoto = Utils.findRequiredViewAsType(source, R.id.imgBtnPickPhoto_Register, "field 'imgBtnPickPhoto'", CircleImageView.class);
    target.imgBtnSignUp = Utils.findRequiredViewAsType(source, R.id.imgBtnSignUp_Register, "field 'imgBtnSignUp'", ImageButton.class);
    target.txtSignIn = Utils.findRequiredViewAsType(source, R.id.txtSignIn_Register, "field 'txtSignIn'", TextView.class);
    target.lyFirst = Utils.findRequiredViewAsType(source, R.id.lyFirst_Register, "field 'lyFirst'", LinearLayout.class);
    target.lySecond = Utils.findRequiredViewAsType(source, R.id.lySecond_Register, "field 'lySecond'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RegisterViewModel target = this.target;
    // target is nulled before the fields are cleared, so a second unbind finds it null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInputName = null;
    target.txtInputEmail = null;
    target.txtInputPassword = null;
    target.txtInputConfirmPassword = null;
    target.imgBtnPickPhoto = null;
    target.imgBtnSignUp = null;
    target.txtSignIn = null;
    target.lyFirst = null;
    target.lySecond = null;
    target.progressBar = null;
  }
}
