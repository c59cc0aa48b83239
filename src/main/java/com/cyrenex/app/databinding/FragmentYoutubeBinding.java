/*
 * Holds the views of the fragment_youtube layout: a web view, a progress bar and three image
 * views, each in a final field. inflate creates the tree, and bind looks up each child by id. bind
 * throws a NullPointerException naming the first id not found, so no partial binding is returned.
 */
package com.cyrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrenex.app.R;

public final class FragmentYoutubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView sitesWebView;

  private FragmentYoutubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView11, @NonNull ImageView imageView21, @NonNull ImageView imageView9,
      @NonNull ProgressBar progressBar, @NonNull WebView sitesWebView) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.imageView21 = imageView21;
    this.imageView9 = imageView9;
    this.progressBar = progressBar;
    this.sitesWebView = sitesWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects. addView
    // follows only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYoutubeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The root is kept only as rootView, not as a named view field, so bind looks up five
      // children.
      id = com.cyrenex.cyrenex.R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView21;
      ImageView imageView21 = rootView.findViewById(id);
      if (imageView21 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.sitesWebView;
      WebView sitesWebView = rootView.findViewById(id);
      if (sitesWebView == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException even after all five views are found.
      return new FragmentYoutubeBinding((ConstraintLayout) rootView, imageView11, imageView21,
          imageView9, progressBar, sitesWebView);
    }
    // id still holds the lookup that failed, because each id is assigned before its findViewById
    // call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
