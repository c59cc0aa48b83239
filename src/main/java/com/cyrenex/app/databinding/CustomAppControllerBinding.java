/*
 * Binds the custom_app_controller layout's views to typed fields. These are image buttons and text
 * views carrying exo_ IDs, a DefaultTimeBar, two BoxedVertical views, a preview frame and image, a
 * song-name text and a set of image views and nested layouts. inflate builds the layout and passes
 * its root to bind. bind finds all 23 child views in a fixed order and throws on the first one
 * missing, so a constructed binding has every field set.
 */
package com.cyrenex.app.databinding;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.cyrenex.app.R;

/**
 * Holds no state beyond the final view references, so a binding stays tied to the one view tree it
 * was built from.
 */
public final class CustomAppControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * The exo_ names match the IDs that ExoPlayer's controller view searches for by name. If this
   * layout serves as a player's controller layout, the library can drive these views directly as
   * well as through this binding.
   */
  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as ExoPlayer's DefaultTimeBar, so callers get its time-bar methods without a cast.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  /**
   * pb1 and pb2 share the same type and differ only by ID.
   */
  @NonNull
  public final BoxedVertical pb1;

  @NonNull
  public final BoxedVertical pb2;

  @NonNull
  public final FrameLayout previewFrameLayout;

  @NonNull
  public final ImageView scrubbingPreview;

  @NonNull
  public final TextView songName;

  /**
   * Takes the root plus 23 child views in the order bind finds them. Nine of the parameters are
   * ImageView, so swapping two of them would still compile and bind the wrong views silently.
   */
  private CustomAppControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView exoDuration, @NonNull ImageButton exoFfwd, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoRew,
      @NonNull ImageView imageView10, @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull ImageView imageView22, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull BoxedVertical pb1, @NonNull BoxedVertical pb2,
      @NonNull FrameLayout previewFrameLayout, @NonNull ImageView scrubbingPreview,
      @NonNull TextView songName) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.imageView10 = imageView10;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView22 = imageView22;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.pb1 = pb1;
    this.pb2 = pb2;
    this.previewFrameLayout = previewFrameLayout;
    this.scrubbingPreview = scrubbingPreview;
    this.songName = songName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, not a new one, so repeated calls return the same object.
    return rootView;
  }

  @NonNull
  public static CustomAppControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAppControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false so it never attaches the view itself, and parent serves only to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.custom_app_controller, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached when bind runs, so a missing view throws after the root has
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static CustomAppControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id holding the ID that was not found. The only
    // path to the return is through all 23 successful lookups.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(R.id.constraintLayout3);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(R.id.exo_duration);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = rootView.findViewById(R.id.exo_ffwd);
      if (exoFfwd == null) {
        break missingId;
      }

      // exo_pause and exo_play are both required, so a layout that defines only one of them is
      // rejected.
      id = R.id.exo_pause;
      ImageButton exoPause = rootView.findViewById(R.id.exo_pause);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = rootView.findViewById(R.id.exo_play);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(R.id.exo_position);
      if (exoPosition == null) {
        break missingId;
      }

      // If exo_progress names a view that is not a DefaultTimeBar, the assignment throws a
      // ClassCastException rather than the missing-view error below.
      id = com.cyrenex.cyrenex.R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(com.cyrenex.cyrenex.R.id.exo_progress);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = rootView.findViewById(R.id.exo_rew);
      if (exoRew == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(com.cyrenex.cyrenex.R.id.imageView10);
      if (imageView10 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(com.cyrenex.cyrenex.R.id.imageView12);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(R.id.imageView13);
      if (imageView13 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView22;
      ImageView imageView22 = rootView.findViewById(com.cyrenex.cyrenex.R.id.imageView22);
      if (imageView22 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(com.cyrenex.cyrenex.R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(com.cyrenex.cyrenex.R.id.imageView5);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(R.id.imageView6);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(R.id.imageView7);
      if (imageView7 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(com.cyrenex.cyrenex.R.id.imageView8);
      if (imageView8 == null) {
        break missingId;
      }

      // Both BoxedVertical views must be present, in the same way as every other view here.
      id = R.id.pb1;
      BoxedVertical pb1 = rootView.findViewById(R.id.pb1);
      if (pb1 == null) {
        break missingId;
      }

      id = R.id.pb2;
      BoxedVertical pb2 = rootView.findViewById(R.id.pb2);
      if (pb2 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.previewFrameLayout;
      FrameLayout previewFrameLayout = rootView.findViewById(com.cyrenex.cyrenex.R.id.previewFrameLayout);
      if (previewFrameLayout == null) {
        break missingId;
      }

      id = R.id.scrubbingPreview;
      ImageView scrubbingPreview = rootView.findViewById(R.id.scrubbingPreview);
      if (scrubbingPreview == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = rootView.findViewById(R.id.song_name);
      if (songName == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, because many of
      // the arguments share a type.
      return new CustomAppControllerBinding((ConstraintLayout) rootView, constraintLayout2,
          constraintLayout3, exoDuration, exoFfwd, exoPause, exoPlay, exoPosition, exoProgress,
          exoRew, imageView10, imageView12, imageView13, imageView22, imageView4, imageView5,
          imageView6, imageView7, imageView8, pb1, pb2, previewFrameLayout, scrubbingPreview,
          songName);
    }
    // Converts the failing ID to its package:type/entry name. getResourceName throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports just the first missing view in lookup order, since the lookup stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
