/*
 * Binds the fragment_app_setting layout's views to typed fields: three nested ConstraintLayouts,
 * four image views, a circular profile image and three text views. inflate builds the layout and
 * passes its root to bind, or a caller with an existing root calls bind directly. bind finds the
 * eleven child views in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it. Only a complete set of views reaches the private
 * constructor.
 */
package com.cyrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAppSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clc, clc1 and clc12 are ConstraintLayouts inside the root. findViewById searches the whole
   * tree below the root, so nesting depth does not matter.
   */
  @NonNull
  public final ConstraintLayout clc;

  @NonNull
  public final ConstraintLayout clc1;

  @NonNull
  public final ConstraintLayout clc12;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView241;

  @NonNull
  public final ImageView imageView2411;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView621;

  @NonNull
  public final TextView textView6211;

  /**
   * Called only from bind. Each argument has already been checked for null, and the order of
   * same-typed parameters must match the call in bind.
   */
  private FragmentAppSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clc, @NonNull ConstraintLayout clc1,
      @NonNull ConstraintLayout clc12, @NonNull ImageView imageView15,
      @NonNull ImageView imageView24, @NonNull ImageView imageView241,
      @NonNull ImageView imageView2411, @NonNull CircleImageView profileImage,
      @NonNull TextView textView62, @NonNull TextView textView621, @NonNull TextView textView6211) {
    this.rootView = rootView;
    this.clc = clc;
    this.clc1 = clc1;
    this.clc12 = clc12;
    this.imageView15 = imageView15;
    this.imageView24 = imageView24;
    this.imageView241 = imageView241;
    this.imageView2411 = imageView2411;
    this.profileImage = profileImage;
    this.textView62 = textView62;
    this.textView621 = textView621;
    this.textView6211 = textView6211;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view handed to bind, and every field belongs to its tree.
    return rootView;
  }

  @NonNull
  public static FragmentAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view, and parent is used only to build
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_app_setting, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of the block with id still holding the ID just searched for.
    // The return inside the block is reached only if all eleven views are found.
    missingId: {
      id = com.cyrenex.cyrenex.R.id.clc;
      ConstraintLayout clc = rootView.findViewById(com.cyrenex.cyrenex.R.id.clc);
      if (clc == null) {
        break missingId;
      }

      id = R.id.clc1;
      ConstraintLayout clc1 = rootView.findViewById(R.id.clc1);
      if (clc1 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.clc12;
      ConstraintLayout clc12 = rootView.findViewById(com.cyrenex.cyrenex.R.id.clc12);
      if (clc12 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(com.cyrenex.cyrenex.R.id.imageView15);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = rootView.findViewById(R.id.imageView24);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView241;
      ImageView imageView241 = rootView.findViewById(R.id.imageView241);
      if (imageView241 == null) {
        break missingId;
      }

      // If several of these image views are missing, only the first one in this sequence is
      // reported.
      id = R.id.imageView2411;
      ImageView imageView2411 = rootView.findViewById(R.id.imageView2411);
      if (imageView2411 == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(R.id.profile_image);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = rootView.findViewById(R.id.textView62);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView621;
      TextView textView621 = rootView.findViewById(R.id.textView621);
      if (textView621 == null) {
        break missingId;
      }

      id = R.id.textView6211;
      TextView textView6211 = rootView.findViewById(R.id.textView6211);
      if (textView6211 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws a
      // ClassCastException.
      return new FragmentAppSettingBinding((ConstraintLayout) rootView, clc, clc1, clc12,
          imageView15, imageView24, imageView241, imageView2411, profileImage, textView62,
          textView621, textView6211);
    }
    // getResourceName gives the ID's package:type/entry name, or throws
    // Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown in place of returning a binding, so callers never receive one with
    // an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
