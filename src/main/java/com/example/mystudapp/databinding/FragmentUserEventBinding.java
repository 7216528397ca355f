/*
 * Binds the events list view from the inflated root and keeps the fragment passed to setListener.
 */
package com.example.mystudapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.mystudapp.R;
import com.example.mystudapp.fragments.FragmentUserEvent;

public class FragmentUserEventBinding extends ViewDataBinding {
  public final RecyclerView recyclerViewForEvents;
  protected FragmentUserEvent mListener;

  public FragmentUserEventBinding(View root) {
    super(root);
    // Fails naming the field if the layout lacks this id or the view is not a RecyclerView.
    recyclerViewForEvents = Utils.findRequiredViewAsType(root, R.id.recyclerViewForEvents, "field 'recyclerViewForEvents'", RecyclerView.class);
  }

  public void setListener(FragmentUserEvent listener) {
    mListener = listener;
  }
}
