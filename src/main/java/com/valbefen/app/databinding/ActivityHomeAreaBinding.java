/*
 * Binds the home-area layout resource to typed view references, so callers reach its views through
 * fields instead of repeated id lookups. A caller gets an instance from either inflate overload or
 * by calling bind directly on a tree that already exists. Each inflate overload builds the view
 * tree from R.layout.activity_home_area and hands its root to bind. bind resolves 50 views by id
 * in a fixed order and, only when every one is found, passes them to the private constructor,
 * which stores each in a final field. The first id that cannot be found ends the lookup with a
 * NullPointerException naming that id's resource name.
 */
package com.valbefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valbefen.app.R;
import com.denzcoskun.imageslider.ImageSlider;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds one reference per required view plus the root, all final and set once. An instance never
 * changes after bind returns and stays tied to the single view tree it was bound to.
 */
public final class ActivityHomeAreaBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to LinearLayout
   * before storing it here, so the layout's top-level view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null in every instance, because the constructor is private and
   * its only caller, bind, returns only after all 50 lookups have found a view. The fields appear
   * in the same order as the constructor parameters and the lookups in bind.
   */
  @NonNull
  public final MaterialCardView activeMiningCard;

  /**
   * This field, the next one and lottieAnimationView are the three LottieAnimationView references.
   * Each id must be declared with that class or a subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final LottieAnimationView animLoadingMiningSessionLayout;

  @NonNull
  public final LottieAnimationView animLoadingReferScreenLayout;

  @NonNull
  public final TextView appNameToDisplayOntop;

  /**
   * Exposed as-is; this class attaches no listeners, so item selection handling belongs to
   * whatever code holds the binding.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final MaterialCardView homeCardGotoGamesAndTask;

  @NonNull
  public final MaterialCardView homeCardGotoReferscreen;

  @NonNull
  public final LinearLayout homeNewsTasksLayout;

  /**
   * Like every TextView field here, its text is never written by this class; it only carries
   * whatever the layout and later callers put in it.
   */
  @NonNull
  public final TextView homeSettingsLayoutLablEmail;

  @NonNull
  public final TextView homeSettingsLayoutLablName;

  @NonNull
  public final LinearLayout loadingLayoutLottieAnims;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LinearLayout mainHomeLayout;

  @NonNull
  public final LinearLayout mainNewsLayout;

  @NonNull
  public final LinearLayout mainProfileLayout;

  @NonNull
  public final LinearLayout mainReferLayout;

  @NonNull
  public final LinearLayout mainSettingsLayout;

  /**
   * First of six FrameLayout fields whose names start with max. bind looks them up in the order
   * they are declared, so when several are missing the error names this one first.
   */
  @NonNull
  public final FrameLayout maxBannerAdFrame;

  @NonNull
  public final FrameLayout maxNativeAdFrame;

  @NonNull
  public final FrameLayout maxNewsBannerAdFrame;

  @NonNull
  public final FrameLayout maxNewsNativeAdFrame;

  @NonNull
  public final FrameLayout maxReferNativeAdFrame;

  @NonNull
  public final FrameLayout maxReferbannerAdFrame;

  /**
   * The only RelativeLayout in the binding. If the layout declares mining_animator_layout with
   * another view class, bind throws a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RelativeLayout miningAnimatorLayout;

  @NonNull
  public final LinearLayout miningSessionLayout;

  @NonNull
  public final TextView miningSessionTimeLeft;

  @NonNull
  public final TextView miningSpeedLabelHome;

  @NonNull
  public final MaterialCardView nativeAdlayoutCard;

  @NonNull
  public final MaterialCardView newsNativeAdlayoutCard;

  @NonNull
  public final TextView profileLabelContractaddress;

  @NonNull
  public final TextView profileLabelEmail;

  @NonNull
  public final TextView profileLabelName;

  @NonNull
  public final TextView profileLabelRefercode;

  @NonNull
  public final TextView profileLabelUserKycStatus;

  @NonNull
  public final LinearLayout profileTopLayout;

  /**
   * Slider view from the imported ImageSlider library, exposed as-is; this class sets no images on
   * it.
   */
  @NonNull
  public final ImageSlider promotionImageSlider;

  @NonNull
  public final TextView referLayoutActiveReferLabel;

  @NonNull
  public final TextView referLayoutDynamicText;

  @NonNull
  public final TextView referLayoutOfflineReferLabel;

  @NonNull
  public final TextView referLayoutRefercodeLbl;

  @NonNull
  public final TextView referLayoutTotalReferLabel;

  @NonNull
  public final MaterialCardView referNativeAdLayout;

  @NonNull
  public final TextView settingsLabelContractaddress;

  @NonNull
  public final LinearLayout settingsTopLayout;

  /**
   * This class neither starts nor stops the shimmer effect, so its animation state is left to the
   * holder of the binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final MaterialCardView startMiningCard;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final MaterialCardView topBarBalanceCard;

  @NonNull
  public final TextView txtBalanceTopbar;

  @NonNull
  public final LinearLayout workingReferLayout;

  /**
   * Only reached from bind, which has already checked every argument for null. The constructor
   * just copies each argument into the field of the same name without further checks.
   */
  private ActivityHomeAreaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView activeMiningCard,
      @NonNull LottieAnimationView animLoadingMiningSessionLayout,
      @NonNull LottieAnimationView animLoadingReferScreenLayout,
      @NonNull TextView appNameToDisplayOntop, @NonNull BottomNavigationView bottomNavigation,
      @NonNull MaterialCardView homeCardGotoGamesAndTask,
      @NonNull MaterialCardView homeCardGotoReferscreen, @NonNull LinearLayout homeNewsTasksLayout,
      @NonNull TextView homeSettingsLayoutLablEmail,
      @NonNull TextView homeSettingsLayoutLablName,
      @NonNull LinearLayout loadingLayoutLottieAnims,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull LinearLayout mainHomeLayout, @NonNull LinearLayout mainNewsLayout,
      @NonNull LinearLayout mainProfileLayout, @NonNull LinearLayout mainReferLayout,
      @NonNull LinearLayout mainSettingsLayout, @NonNull FrameLayout maxBannerAdFrame,
      @NonNull FrameLayout maxNativeAdFrame, @NonNull FrameLayout maxNewsBannerAdFrame,
      @NonNull FrameLayout maxNewsNativeAdFrame, @NonNull FrameLayout maxReferNativeAdFrame,
      @NonNull FrameLayout maxReferbannerAdFrame,
      @NonNull RelativeLayout miningAnimatorLayout, @NonNull LinearLayout miningSessionLayout,
      @NonNull TextView miningSessionTimeLeft, @NonNull TextView miningSpeedLabelHome,
      @NonNull MaterialCardView nativeAdlayoutCard,
      @NonNull MaterialCardView newsNativeAdlayoutCard,
      @NonNull TextView profileLabelContractaddress, @NonNull TextView profileLabelEmail,
      @NonNull TextView profileLabelName, @NonNull TextView profileLabelRefercode,
      @NonNull TextView profileLabelUserKycStatus, @NonNull LinearLayout profileTopLayout,
      @NonNull ImageSlider promotionImageSlider,
      @NonNull TextView referLayoutActiveReferLabel,
      @NonNull TextView referLayoutDynamicText,
      @NonNull TextView referLayoutOfflineReferLabel,
      @NonNull TextView referLayoutRefercodeLbl,
      @NonNull TextView referLayoutTotalReferLabel,
      @NonNull MaterialCardView referNativeAdLayout,
      @NonNull TextView settingsLabelContractaddress,
      @NonNull LinearLayout settingsTopLayout,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull MaterialCardView startMiningCard, @NonNull LinearLayout topBar,
      @NonNull MaterialCardView topBarBalanceCard, @NonNull TextView txtBalanceTopbar,
      @NonNull LinearLayout workingReferLayout) {
    // Assignment order mirrors the field declarations. Since every field is final, each one must
    // be assigned exactly once here or the class will not compile.
    this.rootView = rootView;
    this.activeMiningCard = activeMiningCard;
    this.animLoadingMiningSessionLayout = animLoadingMiningSessionLayout;
    this.animLoadingReferScreenLayout = animLoadingReferScreenLayout;
    this.appNameToDisplayOntop = appNameToDisplayOntop;
    this.bottomNavigation = bottomNavigation;
    this.homeCardGotoGamesAndTask = homeCardGotoGamesAndTask;
    this.homeCardGotoReferscreen = homeCardGotoReferscreen;
    this.homeNewsTasksLayout = homeNewsTasksLayout;
    this.homeSettingsLayoutLablEmail = homeSettingsLayoutLablEmail;
    this.homeSettingsLayoutLablName = homeSettingsLayoutLablName;
    this.loadingLayoutLottieAnims = loadingLayoutLottieAnims;
    this.lottieAnimationView = lottieAnimationView;
    this.mainHomeLayout = mainHomeLayout;
    this.mainNewsLayout = mainNewsLayout;
    this.mainProfileLayout = mainProfileLayout;
    this.mainReferLayout = mainReferLayout;
    this.mainSettingsLayout = mainSettingsLayout;
    this.maxBannerAdFrame = maxBannerAdFrame;
    this.maxNativeAdFrame = maxNativeAdFrame;
    this.maxNewsBannerAdFrame = maxNewsBannerAdFrame;
    this.maxNewsNativeAdFrame = maxNewsNativeAdFrame;
    this.maxReferNativeAdFrame = maxReferNativeAdFrame;
    this.maxReferbannerAdFrame = maxReferbannerAdFrame;
    this.miningAnimatorLayout = miningAnimatorLayout;
    this.miningSessionLayout = miningSessionLayout;
    this.miningSessionTimeLeft = miningSessionTimeLeft;
    this.miningSpeedLabelHome = miningSpeedLabelHome;
    this.nativeAdlayoutCard = nativeAdlayoutCard;
    this.newsNativeAdlayoutCard = newsNativeAdlayoutCard;
    this.profileLabelContractaddress = profileLabelContractaddress;
    this.profileLabelEmail = profileLabelEmail;
    this.profileLabelName = profileLabelName;
    this.profileLabelRefercode = profileLabelRefercode;
    this.profileLabelUserKycStatus = profileLabelUserKycStatus;
    this.profileTopLayout = profileTopLayout;
    this.promotionImageSlider = promotionImageSlider;
    this.referLayoutActiveReferLabel = referLayoutActiveReferLabel;
    this.referLayoutDynamicText = referLayoutDynamicText;
    this.referLayoutOfflineReferLabel = referLayoutOfflineReferLabel;
    this.referLayoutRefercodeLbl = referLayoutRefercodeLbl;
    this.referLayoutTotalReferLabel = referLayoutTotalReferLabel;
    this.referNativeAdLayout = referNativeAdLayout;
    this.settingsLabelContractaddress = settingsLabelContractaddress;
    this.settingsTopLayout = settingsTopLayout;
    this.shimmerLayout = shimmerLayout;
    this.startMiningCard = startMiningCard;
    this.topBar = topBar;
    this.topBarBalanceCard = topBarBalanceCard;
    this.txtBalanceTopbar = txtBalanceTopbar;
    this.workingReferLayout = workingReferLayout;
  }

  /**
   * Satisfies the ViewBinding contract by returning the same root instance on every call, which an
   * activity can pass to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for inflating with no parent: it forwards null and false, so the returned root has no
   * parent and must be attached by the caller.
   */
  @NonNull
  public static ActivityHomeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the method then
   * calls parent.addView on it. With attachToParent false, a null parent is accepted and simply
   * passed to the inflater.
   */
  @NonNull
  public static ActivityHomeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so LayoutInflater returns the inflated root itself
    // rather than the parent, and bind needs that root. Passing parent still lets the inflater
    // build layout parameters for the root from the parent's type.
    View root = inflater.inflate(R.layout.activity_home_area, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation rather than through the inflater, keeps the returned value
      // pointing at the layout's root in both cases. The root is added at the end of parent's
      // child list.
      parent.addView(root);
    }
    // bind runs after the attach, so when attachToParent is true the root is already inside parent
    // even if bind throws.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a LinearLayout holding all 50 ids, whether it came
   * from inflate or elsewhere. Each call creates a new binding object, and two bindings over the
   * same tree share the same view instances.
   */
  @NonNull
  public static ActivityHomeAreaBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code below with a plain
    // break. No lookup needs its own throw statement, and id is the only state carried out of the
    // block.
    missingId: {
      // id is assigned before each lookup so that, when the following null check breaks out, it
      // still holds the id that failed. For example, if top_bar is absent but every earlier view
      // exists, the exception names top_bar's resource and working_refer_layout is never looked
      // up.
      id = R.id.active_mining_card;
      // findChildViewById is generic, so its result is cast to the declared local type at this
      // assignment. A view of an unrelated class under this id throws ClassCastException here
      // rather than reaching the null check.
      MaterialCardView activeMiningCard = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under rootView, and every remaining
      // lookup is skipped.
      if (activeMiningCard == null) {
        break missingId;
      }

      id = R.id.anim_loading_mining_session_layout;
      LottieAnimationView animLoadingMiningSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLoadingMiningSessionLayout == null) {
        break missingId;
      }

      id = R.id.anim_loading_refer_screen_layout;
      LottieAnimationView animLoadingReferScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLoadingReferScreenLayout == null) {
        break missingId;
      }

      id = R.id.app_name_to_display_ontop;
      TextView appNameToDisplayOntop = ViewBindings.findChildViewById(rootView, id);
      if (appNameToDisplayOntop == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.home_card_goto_games_and_task;
      MaterialCardView homeCardGotoGamesAndTask = ViewBindings.findChildViewById(rootView, id);
      if (homeCardGotoGamesAndTask == null) {
        break missingId;
      }

      id = R.id.home_card_goto_referscreen;
      MaterialCardView homeCardGotoReferscreen = ViewBindings.findChildViewById(rootView, id);
      if (homeCardGotoReferscreen == null) {
        break missingId;
      }

      id = R.id.home_news_tasks_layout;
      LinearLayout homeNewsTasksLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsTasksLayout == null) {
        break missingId;
      }

      id = R.id.home_settings_layout_labl_email;
      TextView homeSettingsLayoutLablEmail = ViewBindings.findChildViewById(rootView, id);
      if (homeSettingsLayoutLablEmail == null) {
        break missingId;
      }

      id = R.id.home_settings_layout_labl_name;
      TextView homeSettingsLayoutLablName = ViewBindings.findChildViewById(rootView, id);
      if (homeSettingsLayoutLablName == null) {
        break missingId;
      }

      id = R.id.loading_layout_lottie_anims;
      LinearLayout loadingLayoutLottieAnims = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutLottieAnims == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.main_home_layout;
      LinearLayout mainHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeLayout == null) {
        break missingId;
      }

      id = R.id.main_news_layout;
      LinearLayout mainNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainNewsLayout == null) {
        break missingId;
      }

      id = R.id.main_profile_layout;
      LinearLayout mainProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileLayout == null) {
        break missingId;
      }

      id = R.id.main_refer_layout;
      LinearLayout mainReferLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainReferLayout == null) {
        break missingId;
      }

      id = R.id.main_settings_layout;
      LinearLayout mainSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingsLayout == null) {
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

      id = R.id.max_news_banner_ad_frame;
      FrameLayout maxNewsBannerAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (maxNewsBannerAdFrame == null) {
        break missingId;
      }

      id = R.id.max_news_native_ad_frame;
      FrameLayout maxNewsNativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (maxNewsNativeAdFrame == null) {
        break missingId;
      }

      id = R.id.max_refer_native_ad_frame;
      FrameLayout maxReferNativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (maxReferNativeAdFrame == null) {
        break missingId;
      }

      id = R.id.max_referbanner_ad_frame;
      FrameLayout maxReferbannerAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (maxReferbannerAdFrame == null) {
        break missingId;
      }

      id = R.id.mining_animator_layout;
      RelativeLayout miningAnimatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (miningAnimatorLayout == null) {
        break missingId;
      }

      id = R.id.mining_session_layout;
      LinearLayout miningSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (miningSessionLayout == null) {
        break missingId;
      }

      id = R.id.mining_session_time_left;
      TextView miningSessionTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (miningSessionTimeLeft == null) {
        break missingId;
      }

      id = R.id.mining_speed_label_home;
      TextView miningSpeedLabelHome = ViewBindings.findChildViewById(rootView, id);
      if (miningSpeedLabelHome == null) {
        break missingId;
      }

      id = R.id.nativeAdlayoutCard;
      MaterialCardView nativeAdlayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdlayoutCard == null) {
        break missingId;
      }

      id = R.id.news_nativeAdlayoutCard;
      MaterialCardView newsNativeAdlayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (newsNativeAdlayoutCard == null) {
        break missingId;
      }

      id = R.id.profile_label_contractaddress;
      TextView profileLabelContractaddress = ViewBindings.findChildViewById(rootView, id);
      if (profileLabelContractaddress == null) {
        break missingId;
      }

      id = R.id.profile_label_email;
      TextView profileLabelEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileLabelEmail == null) {
        break missingId;
      }

      id = R.id.profile_label_name;
      TextView profileLabelName = ViewBindings.findChildViewById(rootView, id);
      if (profileLabelName == null) {
        break missingId;
      }

      id = R.id.profile_label_refercode;
      TextView profileLabelRefercode = ViewBindings.findChildViewById(rootView, id);
      if (profileLabelRefercode == null) {
        break missingId;
      }

      id = R.id.profile_label_user_kyc_status;
      TextView profileLabelUserKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileLabelUserKycStatus == null) {
        break missingId;
      }

      id = R.id.profile_top_layout;
      LinearLayout profileTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTopLayout == null) {
        break missingId;
      }

      id = R.id.promotion_image_slider;
      ImageSlider promotionImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (promotionImageSlider == null) {
        break missingId;
      }

      id = R.id.refer_layout_active_refer_label;
      TextView referLayoutActiveReferLabel = ViewBindings.findChildViewById(rootView, id);
      if (referLayoutActiveReferLabel == null) {
        break missingId;
      }

      id = R.id.refer_layout_dynamic_text;
      TextView referLayoutDynamicText = ViewBindings.findChildViewById(rootView, id);
      if (referLayoutDynamicText == null) {
        break missingId;
      }

      id = R.id.refer_layout_offline_refer_label;
      TextView referLayoutOfflineReferLabel = ViewBindings.findChildViewById(rootView, id);
      if (referLayoutOfflineReferLabel == null) {
        break missingId;
      }

      id = R.id.refer_layout_refercode_lbl;
      TextView referLayoutRefercodeLbl = ViewBindings.findChildViewById(rootView, id);
      if (referLayoutRefercodeLbl == null) {
        break missingId;
      }

      id = R.id.refer_layout_total_refer_label;
      TextView referLayoutTotalReferLabel = ViewBindings.findChildViewById(rootView, id);
      if (referLayoutTotalReferLabel == null) {
        break missingId;
      }

      id = R.id.referNativeAdLayout;
      MaterialCardView referNativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (referNativeAdLayout == null) {
        break missingId;
      }

      id = R.id.settings_label_contractaddress;
      TextView settingsLabelContractaddress = ViewBindings.findChildViewById(rootView, id);
      if (settingsLabelContractaddress == null) {
        break missingId;
      }

      id = R.id.settings_top_layout;
      LinearLayout settingsTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsTopLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.start_mining_card;
      MaterialCardView startMiningCard = ViewBindings.findChildViewById(rootView, id);
      if (startMiningCard == null) {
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

      // Last lookup; reaching the return below means all 50 locals are non-null.
      id = R.id.working_refer_layout;
      LinearLayout workingReferLayout = ViewBindings.findChildViewById(rootView, id);
      if (workingReferLayout == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed. A tree with every id present
      // but a root that is not a LinearLayout therefore fails here with ClassCastException, not
      // with the missing-view message.
      return new ActivityHomeAreaBinding((LinearLayout) rootView, activeMiningCard,
          animLoadingMiningSessionLayout, animLoadingReferScreenLayout, appNameToDisplayOntop,
          bottomNavigation, homeCardGotoGamesAndTask, homeCardGotoReferscreen, homeNewsTasksLayout,
          homeSettingsLayoutLablEmail, homeSettingsLayoutLablName, loadingLayoutLottieAnims,
          lottieAnimationView, mainHomeLayout, mainNewsLayout, mainProfileLayout,
          mainReferLayout, mainSettingsLayout, maxBannerAdFrame, maxNativeAdFrame,
          maxNewsBannerAdFrame, maxNewsNativeAdFrame, maxReferNativeAdFrame,
          maxReferbannerAdFrame, miningAnimatorLayout, miningSessionLayout,
          miningSessionTimeLeft, miningSpeedLabelHome, nativeAdlayoutCard,
          newsNativeAdlayoutCard, profileLabelContractaddress, profileLabelEmail,
          profileLabelName, profileLabelRefercode, profileLabelUserKycStatus,
          profileTopLayout, promotionImageSlider, referLayoutActiveReferLabel,
          referLayoutDynamicText, referLayoutOfflineReferLabel, referLayoutRefercodeLbl,
          referLayoutTotalReferLabel, referNativeAdLayout, settingsLabelContractaddress,
          settingsTopLayout, shimmerLayout, startMiningCard, topBar, topBarBalanceCard,
          txtBalanceTopbar, workingReferLayout);
    }
    // Reached only through a break, so id holds the R.id value of the failed lookup.
    // getResourceName turns it into the package:type/entry form, which reads better in a crash log
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException matches the NonNull promise of the fields. A layout lacking a
    // required id fails here at bind time rather than through a later null dereference of one of
    // the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
