/*
 * Wraps the fragment_main_video layout, whose root is a ViewPager2, in a holder. bind casts the
 * root once and stores that same object as both the root and the viewPager2 field, and both
 * inflate methods end in bind.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.calritix.educate.R;

public final class FragmentMainVideoBinding implements ViewBinding {
  @NonNull private final ViewPager2 rootView;
  @NonNull public final ViewPager2 viewPager2;

  private FragmentMainVideoBinding(ViewPager2 rootView, ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull public static FragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static FragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_video, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static FragmentMainVideoBinding bind(@NonNull View rootView) {
    // No ID lookup is made. A root of another type fails with ClassCastException, and the view is
    // not checked for null before the cast.
    ViewPager2 viewPager2 = (ViewPager2) rootView;
    return new FragmentMainVideoBinding(viewPager2, viewPager2);
  }
}
