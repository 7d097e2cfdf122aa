/*
 * Shows search results for one category across three tabs, each a CategorySearchGoodsFragment for
 * one ModuleTypeEnum value. Callers open it through startActivity, which packs the category id and
 * name into the intent. onCreateInit reads them back before initView builds the fragments, so that
 * order matters. mTitles, the fragment list and the order goods, auction, shop must stay
 * index-aligned, because the pager adapter receives the titles and fragments together.
 */
package com.mirero.jade.category.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.category.adapter.CategorySearchAdapter;
import com.mirero.jade.category.databinding.CategorySearchActivityBinding;
import com.mirero.jade.category.entity.ModuleTypeEnum;
import com.mirero.jade.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @descripton 分类搜索
 */
public class CategorySearchActivity extends BaseActivity {

    /**
     * Intent extra keys shared by startActivity and onCreateInit.
     */
    public static String CATEGORY_FILTER_CID = "CATEGORY_FILTER_CID";
    public static String CATEGORY_FILTER_NAME = "CATEGORY_FILTER_NAME";
    public static String CATEGORY_FILTER_MODULE = "CATEGORY_FILTER_MODULE";

    private CategorySearchActivityBinding binding;

    /**
     * Stays 0 when the intent carries no id.
     */
    private int mCid;
    private String mName;

    /**
     * One label per tab, in the same order as the Goods, Auction and Shop fragments built in
     * initView.
     */
    private String[] mTitles = new String[]{
            "一口价",
            "拍卖",
            "店铺"
    };

    /**
     * The id is stored as an int and read back with getIntExtra, so both sides must keep that
     * type.
     */
    public static void startActivity(Context context, int categoryId, String cName){
        Intent intent = new Intent(context, CategorySearchActivity.class);
        intent.putExtra(CATEGORY_FILTER_CID, categoryId);
        intent.putExtra(CATEGORY_FILTER_NAME, cName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        binding = CategorySearchActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        if(getIntent() != null){
            // getIntExtra gives 0 when the key is absent; getStringExtra gives null, which then
            // reaches the fragments and the search box.
            mCid = getIntent().getIntExtra(CATEGORY_FILTER_CID, 0);
            mName = getIntent().getStringExtra(CATEGORY_FILTER_NAME);
        }
        initView();
    }

    @Override
    protected String setImmerseColor() {
        return "#FFFFFF";
    }

    /**
     * 初始化视图
     */
    private void initView() {
        for(String title : mTitles){
            // setupWithViewPager below removes these tabs and rebuilds them from the pager
            // adapter, so the adapter's page titles are what finally show.
            binding.categoryFilterTableLayout.addTab(binding.categoryFilterTableLayout.newTab().setText(title));
        }
        List<Fragment> list = new ArrayList<>();
        // The id is passed as a string; for example, 12 becomes "12".
        list.add(CategorySearchGoodsFragment.getInstance(mCid + "", mName, ModuleTypeEnum.Goods));
        list.add(CategorySearchGoodsFragment.getInstance(mCid + "", mName, ModuleTypeEnum.Auction));
        list.add(CategorySearchGoodsFragment.getInstance(mCid + "", mName, ModuleTypeEnum.Shop));
        FragmentManager fragmentManager = getSupportFragmentManager();

        //构造适配器
        CategorySearchAdapter adapter = new CategorySearchAdapter(fragmentManager, mTitles, list);
        //设置适配器
        binding.categorySearchViewPager.setAdapter(adapter);


        //将TabLayout和ViewPager关联起来
        binding.categoryFilterTableLayout.setupWithViewPager(binding.categorySearchViewPager);
        // Shows the category name in the search box; a null name leaves the box empty.
        binding.categorySearchEditText.setText(mName);
        // finish only schedules the close, so the tracking call that follows still runs with the
        // clicked view.
        binding.categorySearchBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
