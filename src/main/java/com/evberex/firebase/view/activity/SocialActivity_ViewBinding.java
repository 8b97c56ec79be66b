/*
 * Looks up nineteen views in the activity's layout, stores them in SocialActivity's fields, and
 * clears those fields again on unbind. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which throws an exception carrying the quoted field description if
 * the id is absent or the view has another type. Every id here must therefore exist in whatever
 * hierarchy is passed as source. The constructors and unbind share the target field, so the
 * binding is meant to be bound once and unbound once.
 */
package com.evberex.firebase.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.firebase.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;

public class SocialActivity_ViewBinding implements Unbinder {
  private SocialActivity target;

  /**
   * Uses the window's decor view as the search root, so it only works after the activity's content
   * view has been set; before that the ids cannot be found and construction fails.
   */
  public SocialActivity_ViewBinding(SocialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root for callers that bind against a view other than the decor view; target
   * is stored before the lookups so that unbind later reaches the same instance.
   */
  public SocialActivity_ViewBinding(SocialActivity target, View source) {
    this.target = target;

    target.imgBtnAnonymous = Utils.findRequiredViewAsType(source, R.id.imgBtnAnonymous_social, "field 'imgBtnAnonymous'", ImageButton.class);
    target.imgBtnGoogle = Utils.findRequiredViewAsType(source, R.id.imgBtnGoogle_social, "field 'imgBtnGoogle'", ImageButton.class);
    target.imgBtnFacebook = Utils.findRequiredViewAsType(source, R.id.imgBtnFacebook_social, "field 'imgBtnFacebook'", ImageButton.class);
    target.imgBtnTwitter = Utils.findRequiredViewAsType(source, R.id.imgBtnTwitter_social, "field 'imgBtnTwitter'", ImageButton.class);
    target.imgBtnGithub = Utils.findRequiredViewAsType(source, R.id.imgBtnGithub_social, "field 'imgBtnGithub'", ImageButton.class);
    target.imgBtnPhone = Utils.findRequiredViewAsType(source, R.id.imgBtnPhone_social, "field 'imgBtnPhone'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_social, "field 'progressBar'", ProgressBar.class);
    target.imgBtnSignIn = Utils.findRequiredViewAsType(source, R.id.imgBtnSignIn_social, "field 'imgBtnSignIn'", ImageButton.class);
    // facebookButton does not follow the _social pattern, but it must still exist under source as a
    // LoginButton.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.facebookButton, "field 'loginButton'", LoginButton.class);
    // The phone-entry and verification controls from here down are bound in the same pass as the
    // social buttons, so the phone and verification layouts must sit in the same hierarchy as the
    // buttons.
    target.txtInputPhone = Utils.findRequiredViewAsType(source, R.id.txtInputPhone_phone, "field 'txtInputPhone'", TextInputLayout.class);
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
    target.imgBtnForward = Utils.findRequiredViewAsType(source, R.id.imgBtnForward, "field 'imgBtnForward'", ImageButton.class);
    target.txtInputVerifyPhone = Utils.findRequiredViewAsType(source, R.id.txtInputVerifyPhone_phone, "field 'txtInputVerifyPhone'", TextInputLayout.class);
    target.imgBtnVerifyBack = Utils.findRequiredViewAsType(source, R.id.imgBtnVerifyBack, "field 'imgBtnVerifyBack'", ImageButton.class);
    target.imgBtnVerifyForward = Utils.findRequiredViewAsType(source, R.id.imgBtnVerifyForward, "field 'imgBtnVerifyForward'", ImageButton.class);
    target.lyPhoneLogin = Utils.findRequiredViewAsType(source, R.id.lyPhone_login, "field 'lyPhoneLogin'", LinearLayout.class);
    target.lyVerifyPhoneLogin = Utils.findRequiredViewAsType(source, R.id.lyVerifyPhone_login, "field 'lyVerifyPhoneLogin'", LinearLayout.class);
    target.lySocialButtons = Utils.findRequiredViewAsType(source, R.id.lySocialButtons, "field 'lySocialButtons'", LinearLayout.class);
    target.lyLinearLayout = Utils.findRequiredViewAsType(source, R.id.lyLinearLayout, "field 'lyLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target locally and nulls the field before clearing views, so a second unbind call
    // hits the check and throws IllegalStateException instead of running twice.
    SocialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views, so the hierarchy can
    // be collected once the activity is done with it.
    target.imgBtnAnonymous = null;
    target.imgBtnGoogle = null;
    target.imgBtnFacebook = null;
    target.imgBtnTwitter = null;
    target.imgBtnGithub = null;
    target.imgBtnPhone = null;
    target.progressBar = null;
    target.imgBtnSignIn = null;
    target.loginButton = null;
    target.txtInputPhone = null;
    target.imgBtnBack = null;
    target.imgBtnForward = null;
    target.txtInputVerifyPhone = null;
    target.imgBtnVerifyBack = null;
    target.imgBtnVerifyForward = null;
    target.lyPhoneLogin = null;
    target.lyVerifyPhoneLogin = null;
    target.lySocialButtons = null;
    target.lyLinearLayout = null;
  }
}
