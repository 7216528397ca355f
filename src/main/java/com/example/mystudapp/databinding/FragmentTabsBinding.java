/*
 * Binds the tab strip and view pager from the inflated root, and keeps the fragment passed to
 * setListener.
 */
package com.example.mystudapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.example.mystudapp.R;
import com.example.mystudapp.fragments.FragmentTabs;
import com.google.android.material.tabs.TabLayout;

public class FragmentTabsBinding extends ViewDataBinding {
  public final TabLayout tabLayout;
  public final ViewPager viewPagerForFragments;
  protected FragmentTabs mListener;

  public FragmentTabsBinding(View root) {
    super(root);
    // Fails with the field name in its error if either id is missing or of another type.
    tabLayout = Utils.findRequiredViewAsType(root, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    viewPagerForFragments = Utils.findRequiredViewAsType(root, R.id.viewPagerForFragments, "field 'viewPagerForFragments'", ViewPager.class);
  }

  /**
   * Only stores the fragment; the tabs and the pager get no listeners here.
   */
  public void setListener(FragmentTabs listener) {
    mListener = listener;
  }
}
