/*
 * Binds a list and three summary text views from the inflated root, and keeps the fragment passed
 * to setListener without wiring any clicks.
 */
package com.example.mystudapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.mystudapp.R;
import com.example.mystudapp.fragments.FragmentUserServices;

public class FragmentUserServicesBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final TextView tvSerTotal;
  public final TextView tvSerPrice;
  public final TextView tvSerBalance;
  protected FragmentUserServices mListener;

  public FragmentUserServicesBinding(View root) {
    super(root);
    // Missing or wrongly typed ids fail here, with the field name in the error.
    recyclerView = Utils.findRequiredViewAsType(root, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    tvSerTotal = Utils.findRequiredViewAsType(root, R.id.tvSerTotal, "field 'tvSerTotal'", TextView.class);
    tvSerPrice = Utils.findRequiredViewAsType(root, R.id.tvSerPrice, "field 'tvSerPrice'", TextView.class);
    tvSerBalance = Utils.findRequiredViewAsType(root, R.id.tvSerBalance, "field 'tvSerBalance'", TextView.class);
  }

  /**
   * Only stores the fragment in the protected field, and calling it again overwrites it.
   */
  public void setListener(FragmentUserServices listener) {
    mListener = listener;
  }
}
