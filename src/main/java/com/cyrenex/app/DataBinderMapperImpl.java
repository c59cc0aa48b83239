package com.cyrenex.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrenex.app.databinding.FragmentHomeBindingImpl;

/**
 * The app's data-binding mapper, as an Android build would generate it: fragment_home is its one
 * data-binding layout, and its root carries the tag "layout/fragment_home_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String FRAGMENT_HOME_TAG = "layout/fragment_home_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.fragment_home) {
      return null;
    }
    Object tag = view.getTag();
    if (!FRAGMENT_HOME_TAG.equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
    }
    return new FragmentHomeBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return FRAGMENT_HOME_TAG.equals(tag) ? R.layout.fragment_home : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR: 0 is _all, 1 the variable vm that FragmentHomeBindingImpl.setVariable takes.
    return localId == 0 ? "_all" : localId == 1 ? "vm" : null;
  }
}
