/*
 * Connects FragmentResetPassword to its inflated layout. The constructor finds each view by id,
 * casts it to the field's type and stores it in the fragment, then wires the reset button to
 * onClickViews. unbind reverses this by clearing every field and the button's click listener, and
 * it may be called only once per instance.
 */
package com.example.mystudapp.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mystudapp.R;

public class FragmentResetPassword_ViewBinding implements Unbinder {
  private FragmentResetPassword target;

  private View btnRecoverPasswordView;

  /**
   * findRequiredView throws an exception naming the field when an id is absent from source, so
   * every id listed here must exist in the layout.
   */
  public FragmentResetPassword_ViewBinding(final FragmentResetPassword target, View source) {
    this.target = target;

    View view;
    target.tvRecoverPassword = Utils.findRequiredViewAsType(source, R.id.tvRecoverPassword, "field 'tvRecoverPassword'", TextView.class);
    target.tvOldPassword = Utils.findRequiredViewAsType(source, R.id.tvOldPassword, "field 'tvOldPassword'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditText.class);
    target.tvNewPassword = Utils.findRequiredViewAsType(source, R.id.tvNewPassword, "field 'tvNewPassword'", TextView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.tvConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.tvConfirmNewPassword, "field 'tvConfirmNewPassword'", TextView.class);
    target.etConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmNewPassword, "field 'etConfirmNewPassword'", EditText.class);
    // The button view is also kept in btnRecoverPasswordView so that unbind can remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.btnRecoverPassword, "field 'btnReset' and method 'onClickViews'");
    target.btnReset = Utils.castView(view, R.id.btnRecoverPassword, "field 'btnReset'", Button.class);
    btnRecoverPasswordView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap reaches onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViews(clickedView);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentResetPassword target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecoverPassword = null;
    target.tvOldPassword = null;
    target.etOldPassword = null;
    target.tvNewPassword = null;
    target.etNewPassword = null;
    target.tvConfirmNewPassword = null;
    target.etConfirmNewPassword = null;
    target.btnReset = null;
    target.progressbar = null;

    btnRecoverPasswordView.setOnClickListener(null);
    btnRecoverPasswordView = null;
  }
}
