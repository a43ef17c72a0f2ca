/*
 * Binds the update_dialog layout, rooted in a LinearLayout, to a RecyclerView, two text views and
 * a rounded button. inflate creates the view tree and delegates to bind. bind checks the four
 * children in field order and either returns the holder or throws a NullPointerException carrying
 * the resource name of the first one absent. getRoot returns that root for the caller to place.
 */
package com.xm.image_restoration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.xm.image_restoration.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView updateContent;

  @NonNull
  public final RoundTextView updateNow;

  @NonNull
  public final TextView versionNumberTv;

  /**
   * Private; instances come only from bind, after every child lookup has returned non-null.
   */
  private UpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView updateContent,
      @NonNull RoundTextView updateNow, @NonNull TextView versionNumberTv) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.updateContent = updateContent;
    this.updateNow = updateNow;
    this.versionNumberTv = versionNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that failed. For example, if update_now is absent, id equals R.id.update_now
    // when the block exits.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.update_content;
      TextView updateContent = rootView.findViewById(id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_now;
      RoundTextView updateNow = rootView.findViewById(id);
      if (updateNow == null) {
        break missingId;
      }

      id = R.id.version_number_tv;
      TextView versionNumberTv = rootView.findViewById(id);
      if (versionNumberTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new UpdateDialogBinding((LinearLayout) rootView, mRecyclerView, updateContent,
          updateNow, versionNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
