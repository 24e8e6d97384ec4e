/*
 * Binds the activity_video_play_full_screen layout, a FrameLayout holding a back ImageView and a
 * ViewPager2, to typed fields. inflate builds the tree detached, optionally adds it to a parent
 * and passes it to bind. bind finds ivBack and then viewPager2, and returns a holder only when
 * both exist. Otherwise it throws a NullPointerException naming the missing resource.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.calritix.educate.R;

public final class ActivityVideoPlayFullScreenBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView ivBack;
  @NonNull public final ViewPager2 viewPager2;

  private ActivityVideoPlayFullScreenBinding(FrameLayout rootView, ImageView ivBack, ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull public static ActivityVideoPlayFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static ActivityVideoPlayFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_play_full_screen, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ActivityVideoPlayFullScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because ivBack is looked up first, the message names ivBack when both views are missing.
      ImageView ivBack = rootView.findViewById(id = R.id.ivBack);
      if (ivBack == null) break missingId;
      ViewPager2 viewPager2 = rootView.findViewById(id = R.id.viewPager2);
      if (viewPager2 == null) break missingId;
      // The root is cast to FrameLayout after the lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityVideoPlayFullScreenBinding((FrameLayout) rootView, ivBack, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
