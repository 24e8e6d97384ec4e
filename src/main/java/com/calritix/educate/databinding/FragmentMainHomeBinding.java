/*
 * Gives typed access to the nine named views of the fragment_main_home layout, whose root is a
 * CoordinatorLayout. These are an XCollapsingToolbarLayout, an XBanner, a NestedViewPager, an
 * ImageView, a RecyclerView, a SlidingTabLayout, a Toolbar and two TextViews. Callers reach it
 * through inflate, which builds the tree without attaching, optionally adds it to a parent and
 * calls bind. They can also call bind directly on an existing tree. bind resolves the nine IDs one
 * by one in field order and returns a holder only when all are found, so no field of a returned
 * object is null.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.calritix.educate.R;
import com.calritix.educate.mvp.widget.XCollapsingToolbarLayout;
import com.calritix.educate.mvp.widget.view.NestedViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.stx.xhb.androidx.XBanner;

public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final XCollapsingToolbarLayout collapsingToolBarLayout;
  @NonNull public final XBanner homeBanner;
  @NonNull public final NestedViewPager homeViewPager;
  @NonNull public final ImageView ivHomeSettleIn;
  @NonNull public final RecyclerView rvCategory;
  @NonNull public final SlidingTabLayout tabHomeLayout;
  @NonNull public final Toolbar tbHomeToolbar;
  @NonNull public final TextView tvHomeAddress;
  @NonNull public final TextView tvHomeSearchHint;

  private FragmentMainHomeBinding(CoordinatorLayout rootView,
      XCollapsingToolbarLayout collapsingToolBarLayout, XBanner homeBanner, NestedViewPager homeViewPager,
      ImageView ivHomeSettleIn, RecyclerView rvCategory, SlidingTabLayout tabHomeLayout,
      Toolbar tbHomeToolbar, TextView tvHomeAddress, TextView tvHomeSearchHint) {
    this.rootView = rootView;
    this.collapsingToolBarLayout = collapsingToolBarLayout;
    this.homeBanner = homeBanner;
    this.homeViewPager = homeViewPager;
    this.ivHomeSettleIn = ivHomeSettleIn;
    this.rvCategory = rvCategory;
    this.tabHomeLayout = tabHomeLayout;
    this.tbHomeToolbar = tbHomeToolbar;
    this.tvHomeAddress = tvHomeAddress;
    this.tvHomeSearchHint = tvHomeSearchHint;
  }

  @Override
  @NonNull public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    // Throws when attachToParent is true and parent is null, since parent is dereferenced only
    // here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // id is set inside each findViewById call, so after any break it holds the ID that failed. For
    // example, if the first six views are present and tbHomeToolbar is absent, the message names
    // R.id.tbHomeToolbar. tvHomeAddress and tvHomeSearchHint are then never looked up.
    int id;
    missingId: {
      XCollapsingToolbarLayout collapsingToolBarLayout = rootView.findViewById(id = R.id.collapsingToolBarLayout);
      if (collapsingToolBarLayout == null) break missingId;
      XBanner homeBanner = rootView.findViewById(id = R.id.homeBanner);
      if (homeBanner == null) break missingId;
      NestedViewPager homeViewPager = rootView.findViewById(id = R.id.homeViewPager);
      if (homeViewPager == null) break missingId;
      ImageView ivHomeSettleIn = rootView.findViewById(id = R.id.ivHomeSettleIn);
      if (ivHomeSettleIn == null) break missingId;
      RecyclerView rvCategory = rootView.findViewById(id = R.id.rvCategory);
      if (rvCategory == null) break missingId;
      SlidingTabLayout tabHomeLayout = rootView.findViewById(id = R.id.tabHomeLayout);
      if (tabHomeLayout == null) break missingId;
      Toolbar tbHomeToolbar = rootView.findViewById(id = R.id.tbHomeToolbar);
      if (tbHomeToolbar == null) break missingId;
      TextView tvHomeAddress = rootView.findViewById(id = R.id.tvHomeAddress);
      if (tvHomeAddress == null) break missingId;
      TextView tvHomeSearchHint = rootView.findViewById(id = R.id.tvHomeSearchHint);
      if (tvHomeSearchHint == null) break missingId;
      // The cast to CoordinatorLayout runs last, only after all nine views are found.
      return new FragmentMainHomeBinding((CoordinatorLayout) rootView, collapsingToolBarLayout, homeBanner,
          homeViewPager, ivHomeSettleIn, rvCategory, tabHomeLayout, tbHomeToolbar, tvHomeAddress,
          tvHomeSearchHint);
    }
    // getResourceName turns the failing numeric ID into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
