/*
 * Replaces each tab of a TabLayout with an inflated custom title view, and styles tabs as selected
 * or not. createTitleTabViews must run after the tabs exist: it loops over the tab count, reads
 * titles at the same index, and then marks only defPosition as selected. updateTabUI is public and
 * can also be called from outside. Selected tabs get the indicator and bold black text; unselected
 * tabs get a hidden indicator and normal, lighter text.
 */
package com.mirero.jade.ecbase.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.ecbase.R;

import java.util.List;

public class TabTitleManager {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public TabTitleManager(Context mContext) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * 为选项卡设置自定义标题视图
     *
     * @param tabLayout
     * @param titleNames
     * @param defPosition
     */
    public void createTitleTabViews(TabLayout tabLayout,
                                    List<String> titleNames, int defPosition) {
        if (tabLayout == null || titleNames == null || titleNames.size() == 0) {
            return;
        }
        // titleNames needs at least as many entries as there are tabs, or get throws
        // IndexOutOfBoundsException; extra names are ignored.
        final int count = tabLayout.getTabCount();
        for (int index = 0; index < count; index++) {
            final String titleName = titleNames.get(index);
            final TabLayout.Tab tabAt = tabLayout.getTabAt(index);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(titleName));
            }
        }
        // An out-of-range defPosition gives null from getTabAt, so no tab is marked; the other
        // tabs keep the layout's default look until updateTabUI(false) is called for them.
        final TabLayout.Tab tabAt = tabLayout.getTabAt(defPosition);
        if (tabAt != null) {
            updateTabUI(tabAt, true);
        }
    }

    /**
     * 生成自定义选项卡显示视图
     *
     * @param titleName
     * @return
     */
    private View getTabView(String titleName) {
        // Inflating with a null parent means the root's layout_ attributes are not applied; the
        // tab sizes the view itself.
        View tabView = mLayoutInflater.inflate(R.layout.order_title_tab_view, null, false);
        final TextView title = tabView.findViewById(R.id.tab_item_text);
        // A null or empty title falls back to the fixed default label.
        if (TextUtils.isEmpty(titleName)) {
            title.setText("推荐");
        } else {
            title.setText(titleName);
        }
        return tabView;
    }


    public void updateTabUI(TabLayout.Tab tab, boolean isSelected) {
        if (tab == null) {
            return;
        }
        final View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        final View indicator = customView.findViewById(R.id.tab_item_indicator);
        final TextView tabItemText = customView.findViewById(R.id.tab_item_text);

        if (indicator != null) {
            indicator.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }

        if (tabItemText != null) {
            tabItemText.setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            tabItemText.setTextColor(isSelected ? mContext.getResources().getColor(R.color.color_000000) : mContext.getResources().getColor(R.color.color_45_000000));
        }
    }
}
