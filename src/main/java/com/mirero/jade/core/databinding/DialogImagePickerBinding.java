/*
 * Binds the image-picker dialog layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up the title, both dividers and the camera, gallery and cancel options. If
 * any of them is absent, bind fails at once, naming the missing id. The fields are final and set
 * once in the private constructor, so a binding always refers to a single view tree, and getRoot
 * returns that tree for setContentView.
 */
package com.mirero.jade.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.core.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class DialogImagePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogImgPickerTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView optionCamera;

  @NonNull
  public final TextView optionCancel;

  @NonNull
  public final TextView optionGallery;

  /**
   * Private, so a binding is only made through bind, after every required view has been found.
   */
  private DialogImagePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogImgPickerTitle, @NonNull View divider1, @NonNull View divider2, @NonNull TextView optionCamera, @NonNull TextView optionCancel, @NonNull TextView optionGallery) {
    this.rootView = rootView;
    this.dialogImgPickerTitle = dialogImgPickerTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.optionCamera = optionCamera;
    this.optionCancel = optionCancel;
    this.optionGallery = optionGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and added here by hand, so bind receives the inflated
    // root rather than the parent. With attachToParent true, parent has to be non-null.
    View root = inflater.inflate(R.layout.dialog_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id on
    // the first view not found. findChildViewById searches below rootView, not rootView itself.
    missingId: {
      id = R.id.dialog_img_picker_title;
      TextView dialogImgPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgPickerTitle == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.option_camera;
      TextView optionCamera = ViewBindings.findChildViewById(rootView, id);
      if (optionCamera == null) {
        break missingId;
      }

      id = R.id.option_cancel;
      TextView optionCancel = ViewBindings.findChildViewById(rootView, id);
      if (optionCancel == null) {
        break missingId;
      }

      id = R.id.option_gallery;
      TextView optionGallery = ViewBindings.findChildViewById(rootView, id);
      if (optionGallery == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogImagePickerBinding((LinearLayout) rootView, dialogImgPickerTitle, divider1, divider2, optionCamera, optionCancel, optionGallery);
    }
    // getResourceName turns the int id into the package:type/name form, such as the package
    // followed by :id/option_camera, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
