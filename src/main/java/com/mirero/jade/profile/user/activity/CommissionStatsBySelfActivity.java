/*
 * Shows commission totals above two swipeable pages, self-purchase rebates and share rewards, each
 * a fragment in a ViewPager2 linked to a TabLayout. A row of time filters stores the chosen range
 * in currentTimeRange and sends it to whichever fragment is visible. Switching pages sends the
 * range again, so the newly shown fragment follows the same filter. Each fragment reports totals
 * through a callback, and the summary fields change only when the reporting fragment is the
 * current page. The tabs use custom views whose indicator and text style are toggled by a
 * tab-selection listener.
 */
package com.mirero.jade.profile.user.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.util.MoneyUtil;
import com.mirero.jade.profile.R;
import com.mirero.jade.profile.databinding.ActivityCommissionStatsBySelfBinding;
import com.mirero.jade.profile.enmus.TimeRange;
import com.mirero.jade.profile.user.fragment.CommissionBySelfFragment;
import com.mirero.jade.profile.user.fragment.CommissionByShareFragment;
import com.mirero.jade.ui.adapter.PagerFragmentAdapter;
import com.mirero.jade.ui.background.BgTextView;
import com.mirero.jade.ui.widget.TabTitleManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommissionStatsBySelfActivity extends BaseActivity {
    ActivityCommissionStatsBySelfBinding binding;
    /**
     * Both fragments are created in onCreate before initView, which adds them to fragmentList in
     * this order. Position 0 is the self fragment and 1 is the share fragment, and every position
     * check in this class relies on that order.
     */
    CommissionBySelfFragment commissionBySelfFragment;
    CommissionByShareFragment commissionByShareFragment;
    /**
     * The same array labels the adapter pages and, through titleText, the custom tab views. Index
     * i is the label for tab i.
     */
    protected String[] titles = {"自购返现", "分享奖励"};
    List<String> titleText = Arrays.asList(titles);
    protected final List<Fragment> fragmentList = new ArrayList<>();
    private TabTitleManager mTabManager;
    /**
     * Starts at ALL, matching the initial highlight set in initView. It persists across page
     * switches.
     */
    private TimeRange currentTimeRange = TimeRange.ALL;
    String url = "https://h5.app.example/packageMine/pages/account/home/index";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityCommissionStatsBySelfBinding.inflate(getLayoutInflater());
        commissionBySelfFragment = CommissionBySelfFragment.newInstance();
        commissionByShareFragment = CommissionByShareFragment.newInstance();
        setContentView(binding.getRoot());
        setStatusBarByViewBackground(binding.getRoot());
        initView();
    }

    public void initView() {
        binding.titleBar.setTitle("佣金统计");
        binding.titleBar.getTitleView().setTextColor(Color.WHITE);
        binding.titleBar.setLeftClickListener(v -> {
            finish();
        });
        // The white tint is applied only when the left view is an ImageView.
        if (binding.titleBar.getLeftImg() instanceof ImageView) {
            ((ImageView) binding.titleBar.getLeftImg()).setColorFilter(Color.WHITE);
        }
        binding.intoAccountChangeIndex.setOnClickListener(v -> {
            ARouter.getInstance().build("/profile/availableBalance").navigation();
        });
        fragmentList.add(commissionBySelfFragment);
        fragmentList.add(commissionByShareFragment);
        PagerFragmentAdapter pagerFragmentAdapter = new PagerFragmentAdapter(this, fragmentList, titles);

        binding.vp.setAdapter(pagerFragmentAdapter);
        // With two pages, a limit of 2 keeps both fragments created, so the hidden one stays alive
        // while the other is shown.
        binding.vp.setOffscreenPageLimit(fragmentList.size());
        
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabLayout, binding.vp,
                (tab, position) -> {
                    tab.setText(pagerFragmentAdapter.getTitle(position));
                });
        // attach creates the tabs from the adapter. It must come before setupTabListeners;
        // otherwise the tab count there is 0 and no custom views are installed.
        mediator.attach();
        
        // The page check stops a fragment that reports while hidden from overwriting the visible
        // totals. For example, a share-page report arriving while page 0 is shown is dropped.
        commissionBySelfFragment.setOnCommissionDataCallback((amount, settledTotal, orderCount, pendingAmount) -> {
            if(binding.vp.getCurrentItem() == 0){
                updateSummary(amount, settledTotal, orderCount, pendingAmount);
            }
        });
        commissionByShareFragment.setOnCommissionDataCallback((amount, settledTotal, orderCount, pendingAmount) -> {
            if(binding.vp.getCurrentItem() == 1){
                updateSummary(amount, settledTotal, orderCount, pendingAmount);
            }
        });
        setupTabListeners();
        setupTimeFilters();
        updateTimeFilterState(TimeRange.ALL);
        // Shows zeros until a fragment first reports.
        updateSummary(BigDecimal.ZERO, BigDecimal.ZERO, 0, BigDecimal.ZERO);

        binding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Re-sends the stored range on each page change. For example, choosing TODAY on
                // page 0 and then swiping to page 1 gives page 1 TODAY as well.
                applyTimeRangeToCurrentFragment();
            }
        });
    }
    private void setupTabListeners() {
        createCommissionTitleTabViews();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateCommissionTabUI(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateCommissionTabUI(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 重选时不处理
            }
        });
    }

    private void createCommissionTitleTabViews() {
        int tabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                // Inflated with no parent; the tab supplies the layout params when the view is
                // set.
                View tabView = LayoutInflater.from(this).inflate(
                        R.layout.profile_commission_title_tab_view, 
                        null, 
                        false
                );
                TextView tabText = tabView.findViewById(R.id.tab_item_text);
                tabText.setText(titleText.get(i));
                tab.setCustomView(tabView);
            }
        }
        // The first tab is styled as selected by hand. The selection listener is added only after
        // this method returns, so it never fires for the initial tab.
        TabLayout.Tab firstTab = binding.tabLayout.getTabAt(0);
        if(firstTab != null){
            updateCommissionTabUI(firstTab, true);
        }
    }

    private void updateCommissionTabUI(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView == null) return;
        View indicator = customView.findViewById(R.id.tab_item_indicator);
        TextView textView = customView.findViewById(R.id.tab_item_text);
        if (indicator != null) {
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab text does not
            // shift when the selection changes.
            indicator.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
            textView.setTextColor(ContextCompat.getColor(
                    this, 
                    isSelected ? com.mirero.jade.ui.R.color.color_c82630 
                              : com.mirero.jade.ui.R.color.color_65_000000
            ));
        }
    }

    private void setupTimeFilters() {
        binding.tvTimeAll.setOnClickListener(v -> selectTimeRange(TimeRange.ALL));
        binding.tvTimeToday.setOnClickListener(v -> selectTimeRange(TimeRange.TODAY));
        binding.tvTimeYesterday.setOnClickListener(v -> selectTimeRange(TimeRange.YESTERDAY));
        binding.tvTimeThisMonth.setOnClickListener(v -> selectTimeRange(TimeRange.THIS_MONTH));
        binding.tvTimeLastMonth.setOnClickListener(v -> selectTimeRange(TimeRange.LAST_MONTH));
    }

    /**
     * The field is set first because applyTimeRangeToCurrentFragment reads it rather than taking
     * the range as an argument.
     */
    private void selectTimeRange(TimeRange range) {
        currentTimeRange = range;
        updateTimeFilterState(range);
        applyTimeRangeToCurrentFragment();
    }

    private void applyTimeRangeToCurrentFragment() {
        // Any position other than 0 is sent to the share fragment.
        if (binding.vp.getCurrentItem() == 0) {
            commissionBySelfFragment.selectTimeRange(currentTimeRange);
        } else {
            commissionByShareFragment.selectTimeRange(currentTimeRange);
        }
    }
    private void updateSummary(BigDecimal amount, BigDecimal settledTotal, Integer orderCount, BigDecimal pendingAmount) {
        binding.tvAmount.setText(MoneyUtil.formatBigDecimal2String(amount));
        binding.tvSettledTotal.setText(MoneyUtil.formatBigDecimal2String(settledTotal));
        binding.tvOrderCount.setText(MoneyUtil.formatInteger2String(orderCount));
        binding.pendingSettlementAmount.setText(MoneyUtil.formatBigDecimal2String(pendingAmount));
    }
    /**
     * For any range, exactly one of the five filter views is styled as selected.
     */
    private void updateTimeFilterState(TimeRange range) {
        updateFilterView(binding.tvTimeAll, range == TimeRange.ALL);
        updateFilterView(binding.tvTimeToday, range == TimeRange.TODAY);
        updateFilterView(binding.tvTimeYesterday, range == TimeRange.YESTERDAY);
        updateFilterView(binding.tvTimeThisMonth, range == TimeRange.THIS_MONTH);
        updateFilterView(binding.tvTimeLastMonth, range == TimeRange.LAST_MONTH);
    }

    /**
     * A selected view gets bold red text with a matching stroke. An unselected view gets normal
     * 45%-black text with a light grey stroke. The background is white in both cases.
     */
    private void updateFilterView(BgTextView filterView, boolean selected) {
        int selectedTextColor = ContextCompat.getColor(this, com.mirero.jade.ui.R.color.color_c82630);
        int textColor = selected ? selectedTextColor : ContextCompat.getColor(this, com.mirero.jade.ui.R.color.color_45_000000);
        int strokeColor = selected ? selectedTextColor : Color.parseColor("#E5E5E5");

        filterView.setTextColor(textColor);
        filterView.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        filterView.setBgColor(Color.WHITE);
        filterView.setStrokeColor(strokeColor);
    }
    private void applyAdvancedGlassEffect(View itemView) {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        
        // 40% 不透明度的红色背景
        int alpha = (int)(255 * 0.4);
        // Applies 16dp corners, a 1dp faint white stroke and 4dp elevation with this fill color.
        int backgroundColor = Color.argb(alpha, 216, 48, 60);
        
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setCornerRadius(dpToPx(16));
        backgroundDrawable.setColor(backgroundColor);
        
        // 细微的边框
        backgroundDrawable.setStroke(dpToPx(1), Color.argb(30, 255, 255, 255));
        
        // 微弱的阴影效果
        itemView.setElevation(dpToPx(4));
        
        // 应用到itemView
        itemView.setBackground(backgroundDrawable);
    }
    /**
     * The cast truncates the result. At density 2.75, 16dp gives 44px but 1dp gives 2px rather
     * than 2.75.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int)(dp * density);
    }

}
