/*
 * Fills ProfileActivity's ten view fields from a root view and clears them again; ButterKnife.bind
 * finds this class by the activity's class name. Each lookup fails at once when a view is missing
 * or has the wrong type, and unbind nulls every field once, throwing on a second call.
 */
package com.evberex.firebase.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.firebase.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
    private ProfileActivity target;

    @UiThread
    public ProfileActivity_ViewBinding(ProfileActivity target) {
        // The decor view covers the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view's class doesn't match.
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto_Profile, "field 'imgPhoto'", CircleImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName_Profile, "field 'txtName'", TextView.class);
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail_Profile, "field 'txtEmail'", TextView.class);
        target.imgBtnChangePassword = Utils.findRequiredViewAsType(source, R.id.imgBtnChangePassword_Profile, "field 'imgBtnChangePassword'", ImageButton.class);
        target.imgBtnSignOut = Utils.findRequiredViewAsType(source, R.id.imgBtnSignOut_profile, "field 'imgBtnSignOut'", ImageButton.class);
        target.lySecond = Utils.findRequiredViewAsType(source, R.id.lySecond_Profile, "field 'lySecond'", LinearLayout.class);
        target.lyFirst = Utils.findRequiredViewAsType(source, R.id.lyFirst_Profile, "field 'lyFirst'", LinearLayout.class);
        target.lyChangePassword = Utils.findRequiredViewAsType(source, R.id.lyChangePassword, "field 'lyChangePassword'", LinearLayout.class);
        target.imgBtnChangePasswordGo = Utils.findRequiredViewAsType(source, R.id.imgBtnChangePasswordGo_Profile, "field 'imgBtnChangePasswordGo'", ImageButton.class);
        target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the fields makes any later unbind hit the null check and throw.
        ProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the views be collected while the activity object itself
        // lives on.
        target.imgPhoto = null;
        target.txtName = null;
        target.txtEmail = null;
        target.imgBtnChangePassword = null;
        target.imgBtnSignOut = null;
        target.lySecond = null;
        target.lyFirst = null;
        target.lyChangePassword = null;
        target.imgBtnChangePasswordGo = null;
        target.imgBtnBack = null;
    }
}
