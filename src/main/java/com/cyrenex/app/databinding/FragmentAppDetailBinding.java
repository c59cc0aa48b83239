/*
 * Binds the fragment_app_detail layout's views to typed fields: two circular images, one image
 * view and five text views. inflate builds the layout and hands its root to bind. bind finds each
 * view in a fixed order, and the first one missing ends the lookup with a NullPointerException
 * that names its ID. A constructed binding therefore never holds a null field.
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

public final class FragmentAppDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dev and profileImage are both CircleImageView and are told apart only by their IDs.
   */
  @NonNull
  public final CircleImageView dev;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView211;

  @NonNull
  public final TextView textView22;

  /**
   * Only bind calls this constructor, after every view has been found. Swapping two of the five
   * TextView arguments would still compile and bind the wrong views.
   */
  private FragmentAppDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView dev,
      @NonNull ImageView imageView15, @NonNull CircleImageView profileImage,
      @NonNull TextView textView18, @NonNull TextView textView20, @NonNull TextView textView21,
      @NonNull TextView textView211, @NonNull TextView textView22) {
    this.rootView = rootView;
    this.dev = dev;
    this.imageView15 = imageView15;
    this.profileImage = profileImage;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView211 = textView211;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view, and attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.fragment_app_detail, parent, false);
    // Passing true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id set to the missing view's ID, and only
    // complete success reaches the return.
    missingId: {
      id = R.id.dev;
      CircleImageView dev = rootView.findViewById(R.id.dev);
      if (dev == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(com.cyrenex.cyrenex.R.id.imageView15);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(R.id.profile_image);
      if (profileImage == null) {
        break missingId;
      }

      // The five text views are looked up in sequence, so if several are missing, the error names
      // the earliest one in this order.
      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(R.id.textView18);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(R.id.textView20);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(R.id.textView21);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView211;
      TextView textView211 = rootView.findViewById(R.id.textView211);
      if (textView211 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.textView22;
      TextView textView22 = rootView.findViewById(com.cyrenex.cyrenex.R.id.textView22);
      if (textView22 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, otherwise it throws a
      // ClassCastException.
      return new FragmentAppDetailBinding((ConstraintLayout) rootView, dev, imageView15,
          profileImage, textView18, textView20, textView21, textView211, textView22);
    }
    // Resolves the ID to its package:type/entry name. An ID unknown to these resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
