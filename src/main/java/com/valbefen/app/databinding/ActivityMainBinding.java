/*
 * Binds the activity_main layout to typed fields. inflate builds the view tree and bind resolves
 * ten required children by ID before constructing the holder: four LinearLayout containers, three
 * LottieAnimationView animations and three TextView labels. The instance is created only when all
 * ten were found, so every public field is non-null after construction. getRoot exposes the
 * top-level view, which must itself be a LinearLayout because bind casts it.
 */
package com.valbefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valbefen.app.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * blockedSplashLayout, mainSplashLayout, maintenanceSplashLayout and updateavailableSplashLayout
   * are LinearLayouts looked up by ID under the root, not the root itself. Each must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout blockedSplashLayout;

  @NonNull
  public final LottieAnimationView lottieSplashAccLocked;

  @NonNull
  public final LottieAnimationView lottieSplashMaintenance;

  @NonNull
  public final LottieAnimationView lottieSplashUpdateAvailable;

  @NonNull
  public final LinearLayout mainSplashLayout;

  @NonNull
  public final TextView maintenanceMessageLbl;

  @NonNull
  public final TextView maintenanceProgressMessageLbl;

  @NonNull
  public final LinearLayout maintenanceSplashLayout;

  @NonNull
  public final TextView serverStatusLbl;

  @NonNull
  public final LinearLayout updateavailableSplashLayout;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockedSplashLayout,
      @NonNull LottieAnimationView lottieSplashAccLocked,
      @NonNull LottieAnimationView lottieSplashMaintenance,
      @NonNull LottieAnimationView lottieSplashUpdateAvailable,
      @NonNull LinearLayout mainSplashLayout, @NonNull TextView maintenanceMessageLbl,
      @NonNull TextView maintenanceProgressMessageLbl,
      @NonNull LinearLayout maintenanceSplashLayout, @NonNull TextView serverStatusLbl,
      @NonNull LinearLayout updateavailableSplashLayout) {
    this.rootView = rootView;
    this.blockedSplashLayout = blockedSplashLayout;
    this.lottieSplashAccLocked = lottieSplashAccLocked;
    this.lottieSplashMaintenance = lottieSplashMaintenance;
    this.lottieSplashUpdateAvailable = lottieSplashUpdateAvailable;
    this.mainSplashLayout = mainSplashLayout;
    this.maintenanceMessageLbl = maintenanceMessageLbl;
    this.maintenanceProgressMessageLbl = maintenanceProgressMessageLbl;
    this.maintenanceSplashLayout = maintenanceSplashLayout;
    this.serverStatusLbl = serverStatusLbl;
    this.updateavailableSplashLayout = updateavailableSplashLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root view rather than the parent.
    // Attaching is done manually afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each search so that, after a break, it identifies the lookup that failed.
    // For example, if server_status_lbl is missing, id holds R.id.server_status_lbl and
    // updateavailable_splash_layout is never searched.
    missingId: {
      id = R.id.blocked_splash_layout;
      LinearLayout blockedSplashLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockedSplashLayout == null) {
        break missingId;
      }

      id = R.id.lottie_splash_acc_locked;
      LottieAnimationView lottieSplashAccLocked = ViewBindings.findChildViewById(rootView, id);
      if (lottieSplashAccLocked == null) {
        break missingId;
      }

      id = R.id.lottie_splash_maintenance;
      LottieAnimationView lottieSplashMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (lottieSplashMaintenance == null) {
        break missingId;
      }

      id = R.id.lottie_splash_update_available;
      LottieAnimationView lottieSplashUpdateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (lottieSplashUpdateAvailable == null) {
        break missingId;
      }

      id = R.id.main_splash_layout;
      LinearLayout mainSplashLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSplashLayout == null) {
        break missingId;
      }

      id = R.id.maintenance_message_lbl;
      TextView maintenanceMessageLbl = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceMessageLbl == null) {
        break missingId;
      }

      id = R.id.maintenance_progress_message_lbl;
      TextView maintenanceProgressMessageLbl = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceProgressMessageLbl == null) {
        break missingId;
      }

      id = R.id.maintenance_splash_layout;
      LinearLayout maintenanceSplashLayout = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceSplashLayout == null) {
        break missingId;
      }

      id = R.id.server_status_lbl;
      TextView serverStatusLbl = ViewBindings.findChildViewById(rootView, id);
      if (serverStatusLbl == null) {
        break missingId;
      }

      id = R.id.updateavailable_splash_layout;
      LinearLayout updateavailableSplashLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateavailableSplashLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. Arguments follow the constructor's parameter
      // order, which matters because several adjacent parameters share a type and a swap would
      // still compile.
      return new ActivityMainBinding((LinearLayout) rootView, blockedSplashLayout,
          lottieSplashAccLocked, lottieSplashMaintenance, lottieSplashUpdateAvailable,
          mainSplashLayout, maintenanceMessageLbl, maintenanceProgressMessageLbl,
          maintenanceSplashLayout, serverStatusLbl, updateavailableSplashLayout);
    }
    // Only the first missing ID in lookup order is named, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
