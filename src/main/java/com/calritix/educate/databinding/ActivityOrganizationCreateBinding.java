/*
 * Exposes the views of the activity_organization_create layout: a LinearLayout form with four
 * EditTexts (address, intro, name, phone), a category Spinner and a submit TextView. Callers get
 * an instance through inflate, which inflates the tree detached and optionally adds the root to a
 * parent. They can also call bind on a tree they already own. bind checks the six views in the
 * order address, intro, name, phone, category, submit. The first absent view ends the search with
 * a NullPointerException naming it, so no field of a returned object is null.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calritix.educate.R;

public final class ActivityOrganizationCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etIntro;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final TextView tvSubmit;

  private ActivityOrganizationCreateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etIntro, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull Spinner spCategory, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etIntro = etIntro;
    this.etName = etName;
    this.etPhone = etPhone;
    this.spCategory = spCategory;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater build layout params from
    // it without adding the view. Adding is then done below, and only when asked.
    View root = inflater.inflate(R.layout.activity_organization_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etIntro;
      EditText etIntro = rootView.findViewById(id);
      if (etIntro == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.spCategory;
      Spinner spCategory = rootView.findViewById(id);
      if (spCategory == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only once all six lookups are non-null. The root is then cast to LinearLayout,
      // which throws if the layout's root is another type.
      return new ActivityOrganizationCreateBinding((LinearLayout) rootView, etAddress, etIntro,
          etName, etPhone, spCategory, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
