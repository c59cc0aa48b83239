/*
 * Inflates or binds the activity_error_popup_alert layout and keeps its ConstraintLayout root plus
 * eleven required children: a Button, two ImageViews, a LottieAnimationView, a ScrollView and six
 * TextViews. The inflate overloads create a detached view and hand it to bind. bind searches for
 * each child in field order and either builds the binding or throws a NullPointerException
 * carrying the resource name of the first missing ID.
 */
package com.cyrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrenex.app.R;

public final class ActivityErrorPopupAlertBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the same view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button7;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView481;

  /**
   * Typed as LottieAnimationView, so callers control it through that class's animation API rather
   * than through ProgressBar methods.
   */
  @NonNull
  public final LottieAnimationView progressBar32;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView1081;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView2081;

  @NonNull
  public final TextView textView2161;

  private ActivityErrorPopupAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button7, @NonNull ImageView imageView29, @NonNull ImageView imageView481,
      @NonNull LottieAnimationView progressBar32, @NonNull ScrollView scrollView2,
      @NonNull TextView textView107, @NonNull TextView textView108, @NonNull TextView textView1081,
      @NonNull TextView textView116, @NonNull TextView textView2081,
      @NonNull TextView textView2161) {
    this.rootView = rootView;
    this.button7 = button7;
    this.imageView29 = imageView29;
    this.imageView481 = imageView481;
    this.progressBar32 = progressBar32;
    this.scrollView2 = scrollView2;
    this.textView107 = textView107;
    this.textView108 = textView108;
    this.textView1081 = textView1081;
    this.textView116 = textView116;
    this.textView2081 = textView2081;
    this.textView2161 = textView2161;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant ConstraintLayout return type lets callers use layout-specific methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityErrorPopupAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorPopupAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below. attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_error_popup_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorPopupAlertBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each break leaves id holding the ID just tried, and the exception below names it. For
    // example, if textView116 is missing, the message names textView116, and textView2081 and
    // textView2161 are never searched for.
    missingId: {
      id = R.id.button7;
      Button button7 = rootView.findViewById(id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = rootView.findViewById(id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView481;
      ImageView imageView481 = rootView.findViewById(id);
      if (imageView481 == null) {
        break missingId;
      }

      // The element with this ID must be a LottieAnimationView or subclass, or the assignment
      // throws ClassCastException. This ID, textView1081, textView116 and textView2161 come from
      // com.cyrenex.cyrenex.R, so each must match an ID in this layout.
      id = com.cyrenex.cyrenex.R.id.progressBar32;
      LottieAnimationView progressBar32 = rootView.findViewById(id);
      if (progressBar32 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = rootView.findViewById(id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = rootView.findViewById(id);
      if (textView108 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.textView1081;
      TextView textView1081 = rootView.findViewById(id);
      if (textView1081 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.textView116;
      TextView textView116 = rootView.findViewById(id);
      if (textView116 == null) {
        break missingId;
      }

      id = R.id.textView2081;
      TextView textView2081 = rootView.findViewById(id);
      if (textView2081 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.textView2161;
      TextView textView2161 = rootView.findViewById(id);
      if (textView2161 == null) {
        break missingId;
      }

      // Argument order must match the constructor. Six arguments share the TextView type, so a
      // swap would compile yet bind the wrong views.
      return new ActivityErrorPopupAlertBinding((ConstraintLayout) rootView, button7, imageView29,
          imageView481, progressBar32, scrollView2, textView107, textView108, textView1081,
          textView116, textView2081, textView2161);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry name, and
    // it throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
