/*
 * A SmartRefreshLayout set up at construction with this package's Lottie header and a white
 * classic footer, with load-more and over-scroll drag enabled. It keeps the header reference so
 * callers can subscribe to its state changes through the layout.
 */
package com.mirero.jade.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class YztRefreshLayout extends SmartRefreshLayout {
    private ClassicsFooter classicsFooter;
    private YztRefreshHeader yztRefreshHeader;

    public YztRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public YztRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setDrawableSize(16);
        classicsFooter.setBackgroundColor(Color.WHITE);
        yztRefreshHeader = new YztRefreshHeader(context);
        setRefreshHeader(yztRefreshHeader);
        setHeaderHeight(110);
        setRefreshFooter(classicsFooter);
        //设置为true 就是可以上拉加载更多
        // 设置为false就是不支持
        setEnableLoadMore(true);
        setEnableOverScrollDrag(true);
    }

    /**
     * colorString uses the formats Color.parseColor accepts, such as #RRGGBB or #AARRGGBB; a
     * string it cannot parse throws IllegalArgumentException.
     */
    public void setFooterBackground(String colorString) {
        classicsFooter.setBackgroundColor(Color.parseColor(colorString));
    }

    public void setOnStateChangedListener(YztRefreshHeader.OnHeaderStateChangedListener stateChangedListener) {
        if (yztRefreshHeader != null) {
            yztRefreshHeader.setOnStateChangedListener(stateChangedListener);
        }
    }

    public void requestRefresh() {
        // Starts a refresh from code after a 100 ms delay, opening the header as if the user had
        // pulled it.
        autoRefresh(100);
    }
}
