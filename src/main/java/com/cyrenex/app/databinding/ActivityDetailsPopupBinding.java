/*
 * Inflates or binds the activity_details_popup layout and exposes its ConstraintLayout root along
 * with two Buttons, seven ImageViews, a ScrollView and fifteen TextViews, all of them required.
 * inflate produces a detached view and delegates to bind. bind resolves the children one by one in
 * field order, passes them to the private constructor, and throws a NullPointerException naming
 * the first ID it fails to find. Every field is final, so once built each one keeps the same view
 * for the life of the binding.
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

import com.cyrenex.app.R;

public final class ActivityDetailsPopupBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the very view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These are found by ID anywhere under the root. The layout's nesting can change without
   * touching this class, as long as the IDs and widget types stay the same.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Button button7;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView381;

  @NonNull
  public final ImageView imageView3811;

  @NonNull
  public final ImageView imageView481;

  @NonNull
  public final ImageView imageView811;

  @NonNull
  public final ImageView imageView8111;

  /**
   * Views nested inside this ScrollView still get their own fields, because findViewById searches
   * the whole tree under the root, not just its direct children.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView1081;

  @NonNull
  public final TextView textView10811;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView1161;

  @NonNull
  public final TextView textView11611;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView2081;

  @NonNull
  public final TextView textView20811;

  @NonNull
  public final TextView textView2161;

  @NonNull
  public final TextView textView21611;

  @NonNull
  public final TextView textView30811;

  @NonNull
  public final TextView textView31611;

  @NonNull
  public final TextView textView40811;

  private ActivityDetailsPopupBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button button7, @NonNull ImageView imageView29, @NonNull ImageView imageView38,
      @NonNull ImageView imageView381, @NonNull ImageView imageView3811,
      @NonNull ImageView imageView481, @NonNull ImageView imageView811,
      @NonNull ImageView imageView8111, @NonNull ScrollView scrollView2,
      @NonNull TextView textView107, @NonNull TextView textView108, @NonNull TextView textView1081,
      @NonNull TextView textView10811, @NonNull TextView textView116,
      @NonNull TextView textView1161, @NonNull TextView textView11611, @NonNull TextView textView15,
      @NonNull TextView textView2081, @NonNull TextView textView20811,
      @NonNull TextView textView2161, @NonNull TextView textView21611,
      @NonNull TextView textView30811, @NonNull TextView textView31611,
      @NonNull TextView textView40811) {
    this.rootView = rootView;
    this.button = button;
    this.button7 = button7;
    this.imageView29 = imageView29;
    this.imageView38 = imageView38;
    this.imageView381 = imageView381;
    this.imageView3811 = imageView3811;
    this.imageView481 = imageView481;
    this.imageView811 = imageView811;
    this.imageView8111 = imageView8111;
    this.scrollView2 = scrollView2;
    this.textView107 = textView107;
    this.textView108 = textView108;
    this.textView1081 = textView1081;
    this.textView10811 = textView10811;
    this.textView116 = textView116;
    this.textView1161 = textView1161;
    this.textView11611 = textView11611;
    this.textView15 = textView15;
    this.textView2081 = textView2081;
    this.textView20811 = textView20811;
    this.textView2161 = textView2161;
    this.textView21611 = textView21611;
    this.textView30811 = textView30811;
    this.textView31611 = textView31611;
    this.textView40811 = textView40811;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout through a covariant
   * override, so callers can use the layout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, and attaching is done by hand below. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_details_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsPopupBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this labeled block with id set to the ID just tried. For example, if
    // imageView481 is absent, id equals R.id.imageView481 when the break happens, and none of the
    // later views are searched for.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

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

      id = R.id.imageView38;
      ImageView imageView38 = rootView.findViewById(id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.imageView381;
      ImageView imageView381 = rootView.findViewById(id);
      if (imageView381 == null) {
        break missingId;
      }

      id = R.id.imageView3811;
      ImageView imageView3811 = rootView.findViewById(id);
      if (imageView3811 == null) {
        break missingId;
      }

      id = R.id.imageView481;
      ImageView imageView481 = rootView.findViewById(id);
      if (imageView481 == null) {
        break missingId;
      }

      id = R.id.imageView811;
      ImageView imageView811 = rootView.findViewById(id);
      if (imageView811 == null) {
        break missingId;
      }

      id = R.id.imageView8111;
      ImageView imageView8111 = rootView.findViewById(id);
      if (imageView8111 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The TextViews are resolved from here on, and this order decides which ID is reported when
      // several are missing. For example, with both textView15 and textView40811 absent, only
      // textView15 appears in the message.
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

      // This ID, like textView116, textView1161, textView11611, textView2161, textView21611 and
      // textView31611, comes from com.cyrenex.cyrenex.R rather than this package's R. The view
      // is found only if that constant equals an ID in the inflated layout.
      id = com.cyrenex.cyrenex.R.id.textView1081;
      TextView textView1081 = rootView.findViewById(id);
      if (textView1081 == null) {
        break missingId;
      }

      id = R.id.textView10811;
      TextView textView10811 = rootView.findViewById(id);
      if (textView10811 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.textView116;
      TextView textView116 = rootView.findViewById(id);
      if (textView116 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.textView1161;
      TextView textView1161 = rootView.findViewById(id);
      if (textView1161 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.textView11611;
      TextView textView11611 = rootView.findViewById(id);
      if (textView11611 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView2081;
      TextView textView2081 = rootView.findViewById(id);
      if (textView2081 == null) {
        break missingId;
      }

      id = R.id.textView20811;
      TextView textView20811 = rootView.findViewById(id);
      if (textView20811 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.textView2161;
      TextView textView2161 = rootView.findViewById(id);
      if (textView2161 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.textView21611;
      TextView textView21611 = rootView.findViewById(id);
      if (textView21611 == null) {
        break missingId;
      }

      id = R.id.textView30811;
      TextView textView30811 = rootView.findViewById(id);
      if (textView30811 == null) {
        break missingId;
      }

      id = com.cyrenex.cyrenex.R.id.textView31611;
      TextView textView31611 = rootView.findViewById(id);
      if (textView31611 == null) {
        break missingId;
      }

      id = R.id.textView40811;
      TextView textView40811 = rootView.findViewById(id);
      if (textView40811 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share the TextView
      // or ImageView type, so swapping two of them would still compile but would put the wrong
      // widget in a field.
      return new ActivityDetailsPopupBinding((ConstraintLayout) rootView, button, button7,
          imageView29, imageView38, imageView381, imageView3811, imageView481, imageView811,
          imageView8111, scrollView2, textView107, textView108, textView1081, textView10811,
          textView116, textView1161, textView11611, textView15, textView2081, textView20811,
          textView2161, textView21611, textView30811, textView31611, textView40811);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of id, and
    // it throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
