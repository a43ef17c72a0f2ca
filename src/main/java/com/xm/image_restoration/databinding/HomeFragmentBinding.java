/*
 * Wraps the home_fragment layout and holds typed references to its seven required child views.
 * inflate builds the view tree and passes it to bind. bind finds each child by id and stores them
 * in final fields. getRoot returns the scroll-view root for the caller to display. Callers that
 * already have the tree can call bind directly. Either path runs the same checks, so a fully built
 * instance never holds a missing view.
 */
package com.xm.image_restoration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minminaya.widget.GeneralRoundFrameLayout;
import com.ms.banner.Banner;
import com.xm.image_restoration.R;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is narrowed to NestedScrollView
   * so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final GeneralRoundFrameLayout cardView;

  @NonNull
  public final ImageView icContrast;

  @NonNull
  public final ImageView icDefinition;

  @NonNull
  public final ImageView icLikeAnime;

  @NonNull
  public final ImageView icStyleTransfer;

  @NonNull
  public final RecyclerView myRcy;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private HomeFragmentBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull GeneralRoundFrameLayout cardView, @NonNull ImageView icContrast,
      @NonNull ImageView icDefinition, @NonNull ImageView icLikeAnime,
      @NonNull ImageView icStyleTransfer, @NonNull RecyclerView myRcy) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardView = cardView;
    this.icContrast = icContrast;
    this.icDefinition = icDefinition;
    this.icLikeAnime = icLikeAnime;
    this.icStyleTransfer = icStyleTransfer;
    this.myRcy = myRcy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params while attachment happens only on
    // request below. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if banner is
      // found but cardView is not, id still equals R.id.cardView when the block is left. The
      // message then names cardView and the remaining five lookups never run.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cardView;
      GeneralRoundFrameLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ic_contrast;
      ImageView icContrast = rootView.findViewById(id);
      if (icContrast == null) {
        break missingId;
      }

      id = R.id.ic_definition;
      ImageView icDefinition = rootView.findViewById(id);
      if (icDefinition == null) {
        break missingId;
      }

      id = R.id.ic_like_anime;
      ImageView icLikeAnime = rootView.findViewById(id);
      if (icLikeAnime == null) {
        break missingId;
      }

      id = R.id.ic_style_transfer;
      ImageView icStyleTransfer = rootView.findViewById(id);
      if (icStyleTransfer == null) {
        break missingId;
      }

      id = R.id.myRcy;
      RecyclerView myRcy = rootView.findViewById(id);
      if (myRcy == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; a tree rooted in any other
      // type throws ClassCastException here.
      return new HomeFragmentBinding((NestedScrollView) rootView, banner, cardView, icContrast,
          icDefinition, icLikeAnime, icStyleTransfer, myRcy);
    }
    // Converts the numeric id into its package-qualified resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
