/*
 * Adds no behaviour to ViewPager and only forwards both constructors. Layout inflation calls the
 * (Context, AttributeSet) one.
 */
package com.mirero.jade.ecbase.shop;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the shop header (ecbase_shop_header).
 */
public class ShopViewPager extends ViewPager {
    public ShopViewPager(Context context) {
        super(context);
    }

    public ShopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
