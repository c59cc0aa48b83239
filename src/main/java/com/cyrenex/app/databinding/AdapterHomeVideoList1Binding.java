package com.cyrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrenex.app.R;

/**
 * The type Adapter home video list 1 binding.
 */
public final class AdapterHomeVideoList1Binding implements ViewBinding {
  /**
   * Root of the inflated layout; the same object is also exposed as idcv.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Cv.
   */
  @NonNull
  public final CardView cv;

  /**
   * The Idcv.
   */
  @NonNull
  public final ConstraintLayout idcv;

  /**
   * The Image view.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The Image view 2.
   */
  @NonNull
  public final ImageView imageView2;

  /**
   * The Image view 3.
   */
  @NonNull
  public final ImageView imageView3;

  /**
   * The Seek bar 3.
   */
  @NonNull
  public final SeekBar seekBar3;

  /**
   * The Text view 2.
   */
  @NonNull
  public final TextView textView2;

  /**
   * The Text view 3.
   */
  @NonNull
  public final TextView textView3;

  /**
   * The Text view 4.
   */
  @NonNull
  public final TextView textView4;

  /**
   * bind passes the same view as rootView and idcv.
   */
  private AdapterHomeVideoList1Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
      @NonNull ConstraintLayout idcv, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull SeekBar seekBar3, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.cv = cv;
    this.idcv = idcv;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.seekBar3 = seekBar3;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate adapter home video list 1 binding.
   *
   * @param inflater the inflater
   * @return the adapter home video list 1 binding
   */
  @NonNull
  public static AdapterHomeVideoList1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate adapter home video list 1 binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the adapter home video list 1 binding
   */
  @NonNull
  public static AdapterHomeVideoList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the inflater returns the layout root, not the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.adapter_home_video_list1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind adapter home video list 1 binding.
   *
   * @param rootView the root view
   * @return the adapter home video list 1 binding
   */
  @NonNull
  public static AdapterHomeVideoList1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that view, so only the first missing one is
    // named.
    missingId: {
      // cv is checked before the root cast, so a missing cv is reported even when the root is not
      // a ConstraintLayout.
      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      // The root layout itself is the idcv view.
      ConstraintLayout idcv = (ConstraintLayout) rootView;

      // Lookups mix the app R and com.cyrenex.cyrenex.R; every id must exist in this layout.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.seekBar3;
      SeekBar seekBar3 = rootView.findViewById(id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // The root was already cast for idcv, so this cast cannot fail here.
      return new AdapterHomeVideoList1Binding((ConstraintLayout) rootView, cv, idcv, imageView,
          imageView2, imageView3, seekBar3, textView2, textView3, textView4);
    }
    // Converts the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
