/*
 * Gives code typed access to the views of the activity_home layout without findViewById: this
 * abstract class holds one field per view with an id, and ActivityHomeBindingImpl fills them from
 * its constructor. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_home. DataBinderMapperImpl.getDataBinder builds
 * ActivityHomeBindingImpl only when that id comes with the root tag "layout/activity_home_0". The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), and the deprecated
 * ones take it as a plain Object.
 */
package com.renrevia.app.tripuranewsofficial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.renrevia.app.tripuranewsofficial.R;

/**
 * Typed handle on the views of R.layout.activity_home, with one final field per view that has an id.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * Each field here is final and is assigned once, in the constructor, from the view that the
   * subclass found for that id.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView circularImageViewNew;

  @NonNull
  public final CollapsingToolbarLayout collToolbar;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtEmailNew;

  @NonNull
  public final TextView txtNameNew;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and ActivityHomeBindingImpl gives 0 because
   * there are no observable variables to track. The views arrive in alphabetical parameter order,
   * not in the slot order of the subclass's id table.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, BottomNavigationView bottomNavigation, ImageView circularImageViewNew, CollapsingToolbarLayout collToolbar, ImageSlider imageSlider, NestedScrollView scrollView, Toolbar toolbar, TextView txtEmailNew, TextView txtNameNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomNavigation = bottomNavigation;
    this.circularImageViewNew = circularImageViewNew;
    this.collToolbar = collToolbar;
    this.imageSlider = imageSlider;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.txtEmailNew = txtEmailNew;
    this.txtNameNew = txtNameNew;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container until one
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
