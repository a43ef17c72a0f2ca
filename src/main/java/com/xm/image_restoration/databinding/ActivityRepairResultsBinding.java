/*
 * Inflates or wraps the activity_repair_results layout and holds an image, a RelativeLayout and a
 * nested title bar binding. Both inflate overloads feed bind, which resolves img, layout and
 * title_bar in that order and throws naming the first missing one. The title_bar view is handed to
 * TitleBarBaseBinding.bind, and the constructor runs only after all three steps finish.
 */
package com.xm.image_restoration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.image_restoration.R;

public final class ActivityRepairResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Holds the binding for the title_bar view; the View found under that ID is not kept as a field
   * of its own.
   */
  @NonNull
  public final TitleBarBaseBinding titleBar;

  private ActivityRepairResultsBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull RelativeLayout layout, @NonNull TitleBarBaseBinding titleBar) {
    this.rootView = rootView;
    this.img = img;
    this.layout = layout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView; otherwise the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_repair_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Kept as a plain View because it is passed straight to TitleBarBaseBinding.bind.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception from TitleBarBaseBinding.bind is not caught here and leaves this method
      // unchanged.
      TitleBarBaseBinding binding_titleBar = TitleBarBaseBinding.bind(titleBar);

      return new ActivityRepairResultsBinding((LinearLayout) rootView, img, layout,
          binding_titleBar);
    }
    // If img is missing, the lookups stop there, so only img is named even when layout and
    // title_bar are absent as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
