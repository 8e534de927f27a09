/*
 * Gives code typed access to the three id-carrying views of the fragment_earn layout, which
 * FragmentEarnBindingImpl's constructor fills once. Every static inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_earn. DataBinderMapperImpl turns that id plus the root
 * tag "layout/fragment_earn_0" into a FragmentEarnBindingImpl. Any other tag gives null, and a
 * view without a tag throws.
 */
package com.renrevia.app.tripuranewsofficial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.TextView;

import com.renrevia.app.tripuranewsofficial.R;

/**
 * Typed handle on the views of R.layout.fragment_earn, with one final field per view that has an id.
 */
public abstract class FragmentEarnBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAds;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView txtReward;

  /**
   * The views come in alphabetical parameter order, and FragmentEarnBindingImpl passes 0 as
   * _localFieldCount because there are no observed variables.
   */
  protected FragmentEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAds, TextView textView18, TextView txtReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAds = btnAds;
    this.textView18 = textView18;
    this.txtReward = txtReward;
  }

  @NonNull
  public static FragmentEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEarnBinding>inflateInternal(inflater, R.layout.fragment_earn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEarnBinding>inflateInternal(inflater, R.layout.fragment_earn, null, false, component);
  }

  public static FragmentEarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarnBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEarnBinding)bind(component, view, R.layout.fragment_earn);
  }
}
