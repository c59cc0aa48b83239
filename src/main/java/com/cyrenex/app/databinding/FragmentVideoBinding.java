/*
 * Holds the views of the fragment_video layout. inflate builds the view tree and may add it to a
 * parent, then bind finds each required child by id and stores it in a final field. The lookups
 * run in a fixed order and stop at the first missing view, which is named in a
 * NullPointerException, so a binding is either complete or not built at all. The root
 * ConstraintLayout is returned by getRoot and is also exposed as fv.
 */
package com.cyrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fv;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LottieAnimationView progressBar32;

  @NonNull
  public final RecyclerView rv;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fv, @NonNull ImageView imageView11, @NonNull ImageView imageView15,
      @NonNull ImageView imageView16, @NonNull ImageView imageView17,
      @NonNull ImageView imageView23, @NonNull ImageView imageView9,
      @NonNull CircleImageView profileImage, @NonNull LottieAnimationView progressBar32,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.fv = fv;
    this.imageView11 = imageView11;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView23 = imageView23;
    this.imageView9 = imageView9;
    this.profileImage = profileImage;
    this.progressBar32 = progressBar32;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root, which bind needs, while the parent still supplies layout parameters. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // fv is the root itself, cast rather than looked up, so the layout's root must be a
      // ConstraintLayout or this throws ClassCastException.
      ConstraintLayout fv = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = com.cyrenex.cyrenex.R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView16;
      ImageView imageView16 = rootView.findViewById(id);
      if (imageView16 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.progressBar32;
      LottieAnimationView progressBar32 = rootView.findViewById(id);
      if (progressBar32 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their views; the same root fills both rootView
      // and fv.
      return new FragmentVideoBinding((ConstraintLayout) rootView, fv, imageView11, imageView15,
          imageView16, imageView17, imageView23, imageView9, profileImage, progressBar32, rv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
