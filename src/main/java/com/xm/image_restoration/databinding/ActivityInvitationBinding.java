/*
 * Gives typed access to the views of the activity_invitation layout: a title bar and two text
 * views, one for the user's own invitation code and one for the number invited. inflate builds the
 * tree unattached and passes it to bind, which looks each child up by ID in a fixed order and
 * throws with the name of the first one absent.
 */
package com.xm.image_restoration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.image_restoration.R;

/**
 * Holds typed references to the views of activity_invitation. Every field is non-null once bind returns.
 */
public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBaseBinding baseTitle;

  @NonNull
  public final TextView invCodeNumber;

  @NonNull
  public final TextView myInvCode;

  private ActivityInvitationBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBaseBinding baseTitle, @NonNull TextView invCodeNumber, @NonNull TextView myInvCode) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.invCodeNumber = invCodeNumber;
    this.myInvCode = myInvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by the inflater itself; attaching happens below, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // baseTitle's fields come from binding the title bar's own children.
      TitleBarBaseBinding binding_baseTitle = TitleBarBaseBinding.bind(baseTitle);

      id = R.id.inv_code_number;
      TextView invCodeNumber = rootView.findViewById(id);
      if (invCodeNumber == null) {
        break missingId;
      }

      id = R.id.my_inv_code;
      TextView myInvCode = rootView.findViewById(id);
      if (myInvCode == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a LinearLayout for the
      // cast.
      return new ActivityInvitationBinding((LinearLayout) rootView, binding_baseTitle, invCodeNumber, myInvCode);
    }
    // id holds the ID of the lookup that failed, for example R.id.my_inv_code when the first two
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
