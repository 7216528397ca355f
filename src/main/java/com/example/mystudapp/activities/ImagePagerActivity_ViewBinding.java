/*
 * Binds the views of an ImagePagerActivity into its fields by id, sends debounced clicks on the
 * share icon to the activity's onClickView, and undoes all of it in unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument one accepts any root view.
 * Each required lookup fails at bind time if its id is missing or has the wrong type. unbind may
 * run once per binding, because it clears target first and a second call throws.
 */
package com.example.mystudapp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mystudapp.R;

public class ImagePagerActivity_ViewBinding implements Unbinder {
  private ImagePagerActivity target;

  /**
   * Kept separately so that unbind can still remove the click listener after the activity's
   * ic_share field has been nulled.
   */
  private View icShareView;

  public ImagePagerActivity_ViewBinding(ImagePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImagePagerActivity_ViewBinding(final ImagePagerActivity target, View source) {
    this.target = target;

    View view;
    target.viewPagerForImages = Utils.findRequiredViewAsType(source, R.id.view_pager_for_image, "field 'viewPagerForImages'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A single lookup serves both the field and the click listener, which is why its description
    // names both.
    view = Utils.findRequiredView(source, R.id.ic_share, "field 'ic_share' and method 'onClickView'");
    target.ic_share = Utils.castView(view, R.id.ic_share, "field 'ic_share'", ImageView.class);
    icShareView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier click from
    // the same listener is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.selection_toggle = Utils.findRequiredViewAsType(source, R.id.selection_toggle, "field 'selection_toggle'", AppCompatToggleButton.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.tvFavourite = Utils.findRequiredViewAsType(source, R.id.tvFavourite, "field 'tvFavourite'", TextView.class);
  }

  @Override
  public void unbind() {
    ImagePagerActivity target = this.target;
    // Guards against a double unbind; the state check relies on target being cleared on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerForImages = null;
    target.title = null;
    target.ic_share = null;
    target.selection_toggle = null;
    target.progress_bar = null;
    target.tvFavourite = null;

    // Detaching the listener drops the anonymous class's reference to the old activity.
    icShareView.setOnClickListener(null);
    icShareView = null;
  }
}
