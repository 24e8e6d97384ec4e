/*
 * Holds the two views of the fragment_main_focus layout, a RecyclerView and a TextView with the ID
 * toolbar, inside a LinearLayout root. Both inflate methods pass the new tree to bind. bind looks
 * up the list and then the toolbar text, and returns a holder only when both are present.
 * Otherwise it throws a NullPointerException with the missing resource name.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.calritix.educate.R;

public final class FragmentMainFocusBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final RecyclerView recyclerViewFocus;
  @NonNull public final TextView toolbar;

  private FragmentMainFocusBinding(LinearLayout rootView, RecyclerView recyclerViewFocus, TextView toolbar) {
    this.rootView = rootView;
    this.recyclerViewFocus = recyclerViewFocus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull public static FragmentMainFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static FragmentMainFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses the parent only for layout params and never attaches. Attaching happens on
    // the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_focus, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static FragmentMainFocusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView recyclerViewFocus = rootView.findViewById(id = R.id.recyclerViewFocus);
      if (recyclerViewFocus == null) break missingId;
      // Reached only when the list was found. A miss here leaves id at R.id.toolbar for the
      // message.
      TextView toolbar = rootView.findViewById(id = R.id.toolbar);
      if (toolbar == null) break missingId;
      return new FragmentMainFocusBinding((LinearLayout) rootView, recyclerViewFocus, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
