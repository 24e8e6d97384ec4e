/*
 * Binds the main screen layout, exposing the frame that hosts fragments and the bottom tab bar as
 * typed fields. inflate builds the layout and, if asked, attaches it to a parent before handing
 * the root to bind; bind finds both children by ID and throws a NullPointerException naming the
 * first one missing, so a returned binding has no null fields.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.blue.frame.widget.tabbottom.TabBottomBar;
import com.calritix.educate.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutMainFragment;

  @NonNull
  public final TabBottomBar tabBottomMain;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutMainFragment, @NonNull TabBottomBar tabBottomMain) {
    this.rootView = rootView;
    this.layoutMainFragment = layoutMainFragment;
    this.tabBottomMain = tabBottomMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both views were absent, only
      // layoutMainFragment would be named in the exception.
      id = R.id.layoutMainFragment;
      FrameLayout layoutMainFragment = rootView.findViewById(id);
      if (layoutMainFragment == null) {
        break missingId;
      }

      id = R.id.tabBottomMain;
      TabBottomBar tabBottomMain = rootView.findViewById(id);
      if (tabBottomMain == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, layoutMainFragment,
          tabBottomMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
