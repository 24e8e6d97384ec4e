/*
 * Wraps the login layout's view tree so callers reach its phone and code fields, privacy checkbox
 * and buttons through typed final fields instead of repeated lookups. Both inflate methods end in
 * bind, and bind can also be called directly on an already inflated root. bind looks up the nine
 * child views by ID in a fixed order and builds the object only when every one is found, so a
 * returned binding never holds a null field. A missing view aborts with a NullPointerException
 * naming that view's resource.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calritix.educate.R;

/**
 * 登录
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given root to
   * ConstraintLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLoginOrRegister;

  @NonNull
  public final CheckBox chbLoginPrivacyPolicy;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final EditText editVerifyCode;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvOtherLoginType;

  @NonNull
  public final TextView tvPhoneNumberTitle;

  @NonNull
  public final TextView tvVerifyCodeTitle;

  /**
   * Private so instances only come from bind, after every view has been checked for null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLoginOrRegister, @NonNull CheckBox chbLoginPrivacyPolicy,
      @NonNull EditText editPhoneNumber, @NonNull EditText editVerifyCode,
      @NonNull ImageView ivLoginLogo, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvOtherLoginType, @NonNull TextView tvPhoneNumberTitle,
      @NonNull TextView tvVerifyCodeTitle) {
    this.rootView = rootView;
    this.btnLoginOrRegister = btnLoginOrRegister;
    this.chbLoginPrivacyPolicy = chbLoginPrivacyPolicy;
    this.editPhoneNumber = editPhoneNumber;
    this.editVerifyCode = editVerifyCode;
    this.ivLoginLogo = ivLoginLogo;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvOtherLoginType = tvOtherLoginType;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.tvVerifyCodeTitle = tvVerifyCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can create layout params for the root; attaching happens
    // in the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each step stores the ID before looking it up, so when a lookup returns null and the block is
    // left early, id still holds the first missing view's ID; later views are not checked.
    int id;
    missingId: {
      id = R.id.btn_login_or_register;
      TextView btnLoginOrRegister = rootView.findViewById(id);
      if (btnLoginOrRegister == null) {
        break missingId;
      }

      id = R.id.chb_login_privacy_policy;
      CheckBox chbLoginPrivacyPolicy = rootView.findViewById(id);
      if (chbLoginPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = rootView.findViewById(id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edit_verify_code;
      EditText editVerifyCode = rootView.findViewById(id);
      if (editVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = rootView.findViewById(id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_other_login_type;
      TextView tvOtherLoginType = rootView.findViewById(id);
      if (tvOtherLoginType == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_title;
      TextView tvPhoneNumberTitle = rootView.findViewById(id);
      if (tvPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify_code_title;
      TextView tvVerifyCodeTitle = rootView.findViewById(id);
      if (tvVerifyCodeTitle == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLoginOrRegister,
          chbLoginPrivacyPolicy, editPhoneNumber, editVerifyCode, ivLoginLogo, tvGetVerifyCode,
          tvOtherLoginType, tvPhoneNumberTitle, tvVerifyCodeTitle);
    }
    // Turns the numeric ID into its full resource name, for example
    // com.calritix.educate:id/edit_verify_code if that view were the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
