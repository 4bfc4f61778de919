/*
 * Holds typed references to every ID-bearing view of the activity_login layout that screen code
 * needs: text fields, buttons, labels, containers and Lottie animations. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up all 25 children in a
 * fixed sequence and only then calls the private constructor, so the result is either fully
 * populated or never created. The root must be a LinearLayout, which getRoot returns. A layout
 * edit that drops one of these IDs shows up at bind time as an exception naming that ID.
 */
package com.valbefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valbefen.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed root to LinearLayout, so a layout with a
   * different top-level element fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dosignupText;

  @NonNull
  public final TextView forgotPassBtnLoginsection;

  /**
   * One of three LottieAnimationView fields. bind requires every one of them, so each must be
   * present in the layout under its ID.
   */
  @NonNull
  public final LottieAnimationView loginBtnLottieAnimation;

  @NonNull
  public final Button loginButton;

  /**
   * loginLayout, loginLayoutMaincard, loginLayoutResetcard and signupLayout are LinearLayouts
   * looked up by ID under the root rather than taken from it. bind fails if any of the four is
   * absent.
   */
  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout loginLayoutMaincard;

  @NonNull
  public final LinearLayout loginLayoutResetcard;

  @NonNull
  public final TextView loginNowText;

  @NonNull
  public final TextView loginText;

  /**
   * One of nine EditText fields in this binding. All nine are required by bind, so each must be
   * present in the layout.
   */
  @NonNull
  public final EditText loginpassword;

  @NonNull
  public final EditText loginusername;

  @NonNull
  public final EditText otpField;

  @NonNull
  public final LottieAnimationView resetPassBtnLottieAnimation;

  @NonNull
  public final Button resetpassButton;

  @NonNull
  public final EditText resetpassField;

  @NonNull
  public final EditText resetpassusername;

  @NonNull
  public final Button sendotpButton;

  @NonNull
  public final LottieAnimationView signupBtnLottieAnimation;

  @NonNull
  public final Button signupButton;

  @NonNull
  public final LinearLayout signupLayout;

  @NonNull
  public final EditText signupName;

  @NonNull
  public final EditText signupReferalcode;

  @NonNull
  public final EditText signuppassword;

  @NonNull
  public final EditText signupusername;

  @NonNull
  public final Button verifyotpButton;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The constructor
   * stores the references without further checks, matching parameters to fields by position.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView dosignupText,
      @NonNull TextView forgotPassBtnLoginsection, @NonNull LottieAnimationView loginBtnLottieAnimation,
      @NonNull Button loginButton, @NonNull LinearLayout loginLayout,
      @NonNull LinearLayout loginLayoutMaincard, @NonNull LinearLayout loginLayoutResetcard,
      @NonNull TextView loginNowText, @NonNull TextView loginText, @NonNull EditText loginpassword,
      @NonNull EditText loginusername, @NonNull EditText otpField,
      @NonNull LottieAnimationView resetPassBtnLottieAnimation, @NonNull Button resetpassButton,
      @NonNull EditText resetpassField, @NonNull EditText resetpassusername,
      @NonNull Button sendotpButton, @NonNull LottieAnimationView signupBtnLottieAnimation,
      @NonNull Button signupButton, @NonNull LinearLayout signupLayout,
      @NonNull EditText signupName, @NonNull EditText signupReferalcode,
      @NonNull EditText signuppassword, @NonNull EditText signupusername,
      @NonNull Button verifyotpButton) {
    this.rootView = rootView;
    this.dosignupText = dosignupText;
    this.forgotPassBtnLoginsection = forgotPassBtnLoginsection;
    this.loginBtnLottieAnimation = loginBtnLottieAnimation;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.loginLayoutMaincard = loginLayoutMaincard;
    this.loginLayoutResetcard = loginLayoutResetcard;
    this.loginNowText = loginNowText;
    this.loginText = loginText;
    this.loginpassword = loginpassword;
    this.loginusername = loginusername;
    this.otpField = otpField;
    this.resetPassBtnLottieAnimation = resetPassBtnLottieAnimation;
    this.resetpassButton = resetpassButton;
    this.resetpassField = resetpassField;
    this.resetpassusername = resetpassusername;
    this.sendotpButton = sendotpButton;
    this.signupBtnLottieAnimation = signupBtnLottieAnimation;
    this.signupButton = signupButton;
    this.signupLayout = signupLayout;
    this.signupName = signupName;
    this.signupReferalcode = signupReferalcode;
    this.signuppassword = signuppassword;
    this.signupusername = signupusername;
    this.verifyotpButton = verifyotpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind or produced by inflate, so it stays the same
    // object for the binding's lifetime.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back instead of the parent. Attaching
    // is done manually afterwards if requested.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each successful lookup falls through to the next, and any null breaks out to the error path,
    // skipping the constructor. Because id is assigned before each search, after a break it names
    // exactly the view that was not found. For example, if loginButton is missing, id equals
    // R.id.loginButton and the 21 lookups after it never run.
    missingId: {
      id = R.id.dosignupText;
      TextView dosignupText = ViewBindings.findChildViewById(rootView, id);
      if (dosignupText == null) {
        break missingId;
      }

      id = R.id.forgot_pass_btn_loginsection;
      TextView forgotPassBtnLoginsection = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassBtnLoginsection == null) {
        break missingId;
      }

      id = R.id.login_btn_lottie_animation;
      LottieAnimationView loginBtnLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnLottieAnimation == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_layout_maincard;
      LinearLayout loginLayoutMaincard = ViewBindings.findChildViewById(rootView, id);
      if (loginLayoutMaincard == null) {
        break missingId;
      }

      id = R.id.login_layout_resetcard;
      LinearLayout loginLayoutResetcard = ViewBindings.findChildViewById(rootView, id);
      if (loginLayoutResetcard == null) {
        break missingId;
      }

      id = R.id.loginNowText;
      TextView loginNowText = ViewBindings.findChildViewById(rootView, id);
      if (loginNowText == null) {
        break missingId;
      }

      id = R.id.loginText;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.loginpassword;
      EditText loginpassword = ViewBindings.findChildViewById(rootView, id);
      if (loginpassword == null) {
        break missingId;
      }

      id = R.id.loginusername;
      EditText loginusername = ViewBindings.findChildViewById(rootView, id);
      if (loginusername == null) {
        break missingId;
      }

      id = R.id.otp_field;
      EditText otpField = ViewBindings.findChildViewById(rootView, id);
      if (otpField == null) {
        break missingId;
      }

      id = R.id.reset_pass_btn_lottie_animation;
      LottieAnimationView resetPassBtnLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (resetPassBtnLottieAnimation == null) {
        break missingId;
      }

      id = R.id.resetpassButton;
      Button resetpassButton = ViewBindings.findChildViewById(rootView, id);
      if (resetpassButton == null) {
        break missingId;
      }

      id = R.id.resetpass_field;
      EditText resetpassField = ViewBindings.findChildViewById(rootView, id);
      if (resetpassField == null) {
        break missingId;
      }

      id = R.id.resetpassusername;
      EditText resetpassusername = ViewBindings.findChildViewById(rootView, id);
      if (resetpassusername == null) {
        break missingId;
      }

      id = R.id.sendotpButton;
      Button sendotpButton = ViewBindings.findChildViewById(rootView, id);
      if (sendotpButton == null) {
        break missingId;
      }

      id = R.id.signup_btn_lottie_animation;
      LottieAnimationView signupBtnLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (signupBtnLottieAnimation == null) {
        break missingId;
      }

      id = R.id.signupButton;
      Button signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.signup_layout;
      LinearLayout signupLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupLayout == null) {
        break missingId;
      }

      id = R.id.signup_name;
      EditText signupName = ViewBindings.findChildViewById(rootView, id);
      if (signupName == null) {
        break missingId;
      }

      id = R.id.signup_referalcode;
      EditText signupReferalcode = ViewBindings.findChildViewById(rootView, id);
      if (signupReferalcode == null) {
        break missingId;
      }

      id = R.id.signuppassword;
      EditText signuppassword = ViewBindings.findChildViewById(rootView, id);
      if (signuppassword == null) {
        break missingId;
      }

      id = R.id.signupusername;
      EditText signupusername = ViewBindings.findChildViewById(rootView, id);
      if (signupusername == null) {
        break missingId;
      }

      id = R.id.verifyotpButton;
      Button verifyotpButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyotpButton == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. Argument order must match the
      // constructor's parameter list: neighbouring parameters often share a type, so a swap would
      // still compile but bind the wrong views.
      return new ActivityLoginBinding((LinearLayout) rootView, dosignupText, forgotPassBtnLoginsection,
          loginBtnLottieAnimation, loginButton, loginLayout, loginLayoutMaincard,
          loginLayoutResetcard, loginNowText, loginText, loginpassword, loginusername, otpField,
          resetPassBtnLottieAnimation, resetpassButton, resetpassField, resetpassusername,
          sendotpButton, signupBtnLottieAnimation, signupButton, signupLayout, signupName,
          signupReferalcode, signuppassword, signupusername, verifyotpButton);
    }
    // When several views are missing, only the first in the lookup order above is reported.
    // Restoring it may then expose the next missing one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
