/*
 * Gives typed access to the views of the activity_effect layout: a title bar, two image views, a
 * RecyclerView and a RoundTextView from the flyco roundview library. inflate builds the tree
 * without attaching it and passes it to bind. bind looks the children up by ID in the order
 * base_title, effect, iv_artwork, mRcy, use; the first one not found ends the lookup and its
 * resource name goes into a NullPointerException, so the wrapper is only ever built with all five
 * present.
 */
package com.xm.image_restoration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.xm.image_restoration.R;

/**
 * Holds typed references to the views of activity_effect. Every field is non-null once bind returns.
 */
public final class ActivityEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBaseBinding baseTitle;

  @NonNull
  public final ImageView effect;

  @NonNull
  public final ImageView ivArtwork;

  @NonNull
  public final RecyclerView mRcy;

  @NonNull
  public final RoundTextView use;

  private ActivityEffectBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBaseBinding baseTitle, @NonNull ImageView effect, @NonNull ImageView ivArtwork, @NonNull RecyclerView mRcy, @NonNull RoundTextView use) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.effect = effect;
    this.ivArtwork = ivArtwork;
    this.mRcy = mRcy;
    this.use = use;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the view is added to parent by hand, which
    // then must be non-null.
    View root = inflater.inflate(R.layout.activity_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title bar's children are reached through baseTitle, bound by its own binding class.
      TitleBarBaseBinding binding_baseTitle = TitleBarBaseBinding.bind(baseTitle);

      id = R.id.effect;
      ImageView effect = rootView.findViewById(id);
      if (effect == null) {
        break missingId;
      }

      id = R.id.iv_artwork;
      ImageView ivArtwork = rootView.findViewById(id);
      if (ivArtwork == null) {
        break missingId;
      }

      id = R.id.mRcy;
      RecyclerView mRcy = rootView.findViewById(id);
      if (mRcy == null) {
        break missingId;
      }

      id = R.id.use;
      // findViewById's result is assigned unchecked to RoundTextView, so a view of another type
      // under this ID fails with ClassCastException.
      RoundTextView use = rootView.findViewById(id);
      if (use == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityEffectBinding((LinearLayout) rootView, binding_baseTitle, effect, ivArtwork, mRcy, use);
    }
    // For example, if effect and iv_artwork are found but mRcy is not, id holds R.id.mRcy and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
