/*
 * Gives typed access to the home_item_discover layout, which exposes the same ten ids and view
 * types that the content item binding reads from its own layout. inflate builds the tree and hands
 * its root to bind. bind resolves each id in declaration order and either constructs a binding
 * with every field set, or throws naming the first missing id. Only ids and view classes are
 * checked, so any ConstraintLayout tree carrying these ten ids would bind.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeItemDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper, not a drawn view, but it is still required, so the
   * layout must keep it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView discoverText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeType3;

  @NonNull
  public final ImageView type1Image;

  @NonNull
  public final ImageView type2Image1;

  @NonNull
  public final ImageView type2Image2;

  @NonNull
  public final ImageView type2Image3;

  /**
   * Visibility or elevation set on this Group is applied to every view it references in the
   * layout.
   */
  @NonNull
  public final Group type2ImgGroup;

  @NonNull
  public final ImageView type3Image;

  private HomeItemDiscoverBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView discoverText, @NonNull TextView time, @NonNull TextView timeType3,
      @NonNull ImageView type1Image, @NonNull ImageView type2Image1,
      @NonNull ImageView type2Image2, @NonNull ImageView type2Image3,
      @NonNull Group type2ImgGroup, @NonNull ImageView type3Image) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.discoverText = discoverText;
    this.time = time;
    this.timeType3 = timeType3;
    this.type1Image = type1Image;
    this.type2Image1 = type2Image1;
    this.type2Image2 = type2Image2;
    this.type2Image3 = type2Image3;
    this.type2ImgGroup = type2ImgGroup;
    this.type3Image = type3Image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives correct layout params; attachToRoot stays false so the returned
    // view is the layout root.
    View root = inflater.inflate(R.layout.home_item_discover, parent, false);
    // A null parent with attachToParent true fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDiscoverBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the exception can name the first missing view.
    int id;
    // A break from any check jumps past the return to the exception code below.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns a generic type, so a view of the wrong class under this id fails
      // with ClassCastException at this assignment, not with the missing-view message.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.discoverText;
      TextView discoverText = ViewBindings.findChildViewById(rootView, id);
      if (discoverText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeType3;
      TextView timeType3 = ViewBindings.findChildViewById(rootView, id);
      if (timeType3 == null) {
        break missingId;
      }

      id = R.id.type1Image;
      ImageView type1Image = ViewBindings.findChildViewById(rootView, id);
      if (type1Image == null) {
        break missingId;
      }

      id = R.id.type2Image1;
      ImageView type2Image1 = ViewBindings.findChildViewById(rootView, id);
      if (type2Image1 == null) {
        break missingId;
      }

      id = R.id.type2Image2;
      ImageView type2Image2 = ViewBindings.findChildViewById(rootView, id);
      if (type2Image2 == null) {
        break missingId;
      }

      id = R.id.type2Image3;
      ImageView type2Image3 = ViewBindings.findChildViewById(rootView, id);
      if (type2Image3 == null) {
        break missingId;
      }

      id = R.id.type2ImgGroup;
      Group type2ImgGroup = ViewBindings.findChildViewById(rootView, id);
      if (type2ImgGroup == null) {
        break missingId;
      }

      id = R.id.type3Image;
      ImageView type3Image = ViewBindings.findChildViewById(rootView, id);
      if (type3Image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new HomeItemDiscoverBinding((ConstraintLayout) rootView, barrier, discoverText, time,
          timeType3, type1Image, type2Image1, type2Image2, type2Image3, type2ImgGroup, type3Image);
    }
    // If only type3Image is missing, every earlier check passes, id ends as R.id.type3Image, and
    // the message ends in ":id/type3Image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
