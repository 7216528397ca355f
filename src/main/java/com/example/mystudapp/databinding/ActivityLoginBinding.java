/*
 * Looks up the login screen's views in an inflated root once and fails early if any is missing.
 * Clicks on the login button and the forgot-password text go to the activity.
 */
package com.example.mystudapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import butterknife.internal.Utils;

import com.example.mystudapp.R;
import com.example.mystudapp.activities.login.LoginActivity;

public class ActivityLoginBinding extends ViewDataBinding {
  public final EditText etUserName;
  public final EditText etPassword;
  public final Button btnLogin;
  public final TextView tvForgotPassword;
  public final ProgressBar progressBar;

  public ActivityLoginBinding(View root) {
    super(root);
    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    etUserName = Utils.findRequiredViewAsType(root, R.id.etUserName, "field 'etUserName'", EditText.class);
    etPassword = Utils.findRequiredViewAsType(root, R.id.etPassword, "field 'etPassword'", EditText.class);
    btnLogin = Utils.findRequiredViewAsType(root, R.id.btnLogin, "field 'btnLogin'", Button.class);
    tvForgotPassword = Utils.findRequiredViewAsType(root, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    progressBar = Utils.findRequiredViewAsType(root, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Call this after construction. Each call replaces the earlier click handlers, and the handlers
   * hold the activity until they are replaced.
   */
  public void setListener(final LoginActivity listener) {
    btnLogin.setOnClickListener(clicked -> listener.onLoginButtonClick());
    tvForgotPassword.setOnClickListener(clicked -> listener.onForgotPasswordClick());
  }
}
