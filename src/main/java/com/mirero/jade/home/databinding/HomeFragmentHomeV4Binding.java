/*
 * Gives typed access to the views of home_fragment_home_v4, a layout whose root is a
 * NestedScrollParentLayout. Both inflate methods inflate the layout and hand its root to bind, and
 * bind can also wrap a root created elsewhere. bind finds fourteen views by id and casts the root
 * into viewRoot between the last two lookups. It builds the binding only when every step succeeds;
 * a missing view raises NullPointerException with its resource name. The private constructor
 * stores the results in final fields, one per view, plus the private root behind getRoot.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mirero.jade.home.R;
import com.mirero.jade.ui.recyclerview.NestedScrollParentLayout;
import com.mirero.jade.ui.recyclerview.VPRecyclerView;
import com.mirero.jade.ui.widget.YztRefreshLayout;

public final class HomeFragmentHomeV4Binding implements ViewBinding {
  /**
   * Same object as viewRoot; kept private so the ViewBinding contract exposes it through getRoot.
   */
  @NonNull
  private final NestedScrollParentLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout homeServiceFloat;

  @NonNull
  public final ImageView homeServiceIcon;

  @NonNull
  public final TextView homeServiceLabel;

  @NonNull
  public final TextView messageDesc;

  @NonNull
  public final LottieAnimationView messageIcon;

  @NonNull
  public final ConstraintLayout messageTipContainer;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final VPRecyclerView recycler;

  @NonNull
  public final YztRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final TextView searchTv;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final NestedScrollParentLayout viewRoot;

  /**
   * Looked up last, after the root cast, so its absence is reported only once the root's type has
   * passed the check.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private HomeFragmentHomeV4Binding(@NonNull NestedScrollParentLayout rootView,
      @NonNull Barrier barrier, @NonNull LinearLayout homeServiceFloat,
      @NonNull ImageView homeServiceIcon, @NonNull TextView homeServiceLabel,
      @NonNull TextView messageDesc, @NonNull LottieAnimationView messageIcon,
      @NonNull ConstraintLayout messageTipContainer, @NonNull TextView messageTitle,
      @NonNull VPRecyclerView recycler, @NonNull YztRefreshLayout refreshLayout,
      @NonNull FrameLayout searchContainer, @NonNull TextView searchTv, @NonNull View statusBarView,
      @NonNull NestedScrollParentLayout viewRoot, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.homeServiceFloat = homeServiceFloat;
    this.homeServiceIcon = homeServiceIcon;
    this.homeServiceLabel = homeServiceLabel;
    this.messageDesc = messageDesc;
    this.messageIcon = messageIcon;
    this.messageTipContainer = messageTipContainer;
    this.messageTitle = messageTitle;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.searchContainer = searchContainer;
    this.searchTv = searchTv;
    this.statusBarView = statusBarView;
    this.viewRoot = viewRoot;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public NestedScrollParentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomeV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches manually below, so bind always gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.home_fragment_home_v4, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeV4Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, because each failing check breaks
    // out of this labeled block with id set to that view.
    missingId: {
      id = R.id.barrier;
      // A null result means no view under rootView has this id; a match of another class throws
      // ClassCastException at this assignment instead.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.homeServiceFloat;
      LinearLayout homeServiceFloat = ViewBindings.findChildViewById(rootView, id);
      if (homeServiceFloat == null) {
        break missingId;
      }

      id = R.id.homeServiceIcon;
      ImageView homeServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeServiceIcon == null) {
        break missingId;
      }

      id = R.id.homeServiceLabel;
      TextView homeServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeServiceLabel == null) {
        break missingId;
      }

      id = R.id.messageDesc;
      TextView messageDesc = ViewBindings.findChildViewById(rootView, id);
      if (messageDesc == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      LottieAnimationView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageTipContainer;
      ConstraintLayout messageTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageTipContainer == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      VPRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      YztRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchTv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The cast sits between statusBarView and viewSwitcher. A root that is not a
      // NestedScrollParentLayout therefore throws ClassCastException before viewSwitcher is
      // searched, even if viewSwitcher is also missing.
      NestedScrollParentLayout viewRoot = (NestedScrollParentLayout) rootView;

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // The root is cast again for the private rootView, so rootView and viewRoot hold the same
      // reference.
      return new HomeFragmentHomeV4Binding((NestedScrollParentLayout) rootView, barrier,
          homeServiceFloat, homeServiceIcon, homeServiceLabel, messageDesc, messageIcon,
          messageTipContainer, messageTitle, recycler, refreshLayout, searchContainer, searchTv,
          statusBarView, viewRoot, viewSwitcher);
    }
    // Example: if every view up to statusBarView is found and viewSwitcher is not, id is
    // R.id.viewSwitcher and the message ends with id/viewSwitcher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
