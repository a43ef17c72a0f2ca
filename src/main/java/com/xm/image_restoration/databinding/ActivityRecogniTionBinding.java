/*
 * Inflates or wraps the activity_recogni_tion layout and holds typed references to a nested title
 * bar binding, two images, two RecyclerViews and a RoundTextView. Both inflate overloads pass the
 * new tree to bind, which finds each ID in turn and throws with the first that is missing. The
 * base_title view is passed on to TitleBarBaseBinding.bind, so this binding holds the result of
 * that call rather than the raw view.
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

public final class ActivityRecogniTionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBaseBinding baseTitle;

  @NonNull
  public final ImageView effect;

  @NonNull
  public final ImageView effect2;

  @NonNull
  public final RecyclerView mRcy;

  @NonNull
  public final RecyclerView recognitionRcy;

  @NonNull
  public final RoundTextView use;

  private ActivityRecogniTionBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBaseBinding baseTitle, @NonNull ImageView effect,
      @NonNull ImageView effect2, @NonNull RecyclerView mRcy,
      @NonNull RecyclerView recognitionRcy, @NonNull RoundTextView use) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.effect = effect;
    this.effect2 = effect2;
    this.mRcy = mRcy;
    this.recognitionRcy = recognitionRcy;
    this.use = use;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecogniTionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecogniTionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null; it also supplies layout params while
    // attachToRoot stays false.
    View root = inflater.inflate(R.layout.activity_recogni_tion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecogniTionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.base_title;
      // Looked up as a plain View because TitleBarBaseBinding.bind takes a View; the null check
      // here covers only this ID.
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // Nothing here catches what TitleBarBaseBinding.bind throws, so a failure inside the title
      // bar propagates out of this method before effect or the later IDs are checked.
      TitleBarBaseBinding binding_baseTitle = TitleBarBaseBinding.bind(baseTitle);

      id = R.id.effect;
      ImageView effect = rootView.findViewById(id);
      if (effect == null) {
        break missingId;
      }

      id = R.id.effect2;
      ImageView effect2 = rootView.findViewById(id);
      if (effect2 == null) {
        break missingId;
      }

      id = R.id.mRcy;
      RecyclerView mRcy = rootView.findViewById(id);
      if (mRcy == null) {
        break missingId;
      }

      id = R.id.recognitionRcy;
      RecyclerView recognitionRcy = rootView.findViewById(id);
      if (recognitionRcy == null) {
        break missingId;
      }

      id = R.id.use;
      RoundTextView use = rootView.findViewById(id);
      if (use == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the nested title binding is stored
      // in place of the base_title view.
      return new ActivityRecogniTionBinding((LinearLayout) rootView, binding_baseTitle, effect,
          effect2, mRcy, recognitionRcy, use);
    }
    // Reports the first missing ID in lookup order; for example, with effect2 and use both absent,
    // only effect2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
