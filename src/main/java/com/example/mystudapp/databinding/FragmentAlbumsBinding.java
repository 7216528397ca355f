/*
 * Binds the albums list view from the inflated root and keeps the fragment passed to setListener.
 */
package com.example.mystudapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.mystudapp.R;
import com.example.mystudapp.fragments.FragmentAlbums;

public class FragmentAlbumsBinding extends ViewDataBinding {
  public final RecyclerView recyclerViewForAlbums;
  protected FragmentAlbums mListener;

  public FragmentAlbumsBinding(View root) {
    super(root);
    recyclerViewForAlbums = Utils.findRequiredViewAsType(root, R.id.recyclerViewForAlbums, "field 'recyclerViewForAlbums'", RecyclerView.class);
  }

  /**
   * Only stores the fragment in the protected field; no view gets a click handler.
   */
  public void setListener(FragmentAlbums listener) {
    mListener = listener;
  }
}
