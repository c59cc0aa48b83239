/*
 * Binds the views of the audio_fragment layout to typed fields, so callers reach them without
 * their own findViewById calls. Callers either call inflate, which builds the layout and hands its
 * root to bind, or call bind on a root they already hold. bind looks up nine child views in a
 * fixed order and stops at the first one that is absent. Only when all nine are found does it call
 * the private constructor, so a built binding never holds a null field.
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

public final class AudioFragmentBinding implements ViewBinding {
  /**
   * The root passed to bind. bind casts it to ConstraintLayout, so a root of any other type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private AudioFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView11,
      @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull ImageView imageView17, @NonNull ImageView imageView23,
      @NonNull ImageView imageView9, @NonNull CircleImageView profileImage,
      @NonNull LottieAnimationView progressBar32, @NonNull RecyclerView rv) {
    this.rootView = rootView;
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
    // Returns the same view object that was passed to bind, and every public field holds a view
    // found within its tree.
    return rootView;
  }

  @NonNull
  public static AudioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters written on the root element are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout parameters and never
    // attaches the view. Attaching, when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.audio_fragment, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view failure happens with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static AudioFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single failure exit. A null lookup breaks out with id still
    // naming the missing view, and only a full run of successful lookups reaches the return inside
    // the block.
    missingId: {
      id = com.cyrenex.cyrenex.R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(com.cyrenex.cyrenex.R.id.imageView11);
      if (imageView11 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(com.cyrenex.cyrenex.R.id.imageView15);
      if (imageView15 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView16;
      ImageView imageView16 = rootView.findViewById(com.cyrenex.cyrenex.R.id.imageView16);
      if (imageView16 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(com.cyrenex.cyrenex.R.id.imageView17);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(R.id.imageView23);
      if (imageView23 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(com.cyrenex.cyrenex.R.id.imageView9);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(R.id.profile_image);
      if (profileImage == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.progressBar32;
      LottieAnimationView progressBar32 = rootView.findViewById(com.cyrenex.cyrenex.R.id.progressBar32);
      if (progressBar32 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.rv;
      RecyclerView rv = rootView.findViewById(com.cyrenex.cyrenex.R.id.rv);
      if (rv == null) {
        break missingId;
      }

      // The cast relies on the root itself being a ConstraintLayout.
      return new AudioFragmentBinding((ConstraintLayout) rootView, imageView11, imageView15,
          imageView16, imageView17, imageView23, imageView9, profileImage, progressBar32, rv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. If
    // these resources do not know the ID, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, because the views after it are
    // never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
