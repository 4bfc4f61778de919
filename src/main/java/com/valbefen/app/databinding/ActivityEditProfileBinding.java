/*
 * View binding for the edit-profile layout, whose root is a ScrollView holding three text fields
 * and two buttons exposed as non-null fields. inflate builds the view tree without attaching it,
 * adds it to the parent only when asked, and then hands it to bind. bind looks up each child id in
 * turn and throws on the first one that is absent, so a constructed binding always holds all five
 * views.
 */
package com.valbefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbefen.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText editprofileConfirmpass;

  @NonNull
  public final TextInputEditText editprofileMail;

  @NonNull
  public final TextInputEditText editprofileName;

  @NonNull
  public final MaterialButton gotoChangePass;

  @NonNull
  public final MaterialButton signupBtn;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private ActivityEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText editprofileConfirmpass, @NonNull TextInputEditText editprofileMail,
      @NonNull TextInputEditText editprofileName, @NonNull MaterialButton gotoChangePass,
      @NonNull MaterialButton signupBtn) {
    this.rootView = rootView;
    this.editprofileConfirmpass = editprofileConfirmpass;
    this.editprofileMail = editprofileMail;
    this.editprofileName = editprofileName;
    this.gotoChangePass = gotoChangePass;
    this.signupBtn = signupBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does the attaching instead. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so breaking out of this labeled block leaves the
    // id of the first missing view for the error message.
    missingId: {
      id = R.id.editprofile_confirmpass;
      TextInputEditText editprofileConfirmpass = ViewBindings.findChildViewById(rootView, id);
      if (editprofileConfirmpass == null) {
        break missingId;
      }

      id = R.id.editprofile_mail;
      TextInputEditText editprofileMail = ViewBindings.findChildViewById(rootView, id);
      if (editprofileMail == null) {
        break missingId;
      }

      id = R.id.editprofile_name;
      TextInputEditText editprofileName = ViewBindings.findChildViewById(rootView, id);
      if (editprofileName == null) {
        break missingId;
      }

      id = R.id.goto_change_pass;
      MaterialButton gotoChangePass = ViewBindings.findChildViewById(rootView, id);
      if (gotoChangePass == null) {
        break missingId;
      }

      id = R.id.signup_btn;
      MaterialButton signupBtn = ViewBindings.findChildViewById(rootView, id);
      if (signupBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root view throws
      // ClassCastException here.
      return new ActivityEditProfileBinding((ScrollView) rootView, editprofileConfirmpass,
          editprofileMail, editprofileName, gotoChangePass, signupBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
