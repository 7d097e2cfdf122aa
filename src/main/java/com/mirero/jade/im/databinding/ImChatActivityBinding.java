/*
 * Gives typed access to the views of the im_chat_activity layout. inflate builds the view tree and
 * hands its root to bind, which looks up six required descendants by id and stores them in final
 * fields. bind returns a binding only when every child exists and the root is a ConstraintLayout;
 * otherwise it throws before any binding object exists, so a built binding never holds a null
 * view.
 */
package com.mirero.jade.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.im.R;

/**
 * A view binding class for the layout R.layout.im_chat_activity.
 * There are two methods to create an instance of this class:
 * - inflate(LayoutInflater)
 * - bind(View)
 */
public final class ImChatActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout fragmentContainer;

  public final ImageView ivTitleBarBack;

  public final LinearLayout llTitleBarBackArea;

  public final LinearLayout llTitleBarMenuArea;

  public final LinearLayout titleLayout;

  public final TextView tvTitleBarTitle;

  private ImChatActivityBinding(ConstraintLayout rootView, FrameLayout fragmentContainer,
      ImageView ivTitleBarBack, LinearLayout llTitleBarBackArea, LinearLayout llTitleBarMenuArea,
      LinearLayout titleLayout, TextView tvTitleBarTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivTitleBarBack = ivTitleBarBack;
    this.llTitleBarBackArea = llTitleBarBackArea;
    this.llTitleBarMenuArea = llTitleBarMenuArea;
    this.titleLayout = titleLayout;
    this.tvTitleBarTitle = tvTitleBarTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatActivityBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The flag is never passed on: with false, inflate returns the layout's own root rather than
    // parent, which is what bind needs, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.im_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if ll_title_bar_menu_area is absent, the
      // first three are found, id is left at R.id.ll_title_bar_menu_area when the block is left,
      // and titleLayout and tv_title_bar_title are never searched.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_title_bar_back;
      ImageView ivTitleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarBack == null) {
        break missingId;
      }

      id = R.id.ll_title_bar_back_area;
      LinearLayout llTitleBarBackArea = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBarBackArea == null) {
        break missingId;
      }

      id = R.id.ll_title_bar_menu_area;
      LinearLayout llTitleBarMenuArea = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBarMenuArea == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_title;
      TextView tvTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // though every child was found.
      return new ImChatActivityBinding((ConstraintLayout) rootView, fragmentContainer, ivTitleBarBack,
          llTitleBarBackArea, llTitleBarMenuArea, titleLayout, tvTitleBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
