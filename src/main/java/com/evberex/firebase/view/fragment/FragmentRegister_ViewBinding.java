/*
 * Looks up six registration views in the fragment's layout and assigns them to its fields, then
 * sets them back to null on unbind so the fragment stops referencing them.
 */
package com.evberex.firebase.view.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.firebase.R;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentRegister_ViewBinding implements Unbinder {
  private FragmentRegister target;

  public FragmentRegister_ViewBinding(FragmentRegister target, View source) {
    this.target = target;

    target.imgBtnSignUpRegister = Utils.findRequiredViewAsType(source, R.id.imgBtnSignUp_Register, "field 'imgBtnSignUpRegister'", ImageButton.class);
    target.txtSignInRegister = Utils.findRequiredViewAsType(source, R.id.txtSignIn_Register, "field 'txtSignInRegister'", TextView.class);
    target.imgBtnNextRegister = Utils.findRequiredViewAsType(source, R.id.imgBtnNext_Register, "field 'imgBtnNextRegister'", ImageButton.class);
    // This id is plain progressBar rather than a suffixed one, so the registration layout must
    // contain a view with exactly that id.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The photo picker is bound as a CircleImageView, not an ImageButton; changing its type in the
    // layout makes this lookup throw.
    target.imgBtnPickPhoto = Utils.findRequiredViewAsType(source, R.id.imgBtnPickPhoto_Register, "field 'imgBtnPickPhoto'", CircleImageView.class);
    target.txtInputName = Utils.findRequiredViewAsType(source, R.id.txtInputName_Register, "field 'txtInputName'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    FragmentRegister target = this.target;
    // Throws on a repeated unbind, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnSignUpRegister = null;
    target.txtSignInRegister = null;
    target.imgBtnNextRegister = null;
    target.progressBar = null;
    target.imgBtnPickPhoto = null;
    target.txtInputName = null;
  }
}
