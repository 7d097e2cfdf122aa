/*
 * Binds the im_view_platform_message layout. inflate builds it, and bind collects seven required
 * descendants of the ConstraintLayout root into public final fields: five text or image views, a
 * LinearLayout and a plain View. A binding is returned only once every lookup succeeds and the
 * root cast holds; otherwise bind throws, so callers never receive partially bound fields.
 */
package com.mirero.jade.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.im.R;

/**
 * A view binding class for the layout R.layout.im_view_platform_message.
 * There are two methods to create an instance of this class:
 * - inflate(LayoutInflater)
 * - bind(View)
 */
public final class ImViewPlatformMessageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView platformDescTv;

  public final LinearLayout platformImgContainer;

  public final ImageView platformIv;

  /**
   * Typed only as View, so any view class with this id in the layout satisfies bind; no narrower
   * cast is applied.
   */
  public final View platformLine;

  public final TextView platformNameTv;

  public final TextView platformTimeTv;

  public final TextView platformTitleTv;

  private ImViewPlatformMessageBinding(ConstraintLayout rootView, TextView platformDescTv,
      LinearLayout platformImgContainer, ImageView platformIv, View platformLine,
      TextView platformNameTv, TextView platformTimeTv, TextView platformTitleTv) {
    this.rootView = rootView;
    this.platformDescTv = platformDescTv;
    this.platformImgContainer = platformImgContainer;
    this.platformIv = platformIv;
    this.platformLine = platformLine;
    this.platformNameTv = platformNameTv;
    this.platformTimeTv = platformTimeTv;
    this.platformTitleTv = platformTitleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImViewPlatformMessageBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached until
    // the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImViewPlatformMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the root is added by hand after
    // inflation, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.im_view_platform_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImViewPlatformMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The seven lookups follow field order. For example, if platformLine is missing, the first
      // three succeed, id is R.id.platformLine at the break, and the three text views after it are
      // never searched.
      id = R.id.platformDescTv;
      TextView platformDescTv = ViewBindings.findChildViewById(rootView, id);
      if (platformDescTv == null) {
        break missingId;
      }

      id = R.id.platformImgContainer;
      LinearLayout platformImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (platformImgContainer == null) {
        break missingId;
      }

      id = R.id.platformIv;
      ImageView platformIv = ViewBindings.findChildViewById(rootView, id);
      if (platformIv == null) {
        break missingId;
      }

      id = R.id.platformLine;
      View platformLine = ViewBindings.findChildViewById(rootView, id);
      if (platformLine == null) {
        break missingId;
      }

      id = R.id.platformNameTv;
      TextView platformNameTv = ViewBindings.findChildViewById(rootView, id);
      if (platformNameTv == null) {
        break missingId;
      }

      id = R.id.platformTimeTv;
      TextView platformTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (platformTimeTv == null) {
        break missingId;
      }

      id = R.id.platformTitleTv;
      TextView platformTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (platformTitleTv == null) {
        break missingId;
      }

      return new ImViewPlatformMessageBinding((ConstraintLayout) rootView, platformDescTv,
          platformImgContainer, platformIv, platformLine, platformNameTv, platformTimeTv,
          platformTitleTv);
    }
    // This is reached only through a break. Resolving the id here, rather than at each lookup,
    // keeps the success path free of resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
