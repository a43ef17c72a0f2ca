/*
 * Inflates or wraps the advertising_tips_dialog layout and holds two text views, a FrameLayout
 * container and a RoundLinearLayout. Both inflate overloads end in bind, which looks up cancel,
 * confirm, express_container and google in that order and throws with the first that is missing.
 * The private constructor runs only after all four are found, so none of the public fields is
 * null.
 */
package com.xm.image_restoration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.xm.image_restoration.R;

public final class AdvertisingTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final RoundLinearLayout google;

  private AdvertisingTipsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull FrameLayout expressContainer,
      @NonNull RoundLinearLayout google) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.expressContainer = expressContainer;
    this.google = google;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisingTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; either way the parent only supplies
    // layout params, because attachToRoot is false.
    View root = inflater.inflate(R.layout.advertising_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingTipsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // cancel and confirm are both TextViews; each is found by its own ID, so they cannot be
      // mixed up here.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.google;
      RoundLinearLayout google = rootView.findViewById(id);
      if (google == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping cancel and confirm would
      // compile, since both are TextViews.
      return new AdvertisingTipsDialogBinding((LinearLayout) rootView, cancel, confirm,
          expressContainer, google);
    }
    // If both confirm and google are missing, the lookups stop at confirm, so only confirm is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
