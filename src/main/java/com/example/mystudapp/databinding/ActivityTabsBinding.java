/*
 * Binds the tabs screen's title and two tab labels, and sends a click on each label to its own
 * handler in the activity.
 */
package com.example.mystudapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import butterknife.internal.Utils;

import com.example.mystudapp.R;
import com.example.mystudapp.activities.tabs.TabsActivity;

public class ActivityTabsBinding extends ViewDataBinding {
  public final TextView title;
  public final TextView tvAlbumsTab;
  public final TextView tvProfileTab;

  public ActivityTabsBinding(View root) {
    super(root);
    // Missing or wrongly typed ids fail here, with the field name in the error.
    title = Utils.findRequiredViewAsType(root, R.id.title, "field 'title'", TextView.class);
    tvAlbumsTab = Utils.findRequiredViewAsType(root, R.id.tvAlbumsTab, "field 'tvAlbumsTab'", TextView.class);
    tvProfileTab = Utils.findRequiredViewAsType(root, R.id.tvProfileTab, "field 'tvProfileTab'", TextView.class);
  }

  /**
   * Replaces any earlier handlers on both labels.
   */
  public void setListener(final TabsActivity listener) {
    tvAlbumsTab.setOnClickListener(clicked -> listener.onAlbumTabClicked());
    tvProfileTab.setOnClickListener(clicked -> listener.onProfileTabClicked());
  }
}
