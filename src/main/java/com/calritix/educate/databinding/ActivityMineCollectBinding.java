/*
 * Binds the activity_mine_collect layout, a LinearLayout holding one RecyclerView, to a typed
 * holder. Both inflate methods lead to bind. bind finds the list by ID and builds the holder, or
 * throws a NullPointerException naming the missing ID.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.calritix.educate.R;

public final class ActivityMineCollectBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final RecyclerView recyclerView;

  private ActivityMineCollectBinding(LinearLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_collect, parent, false);
    // Inflation never attaches by itself, so when attachToParent is true the view is added here. A
    // null parent then throws.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ActivityMineCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment inside the call keeps id current, so the error after the labeled block
      // reports this ID.
      RecyclerView recyclerView = rootView.findViewById(id = R.id.recyclerView);
      if (recyclerView == null) break missingId;
      return new ActivityMineCollectBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
