/*
 * Inflates or wraps the activity_member_center layout and holds typed references to its fifteen
 * ID-bearing views: click areas, a Banner, a rounded frame, option and exit images, a RecyclerView
 * and several text views. The inflate overloads create the view tree and hand it to bind, which
 * resolves the IDs one by one and stops at the first that is absent. The private constructor is
 * reached only after all fifteen lookups succeed, so no public field is null on a returned
 * instance.
 */
package com.xm.image_restoration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.ms.banner.Banner;
import com.xm.image_restoration.R;

public final class ActivityMemberCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alipayClick;

  @NonNull
  public final Banner banner;

  @NonNull
  public final GeneralRoundFrameLayout cardView;

  @NonNull
  public final RoundTextView immediatelyOpened;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivAlipayOption;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatOption;

  @NonNull
  public final RecyclerView mRcy;

  @NonNull
  public final TextView titleType;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final RelativeLayout wechatClick;

  /**
   * Private, so instances come only from bind, after every lookup has found its view.
   */
  private ActivityMemberCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alipayClick, @NonNull Banner banner,
      @NonNull GeneralRoundFrameLayout cardView, @NonNull RoundTextView immediatelyOpened,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivAlipayOption, @NonNull ImageView ivExit,
      @NonNull ImageView ivWechat, @NonNull ImageView ivWechatOption,
      @NonNull RecyclerView mRcy, @NonNull TextView titleType, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull RelativeLayout wechatClick) {
    this.rootView = rootView;
    this.alipayClick = alipayClick;
    this.banner = banner;
    this.cardView = cardView;
    this.immediatelyOpened = immediatelyOpened;
    this.ivAlipay = ivAlipay;
    this.ivAlipayOption = ivAlipayOption;
    this.ivExit = ivExit;
    this.ivWechat = ivWechat;
    this.ivWechatOption = ivWechatOption;
    this.mRcy = mRcy;
    this.titleType = titleType;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.wechatClick = wechatClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; when attachToParent is true it
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookup order sets which ID is reported: if both alipay_click and wechat_click are
      // missing, the message names alipay_click.
      id = R.id.alipay_click;
      RelativeLayout alipayClick = rootView.findViewById(id);
      if (alipayClick == null) {
        break missingId;
      }

      id = R.id.banner;
      // findViewById is generic, so the cast to Banner happens at this assignment; a view of
      // another class under this ID throws ClassCastException here instead of reaching the null
      // check.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cardView;
      GeneralRoundFrameLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.immediately_opened;
      RoundTextView immediatelyOpened = rootView.findViewById(id);
      if (immediatelyOpened == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_alipay_option;
      ImageView ivAlipayOption = rootView.findViewById(id);
      if (ivAlipayOption == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat_option;
      ImageView ivWechatOption = rootView.findViewById(id);
      if (ivWechatOption == null) {
        break missingId;
      }

      id = R.id.mRcy;
      // R.id.mRcy is also looked up by ActivityRecogniTionBinding; each lookup searches only the
      // tree under the rootView passed in, so the two bindings do not see each other's views.
      RecyclerView mRcy = rootView.findViewById(id);
      if (mRcy == null) {
        break missingId;
      }

      id = R.id.title_type;
      TextView titleType = rootView.findViewById(id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.wechat_click;
      RelativeLayout wechatClick = rootView.findViewById(id);
      if (wechatClick == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; with five ImageViews and four
      // TextViews of the same type, swapping two of them would still compile but point fields at
      // the wrong views.
      return new ActivityMemberCenterBinding((LinearLayout) rootView, alipayClick, banner,
          cardView, immediatelyOpened, ivAlipay, ivAlipayOption, ivExit, ivWechat, ivWechatOption,
          mRcy, titleType, tv1, tv2, tv3, wechatClick);
    }
    // getResourceName turns the failed ID into its full resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
