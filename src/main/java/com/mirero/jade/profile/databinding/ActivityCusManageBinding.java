/*
 * Holds typed references to the views of the activity_cus_manage layout, so callers reach its
 * search field, sort icons, stats row, list and refresh container without their own findViewById
 * calls. Callers either call inflate, which builds the view tree and passes it to bind, or call
 * bind directly on a tree they already have. bind is the only caller of the private constructor,
 * so an instance exists only after every required view was found. Every field is final and set
 * once; the root is exposed through getRoot, and main refers to that same root object.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;
import com.mirero.jade.ui.TitleBar;
import com.mirero.jade.ui.widget.YztRefreshLayout;

public final class ActivityCusManageBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind passes the same cast root for this field and for
   * main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final LinearLayout cusCountLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSortGmv;

  @NonNull
  public final ImageView ivSortRecent;

  @NonNull
  public final ImageView ivSortVisit;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YztRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvSuffix;

  /**
   * Private so that instances come only from bind, after all lookups have succeeded.
   */
  private ActivityCusManageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSearch,
      @NonNull LinearLayout cusCountLayout, @NonNull EditText etSearch,
      @NonNull ImageView ivSortGmv, @NonNull ImageView ivSortRecent, @NonNull ImageView ivSortVisit,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutStats, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull YztRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvCount, @NonNull TextView tvPrefix,
      @NonNull TextView tvSuffix) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.cusCountLayout = cusCountLayout;
    this.etSearch = etSearch;
    this.ivSortGmv = ivSortGmv;
    this.ivSortRecent = ivSortRecent;
    this.ivSortVisit = ivSortVisit;
    this.layoutEmpty = layoutEmpty;
    this.layoutSearch = layoutSearch;
    this.layoutStats = layoutStats;
    this.main = main;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvPrefix = tvPrefix;
    this.tvSuffix = tvSuffix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller adds getRoot() wherever it belongs.
   */
  @NonNull
  public static ActivityCusManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCusManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching: parent only supplies layout params
    // for the root, and the addView below attaches it as a separate step, so root is always the
    // layout's own root rather than the parent. With attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cus_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, or the casts throw ClassCastException; no child is
   * optional, and the method returns only when every lookup found a view.
   */
  @NonNull
  public static ActivityCusManageBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id.
    int id;
    // The labeled block gives one exit for every failure: id is set before each lookup, so after a
    // break it still names the absent view. For example, if btn_search through iv_sort_gmv are
    // found but iv_sort_recent is not, the block exits with id equal to R.id.iv_sort_recent and
    // the later views are never searched.
    missingId: {
      id = R.id.btn_search;
      // findChildViewById searches the root's descendants, not the root itself; its result is cast
      // to the variable's type, so a view with the right id but another class fails with
      // ClassCastException instead of the missing-view error.
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cus_count_layout;
      LinearLayout cusCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (cusCountLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort_gmv;
      ImageView ivSortGmv = ViewBindings.findChildViewById(rootView, id);
      if (ivSortGmv == null) {
        break missingId;
      }

      id = R.id.iv_sort_recent;
      ImageView ivSortRecent = ViewBindings.findChildViewById(rootView, id);
      if (ivSortRecent == null) {
        break missingId;
      }

      id = R.id.iv_sort_visit;
      ImageView ivSortVisit = ViewBindings.findChildViewById(rootView, id);
      if (ivSortVisit == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_stats;
      LinearLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      // main is the root itself, so it needs no lookup or null check, and its place in the
      // sequence has no effect on which id gets reported.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      YztRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_prefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.tv_suffix;
      TextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the rootView field and main end up holding the
      // same object.
      return new ActivityCusManageBinding((ConstraintLayout) rootView, btnSearch, cusCountLayout,
          etSearch, ivSortGmv, ivSortRecent, ivSortVisit, layoutEmpty, layoutSearch, layoutStats,
          main, recyclerView, refreshLayout, titleBar, tvCount, tvPrefix, tvSuffix);
    }
    // Reached only through a break, because the block ends in a return; getResourceName turns the
    // int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Code that wants to handle a layout lacking a view must catch NullPointerException; the
    // message carries the resource name, not the int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
