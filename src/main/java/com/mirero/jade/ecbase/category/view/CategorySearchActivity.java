/*
 * Shows search results within one category: the category id and name come from the launch intent,
 * and three tabs each hold a CategorySearchGoodsFragment for the Goods, Auction and Shop module
 * types with the same id and name. startActivity builds the intent with the extras that
 * onCreateInit reads. The search field is pre-filled with the category name and the back button
 * closes the screen.
 */
package com.mirero.jade.ecbase.category.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.ecbase.category.model.ModuleTypeEnum;
import com.mirero.jade.ecbase.databinding.CategorySearchActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class CategorySearchActivity extends BaseActivity {

    public static String CATEGORY_FILTER_CID = "CATEGORY_FILTER_CID";
    public static String CATEGORY_FILTER_NAME = "CATEGORY_FILTER_NAME";
    public static String CATEGORY_FILTER_MODULE = "CATEGORY_FILTER_MODULE";

    private CategorySearchActivityBinding mBinding;

    private int mCid;

    private String mName;

    /**
     * Tab titles; their order must match the fragment order in initView because the adapter
     * indexes both by position.
     */
    private String[] mTitles = new String[]{"一口价", "拍卖", "店铺"};

    /**
     * 开启 分类过滤 Activity
     *
     * @param context  上下文
     * @param cid      分类 Id
     * @param nickName 分类名称
     */
    public static void startActivity(Context context, int cid, String nickName) {
        Intent intent = new Intent(context, CategorySearchActivity.class);
        intent.putExtra(CATEGORY_FILTER_CID, cid);
        intent.putExtra(CATEGORY_FILTER_NAME, nickName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mBinding = CategorySearchActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        if (getIntent() != null) {
            // A missing id reads as 0, and a missing name stays null.
            mCid = getIntent().getIntExtra(CATEGORY_FILTER_CID, 0);
            mName = getIntent().getStringExtra(CATEGORY_FILTER_NAME);
        }
        initView();
    }

    private void initView() {
        for (String str : mTitles) {
            mBinding.categoryFilterTableLayout.addTab(mBinding.categoryFilterTableLayout.newTab().setText(str));
        }

        List<Fragment> fragmentList = new ArrayList<>();
        // The int id is passed on as a decimal string.
        fragmentList.add(CategorySearchGoodsFragment.getInstance(mCid + "", mName, ModuleTypeEnum.Goods));
        fragmentList.add(CategorySearchGoodsFragment.getInstance(mCid + "", mName, ModuleTypeEnum.Auction));
        fragmentList.add(CategorySearchGoodsFragment.getInstance(mCid + "", mName, ModuleTypeEnum.Shop));

        FragmentManager fragmentManager = getSupportFragmentManager();
        CategorySearchAdapter adapter = new CategorySearchAdapter(fragmentManager, mTitles, fragmentList);

        mBinding.categorySearchViewPager.setAdapter(adapter);
        // Linking the pager makes the tab labels come from the adapter's page titles, which are
        // these same mTitles.
        mBinding.categoryFilterTableLayout.setupWithViewPager(mBinding.categorySearchViewPager);
        mBinding.categorySearchEditText.setText(mName);

        mBinding.categorySearchBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected String setImmerseColor() {
        // Gives the base class a white color string.
        return "#FFFFFF";
    }
}
