/*
 * Gives typed access to sixteen views of the ui_view_short_video_player layout: six TextViews,
 * three ImageViews, three LinearLayouts, a FrameLayout, a ProgressBar, a SeekBar and a
 * TXCloudVideoView. Either inflate overload builds the tree detached from any parent, adds it to
 * the parent only on request, and passes it to bind. bind looks up every view in a fixed order and
 * constructs the binding only when all are found, so each public field is non-null for the
 * binding's lifetime; removing or renaming one of these IDs in the layout makes bind throw at
 * runtime.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.mirero.jade.ui.R;

public final class UiViewShortVideoPlayerBinding implements ViewBinding {
  /**
   * The ConstraintLayout root; bind casts the given view to this type, so only a view of that
   * class can be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shortVideoAuthorAvatarIv;

  @NonNull
  public final TextView shortVideoAuthorNameTv;

  @NonNull
  public final LinearLayout shortVideoAuthorRow;

  /**
   * Stored alongside the separate SeekBar below; the binding does nothing to keep their values in
   * step.
   */
  @NonNull
  public final ProgressBar shortVideoBottomProgressBar;

  @NonNull
  public final LinearLayout shortVideoControlGroup;

  @NonNull
  public final ImageView shortVideoCoverIv;

  @NonNull
  public final TextView shortVideoCurrentTimeTv;

  @NonNull
  public final TextView shortVideoDescTv;

  @NonNull
  public final TextView shortVideoDurationTv;

  @NonNull
  public final LinearLayout shortVideoInfoGroup;

  @NonNull
  public final ImageView shortVideoPlayIv;

  @NonNull
  public final SeekBar shortVideoProgressSeekBar;

  @NonNull
  public final TextView shortVideoPublishTimeTv;

  /**
   * Held like any other view: it is found and stored, and nothing in this class configures it.
   */
  @NonNull
  public final TXCloudVideoView shortVideoRenderView;

  @NonNull
  public final FrameLayout shortVideoTimeRow;

  @NonNull
  public final TextView shortVideoTitleTv;

  /**
   * Private so a binding can only come from bind, which ensures every argument was found;
   * arguments follow the alphabetical order of the fields.
   */
  private UiViewShortVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shortVideoAuthorAvatarIv, @NonNull TextView shortVideoAuthorNameTv,
      @NonNull LinearLayout shortVideoAuthorRow,
      @NonNull ProgressBar shortVideoBottomProgressBar,
      @NonNull LinearLayout shortVideoControlGroup, @NonNull ImageView shortVideoCoverIv,
      @NonNull TextView shortVideoCurrentTimeTv, @NonNull TextView shortVideoDescTv,
      @NonNull TextView shortVideoDurationTv, @NonNull LinearLayout shortVideoInfoGroup,
      @NonNull ImageView shortVideoPlayIv, @NonNull SeekBar shortVideoProgressSeekBar,
      @NonNull TextView shortVideoPublishTimeTv,
      @NonNull TXCloudVideoView shortVideoRenderView, @NonNull FrameLayout shortVideoTimeRow,
      @NonNull TextView shortVideoTitleTv) {
    this.rootView = rootView;
    this.shortVideoAuthorAvatarIv = shortVideoAuthorAvatarIv;
    this.shortVideoAuthorNameTv = shortVideoAuthorNameTv;
    this.shortVideoAuthorRow = shortVideoAuthorRow;
    this.shortVideoBottomProgressBar = shortVideoBottomProgressBar;
    this.shortVideoControlGroup = shortVideoControlGroup;
    this.shortVideoCoverIv = shortVideoCoverIv;
    this.shortVideoCurrentTimeTv = shortVideoCurrentTimeTv;
    this.shortVideoDescTv = shortVideoDescTv;
    this.shortVideoDurationTv = shortVideoDurationTv;
    this.shortVideoInfoGroup = shortVideoInfoGroup;
    this.shortVideoPlayIv = shortVideoPlayIv;
    this.shortVideoProgressSeekBar = shortVideoProgressSeekBar;
    this.shortVideoPublishTimeTv = shortVideoPublishTimeTv;
    this.shortVideoRenderView = shortVideoRenderView;
    this.shortVideoTimeRow = shortVideoTimeRow;
    this.shortVideoTitleTv = shortVideoTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewShortVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // parent and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewShortVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters without
    // adding the view; addView then attaches it when requested. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ui_view_short_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewShortVideoPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so that, after a break, it names the view that was not found;
    // lookups stop at the first missing one, so only that one is reported even if several are
    // gone.
    missingId: {
      id = R.id.shortVideoAuthorAvatarIv;
      ImageView shortVideoAuthorAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoAuthorAvatarIv == null) {
        break missingId;
      }

      id = R.id.shortVideoAuthorNameTv;
      TextView shortVideoAuthorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoAuthorNameTv == null) {
        break missingId;
      }

      id = R.id.shortVideoAuthorRow;
      LinearLayout shortVideoAuthorRow = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoAuthorRow == null) {
        break missingId;
      }

      id = R.id.shortVideoBottomProgressBar;
      ProgressBar shortVideoBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.shortVideoControlGroup;
      LinearLayout shortVideoControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoControlGroup == null) {
        break missingId;
      }

      id = R.id.shortVideoCoverIv;
      ImageView shortVideoCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoCoverIv == null) {
        break missingId;
      }

      id = R.id.shortVideoCurrentTimeTv;
      TextView shortVideoCurrentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoCurrentTimeTv == null) {
        break missingId;
      }

      id = R.id.shortVideoDescTv;
      TextView shortVideoDescTv = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoDescTv == null) {
        break missingId;
      }

      id = R.id.shortVideoDurationTv;
      TextView shortVideoDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoDurationTv == null) {
        break missingId;
      }

      id = R.id.shortVideoInfoGroup;
      LinearLayout shortVideoInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoInfoGroup == null) {
        break missingId;
      }

      id = R.id.shortVideoPlayIv;
      ImageView shortVideoPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoPlayIv == null) {
        break missingId;
      }

      id = R.id.shortVideoProgressSeekBar;
      SeekBar shortVideoProgressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoProgressSeekBar == null) {
        break missingId;
      }

      id = R.id.shortVideoPublishTimeTv;
      TextView shortVideoPublishTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoPublishTimeTv == null) {
        break missingId;
      }

      // Checked like the others; if the layout declares this ID on another view type, the
      // assignment from the generic lookup throws ClassCastException rather than taking the
      // missing-ID path.
      id = R.id.shortVideoRenderView;
      TXCloudVideoView shortVideoRenderView = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoRenderView == null) {
        break missingId;
      }

      id = R.id.shortVideoTimeRow;
      FrameLayout shortVideoTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoTimeRow == null) {
        break missingId;
      }

      id = R.id.shortVideoTitleTv;
      TextView shortVideoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoTitleTv == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new UiViewShortVideoPlayerBinding((ConstraintLayout) rootView,
          shortVideoAuthorAvatarIv, shortVideoAuthorNameTv, shortVideoAuthorRow,
          shortVideoBottomProgressBar, shortVideoControlGroup, shortVideoCoverIv,
          shortVideoCurrentTimeTv, shortVideoDescTv, shortVideoDurationTv, shortVideoInfoGroup,
          shortVideoPlayIv, shortVideoProgressSeekBar, shortVideoPublishTimeTv,
          shortVideoRenderView, shortVideoTimeRow, shortVideoTitleTv);
    }
    // Example: if shortVideoTimeRow is missing, the first fourteen lookups pass, id holds
    // R.id.shortVideoTimeRow, getResourceName turns it into its full resource name for the
    // message, and shortVideoTitleTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
