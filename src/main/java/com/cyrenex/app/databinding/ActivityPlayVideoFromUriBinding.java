package com.cyrenex.app.databinding;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.cyrenex.app.R;

/**
 * The type Activity play video from uri binding.
 */
public final class ActivityPlayVideoFromUriBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Image view 14.
   */
  @NonNull
  public final ImageView imageView14;

  /**
   * The Image view 15.
   */
  @NonNull
  public final ImageView imageView15;

  /**
   * The Image view 18.
   */
  @NonNull
  public final ImageView imageView18;

  /**
   * The Main filter.
   */
  @NonNull
  public final SurfaceView mainFilter;

  /**
   * The Main filter 2.
   */
  @NonNull
  public final SurfaceView mainFilter2;

  /**
   * The Pbaudio.
   */
  @NonNull
  public final BoxedVertical pbaudio;

  /**
   * The Player view.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * The Progress bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The Text view.
   */
  @NonNull
  public final TextView textView;

  /**
   * The Text view 1.
   */
  @NonNull
  public final TextView textView1;

  /**
   * Only bind calls this, so every field holds a view already confirmed non-null.
   */
  private ActivityPlayVideoFromUriBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15, @NonNull ImageView imageView18,
      @NonNull SurfaceView mainFilter, @NonNull SurfaceView mainFilter2,
      @NonNull BoxedVertical pbaudio, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView18 = imageView18;
    this.mainFilter = mainFilter;
    this.mainFilter2 = mainFilter2;
    this.pbaudio = pbaudio;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity play video from uri binding.
   *
   * @param inflater the inflater
   * @return the activity play video from uri binding
   */
  @NonNull
  public static ActivityPlayVideoFromUriBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity play video from uri binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the activity play video from uri binding
   */
  @NonNull
  public static ActivityPlayVideoFromUriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left false so the inflater returns the
    // layout root rather than the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_play_video_from_uri, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity play video from uri binding.
   *
   * @param rootView the root view
   * @return the activity play video from uri binding
   */
  @NonNull
  public static ActivityPlayVideoFromUriBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming that view. Only the first
    // missing view, in this order, is reported.
    missingId: {
      // Ids come from both com.cyrenex.cyrenex.R and the app R; each must name a view inside
      // this layout.
      id = com.cyrenex.cyrenex.R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView18;
      ImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.main_filter;
      SurfaceView mainFilter = rootView.findViewById(id);
      if (mainFilter == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.main_filter2;
      SurfaceView mainFilter2 = rootView.findViewById(id);
      if (mainFilter2 == null) {
        break missingId;
      }

      id = R.id.pbaudio;
      BoxedVertical pbaudio = rootView.findViewById(id);
      if (pbaudio == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityPlayVideoFromUriBinding((ConstraintLayout) rootView, imageView14,
          imageView15, imageView18, mainFilter, mainFilter2, pbaudio, playerView, progressBar,
          textView, textView1);
    }
    // Turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
