/*
 * Connects the eight view fields of SocialViewModel to a view tree and clears them again. The
 * constructor finds each id under source, casts it to its field's type and stores it on the
 * target. unbind sets the same fields back to null; it must follow binding and may run only once.
 */
package com.evberex.firebase.viewModel;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.firebase.R;
import com.facebook.login.widget.LoginButton;

public class SocialViewModel_ViewBinding implements Unbinder {
  private SocialViewModel target;

  public SocialViewModel_ViewBinding(SocialViewModel target, View source) {
    this.target = target;

    target.imgBtnAnonymous = Utils.findRequiredViewAsType(source, R.id.imgBtnAnonymous_social, "field 'imgBtnAnonymous'", ImageButton.class);
    target.imgBtnGoogle = Utils.findRequiredViewAsType(source, R.id.imgBtnGoogle_social, "field 'imgBtnGoogle'", ImageButton.class);
    target.imgBtnFacebook = Utils.findRequiredViewAsType(source, R.id.imgBtnFacebook_social, "field 'imgBtnFacebook'", ImageButton.class);
    target.imgBtnTwitter = Utils.findRequiredViewAsType(source, R.id.imgBtnTwitter_social, "field 'imgBtnTwitter'", ImageButton.class);
    target.imgBtnGithub = Utils.findRequiredViewAsType(source, R.id.imgBtnGithub_social, "field 'imgBtnGithub'", ImageButton.class);
    target.imgBtnPhone = Utils.findRequiredViewAsType(source, R.id.imgBtnPhone_social, "field 'imgBtnPhone'", ImageButton.class);
    target.imgBtnSignIn = Utils.findRequiredViewAsType(source, R.id.imgBtnSignIn_social, "field 'imgBtnSignIn'", ImageButton.class);
    // This id has no _social suffix and the expected type is the provider's LoginButton, so a view
    // with this id of any other type makes the lookup throw.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.facebookButton, "field 'loginButton'", LoginButton.class);
  }

  @Override
  public void unbind() {
    SocialViewModel target = this.target;
    // Nulling target before clearing makes a second unbind throw here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnAnonymous = null;
    target.imgBtnGoogle = null;
    target.imgBtnFacebook = null;
    target.imgBtnTwitter = null;
    target.imgBtnGithub = null;
    target.imgBtnPhone = null;
    target.imgBtnSignIn = null;
    target.loginButton = null;
  }
}
