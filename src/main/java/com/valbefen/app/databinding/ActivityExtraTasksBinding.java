/*
 * View binding for the extra-tasks layout, whose root is a LinearLayout. It exposes nineteen child
 * views as non-null fields: text views, material cards, plain layouts, two frame layouts, a Lottie
 * animation view and a shimmer frame layout. inflate builds the view tree without attaching it,
 * optionally adds it to the given parent, and passes the root to bind. bind looks up every id in a
 * fixed order and stops at the first absent one with a NullPointerException that names it. Any
 * binding that exists therefore has every field filled.
 */
package com.valbefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valbefen.app.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ActivityExtraTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appNameToDisplayOntop;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialCardView extraTaskHourlyBonus;

  @NonNull
  public final MaterialCardView extraTaskScratchCard;

  @NonNull
  public final MaterialCardView extraTaskSpins;

  @NonNull
  public final TextView hourlyBonusAmount;

  /**
   * The type comes from the Lottie library. If the layout declared another view class under this
   * id, the typed assignment in bind would throw ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout mainHomeLayout;

  @NonNull
  public final FrameLayout maxBannerAdFrame;

  @NonNull
  public final FrameLayout maxNativeAdFrame;

  @NonNull
  public final MaterialCardView maxNativeContainer;

  @NonNull
  public final TextView remainingTimeHourlybonus;

  @NonNull
  public final TextView remainingTimeScratch;

  @NonNull
  public final TextView remainingTimeSpin;

  /**
   * The type comes from the shimmer library, so the same class check as for the other typed fields
   * applies when bind assigns it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout tasksLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final MaterialCardView topBarBalanceCard;

  @NonNull
  public final TextView txtBalanceTopbar;

  /**
   * Parameters follow the alphabetical order of the field names, which is also the order bind
   * looks them up and passes them. Several parameters share TextView, MaterialCardView or
   * LinearLayout types, so a swapped argument would still compile and would quietly bind the wrong
   * view.
   */
  private ActivityExtraTasksBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appNameToDisplayOntop, @NonNull TextView errorText,
      @NonNull MaterialCardView extraTaskHourlyBonus, @NonNull MaterialCardView extraTaskScratchCard,
      @NonNull MaterialCardView extraTaskSpins, @NonNull TextView hourlyBonusAmount,
      @NonNull LottieAnimationView loadingAnimation, @NonNull LinearLayout mainHomeLayout,
      @NonNull FrameLayout maxBannerAdFrame, @NonNull FrameLayout maxNativeAdFrame,
      @NonNull MaterialCardView maxNativeContainer, @NonNull TextView remainingTimeHourlybonus,
      @NonNull TextView remainingTimeScratch, @NonNull TextView remainingTimeSpin,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout tasksLayout,
      @NonNull LinearLayout topBar, @NonNull MaterialCardView topBarBalanceCard,
      @NonNull TextView txtBalanceTopbar) {
    this.rootView = rootView;
    this.appNameToDisplayOntop = appNameToDisplayOntop;
    this.errorText = errorText;
    this.extraTaskHourlyBonus = extraTaskHourlyBonus;
    this.extraTaskScratchCard = extraTaskScratchCard;
    this.extraTaskSpins = extraTaskSpins;
    this.hourlyBonusAmount = hourlyBonusAmount;
    this.loadingAnimation = loadingAnimation;
    this.mainHomeLayout = mainHomeLayout;
    this.maxBannerAdFrame = maxBannerAdFrame;
    this.maxNativeAdFrame = maxNativeAdFrame;
    this.maxNativeContainer = maxNativeContainer;
    this.remainingTimeHourlybonus = remainingTimeHourlybonus;
    this.remainingTimeScratch = remainingTimeScratch;
    this.remainingTimeSpin = remainingTimeSpin;
    this.shimmerLayout = shimmerLayout;
    this.tasksLayout = tasksLayout;
    this.topBar = topBar;
    this.topBarBalanceCard = topBarBalanceCard;
    this.txtBalanceTopbar = txtBalanceTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, a narrower type than the View that the interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityExtraTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtraTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when attachToParent is true, so the root is added exactly
    // once, by addView below.
    View root = inflater.inflate(R.layout.activity_extra_tasks, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtraTasksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. Example:
    // if error_text is missing, the app_name_to_display_ontop lookup has already passed and id
    // equals R.id.error_text when control reaches the message code.
    missingId: {
      // Lookups search the whole subtree below the root, not only its direct children.
      id = R.id.app_name_to_display_ontop;
      TextView appNameToDisplayOntop = ViewBindings.findChildViewById(rootView, id);
      if (appNameToDisplayOntop == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.extra_task_hourly_bonus;
      MaterialCardView extraTaskHourlyBonus = ViewBindings.findChildViewById(rootView, id);
      if (extraTaskHourlyBonus == null) {
        break missingId;
      }

      id = R.id.extra_task_scratch_card;
      MaterialCardView extraTaskScratchCard = ViewBindings.findChildViewById(rootView, id);
      if (extraTaskScratchCard == null) {
        break missingId;
      }

      id = R.id.extra_task_spins;
      MaterialCardView extraTaskSpins = ViewBindings.findChildViewById(rootView, id);
      if (extraTaskSpins == null) {
        break missingId;
      }

      id = R.id.hourly_bonus_amount;
      TextView hourlyBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (hourlyBonusAmount == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // This lookup searches inside the root and does not match the root itself, so
      // main_home_layout must be a descendant.
      id = R.id.main_home_layout;
      LinearLayout mainHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeLayout == null) {
        break missingId;
      }

      id = R.id.max_banner_ad_frame;
      FrameLayout maxBannerAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (maxBannerAdFrame == null) {
        break missingId;
      }

      id = R.id.max_native_ad_frame;
      FrameLayout maxNativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (maxNativeAdFrame == null) {
        break missingId;
      }

      // This id is spelled in camelCase, unlike the snake_case ids around it, and the R constant
      // keeps the XML spelling exactly. Renaming it in the layout requires changing this line.
      id = R.id.maxNativeContainer;
      MaterialCardView maxNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxNativeContainer == null) {
        break missingId;
      }

      id = R.id.remaining_time_hourlybonus;
      TextView remainingTimeHourlybonus = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeHourlybonus == null) {
        break missingId;
      }

      id = R.id.remaining_time_scratch;
      TextView remainingTimeScratch = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeScratch == null) {
        break missingId;
      }

      id = R.id.remaining_time_spin;
      TextView remainingTimeSpin = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeSpin == null) {
        break missingId;
      }

      // The result is assigned to the shimmer library's class, so a plain FrameLayout with this id
      // fails with ClassCastException here.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tasks_layout;
      LinearLayout tasksLayout = ViewBindings.findChildViewById(rootView, id);
      if (tasksLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_balance_card;
      MaterialCardView topBarBalanceCard = ViewBindings.findChildViewById(rootView, id);
      if (topBarBalanceCard == null) {
        break missingId;
      }

      id = R.id.txt_balance_topbar;
      TextView txtBalanceTopbar = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceTopbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root view throws
      // ClassCastException.
      return new ActivityExtraTasksBinding((LinearLayout) rootView, appNameToDisplayOntop,
          errorText, extraTaskHourlyBonus, extraTaskScratchCard, extraTaskSpins, hourlyBonusAmount,
          loadingAnimation, mainHomeLayout, maxBannerAdFrame, maxNativeAdFrame, maxNativeContainer,
          remainingTimeHourlybonus, remainingTimeScratch, remainingTimeSpin, shimmerLayout,
          tasksLayout, topBar, topBarBalanceCard, txtBalanceTopbar);
    }
    // The resource name gives the exception a readable id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
