/*
 * Holds non-null references to the views of the fragment_home layout and offers static factories
 * that either inflate that layout or bind a view that is already inflated. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_home, and both bind overloads end
 * in ViewDataBinding.bind with the same layout id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The constructor is protected and the class is abstract,
 * so instances come from a subclass that finds each view and hands it in once; the final fields
 * are not reassigned afterwards. Most views fall into nine suffix groups (Ajker, Dai, Des, Jag,
 * Nec, Obs, Rk, TD, Time), each with an image, a switch, and mode, page-number and
 * publication-date text views.
 */
package com.renrevia.app.tripuranewsofficial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.renrevia.app.tripuranewsofficial.R;

/**
 * Abstract: this class only holds views and factories, and the subclass decides how bindings are
 * executed. The fields are public, so callers reach each view through the binding with no lookup
 * by id.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatImageView btnAjkerFariyad;

  @NonNull
  public final AppCompatImageView btnDainki;

  @NonNull
  public final AppCompatImageView btnDeshar;

  /**
   * Unlike the other btn fields, btnFeedback and btnShare are typed as LinearLayoutCompat rather
   * than AppCompatImageView, so image-specific calls are not available on them.
   */
  @NonNull
  public final LinearLayoutCompat btnFeedback;

  @NonNull
  public final AppCompatImageView btnJagaran;

  @NonNull
  public final AppCompatImageView btnNec;

  @NonNull
  public final AppCompatImageView btnObserver;

  @NonNull
  public final AppCompatImageView btnRk;

  @NonNull
  public final LinearLayoutCompat btnShare;

  @NonNull
  public final AppCompatImageView btnTD;

  @NonNull
  public final AppCompatImageView btnTimes;

  /**
   * cardViewAds is the one card outside the suffix groups. The other card suffixes (TT, TO, dai,
   * NEC) do not match the group suffixes letter for letter, so look names up instead of building
   * them from a suffix.
   */
  @NonNull
  public final CardView cardViewAds;

  @NonNull
  public final CardView cardViewAjker;

  @NonNull
  public final CardView cardViewDes;

  @NonNull
  public final CardView cardViewJag;

  @NonNull
  public final CardView cardViewNEC;

  @NonNull
  public final CardView cardViewRk;

  @NonNull
  public final CardView cardViewTD;

  @NonNull
  public final CardView cardViewTO;

  @NonNull
  public final CardView cardViewTT;

  @NonNull
  public final CardView cardViewdai;

  /**
   * The root view of the inflated layout; the subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout constrantView;

  @NonNull
  public final AppCompatImageView imageajker;

  @NonNull
  public final AppCompatImageView imagedai;

  @NonNull
  public final AppCompatImageView imagedes;

  @NonNull
  public final AppCompatImageView imagejag;

  @NonNull
  public final AppCompatImageView imagenec;

  @NonNull
  public final AppCompatImageView imageobs;

  @NonNull
  public final AppCompatImageView imagerk;

  @NonNull
  public final AppCompatImageView imagetd;

  @NonNull
  public final AppCompatImageView imagetime;

  /**
   * The numbers on linearLayout through linearLayout8 do not follow group order. For example,
   * linearLayout is read from slot 17 among the Ajker views, while linearLayout2 is read from slot
   * 7 among the Dai views.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Filled from slot 1, the lowest id slot, ahead of btnShare and btnFeedback.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayout linearLayoutNec;

  @NonNull
  public final LinearLayout linearLayoutRk;

  /**
   * Nine switches, one per suffix group. The binding only exposes them; checked state and
   * listeners are set by whatever code holds the binding.
   */
  @NonNull
  public final Switch myswitchAjker;

  @NonNull
  public final Switch myswitchDai;

  @NonNull
  public final Switch myswitchDes;

  @NonNull
  public final Switch myswitchJag;

  @NonNull
  public final Switch myswitchNec;

  @NonNull
  public final Switch myswitchObs;

  @NonNull
  public final Switch myswitchRk;

  @NonNull
  public final Switch myswitchTD;

  @NonNull
  public final Switch myswitchTime;

  /**
   * The only text view that belongs to none of the suffix groups.
   */
  @NonNull
  public final AppCompatTextView tvSearchCaption;

  /**
   * The txtMode, txtPageNo and txtPubDate runs each hold one AppCompatTextView per suffix group,
   * in the same alphabetical suffix order as the switches.
   */
  @NonNull
  public final AppCompatTextView txtModeAjker;

  @NonNull
  public final AppCompatTextView txtModeDai;

  @NonNull
  public final AppCompatTextView txtModeDes;

  @NonNull
  public final AppCompatTextView txtModeJag;

  @NonNull
  public final AppCompatTextView txtModeNec;

  @NonNull
  public final AppCompatTextView txtModeObs;

  @NonNull
  public final AppCompatTextView txtModeRk;

  @NonNull
  public final AppCompatTextView txtModeTD;

  @NonNull
  public final AppCompatTextView txtModeTime;

  @NonNull
  public final AppCompatTextView txtPageNoAjker;

  @NonNull
  public final AppCompatTextView txtPageNoDai;

  @NonNull
  public final AppCompatTextView txtPageNoDes;

  @NonNull
  public final AppCompatTextView txtPageNoJag;

  @NonNull
  public final AppCompatTextView txtPageNoNec;

  @NonNull
  public final AppCompatTextView txtPageNoObs;

  @NonNull
  public final AppCompatTextView txtPageNoRk;

  @NonNull
  public final AppCompatTextView txtPageNoTD;

  @NonNull
  public final AppCompatTextView txtPageNoTime;

  @NonNull
  public final AppCompatTextView txtPubDateAjker;

  @NonNull
  public final AppCompatTextView txtPubDateDai;

  @NonNull
  public final AppCompatTextView txtPubDateDes;

  @NonNull
  public final AppCompatTextView txtPubDateJag;

  @NonNull
  public final AppCompatTextView txtPubDateNec;

  @NonNull
  public final AppCompatTextView txtPubDateObs;

  @NonNull
  public final AppCompatTextView txtPubDateRk;

  @NonNull
  public final AppCompatTextView txtPubDateTD;

  @NonNull
  public final AppCompatTextView txtPubDateTime;

  /**
   * Takes the superclass arguments first, then one view per field, in exactly the order the fields
   * are declared. Long runs share a type, such as nine AppCompatTextView arguments in a row, so
   * two swapped arguments still compile but wire the wrong view to a field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppCompatImageView btnAjkerFariyad, AppCompatImageView btnDainki,
      AppCompatImageView btnDeshar, LinearLayoutCompat btnFeedback, AppCompatImageView btnJagaran,
      AppCompatImageView btnNec, AppCompatImageView btnObserver, AppCompatImageView btnRk,
      LinearLayoutCompat btnShare, AppCompatImageView btnTD, AppCompatImageView btnTimes,
      CardView cardViewAds, CardView cardViewAjker, CardView cardViewDes, CardView cardViewJag,
      CardView cardViewNEC, CardView cardViewRk, CardView cardViewTD, CardView cardViewTO,
      CardView cardViewTT, CardView cardViewdai, ConstraintLayout constrantView,
      AppCompatImageView imageajker, AppCompatImageView imagedai, AppCompatImageView imagedes,
      AppCompatImageView imagejag, AppCompatImageView imagenec, AppCompatImageView imageobs,
      AppCompatImageView imagerk, AppCompatImageView imagetd, AppCompatImageView imagetime,
      LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6,
      LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayoutCompat linearLayoutCompat,
      LinearLayout linearLayoutNec, LinearLayout linearLayoutRk, Switch myswitchAjker,
      Switch myswitchDai, Switch myswitchDes, Switch myswitchJag, Switch myswitchNec,
      Switch myswitchObs, Switch myswitchRk, Switch myswitchTD, Switch myswitchTime,
      AppCompatTextView tvSearchCaption, AppCompatTextView txtModeAjker,
      AppCompatTextView txtModeDai, AppCompatTextView txtModeDes, AppCompatTextView txtModeJag,
      AppCompatTextView txtModeNec, AppCompatTextView txtModeObs, AppCompatTextView txtModeRk,
      AppCompatTextView txtModeTD, AppCompatTextView txtModeTime, AppCompatTextView txtPageNoAjker,
      AppCompatTextView txtPageNoDai, AppCompatTextView txtPageNoDes, AppCompatTextView txtPageNoJag,
      AppCompatTextView txtPageNoNec, AppCompatTextView txtPageNoObs, AppCompatTextView txtPageNoRk,
      AppCompatTextView txtPageNoTD, AppCompatTextView txtPageNoTime,
      AppCompatTextView txtPubDateAjker, AppCompatTextView txtPubDateDai,
      AppCompatTextView txtPubDateDes, AppCompatTextView txtPubDateJag,
      AppCompatTextView txtPubDateNec, AppCompatTextView txtPubDateObs,
      AppCompatTextView txtPubDateRk, AppCompatTextView txtPubDateTD,
      AppCompatTextView txtPubDateTime) {
    // super must run first. It records the component, the root and the count of observable local
    // fields that the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain stores with no null checks; the @NonNull contract depends on the caller passing real
    // views.
    this.adView = adView;
    this.btnAjkerFariyad = btnAjkerFariyad;
    this.btnDainki = btnDainki;
    this.btnDeshar = btnDeshar;
    this.btnFeedback = btnFeedback;
    this.btnJagaran = btnJagaran;
    this.btnNec = btnNec;
    this.btnObserver = btnObserver;
    this.btnRk = btnRk;
    this.btnShare = btnShare;
    this.btnTD = btnTD;
    this.btnTimes = btnTimes;
    this.cardViewAds = cardViewAds;
    this.cardViewAjker = cardViewAjker;
    this.cardViewDes = cardViewDes;
    this.cardViewJag = cardViewJag;
    this.cardViewNEC = cardViewNEC;
    this.cardViewRk = cardViewRk;
    this.cardViewTD = cardViewTD;
    this.cardViewTO = cardViewTO;
    this.cardViewTT = cardViewTT;
    this.cardViewdai = cardViewdai;
    this.constrantView = constrantView;
    this.imageajker = imageajker;
    this.imagedai = imagedai;
    this.imagedes = imagedes;
    this.imagejag = imagejag;
    this.imagenec = imagenec;
    this.imageobs = imageobs;
    this.imagerk = imagerk;
    this.imagetd = imagetd;
    this.imagetime = imagetime;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutNec = linearLayoutNec;
    this.linearLayoutRk = linearLayoutRk;
    this.myswitchAjker = myswitchAjker;
    this.myswitchDai = myswitchDai;
    this.myswitchDes = myswitchDes;
    this.myswitchJag = myswitchJag;
    this.myswitchNec = myswitchNec;
    this.myswitchObs = myswitchObs;
    this.myswitchRk = myswitchRk;
    this.myswitchTD = myswitchTD;
    this.myswitchTime = myswitchTime;
    this.tvSearchCaption = tvSearchCaption;
    this.txtModeAjker = txtModeAjker;
    this.txtModeDai = txtModeDai;
    this.txtModeDes = txtModeDes;
    this.txtModeJag = txtModeJag;
    this.txtModeNec = txtModeNec;
    this.txtModeObs = txtModeObs;
    this.txtModeRk = txtModeRk;
    this.txtModeTD = txtModeTD;
    this.txtModeTime = txtModeTime;
    this.txtPageNoAjker = txtPageNoAjker;
    this.txtPageNoDai = txtPageNoDai;
    this.txtPageNoDes = txtPageNoDes;
    this.txtPageNoJag = txtPageNoJag;
    this.txtPageNoNec = txtPageNoNec;
    this.txtPageNoObs = txtPageNoObs;
    this.txtPageNoRk = txtPageNoRk;
    this.txtPageNoTD = txtPageNoTD;
    this.txtPageNoTime = txtPageNoTime;
    this.txtPubDateAjker = txtPubDateAjker;
    this.txtPubDateDai = txtPubDateDai;
    this.txtPubDateDes = txtPubDateDes;
    this.txtPubDateJag = txtPubDateJag;
    this.txtPubDateNec = txtPubDateNec;
    this.txtPubDateObs = txtPubDateObs;
    this.txtPubDateRk = txtPubDateRk;
    this.txtPubDateTD = txtPubDateTD;
    this.txtPubDateTime = txtPubDateTime;
  }

  /**
   * Uses the default component. If attachToRoot is true, the new hierarchy is added to root; if it
   * is false, root only supplies layout params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component; the three-argument form delegates here.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home. The explicit type argument gives the result the type of
    // this class, so no cast is needed.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * For callers with no parent view; it returns a hierarchy that is not attached to anything.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means nothing is attached, and the root element's XML
    // layout params have no parent to be resolved against.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result; it holds only for a view inflated from
    // fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
