/*
 * Binds the fragment_video_recommend layout, whose only view is its RecyclerView root, so getRoot
 * and rvVideoRecommend return the same object. inflate builds the tree detached, adds it to a
 * parent only on request, and then calls bind, which only casts.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.calritix.educate.R;

public final class FragmentVideoRecommendBinding implements ViewBinding {
  @NonNull private final RecyclerView rootView;
  @NonNull public final RecyclerView rvVideoRecommend;

  private FragmentVideoRecommendBinding(RecyclerView rootView, RecyclerView rvVideoRecommend) {
    this.rootView = rootView;
    this.rvVideoRecommend = rvVideoRecommend;
  }

  @Override
  @NonNull public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull public static FragmentVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static FragmentVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_recommend, parent, false);
    // parent is dereferenced only here, so a null parent is fine unless attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static FragmentVideoRecommendBinding bind(@NonNull View rootView) {
    // A root that is not a RecyclerView throws ClassCastException.
    RecyclerView rvVideoRecommend = (RecyclerView) rootView;
    return new FragmentVideoRecommendBinding(rvVideoRecommend, rvVideoRecommend);
  }
}
