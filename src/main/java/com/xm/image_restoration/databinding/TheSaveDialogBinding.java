/*
 * Binds the views of the the_save_dialog layout to typed fields: a close image, an ad container
 * frame, a share button and an image, all under a LinearLayout root. Both inflate overloads lead
 * into bind. bind resolves each child by ID and either builds the holder or throws, naming the
 * first ID it could not find. TheSavedDialog sets the same layout but looks its views up with
 * findViewById rather than through this class.
 */
package com.xm.image_restoration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.xm.image_restoration.R;

public final class TheSaveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final RoundTextView friendsShare;

  @NonNull
  public final ImageView img;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private TheSaveDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout expressContainer, @NonNull RoundTextView friendsShare,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.close = close;
    this.expressContainer = expressContainer;
    this.friendsShare = friendsShare;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TheSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TheSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // parameters. The explicit addView below does the attaching, and it needs a non-null parent
    // whenever the flag is true.
    View root = inflater.inflate(R.layout.the_save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TheSaveDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.friends_share;
      RoundTextView friendsShare = rootView.findViewById(id);
      if (friendsShare == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type makes
      // this throw ClassCastException.
      return new TheSaveDialogBinding((LinearLayout) rootView, close, expressContainer,
          friendsShare, img);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message,
    // so a missing close view is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
