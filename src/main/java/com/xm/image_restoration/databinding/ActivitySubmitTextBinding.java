/*
 * Gives typed access to the views of the activity_submit_text layout: a title bar, an EditText for
 * the user's input and a RoundTextView used as the submit button. inflate builds the tree without
 * attaching it and passes it to bind, which resolves each child by ID in the order base_title,
 * edit_text, submit and throws with the name of the first one absent.
 */
package com.xm.image_restoration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.xm.image_restoration.R;

/**
 * Holds typed references to the views of activity_submit_text. Every field is non-null once bind returns.
 */
public final class ActivitySubmitTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBaseBinding baseTitle;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RoundTextView submit;

  private ActivitySubmitTextBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBaseBinding baseTitle, @NonNull EditText editText, @NonNull RoundTextView submit) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.editText = editText;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added to parent by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_submit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title bar's children are exposed through baseTitle by its own binding class.
      TitleBarBaseBinding binding_baseTitle = TitleBarBaseBinding.bind(baseTitle);

      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.submit;
      // Assigned unchecked to RoundTextView, so another view type under this ID throws
      // ClassCastException.
      RoundTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // Built only with all three views present; the root must be a LinearLayout for the cast.
      return new ActivitySubmitTextBinding((LinearLayout) rootView, binding_baseTitle, editText, submit);
    }
    // For example, with base_title and edit_text found but submit missing, id holds R.id.submit
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
