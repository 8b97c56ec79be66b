/*
 * Fills the eleven view fields of a ViewModel_Profile from a given view hierarchy by id and type,
 * and clears them all again on unbind. The fields are package-private in ViewModel_Profile, which
 * is why this class sits in the same package. The constructor binds everything at once. unbind
 * nulls its own reference first and then the target's fields, so a second call throws.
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

public class ViewModel_Profile_ViewBinding implements Unbinder {
  private ViewModel_Profile target;

  public ViewModel_Profile_ViewBinding(ViewModel_Profile target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted text naming
    // the field, so the layout must hold all eleven views.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto_Profile, "field 'imgPhoto'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName_Profile, "field 'txtName'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail_Profile, "field 'txtEmail'", TextView.class);
    target.imgBtnChangePassword = Utils.findRequiredViewAsType(source, R.id.imgBtnChangePassword_Profile, "field 'imgBtnChangePassword'", ImageButton.class);
    target.imgBtnSignOut = Utils.findRequiredViewAsType(source, R.id.imgBtnSignOut_profile, "field 'imgBtnSignOut'", ImageButton.class);
    // lySecond and lyFirst are the two panels that passwordIsChanged later switches.
    target.lySecond = Utils.findRequiredViewAsType(source, R.id.lySecond_Profile, "field 'lySecond'", LinearLayout.class);
    target.lyFirst = Utils.findRequiredViewAsType(source, R.id.lyFirst_Profile, "field 'lyFirst'", LinearLayout.class);
    target.txtInputOldPassword = Utils.findRequiredViewAsType(source, R.id.txtInputOldPassword_profile, "field 'txtInputOldPassword'", TextInputLayout.class);
    target.txtInputNewPassword = Utils.findRequiredViewAsType(source, R.id.txtInputNewPassword_Profile, "field 'txtInputNewPassword'", TextInputLayout.class);
    target.txtInputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.txtInputConfirmPassword_profile, "field 'txtInputConfirmPassword'", TextInputLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_profile, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ViewModel_Profile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated unbind hits the check above
    // instead of nulling the fields again.
    this.target = null;

    target.imgPhoto = null;
    target.txtName = null;
    target.txtEmail = null;
    target.imgBtnChangePassword = null;
    target.imgBtnSignOut = null;
    target.lySecond = null;
    target.lyFirst = null;
    target.txtInputOldPassword = null;
    target.txtInputNewPassword = null;
    target.txtInputConfirmPassword = null;
    target.progressBar = null;
  }
}
