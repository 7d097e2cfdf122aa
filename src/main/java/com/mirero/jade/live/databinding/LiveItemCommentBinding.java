/*
 * Binds the comment item layout: a RelativeLayout root with a RelativeLayout child named
 * headGroup, three ImageViews and one TextView. The inflate overloads build the view tree and
 * defer to bind. bind finds each child by id in field order and either returns a full binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveItemCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final RelativeLayout headGroup;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final ImageView vipImg;

  private LiveItemCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gender,
      @NonNull RelativeLayout headGroup, @NonNull TextView text, @NonNull ImageView userHead,
      @NonNull ImageView vipImg) {
    this.rootView = rootView;
    this.gender = gender;
    this.headGroup = headGroup;
    this.text = text;
    this.userHead = userHead;
    this.vipImg = vipImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; attaching happens in the addView
    // below, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.live_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemCommentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.headGroup;
      RelativeLayout headGroup = ViewBindings.findChildViewById(rootView, id);
      if (headGroup == null) {
        break missingId;
      }

      id = R.id.text;
      // LiveItemAuctionTimeBinding also looks up R.id.text, which causes no clash because the
      // search is limited to views below this rootView.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.userHead;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.vipImg;
      ImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; other root types throw
      // ClassCastException.
      return new LiveItemCommentBinding((RelativeLayout) rootView, gender, headGroup, text,
          userHead, vipImg);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
