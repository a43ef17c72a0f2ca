/*
 * Binds the share_dialog layout, a LinearLayout root holding a cancel button, a FrameLayout
 * container and four LinearLayout share targets, all found by id. inflate builds the tree and
 * calls bind. bind checks the six ids in order and stops at the first null with a
 * NullPointerException naming that id. Callers reach each view through the public final fields and
 * the root through getRoot.
 */
package com.xm.image_restoration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.xm.image_restoration.R;

public final class ShareDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView cancel;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareQqSpace;

  @NonNull
  public final LinearLayout shareWechat;

  @NonNull
  public final LinearLayout sharingMoments;

  private ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView cancel,
      @NonNull FrameLayout expressContainer, @NonNull LinearLayout shareQq,
      @NonNull LinearLayout shareQqSpace, @NonNull LinearLayout shareWechat,
      @NonNull LinearLayout sharingMoments) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.expressContainer = expressContainer;
    this.shareQq = shareQq;
    this.shareQqSpace = shareQqSpace;
    this.shareWechat = shareWechat;
    this.sharingMoments = sharingMoments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here plus the addView below means attachment happens only when asked. That path needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if cancel and express_container are found but share_qq is missing, id equals
      // R.id.share_qq at the break. The three remaining lookups are skipped.
      id = R.id.cancel;
      // A view with this id that is not a RoundTextView throws ClassCastException here rather than
      // being reported missing.
      RoundTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.share_qq;
      LinearLayout shareQq = rootView.findViewById(id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qq_space;
      LinearLayout shareQqSpace = rootView.findViewById(id);
      if (shareQqSpace == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      LinearLayout shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.sharing_moments;
      LinearLayout sharingMoments = rootView.findViewById(id);
      if (sharingMoments == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ShareDialogBinding((LinearLayout) rootView, cancel, expressContainer, shareQq,
          shareQqSpace, shareWechat, sharingMoments);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
