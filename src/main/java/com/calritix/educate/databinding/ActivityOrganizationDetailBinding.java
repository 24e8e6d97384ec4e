/*
 * Holds typed references to the sixteen child views of the organization detail layout: an
 * AppBarLayout, a collapsing toolbar, a banner, a pager with a sliding tab strip, a RecyclerView,
 * a tag group, and several image and text views. inflate creates the view tree from the layout,
 * optionally adds it to a parent, and passes the root to bind. bind searches the tree for each
 * view by ID in declaration order and constructs the binding only after all sixteen are found, so
 * every public field is non-null. The root must be a CoordinatorLayout, since bind casts it to
 * that type.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blue.frame.widget.CircleImageView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;
import com.calritix.educate.R;
import com.calritix.educate.mvp.widget.XCollapsingToolbarLayout;
import com.calritix.educate.mvp.widget.view.NestedViewPager;

import me.gujun.android.taggroup.TagGroup;

/**
 * 机构详情
 */
public final class ActivityOrganizationDetailBinding implements ViewBinding {
  /**
   * Root view passed to bind and cast to CoordinatorLayout; getRoot returns it with that concrete
   * type so callers need no cast of their own.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final XCollapsingToolbarLayout collapsingToolBarLayout;

  @NonNull
  public final XBanner homeBanner;

  @NonNull
  public final NestedViewPager homeViewPager;

  @NonNull
  public final CircleImageView ivFocusHeader;

  /**
   * Declared as TextView; bind assigns the lookup result to this type, so a different view class
   * under this ID fails with ClassCastException.
   */
  @NonNull
  public final TextView ivFocusNice;

  @NonNull
  public final ImageView ivOrgFocus;

  @NonNull
  public final ConstraintLayout layoutFocusItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingTabLayout tabHomeLayout;

  @NonNull
  public final TagGroup tagGroup;

  @NonNull
  public final TextView tvFocusAddress;

  @NonNull
  public final TextView tvFocusIntro;

  @NonNull
  public final TextView tvFocusTitle;

  @NonNull
  public final TextView tvOrgDetailCall;

  @NonNull
  public final TextView tvOrgMap;

  /**
   * Only reachable through bind, which passes values it has already null-checked.
   */
  private ActivityOrganizationDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull XCollapsingToolbarLayout collapsingToolBarLayout, @NonNull XBanner homeBanner,
      @NonNull NestedViewPager homeViewPager, @NonNull CircleImageView ivFocusHeader,
      @NonNull TextView ivFocusNice, @NonNull ImageView ivOrgFocus,
      @NonNull ConstraintLayout layoutFocusItem, @NonNull RecyclerView recyclerView,
      @NonNull SlidingTabLayout tabHomeLayout, @NonNull TagGroup tagGroup,
      @NonNull TextView tvFocusAddress, @NonNull TextView tvFocusIntro,
      @NonNull TextView tvFocusTitle, @NonNull TextView tvOrgDetailCall,
      @NonNull TextView tvOrgMap) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolBarLayout = collapsingToolBarLayout;
    this.homeBanner = homeBanner;
    this.homeViewPager = homeViewPager;
    this.ivFocusHeader = ivFocusHeader;
    this.ivFocusNice = ivFocusNice;
    this.ivOrgFocus = ivOrgFocus;
    this.layoutFocusItem = layoutFocusItem;
    this.recyclerView = recyclerView;
    this.tabHomeLayout = tabHomeLayout;
    this.tagGroup = tagGroup;
    this.tvFocusAddress = tvFocusAddress;
    this.tvFocusIntro = tvFocusIntro;
    this.tvFocusTitle = tvFocusTitle;
    this.tvOrgDetailCall = tvOrgDetailCall;
    this.tvOrgMap = tvOrgMap;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for creating the tree unattached: parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params for the root; attachment is left to
    // the addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_organization_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationDetailBinding bind(@NonNull View rootView) {
    // id is rewritten before every lookup so that, on the first null result, breaking out of the
    // labeled block leaves it pointing at the absent view; the remaining lookups are skipped.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar_layout;
      XCollapsingToolbarLayout collapsingToolBarLayout = rootView.findViewById(id);
      if (collapsingToolBarLayout == null) {
        break missingId;
      }

      id = R.id.home_banner;
      XBanner homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.home_view_pager;
      NestedViewPager homeViewPager = rootView.findViewById(id);
      if (homeViewPager == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so each of these views may sit at
      // any depth, for example inside the app bar or the collapsing toolbar.
      id = R.id.ivFocusHeader;
      CircleImageView ivFocusHeader = rootView.findViewById(id);
      if (ivFocusHeader == null) {
        break missingId;
      }

      id = R.id.ivFocusNice;
      TextView ivFocusNice = rootView.findViewById(id);
      if (ivFocusNice == null) {
        break missingId;
      }

      id = R.id.ivOrgFocus;
      ImageView ivOrgFocus = rootView.findViewById(id);
      if (ivOrgFocus == null) {
        break missingId;
      }

      id = R.id.layoutFocusItem;
      ConstraintLayout layoutFocusItem = rootView.findViewById(id);
      if (layoutFocusItem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_home_layout;
      SlidingTabLayout tabHomeLayout = rootView.findViewById(id);
      if (tabHomeLayout == null) {
        break missingId;
      }

      id = R.id.tagGroup;
      TagGroup tagGroup = rootView.findViewById(id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tvFocusAddress;
      TextView tvFocusAddress = rootView.findViewById(id);
      if (tvFocusAddress == null) {
        break missingId;
      }

      id = R.id.tvFocusIntro;
      TextView tvFocusIntro = rootView.findViewById(id);
      if (tvFocusIntro == null) {
        break missingId;
      }

      id = R.id.tvFocusTitle;
      TextView tvFocusTitle = rootView.findViewById(id);
      if (tvFocusTitle == null) {
        break missingId;
      }

      id = R.id.tvOrgDetailCall;
      TextView tvOrgDetailCall = rootView.findViewById(id);
      if (tvOrgDetailCall == null) {
        break missingId;
      }

      id = R.id.tvOrgMap;
      TextView tvOrgMap = rootView.findViewById(id);
      if (tvOrgMap == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityOrganizationDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolBarLayout, homeBanner, homeViewPager, ivFocusHeader, ivFocusNice,
          ivOrgFocus, layoutFocusItem, recyclerView, tabHomeLayout, tagGroup, tvFocusAddress,
          tvFocusIntro, tvFocusTitle, tvOrgDetailCall, tvOrgMap);
    }
    // Converts the remembered ID to a name such as com.calritix.educate:id/tvOrgMap, so the
    // message says which view the layout lacks instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
