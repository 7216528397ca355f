/*
 * Binds AlbumPhotosActivity's three view fields to views found by id, and unbind sets them back to
 * null.
 */
package com.example.mystudapp.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mystudapp.R;

public class AlbumPhotosActivity_ViewBinding implements Unbinder {
  private AlbumPhotosActivity target;

  @UiThread
  public AlbumPhotosActivity_ViewBinding(AlbumPhotosActivity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumPhotosActivity_ViewBinding(AlbumPhotosActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, when the id is missing or the view has
    // another type.
    target.recyclerViewForAlbumPhotos = Utils.findRequiredViewAsType(source, R.id.recycler_view_for_photos_in_album, "field 'recyclerViewForAlbumPhotos'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.number_of_photos = Utils.findRequiredViewAsType(source, R.id.number_of_photos, "field 'number_of_photos'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumPhotosActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewForAlbumPhotos = null;
    target.progressBar = null;
    target.number_of_photos = null;
  }
}
