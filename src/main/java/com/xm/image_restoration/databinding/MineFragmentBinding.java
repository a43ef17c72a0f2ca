/*
 * Binds the mine_fragment layout, rooted in a NestedScrollView, to ten required child views. These
 * include a circular avatar view, a recycler view, two LinearLayout sections and several
 * TextViews. inflate builds the tree and passes it to bind. bind searches for each child by id in
 * a fixed order and returns an instance only if all ten are found. Otherwise it throws a
 * NullPointerException naming the first missing id. Fields are final and public, so callers read
 * the views directly.
 */
package com.xm.image_restoration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hx.lib_common.widget.CircleImageView;
import com.xm.image_restoration.R;

public final class MineFragmentBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which narrows the type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final CircleImageView headPortrait;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final RecyclerView mRcy;

  @NonNull
  public final LinearLayout member;

  @NonNull
  public final LinearLayout memberNumber;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView usageCounter;

  /**
   * Private; bind is the only caller, so no instance exists with a null field.
   */
  private MineFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout expressContainer, @NonNull CircleImageView headPortrait,
      @NonNull ImageView icVip, @NonNull TextView logOut, @NonNull RecyclerView mRcy,
      @NonNull LinearLayout member, @NonNull LinearLayout memberNumber, @NonNull TextView nickname,
      @NonNull TextView signature, @NonNull TextView usageCounter) {
    this.rootView = rootView;
    this.expressContainer = expressContainer;
    this.headPortrait = headPortrait;
    this.icVip = icVip;
    this.logOut = logOut;
    this.mRcy = mRcy;
    this.member = member;
    this.memberNumber = memberNumber;
    this.nickname = nickname;
    this.signature = signature;
    this.usageCounter = usageCounter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching the view while still using a non-null parent for layout
    // params. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if express_container, head_portrait and ic_vip are found but log_out is missing,
      // id equals R.id.log_out at the break. The last six lookups are skipped.
      id = R.id.express_container;
      FrameLayout expressContainer = rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      // findViewById returns the requested type, so a view with this id that is not a
      // CircleImageView throws ClassCastException rather than being reported missing.
      CircleImageView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.ic_vip;
      ImageView icVip = rootView.findViewById(id);
      if (icVip == null) {
        break missingId;
      }

      id = R.id.log_out;
      TextView logOut = rootView.findViewById(id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.mRcy;
      RecyclerView mRcy = rootView.findViewById(id);
      if (mRcy == null) {
        break missingId;
      }

      id = R.id.member;
      LinearLayout member = rootView.findViewById(id);
      if (member == null) {
        break missingId;
      }

      id = R.id.member_number;
      LinearLayout memberNumber = rootView.findViewById(id);
      if (memberNumber == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = rootView.findViewById(id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.usage_counter;
      TextView usageCounter = rootView.findViewById(id);
      if (usageCounter == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView.
      return new MineFragmentBinding((NestedScrollView) rootView, expressContainer, headPortrait,
          icVip, logOut, mRcy, member, memberNumber, nickname, signature, usageCounter);
    }
    // Resolves the failing id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
