/*
 * Binds a full-screen media viewer made of a ViewPager, a close image and an indicator text, with
 * a RelativeLayout root. The inflate overloads create the view tree and hand its root to bind.
 * bind locates the three children under that root in declaration order. It builds the binding only
 * when all three are found and otherwise throws naming the first missing id.
 */
package com.mirero.jade.ecbase.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.mirero.jade.ecbase.R;

/**
 * this class was generated for R.layout.good_activity_media_show.<br/>
 * includes:<br/>
 * <ul>
 *     <li>indicatorTv : android.widget.TextView</li>
 *     <li>mediaCloseIv : android.widget.ImageView</li>
 *     <li>viewPager : androidx.viewpager.widget.ViewPager</li>
 * </ul>
 * rootView : android.widget.RelativeLayout<br/>
 * it can access the views with the following way:<br/>
 * <ul>
 *     <li><b>get</b>your_binding.indicatorTv</li>
 *     <li><b>get</b>your_binding.mediaCloseIv</li>
 *     <li><b>get</b>your_binding.viewPager</li>
 *
 *     <li><b>get</b>your_binding.getRoot()</li>
 * </ul>
 */
public final class GoodActivityMediaShowBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, typed as RelativeLayout to match the cast in bind.
     */
    private final RelativeLayout rootView;

    /**
     * The three view fields are final and non-null once bind returns, since any missing child
     * aborts before construction.
     */
    public final TextView indicatorTv;
    public final ImageView mediaCloseIv;
    public final ViewPager viewPager;

    private GoodActivityMediaShowBinding(RelativeLayout rootView,
                                         TextView indicatorTv,
                                         ImageView mediaCloseIv,
                                         ViewPager viewPager) {
        this.rootView = rootView;
        this.indicatorTv = indicatorTv;
        this.mediaCloseIv = mediaCloseIv;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodActivityMediaShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the viewer is not added to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodActivityMediaShowBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater never attaches, so the returned view is the viewer's own root; the optional
        // parent only informs its layout params.
        View root = inflater.inflate(R.layout.good_activity_media_show, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails on this call, so callers asking to
            // attach must supply one.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodActivityMediaShowBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.indicatorTv;
            TextView indicatorTv = ViewBindings.findChildViewById(rootView, id);
            if (indicatorTv == null) {
                break missingId;
            }

            id = R.id.mediaCloseIv;
            ImageView mediaCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (mediaCloseIv == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after indicatorTv, mediaCloseIv and viewPager all resolved; the root
            // must be a RelativeLayout or the cast throws.
            return new GoodActivityMediaShowBinding((RelativeLayout) rootView, indicatorTv,
                    mediaCloseIv, viewPager);
        }
        // Only the first missing id is reported; e.g. with both mediaCloseIv and viewPager absent,
        // the message names mediaCloseIv because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
