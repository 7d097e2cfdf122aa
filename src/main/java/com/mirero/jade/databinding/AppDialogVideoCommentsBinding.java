/*
 * View binding for the video comments dialog layout, with a LinearLayout root and ten required
 * child views: two FrameLayouts, a LinearLayout, an ImageView, an EditText, a RecyclerView and
 * four TextViews. inflate builds the layout unattached and adds it to a parent only on request.
 * bind resolves all ten views once, so afterwards every public field is non-null for the life of
 * the binding. A layout that lacks any of them makes bind throw rather than return a partial
 * binding.
 */
package com.mirero.jade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirero.jade.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class AppDialogVideoCommentsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideoCommentContent;

  @NonNull
  public final FrameLayout flVideoCommentListContent;

  @NonNull
  public final LinearLayout llVideoCommentInputArea;

  @NonNull
  public final ImageView videoCommentCloseBtn;

  @NonNull
  public final TextView videoCommentEmptyTv;

  @NonNull
  public final EditText videoCommentInputEt;

  /**
   * The binding only finds this view; the caller still has to give it a layout manager and an
   * adapter before it shows any rows.
   */
  @NonNull
  public final RecyclerView videoCommentRecyclerView;

  @NonNull
  public final TextView videoCommentReplyHintTv;

  @NonNull
  public final TextView videoCommentSubmitTv;

  @NonNull
  public final TextView videoCommentTitleTv;

  /**
   * Private: only bind calls it, and only after every lookup has succeeded.
   */
  private AppDialogVideoCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideoCommentContent,
      @NonNull FrameLayout flVideoCommentListContent,
      @NonNull LinearLayout llVideoCommentInputArea,
      @NonNull ImageView videoCommentCloseBtn,
      @NonNull TextView videoCommentEmptyTv,
      @NonNull EditText videoCommentInputEt,
      @NonNull RecyclerView videoCommentRecyclerView,
      @NonNull TextView videoCommentReplyHintTv,
      @NonNull TextView videoCommentSubmitTv,
      @NonNull TextView videoCommentTitleTv) {
    this.rootView = rootView;
    this.flVideoCommentContent = flVideoCommentContent;
    this.flVideoCommentListContent = flVideoCommentListContent;
    this.llVideoCommentInputArea = llVideoCommentInputArea;
    this.videoCommentCloseBtn = videoCommentCloseBtn;
    this.videoCommentEmptyTv = videoCommentEmptyTv;
    this.videoCommentInputEt = videoCommentInputEt;
    this.videoCommentRecyclerView = videoCommentRecyclerView;
    this.videoCommentReplyHintTv = videoCommentReplyHintTv;
    this.videoCommentSubmitTv = videoCommentSubmitTv;
    this.videoCommentTitleTv = videoCommentTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogVideoCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root's layout_ attributes have no parent to apply to
    // and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogVideoCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so this returns the layout root itself, which bind
    // requires; any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.app_dialog_video_comments, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogVideoCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block used as a jump target: any failed lookup breaks out to the error path below
    // and skips the constructor call.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found.
      id = R.id.flVideoCommentContent;
      // findChildViewById searches only below rootView, so the root's own id never matches.
      FrameLayout flVideoCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCommentContent == null) {
        break missingId;
      }

      id = R.id.flVideoCommentListContent;
      FrameLayout flVideoCommentListContent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCommentListContent == null) {
        break missingId;
      }

      id = R.id.llVideoCommentInputArea;
      LinearLayout llVideoCommentInputArea = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCommentInputArea == null) {
        break missingId;
      }

      id = R.id.videoCommentCloseBtn;
      ImageView videoCommentCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCommentCloseBtn == null) {
        break missingId;
      }

      id = R.id.videoCommentEmptyTv;
      TextView videoCommentEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCommentEmptyTv == null) {
        break missingId;
      }

      id = R.id.videoCommentInputEt;
      EditText videoCommentInputEt = ViewBindings.findChildViewById(rootView, id);
      if (videoCommentInputEt == null) {
        break missingId;
      }

      id = R.id.videoCommentRecyclerView;
      RecyclerView videoCommentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoCommentRecyclerView == null) {
        break missingId;
      }

      id = R.id.videoCommentReplyHintTv;
      TextView videoCommentReplyHintTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCommentReplyHintTv == null) {
        break missingId;
      }

      id = R.id.videoCommentSubmitTv;
      TextView videoCommentSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCommentSubmitTv == null) {
        break missingId;
      }

      id = R.id.videoCommentTitleTv;
      TextView videoCommentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCommentTitleTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new AppDialogVideoCommentsBinding((LinearLayout) rootView, flVideoCommentContent, flVideoCommentListContent, llVideoCommentInputArea, videoCommentCloseBtn, videoCommentEmptyTv, videoCommentInputEt, videoCommentRecyclerView, videoCommentReplyHintTv, videoCommentSubmitTv, videoCommentTitleTv);
    }
    // getResourceName gives the full name of the missing id for the message. Lookups run in name
    // order, so when several views are missing the first by name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
