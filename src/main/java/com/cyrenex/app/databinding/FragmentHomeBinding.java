/*
 * Holds typed references to the views of the fragment_home layout and a HomeViewModel variable
 * named vm, so a fragment can reach its views without id lookups. The static inflate and bind
 * methods give the layout id to ViewDataBinding, which builds the concrete binding.
 * FragmentHomeBindingImpl in this document is the subclass that maps the views and implements
 * setVm. Callers that pass no component argument get DataBindingUtil's default component. The view
 * fields are final and set once in the constructor, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.cyrenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.app.R;
import com.cyrenex.app.appActivity.home.HomeViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setVm and the binding pass come from a subclass. Instances come from inflate or
 * bind, not from the protected constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Each view field matches the layout view whose id has the same name in camel case. For example,
   * profile_image becomes profileImage and shadow_view5 becomes shadowView5.
   */
  @NonNull
  public final ImageView button13;

  @NonNull
  public final ImageView button14;

  @NonNull
  public final ConstraintLayout button3;

  @NonNull
  public final ConstraintLayout button4;

  @NonNull
  public final ConstraintLayout button5;

  @NonNull
  public final ConstraintLayout cli;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final ConstraintLayout cvr;

  @NonNull
  public final ConstraintLayout cvw;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final CardView shadowView5;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView1101;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView191;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view51;

  @NonNull
  public final View view511;

  @Bindable
  protected HomeViewModel mVm;

  /**
   * The subclass passes the views in exactly this parameter order, taken from its mapped bindings
   * array. Adding, removing or reordering a parameter must be matched there, or a view lands in
   * the wrong field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView button13, ImageView button14, ConstraintLayout button3, ConstraintLayout button4,
      ConstraintLayout button5, ConstraintLayout cli, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout4, CardView cv1, CardView cv2, ConstraintLayout cvr,
      ConstraintLayout cvw, ImageView imageView15, ImageView imageView19, ImageView imageView20,
      ImageView imageView21, ImageView imageView25, ImageView imageView37, ImageView imageView9,
      LinearLayout linearLayout, LinearLayout linearLayout2, CircleImageView profileImage,
      RecyclerView rv, RecyclerView rv1, CardView shadowView5, TextView textView10,
      TextView textView110, TextView textView1101, TextView textView12, TextView textView13,
      TextView textView14, TextView textView16, TextView textView17, TextView textView19,
      TextView textView191, TextView textView23, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, TextView textView9, View view3, View view4,
      View view5, View view51, View view511) {
    // _localFieldCount tells the base class how many observable fields it tracks;
    // FragmentHomeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.button13 = button13;
    this.button14 = button14;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.cli = cli;
    this.constraintLayout = constraintLayout;
    this.constraintLayout4 = constraintLayout4;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cvr = cvr;
    this.cvw = cvw;
    this.imageView15 = imageView15;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView25 = imageView25;
    this.imageView37 = imageView37;
    this.imageView9 = imageView9;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.profileImage = profileImage;
    this.rv = rv;
    this.rv1 = rv1;
    this.shadowView5 = shadowView5;
    this.textView10 = textView10;
    this.textView110 = textView110;
    this.textView1101 = textView1101;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView191 = textView191;
    this.textView23 = textView23;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view51 = view51;
    this.view511 = view511;
  }

  /**
   * Implemented by the subclass; null is accepted and leaves getVm returning null.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates fragment_home with the default component and no parent, because the component
   * overload passes null and false, so the result is attached to no view group.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with the default component. root supplies layout parameters
   * and, when attachToRoot is true, becomes the parent of the inflated view.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home and returns its binding; the type argument
    // fixes the return type, so no cast is written here.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Binds a view that is already inflated and must be the root of a fragment_home layout. The cast
   * in the two-argument form throws ClassCastException if bind returns a different binding type.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
