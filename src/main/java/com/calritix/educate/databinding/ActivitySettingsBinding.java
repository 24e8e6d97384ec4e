/*
 * Gives typed access to the settings screen's views: a guideline, three LabelView rows, a
 * LinearLayout container and five text views. The inflate methods produce the view tree from the
 * layout and hand it to bind, which is also the entry point for a tree inflated elsewhere. bind
 * checks the ten children by ID in order, throwing a NullPointerException with the first absent
 * ID's resource name, and casts the root to LinearLayout, so a returned binding always has every
 * field set.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.blue.frame.widget.label.LabelView;
import com.calritix.educate.R;

/**
 * Instances exist only through bind, whose checks guarantee each field below is non-null.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper view; it is still found through findViewById like any
   * other child, so its absence also makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LabelView labelAboutUs;

  @NonNull
  public final LabelView labelSetCache;

  @NonNull
  public final LabelView labelSetsAccount;

  @NonNull
  public final LinearLayout layoutMineItems;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCompanyInfo;

  @NonNull
  public final TextView tvSetPrivacy;

  @NonNull
  public final TextView tvSetUser;

  @NonNull
  public final TextView tvSetsQuite;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull LabelView labelAboutUs, @NonNull LabelView labelSetCache,
      @NonNull LabelView labelSetsAccount, @NonNull LinearLayout layoutMineItems,
      @NonNull TextView tvAppVersion, @NonNull TextView tvCompanyInfo,
      @NonNull TextView tvSetPrivacy, @NonNull TextView tvSetUser, @NonNull TextView tvSetsQuite) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.labelAboutUs = labelAboutUs;
    this.labelSetCache = labelSetCache;
    this.labelSetsAccount = labelSetsAccount;
    this.layoutMineItems = layoutMineItems;
    this.tvAppVersion = tvAppVersion;
    this.tvCompanyInfo = tvCompanyInfo;
    this.tvSetPrivacy = tvSetPrivacy;
    this.tvSetUser = tvSetUser;
    this.tvSetsQuite = tvSetsQuite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, if any, only shapes the root's layout params, and
    // the addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it names the first missing view, since lookups
    // stop there.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.labelAboutUs;
      LabelView labelAboutUs = rootView.findViewById(id);
      if (labelAboutUs == null) {
        break missingId;
      }

      id = R.id.labelSetCache;
      LabelView labelSetCache = rootView.findViewById(id);
      if (labelSetCache == null) {
        break missingId;
      }

      id = R.id.labelSetsAccount;
      LabelView labelSetsAccount = rootView.findViewById(id);
      if (labelSetsAccount == null) {
        break missingId;
      }

      id = R.id.layoutMineItems;
      LinearLayout layoutMineItems = rootView.findViewById(id);
      if (layoutMineItems == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_company_info;
      TextView tvCompanyInfo = rootView.findViewById(id);
      if (tvCompanyInfo == null) {
        break missingId;
      }

      id = R.id.tv_set_privacy;
      TextView tvSetPrivacy = rootView.findViewById(id);
      if (tvSetPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_set_user;
      TextView tvSetUser = rootView.findViewById(id);
      if (tvSetUser == null) {
        break missingId;
      }

      id = R.id.tvSetsQuite;
      TextView tvSetsQuite = rootView.findViewById(id);
      if (tvSetsQuite == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivitySettingsBinding((LinearLayout) rootView, guideline, labelAboutUs,
          labelSetCache, labelSetsAccount, layoutMineItems, tvAppVersion, tvCompanyInfo,
          tvSetPrivacy, tvSetUser, tvSetsQuite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
