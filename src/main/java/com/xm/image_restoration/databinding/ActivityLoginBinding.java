/*
 * Gives typed access to the views of the activity_login layout: an agreement-toggle image, a
 * RoundTextView for phone login with its surrounding LinearLayout, and text views for QQ login,
 * WeChat login and the terms of service. There is no title bar in this layout, so every field is a
 * plain view. inflate builds the tree without attaching it and passes it to bind, which looks the
 * six children up by ID in order and throws naming the first one it cannot find.
 */
package com.xm.image_restoration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.xm.image_restoration.R;

/**
 * Holds typed references to the views of activity_login. Every field is non-null once bind returns.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView isAgreeIv;

  @NonNull
  public final RoundTextView loginPhone;

  /**
   * A LinearLayout inside the root; only the root itself is held in rootView.
   */
  @NonNull
  public final LinearLayout loginPhoneLayout;

  @NonNull
  public final TextView loginQq;

  @NonNull
  public final TextView loginWechat;

  @NonNull
  public final TextView termsService;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView isAgreeIv, @NonNull RoundTextView loginPhone, @NonNull LinearLayout loginPhoneLayout, @NonNull TextView loginQq, @NonNull TextView loginWechat, @NonNull TextView termsService) {
    this.rootView = rootView;
    this.isAgreeIv = isAgreeIv;
    this.loginPhone = loginPhone;
    this.loginPhoneLayout = loginPhoneLayout;
    this.loginQq = loginQq;
    this.loginWechat = loginWechat;
    this.termsService = termsService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the view is added to parent below, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.is_agree_iv;
      ImageView isAgreeIv = rootView.findViewById(id);
      if (isAgreeIv == null) {
        break missingId;
      }

      id = R.id.login_phone;
      // The result is assigned unchecked to RoundTextView, so a different view type under
      // login_phone throws ClassCastException.
      RoundTextView loginPhone = rootView.findViewById(id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_phone_layout;
      LinearLayout loginPhoneLayout = rootView.findViewById(id);
      if (loginPhoneLayout == null) {
        break missingId;
      }

      id = R.id.login_qq;
      TextView loginQq = rootView.findViewById(id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      TextView loginWechat = rootView.findViewById(id);
      if (loginWechat == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor below means all six IDs resolved.
      id = R.id.terms_service;
      TextView termsService = rootView.findViewById(id);
      if (termsService == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, isAgreeIv, loginPhone, loginPhoneLayout, loginQq, loginWechat, termsService);
    }
    // id names the failed lookup: if is_agree_iv through login_qq are found but login_wechat is
    // not, the message names login_wechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
