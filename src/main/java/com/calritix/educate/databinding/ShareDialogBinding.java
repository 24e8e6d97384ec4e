/*
 * View binding for the share_dialog layout. inflate builds the layout and optionally attaches it
 * to a parent, then hands the root to bind. bind looks up the two required child views by id and
 * wraps them together with the root, which must be a LinearLayout. If either child is missing, the
 * result is a NullPointerException naming that id's resource name.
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

public final class ShareDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final RecyclerView rvShareContent;
  @NonNull public final TextView tvShareTitle;

  private ShareDialogBinding(LinearLayout rootView, RecyclerView rvShareContent, TextView tvShareTitle) {
    this.rootView = rootView;
    this.rvShareContent = rvShareContent;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself; the parent still
    // supplies layout params, and the attaching happens by hand on the next line, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path; id always holds the last id
    // looked up, so the message names the first view that is missing.
    missingId: {
      RecyclerView rvShareContent = rootView.findViewById(id = R.id.rvShareContent);
      if (rvShareContent == null) break missingId;
      TextView tvShareTitle = rootView.findViewById(id = R.id.tvShareTitle);
      if (tvShareTitle == null) break missingId;
      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ShareDialogBinding((LinearLayout) rootView, rvShareContent, tvShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
