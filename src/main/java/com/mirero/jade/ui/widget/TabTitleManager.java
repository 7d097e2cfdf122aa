/*
 * Builds and restyles custom tab views for a material TabLayout. createTitleTabViews inflates one
 * title view for each existing tab and marks the chosen tab as selected. Callers then pass
 * selection changes to updateTabUI, since this class registers no tab listener of its own. Each
 * tab view holds a text and an indicator; when the indicator is shown or the text size changes, a
 * task posted to the text view sets the indicator width to the text's measured width once layout
 * has run, because getWidth is 0 before that. Colours are resource ids resolved through the
 * context, except in the overload that takes a colour value directly.
 */
package com.mirero.jade.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Dimension;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.ui.R;

import java.util.List;

public class TabTitleManager {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Both colour fields hold colour resource ids, not colour values; they are resolved with
     * getResources().getColor each time a tab is styled.
     */
    private int mUnSelectColor = R.color.color_45_000000;
    private int mSelectColor = R.color.color_000000;

    public TabTitleManager(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public TabTitleManager(Context context, int unSelectColor, int selectColor) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mUnSelectColor = unSelectColor;
        mSelectColor = selectColor;
    }

    /**
     * Titles are paired with tabs by index, so titleData needs at least as many entries as the
     * layout has tabs. The tabs must already be added, since only the current tab count is
     * visited. Only the selected tab is styled here; the others keep the inflated layout's look.
     */
    public void createTitleTabViews(TabLayout tabLayout, List<String> titleData, int selectedPosition) {
        if (tabLayout == null || titleData == null || titleData.isEmpty()) {
            return;
        }

        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            String tabTitle = titleData.get(i);
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            tab.setCustomView(getTabView(tabTitle));
        }

        TabLayout.Tab tab = tabLayout.getTabAt(selectedPosition);
        if (tab != null) {
            updateTabUI(tab, true);
        }
    }

    private View getTabView(final String title) {
        final View tabContainer = mLayoutInflater.inflate(R.layout.ui_title_tab_view, null, false);
        final TextView text = tabContainer.findViewById(R.id.tab_item_text);
        if (TextUtils.isEmpty(title)) {
            // A null or empty title falls back to this fixed label.
            text.setText("推荐");
        } else {
            text.setText(title);
        }
        // The indicator's visibility is not touched here, so this only pre-sizes it; updateTabUI
        // decides whether it is shown.
        text.post(new Runnable() {
            @Override
            public void run() {
                View indicator = tabContainer.findViewById(R.id.tab_item_indicator);
                if (indicator != null) {
                    int textWidth = text.getWidth();
                    ViewGroup.LayoutParams lp = indicator.getLayoutParams();
                    lp.width = textWidth;
                    indicator.setLayoutParams(lp);
                }
            }
        });
        return tabContainer;
    }

    /**
     * Shows or hides the indicator, switches the text between bold and normal, and applies the
     * selected or unselected colour resource. For a selected tab the indicator is resized to the
     * text once laid out. Tabs with no custom view, for example before createTitleTabViews, are
     * left alone.
     */
    public void updateTabUI(TabLayout.Tab tab, boolean selected) {
        if (tab == null) {
            return;
        }
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        final View bottomLine = tabView.findViewById(R.id.tab_item_indicator);
        final TextView text = tabView.findViewById(R.id.tab_item_text);
        if (bottomLine != null) {
            bottomLine.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
        if (text != null) {
            text.setTypeface(selected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            text.setTextColor(selected ? mContext.getResources().getColor(mSelectColor) : mContext.getResources().getColor(mUnSelectColor));
            if (selected) {
                text.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bottomLine != null) {
                            ViewGroup.LayoutParams linear = bottomLine.getLayoutParams();
                            linear.width = text.getWidth();
                            bottomLine.setLayoutParams(linear);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same as the two-argument form, except that textColor is a colour value applied as is for
     * both selected and unselected states, and the stored colour resources are ignored.
     */
    public void updateTabUI(TabLayout.Tab tab, boolean selected,int textColor) {
        if (tab == null) {
            return;
        }
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        final View bottomLine = tabView.findViewById(R.id.tab_item_indicator);
        final TextView text = tabView.findViewById(R.id.tab_item_text);
        if (bottomLine != null) {
            bottomLine.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
        if (text != null) {
            text.setTypeface(selected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            text.setTextColor(textColor);
            if (selected) {
                text.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bottomLine != null) {
                            ViewGroup.LayoutParams linear = bottomLine.getLayoutParams();
                            linear.width = text.getWidth();
                            bottomLine.setLayoutParams(linear);
                        }
                    }
                });
            }
        }
    }

    /**
     * size is in sp, and 0 means no change. The indicator is resized only on tabs where it is
     * visible, since a larger font widens the text; hidden indicators are sized on their next
     * selection.
     */
    public void updateTitleSize(TabLayout tabLayout, int size) {
        if (tabLayout == null || size == 0) {
            return;
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            final View tabView = tab.getCustomView();
            if (tabView == null) {
                continue;
            }
            final TextView text = tabView.findViewById(R.id.tab_item_text);
            if (text != null) {
                text.setTextSize(Dimension.SP, size);
                text.post(new Runnable() {
                    @Override
                    public void run() {
                        final View bottomLine = tabView.findViewById(R.id.tab_item_indicator);
                        if (bottomLine != null && bottomLine.getVisibility() == View.VISIBLE) {
                            ViewGroup.LayoutParams lp = bottomLine.getLayoutParams();
                            lp.width = text.getWidth();
                            bottomLine.setLayoutParams(lp);
                        }
                    }
                });
            }
        }
    }

    /**
     * color is a colour resource id, and 0 means no change. It replaces the text colour of every
     * tab at once, whatever their selection, until updateTabUI restyles a tab.
     */
    public void updateTitleColor(TabLayout tabLayout, int color) {
        if (tabLayout == null || color == 0) {
            return;
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            final View tabView = tab.getCustomView();
            if (tabView == null) {
                continue;
            }
            final TextView text = tabView.findViewById(R.id.tab_item_text);
            if (text != null) {
                text.setTextColor(mContext.getResources().getColor(color));
            }
        }
    }
}
