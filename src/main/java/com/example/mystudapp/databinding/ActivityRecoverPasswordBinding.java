/*
 * Finds the recovery screen's three input fields, its button and its progress bar in the inflated
 * root, and sends button clicks to the activity's recoverPasswordClicked.
 */
package com.example.mystudapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import butterknife.internal.Utils;

import com.example.mystudapp.R;
import com.example.mystudapp.activities.recoverpassword.RecoverPasswordActivity;

public class ActivityRecoverPasswordBinding extends ViewDataBinding {
  public final EditText etEmail;
  public final EditText etUserId;
  public final EditText etContact;
  public final Button btnRecoverPassword;
  /**
   * The lowercase name matches the layout id R.id.progressbar.
   */
  public final ProgressBar progressbar;

  public ActivityRecoverPasswordBinding(View root) {
    super(root);
    // Lookups fail with an error naming the field when an id is missing or of another type.
    etEmail = Utils.findRequiredViewAsType(root, R.id.etEmail, "field 'etEmail'", EditText.class);
    etUserId = Utils.findRequiredViewAsType(root, R.id.etUserId, "field 'etUserId'", EditText.class);
    etContact = Utils.findRequiredViewAsType(root, R.id.etContact, "field 'etContact'", EditText.class);
    btnRecoverPassword = Utils.findRequiredViewAsType(root, R.id.btnRecoverPassword, "field 'btnRecoverPassword'", Button.class);
    progressbar = Utils.findRequiredViewAsType(root, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  /**
   * Only the button gets a click handler, and calling again replaces it.
   */
  public void setListener(final RecoverPasswordActivity listener) {
    btnRecoverPassword.setOnClickListener(clicked -> listener.recoverPasswordClicked());
  }
}
