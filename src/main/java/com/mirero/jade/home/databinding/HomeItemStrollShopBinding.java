/*
 * Holds direct references to the views of a card layout: a ConstraintLayout root and sixteen named
 * children, among them four product ImageViews, a WaveView and two FrameLayouts looked up as like
 * and unlike. Both inflate overloads create the view tree and pass it to bind, and bind is also
 * the entry point for an already-inflated view. bind looks up every child by id in a fixed order
 * and calls the private constructor only when all sixteen are present. Because every field is
 * final and set once, a binding stays tied to the tree it was built from and none of its fields is
 * null.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;
import com.mirero.jade.ui.widget.waveview.WaveView;

public final class HomeItemStrollShopBinding implements ViewBinding {
    public final ConstraintLayout bottomContainer;
    public final TextView city;
    public final TextView enterShop;
    public final FrameLayout homeFramelayout;
    public final FrameLayout like;
    public final View line;
    public final LinearLayout liveIngView;
    public final WaveView liveWaveView;
    public final ImageView prodImage1;
    public final ImageView prodImage2;
    public final ImageView prodImage3;
    public final ImageView prodImage4;
    /**
     * Kept private and typed as the concrete ConstraintLayout so getRoot can return it without a
     * cast; it is the same object bind received.
     */
    private final ConstraintLayout rootView;
    public final ImageView shopAvatar;
    public final ImageView shopBg;
    public final TextView shopName;
    public final FrameLayout unlike;

    /**
     * Only bind calls this, and only after all sixteen lookups returned non-null views, which is
     * what lets the public fields be read without null checks.
     */
    private HomeItemStrollShopBinding(ConstraintLayout rootView, ConstraintLayout bottomContainer, TextView city, TextView enterShop, FrameLayout homeFramelayout, FrameLayout like, View line, LinearLayout liveIngView, WaveView liveWaveView, ImageView prodImage1, ImageView prodImage2, ImageView prodImage3, ImageView prodImage4, ImageView shopAvatar, ImageView shopBg, TextView shopName, FrameLayout unlike) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.city = city;
        this.enterShop = enterShop;
        this.homeFramelayout = homeFramelayout;
        this.like = like;
        this.line = line;
        this.liveIngView = liveIngView;
        this.liveWaveView = liveWaveView;
        this.prodImage1 = prodImage1;
        this.prodImage2 = prodImage2;
        this.prodImage3 = prodImage3;
        this.prodImage4 = prodImage4;
        this.shopAvatar = shopAvatar;
        this.shopBg = shopBg;
        this.shopName = shopName;
        this.unlike = unlike;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the inflated root gets no layout params from a container
     * and is left detached for the caller to add.
     */
    public static HomeItemStrollShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeItemStrollShopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false while still passing parent lets LayoutInflater derive
        // layout params from it yet return the layout's own root; attaching here with true would
        // make inflate return parent instead, which bind could not use.
        View root = inflater.inflate(R.layout.home_item_stroll_shop, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeItemStrollShopBinding bind(View rootView) {
        // id always holds the id of the lookup being tried, so when the chain stops the failure
        // path reports exactly the view that was absent.
        int id = R.id.bottomContainer;
        // findChildViewById searches below rootView, so the root itself can never satisfy one of
        // these lookups.
        ConstraintLayout bottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottomContainer);
        if (bottomContainer != null) {
            id = R.id.city;
            TextView city = (TextView) ViewBindings.findChildViewById(rootView, R.id.city);
            if (city != null) {
                id = R.id.enterShop;
                TextView enterShop = (TextView) ViewBindings.findChildViewById(rootView, R.id.enterShop);
                if (enterShop != null) {
                    id = R.id.home_framelayout;
                    FrameLayout homeFramelayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.home_framelayout);
                    if (homeFramelayout != null) {
                        id = R.id.like;
                        FrameLayout like = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.like);
                        if (like != null) {
                            id = R.id.line;
                            // line is kept as a plain View, so no cast applies and any view type
                            // with that id is accepted.
                            View line = ViewBindings.findChildViewById(rootView, R.id.line);
                            if (line != null) {
                                id = R.id.liveIngView;
                                LinearLayout liveIngView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.liveIngView);
                                if (liveIngView != null) {
                                    id = R.id.liveWaveView;
                                    WaveView liveWaveView = (WaveView) ViewBindings.findChildViewById(rootView, R.id.liveWaveView);
                                    if (liveWaveView != null) {
                                        id = R.id.prodImage1;
                                        ImageView prodImage1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.prodImage1);
                                        if (prodImage1 != null) {
                                            id = R.id.prodImage2;
                                            ImageView prodImage2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.prodImage2);
                                            if (prodImage2 != null) {
                                                id = R.id.prodImage3;
                                                ImageView prodImage3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.prodImage3);
                                                if (prodImage3 != null) {
                                                    id = R.id.prodImage4;
                                                    ImageView prodImage4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.prodImage4);
                                                    if (prodImage4 != null) {
                                                        id = R.id.shopAvatar;
                                                        ImageView shopAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shopAvatar);
                                                        if (shopAvatar != null) {
                                                            id = R.id.shopBg;
                                                            ImageView shopBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shopBg);
                                                            if (shopBg != null) {
                                                                id = R.id.shopName;
                                                                TextView shopName = (TextView) ViewBindings.findChildViewById(rootView, R.id.shopName);
                                                                if (shopName != null) {
                                                                    id = R.id.unlike;
                                                                    FrameLayout unlike = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.unlike);
                                                                    if (unlike != null) {
                                                                        // The cast to ConstraintLayout happens only here,
                                                                        // after all lookups succeed; a root of another type
                                                                        // fails with ClassCastException instead of the
                                                                        // missing-view message.
                                                                        return new HomeItemStrollShopBinding((ConstraintLayout) rootView, bottomContainer, city, enterShop, homeFramelayout, like, line, liveIngView, liveWaveView, prodImage1, prodImage2, prodImage3, prodImage4, shopAvatar, shopBg, shopName, unlike);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as one lookup returns null. For example, if bottomContainer, city and
        // enterShop are found but home_framelayout is not, id still holds R.id.home_framelayout,
        // the later views are never searched, and the message ends with that id's resource name,
        // in the form package:id/home_framelayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
