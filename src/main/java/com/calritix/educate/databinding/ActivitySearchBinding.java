/*
 * Maps the activity_search layout onto typed fields: a LinearLayout with a search EditText, a
 * results RecyclerView and a cancel TextView. inflate creates the tree and hands it to bind. bind
 * resolves the three views in declaration order and returns the holder, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.calritix.educate.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final EditText etSearch;
  @NonNull public final RecyclerView rvSearchList;
  @NonNull public final TextView tvCancel;

  private ActivitySearchBinding(LinearLayout rootView, EditText etSearch, RecyclerView rvSearchList,
      TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvSearchList = rvSearchList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // With attachToParent true and a null parent, this line throws.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here before searching. If etSearch and rvSearchList are found but
    // tvCancel is not, id ends as R.id.tvCancel and that name goes into the message.
    int id;
    missingId: {
      EditText etSearch = rootView.findViewById(id = R.id.etSearch);
      if (etSearch == null) break missingId;
      RecyclerView rvSearchList = rootView.findViewById(id = R.id.rvSearchList);
      if (rvSearchList == null) break missingId;
      TextView tvCancel = rootView.findViewById(id = R.id.tvCancel);
      if (tvCancel == null) break missingId;
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, rvSearchList, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
