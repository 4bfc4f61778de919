/*
 * Binds the activity_load_web layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind, which looks up each required child by ID and only then
 * builds the holder. If a required child is absent, bind throws a NullPointerException naming that
 * ID instead of returning a partly filled object. swipeRefreshLayout is not looked up: it is the
 * root cast to RelativeLayout, so it and getRoot return the same object.
 */
package com.valbefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valbefen.app.R;

public final class ActivityLoadWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LottieAnimationView skeltonLoadingLottie;

  @NonNull
  public final RelativeLayout swipeRefreshLayout;

  @NonNull
  public final WebView webView;

  private ActivityLoadWebBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ProgressBar progressBar,
      @NonNull LottieAnimationView skeltonLoadingLottie,
      @NonNull RelativeLayout swipeRefreshLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.progressBar = progressBar;
    this.skeltonLoadingLottie = skeltonLoadingLottie;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than the
    // parent, which is what bind needs. The parent still supplies layout parameters, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_load_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadWebBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skelton_loading_lottie;
      LottieAnimationView skeltonLoadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (skeltonLoadingLottie == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so no ID is checked here. The same
      // object is also passed to the constructor as rootView.
      RelativeLayout swipeRefreshLayout = (RelativeLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityLoadWebBinding((RelativeLayout) rootView, lottieAnimationView, progressBar,
          skeltonLoadingLottie, swipeRefreshLayout, webView);
    }
    // id still holds the ID whose lookup returned null. getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
