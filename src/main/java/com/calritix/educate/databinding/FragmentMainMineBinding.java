/*
 * Collects the twenty-three named views of the fragment_main_mine layout, a LinearLayout root,
 * into one typed holder. These are a CircleImageView and an ImageView, eight LabelViews, three
 * LinearLayouts, two plain Views, and eight TextViews, one of them with the ID toolbar. The
 * inflate methods build the tree detached, add it to a parent on request and hand it to bind; bind
 * may also be called directly on a tree the caller already has. bind looks up every ID in the same
 * order as the fields and builds the holder only when all are found. It stops at the first gap
 * with a NullPointerException that names it.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.blue.frame.widget.CircleImageView;
import com.blue.frame.widget.label.LabelView;
import com.calritix.educate.R;

/**
 * Every public field is final and set once by the private constructor, so a holder always refers
 * to the views of the tree it was bound to. Instances can be made only through inflate or bind.
 */
public final class FragmentMainMineBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivMineCheck;
  @NonNull public final CircleImageView ivMineHeader;
  @NonNull public final LabelView labelJoin;
  @NonNull public final LabelView labelMineCollect;
  @NonNull public final LabelView labelMineMsg;
  @NonNull public final LabelView labelMineOrgManager;
  @NonNull public final LabelView labelMineSets;
  @NonNull public final LabelView labelMineTel;
  @NonNull public final LabelView labelMineTime;
  @NonNull public final LabelView labelMineVideo;
  @NonNull public final LinearLayout layoutMineFocus;
  @NonNull public final LinearLayout layoutMineInfo;
  @NonNull public final LinearLayout layoutMineItems;
  @NonNull public final View lineJoin;
  @NonNull public final View lineOrgManager;
  @NonNull public final TextView toolbar;
  @NonNull public final TextView tvMeFans;
  @NonNull public final TextView tvMeFocus;
  @NonNull public final TextView tvMeNice;
  @NonNull public final TextView tvMeSubTitle;
  @NonNull public final TextView tvMeTel;
  @NonNull public final TextView tvMineCoupon;
  @NonNull public final TextView tvUserName;

  /**
   * Parameters follow the field order, which is alphabetical by ID after the root. The argument
   * list in bind must keep the same order, since many neighbours share a type and a swapped pair
   * would still compile.
   */
  private FragmentMainMineBinding(LinearLayout rootView, ImageView ivMineCheck, CircleImageView ivMineHeader,
      LabelView labelJoin, LabelView labelMineCollect, LabelView labelMineMsg, LabelView labelMineOrgManager,
      LabelView labelMineSets, LabelView labelMineTel, LabelView labelMineTime, LabelView labelMineVideo,
      LinearLayout layoutMineFocus, LinearLayout layoutMineInfo, LinearLayout layoutMineItems, View lineJoin,
      View lineOrgManager, TextView toolbar, TextView tvMeFans, TextView tvMeFocus, TextView tvMeNice,
      TextView tvMeSubTitle, TextView tvMeTel, TextView tvMineCoupon, TextView tvUserName) {
    this.rootView = rootView;
    this.ivMineCheck = ivMineCheck;
    this.ivMineHeader = ivMineHeader;
    this.labelJoin = labelJoin;
    this.labelMineCollect = labelMineCollect;
    this.labelMineMsg = labelMineMsg;
    this.labelMineOrgManager = labelMineOrgManager;
    this.labelMineSets = labelMineSets;
    this.labelMineTel = labelMineTel;
    this.labelMineTime = labelMineTime;
    this.labelMineVideo = labelMineVideo;
    this.layoutMineFocus = layoutMineFocus;
    this.layoutMineInfo = layoutMineInfo;
    this.layoutMineItems = layoutMineItems;
    this.lineJoin = lineJoin;
    this.lineOrgManager = lineOrgManager;
    this.toolbar = toolbar;
    this.tvMeFans = tvMeFans;
    this.tvMeFocus = tvMeFocus;
    this.tvMeNice = tvMeNice;
    this.tvMeSubTitle = tvMeSubTitle;
    this.tvMeTel = tvMeTel;
    this.tvMineCoupon = tvMineCoupon;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    // With attachToParent true, a null parent throws here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // id is updated inside each lookup call, so after a break it names the failing view. For
    // example, if everything through labelMineTel is found but labelMineTime is absent, id is
    // R.id.labelMineTime and the remaining fourteen lookups never run.
    int id;
    missingId: {
      ImageView ivMineCheck = rootView.findViewById(id = R.id.ivMineCheck);
      if (ivMineCheck == null) break missingId;
      CircleImageView ivMineHeader = rootView.findViewById(id = R.id.ivMineHeader);
      if (ivMineHeader == null) break missingId;
      LabelView labelJoin = rootView.findViewById(id = R.id.labelJoin);
      if (labelJoin == null) break missingId;
      LabelView labelMineCollect = rootView.findViewById(id = R.id.labelMineCollect);
      if (labelMineCollect == null) break missingId;
      LabelView labelMineMsg = rootView.findViewById(id = R.id.labelMineMsg);
      if (labelMineMsg == null) break missingId;
      LabelView labelMineOrgManager = rootView.findViewById(id = R.id.labelMineOrgManager);
      if (labelMineOrgManager == null) break missingId;
      LabelView labelMineSets = rootView.findViewById(id = R.id.labelMineSets);
      if (labelMineSets == null) break missingId;
      LabelView labelMineTel = rootView.findViewById(id = R.id.labelMineTel);
      if (labelMineTel == null) break missingId;
      LabelView labelMineTime = rootView.findViewById(id = R.id.labelMineTime);
      if (labelMineTime == null) break missingId;
      LabelView labelMineVideo = rootView.findViewById(id = R.id.labelMineVideo);
      if (labelMineVideo == null) break missingId;
      LinearLayout layoutMineFocus = rootView.findViewById(id = R.id.layoutMineFocus);
      if (layoutMineFocus == null) break missingId;
      LinearLayout layoutMineInfo = rootView.findViewById(id = R.id.layoutMineInfo);
      if (layoutMineInfo == null) break missingId;
      LinearLayout layoutMineItems = rootView.findViewById(id = R.id.layoutMineItems);
      if (layoutMineItems == null) break missingId;
      // lineJoin and lineOrgManager are typed only as View, so no narrower cast is made and these
      // two checks fail only when the ID is absent.
      View lineJoin = rootView.findViewById(id = R.id.lineJoin);
      if (lineJoin == null) break missingId;
      View lineOrgManager = rootView.findViewById(id = R.id.lineOrgManager);
      if (lineOrgManager == null) break missingId;
      // The ID toolbar is bound as a TextView, as in FragmentMainFocusBinding. A widget of another
      // class under this ID would fail with ClassCastException rather than the missing-view
      // message.
      TextView toolbar = rootView.findViewById(id = R.id.toolbar);
      if (toolbar == null) break missingId;
      TextView tvMeFans = rootView.findViewById(id = R.id.tvMeFans);
      if (tvMeFans == null) break missingId;
      TextView tvMeFocus = rootView.findViewById(id = R.id.tvMeFocus);
      if (tvMeFocus == null) break missingId;
      TextView tvMeNice = rootView.findViewById(id = R.id.tvMeNice);
      if (tvMeNice == null) break missingId;
      TextView tvMeSubTitle = rootView.findViewById(id = R.id.tvMeSubTitle);
      if (tvMeSubTitle == null) break missingId;
      TextView tvMeTel = rootView.findViewById(id = R.id.tvMeTel);
      if (tvMeTel == null) break missingId;
      TextView tvMineCoupon = rootView.findViewById(id = R.id.tvMineCoupon);
      if (tvMineCoupon == null) break missingId;
      TextView tvUserName = rootView.findViewById(id = R.id.tvUserName);
      if (tvUserName == null) break missingId;
      // Reached only when all twenty-three lookups have succeeded. The root is cast to
      // LinearLayout last, and the argument order must match the constructor.
      return new FragmentMainMineBinding((LinearLayout) rootView, ivMineCheck, ivMineHeader, labelJoin,
          labelMineCollect, labelMineMsg, labelMineOrgManager, labelMineSets, labelMineTel, labelMineTime,
          labelMineVideo, layoutMineFocus, layoutMineInfo, layoutMineItems, lineJoin, lineOrgManager,
          toolbar, tvMeFans, tvMeFocus, tvMeNice, tvMeSubTitle, tvMeTel, tvMineCoupon, tvUserName);
    }
    // Reached only through a break. getResourceName converts the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
