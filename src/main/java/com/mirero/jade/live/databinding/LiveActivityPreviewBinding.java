/*
 * Binds the live_activity_preview layout, exposing seventeen children under a ConstraintLayout
 * root. They include cover images and containers, collapsed and expanded content groups with an
 * expand-collapse button, title and notice EditTexts, a progress bar, a start-live FrameLayout and
 * a goods chooser. There is also a TXCloudVideoView from the com.tencent.rtmp library and a nested
 * binding for the included top-function section. inflate creates the tree and passes it to bind.
 * bind resolves the children one after another and either builds the holder in one constructor
 * call or throws for the first child it could not find.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.mirero.jade.live.R;
import com.mirero.jade.live.widget.ChooseGoodsView;

public final class LiveActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomFunctionContainer;

  @NonNull
  public final ChooseGoodsView chooseGoodsView;

  @NonNull
  public final LinearLayout collapsedContent;

  @NonNull
  public final ImageView collapsedCover;

  @NonNull
  public final TextView collapsedTitle;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final ImageView defaultCover;

  @NonNull
  public final ImageView expandCollapseBtn;

  @NonNull
  public final ConstraintLayout expandedContent;

  /**
   * Not a raw view: it holds the binding created from the included top-function section, so that
   * section's children are reached through this object.
   */
  @NonNull
  public final LiveIncludeTopFunctionBinding liveTopFunction;

  @NonNull
  public final EditText notice;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A video view from the com.tencent.rtmp library; bind only finds it and casts it by assignment.
   */
  @NonNull
  public final TXCloudVideoView pusherView;

  @NonNull
  public final FrameLayout startLive;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextView uploadCoverText;

  /**
   * Argument order must match the call at the end of bind exactly. Several parameters share a type
   * (four ImageView, two EditText, two ConstraintLayout, two FrameLayout), so a swap would still
   * compile but wire the wrong view to a field.
   */
  private LiveActivityPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomFunctionContainer, @NonNull ChooseGoodsView chooseGoodsView,
      @NonNull LinearLayout collapsedContent, @NonNull ImageView collapsedCover,
      @NonNull TextView collapsedTitle, @NonNull ImageView cover,
      @NonNull FrameLayout coverContainer, @NonNull ImageView defaultCover,
      @NonNull ImageView expandCollapseBtn, @NonNull ConstraintLayout expandedContent,
      @NonNull LiveIncludeTopFunctionBinding liveTopFunction, @NonNull EditText notice,
      @NonNull ProgressBar progressBar, @NonNull TXCloudVideoView pusherView,
      @NonNull FrameLayout startLive, @NonNull EditText title, @NonNull TextView uploadCoverText) {
    this.rootView = rootView;
    this.bottomFunctionContainer = bottomFunctionContainer;
    this.chooseGoodsView = chooseGoodsView;
    this.collapsedContent = collapsedContent;
    this.collapsedCover = collapsedCover;
    this.collapsedTitle = collapsedTitle;
    this.cover = cover;
    this.coverContainer = coverContainer;
    this.defaultCover = defaultCover;
    this.expandCollapseBtn = expandCollapseBtn;
    this.expandedContent = expandedContent;
    this.liveTopFunction = liveTopFunction;
    this.notice = notice;
    this.progressBar = progressBar;
    this.pusherView = pusherView;
    this.startLive = startLive;
    this.title = title;
    this.uploadCoverText = uploadCoverText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout params here; the attach step below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.live_activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityPreviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The lookups follow field order, and the first null ends the run. A tree lacking both cover
    // and title therefore reports cover only.
    missingId: {
      id = R.id.bottomFunctionContainer;
      ConstraintLayout bottomFunctionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomFunctionContainer == null) {
        break missingId;
      }

      id = R.id.chooseGoodsView;
      ChooseGoodsView chooseGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodsView == null) {
        break missingId;
      }

      id = R.id.collapsedContent;
      LinearLayout collapsedContent = ViewBindings.findChildViewById(rootView, id);
      if (collapsedContent == null) {
        break missingId;
      }

      id = R.id.collapsedCover;
      ImageView collapsedCover = ViewBindings.findChildViewById(rootView, id);
      if (collapsedCover == null) {
        break missingId;
      }

      id = R.id.collapsedTitle;
      TextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverContainer;
      FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.defaultCover;
      ImageView defaultCover = ViewBindings.findChildViewById(rootView, id);
      if (defaultCover == null) {
        break missingId;
      }

      id = R.id.expandCollapseBtn;
      ImageView expandCollapseBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseBtn == null) {
        break missingId;
      }

      id = R.id.expandedContent;
      ConstraintLayout expandedContent = ViewBindings.findChildViewById(rootView, id);
      if (expandedContent == null) {
        break missingId;
      }

      id = R.id.liveTopFunction;
      // Found as a plain View because LiveIncludeTopFunctionBinding.bind wraps it next instead of
      // the view being stored.
      View liveTopFunction = ViewBindings.findChildViewById(rootView, id);
      if (liveTopFunction == null) {
        break missingId;
      }
      // This nested bind runs before the notice lookup, so the nested binding is created as soon
      // as its view is found, even if a later lookup then fails and the whole call throws.
      LiveIncludeTopFunctionBinding binding_liveTopFunction = LiveIncludeTopFunctionBinding.bind(liveTopFunction);

      id = R.id.notice;
      EditText notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pusherView;
      // Requires the view under this id to be a TXCloudVideoView; a different class throws
      // ClassCastException at this assignment.
      TXCloudVideoView pusherView = ViewBindings.findChildViewById(rootView, id);
      if (pusherView == null) {
        break missingId;
      }

      id = R.id.startLive;
      FrameLayout startLive = ViewBindings.findChildViewById(rootView, id);
      if (startLive == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uploadCoverText;
      TextView uploadCoverText = ViewBindings.findChildViewById(rootView, id);
      if (uploadCoverText == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root must be a ConstraintLayout, and
      // liveTopFunction is passed as its nested binding rather than the raw view.
      return new LiveActivityPreviewBinding((ConstraintLayout) rootView, bottomFunctionContainer,
          chooseGoodsView, collapsedContent, collapsedCover, collapsedTitle, cover, coverContainer,
          defaultCover, expandCollapseBtn, expandedContent, binding_liveTopFunction, notice,
          progressBar, pusherView, startLive, title, uploadCoverText);
    }
    // id still names the failing lookup. For instance, with only uploadCoverText absent, every
    // earlier lookup succeeds and the message ends with its "package:id/uploadCoverText" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
