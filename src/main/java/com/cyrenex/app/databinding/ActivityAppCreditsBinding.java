/*
 * Wraps the ConstraintLayout root of the activity_app_credits layout, so callers can either
 * inflate it or bind a view they already have, and then get the root back through getRoot. No
 * child views are looked up, so binding needs nothing more than a ConstraintLayout root.
 */
package com.cyrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrenex.app.R;

public final class ActivityAppCreditsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAppCreditsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below. If
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_app_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppCreditsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new ActivityAppCreditsBinding((ConstraintLayout) rootView);
  }
}
