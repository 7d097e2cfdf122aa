/*
 * Binds the im_fragment_message layout's ConstraintLayout root to four views found by id: an
 * ImageView, a YztRefreshLayout, a RecyclerView and a TextView. The caller either inflates the
 * layout here or passes an already inflated root to bind. Both paths end in bind, which throws
 * when a view is absent.
 */
package com.mirero.jade.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.im.R;
import com.mirero.jade.ui.widget.YztRefreshLayout;

/**
 * A view binding class for the layout R.layout.im_fragment_message.
 * There are two methods to create an instance of this class:
 * - inflate(LayoutInflater)
 * - bind(View)
 */
public final class ImFragmentMessageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView messageBack;

  /**
   * The generic lookup result is assigned to this type, so a view with this id of any other class
   * fails with ClassCastException at the lookup, not with the missing-view error.
   */
  public final YztRefreshLayout messageRefresh;

  public final RecyclerView messageRv;

  public final TextView messageTitle;

  private ImFragmentMessageBinding(ConstraintLayout rootView, ImageView messageBack,
      YztRefreshLayout messageRefresh, RecyclerView messageRv, TextView messageTitle) {
    this.rootView = rootView;
    this.messageBack = messageBack;
    this.messageRefresh = messageRefresh;
    this.messageRv = messageRv;
    this.messageTitle = messageTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the layout root. parent, when given, is only used for the root's
    // layout params until the manual addView below.
    View root = inflater.inflate(R.layout.im_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.messageBack;
      ImageView messageBack = ViewBindings.findChildViewById(rootView, id);
      if (messageBack == null) {
        break missingId;
      }

      // messageRefresh is only looked up after messageBack was found. If messageBack is missing,
      // the exception names it and no later id is tried.
      id = R.id.messageRefresh;
      YztRefreshLayout messageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (messageRefresh == null) {
        break missingId;
      }

      id = R.id.messageRv;
      RecyclerView messageRv = ViewBindings.findChildViewById(rootView, id);
      if (messageRv == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      return new ImFragmentMessageBinding((ConstraintLayout) rootView, messageBack, messageRefresh,
          messageRv, messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
