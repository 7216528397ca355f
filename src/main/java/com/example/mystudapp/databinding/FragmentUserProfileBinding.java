/*
 * Binds the profile screen's image, five text fields and two buttons from the inflated root.
 * Clicks on the change-password and logout buttons go to the fragment.
 */
package com.example.mystudapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import butterknife.internal.Utils;

import com.example.mystudapp.R;
import com.example.mystudapp.fragments.FragmentUserProfile;

public class FragmentUserProfileBinding extends ViewDataBinding {
  /**
   * This class sets no image or text; it only holds the views.
   */
  public final ImageView profileImage;
  public final TextView tvName;
  public final TextView tvAddress;
  public final TextView tvContact;
  public final TextView tvEmail;
  public final TextView tvUserId;
  public final Button btnChangePassword;
  public final Button btnLogout;

  public FragmentUserProfileBinding(View root) {
    super(root);
    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type, so layout mismatches surface at construction.
    profileImage = Utils.findRequiredViewAsType(root, R.id.profileImage, "field 'profileImage'", ImageView.class);
    tvName = Utils.findRequiredViewAsType(root, R.id.tvName, "field 'tvName'", TextView.class);
    tvAddress = Utils.findRequiredViewAsType(root, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvContact = Utils.findRequiredViewAsType(root, R.id.tvContact, "field 'tvContact'", TextView.class);
    tvEmail = Utils.findRequiredViewAsType(root, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    tvUserId = Utils.findRequiredViewAsType(root, R.id.tvUserId, "field 'tvUserId'", TextView.class);
    btnChangePassword = Utils.findRequiredViewAsType(root, R.id.btnChangePassword, "field 'btnChangePassword'", Button.class);
    btnLogout = Utils.findRequiredViewAsType(root, R.id.btnLogout, "field 'btnLogout'", Button.class);
  }

  /**
   * Call this once the binding exists. Each call replaces both click handlers, and the lambdas
   * hold the fragment until then.
   */
  public void setListener(final FragmentUserProfile listener) {
    btnChangePassword.setOnClickListener(clicked -> listener.changePasswordClicked());
    btnLogout.setOnClickListener(clicked -> listener.logoutButtonClicked());
  }
}
