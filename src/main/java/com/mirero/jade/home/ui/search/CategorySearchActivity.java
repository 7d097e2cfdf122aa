/*
 * Shows search results for a category keyword. It reads the keyword and a list of ids from the
 * route's extras, puts the keyword in the title bar, and hosts a ResultFragment built from both in
 * the fragment container. The title bar's right image routes to the general search screen.
 */
package com.mirero.jade.home.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.home.R;
import com.mirero.jade.home.databinding.HomeActivitySearchCategoryBinding;

import java.util.ArrayList;

@Route(path = "/home/categoryResultList")
public class CategorySearchActivity extends BaseActivity {
    private HomeActivitySearchCategoryBinding mBinding;

    @Autowired(name = "searchKeyWord")
    String mKeyWord;

    @Autowired(name = "backIds")
    ArrayList<String> mIds;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mBinding = HomeActivitySearchCategoryBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());

        // Injection must run before initTabBar and initFragment, since both read mKeyWord and
        // mIds.
        ARouter.getInstance().inject(this);

        LogUtils.d("MMMMMM" + GsonUtils.toJson(mIds));
        initTabBar();
        initFragment();
    }

    @Override
    protected String setImmerseColor() {
        return "#FFFFFF";
    }

    private void initTabBar() {
        mBinding.titleBar.getTitleView().setText(mKeyWord);
        mBinding.titleBar.getRightImage().setOnClickListener(v -> {
            ARouter.getInstance().build("/home/search").navigation();
        });
    }

    private void initFragment() {

        // A missing backIds extra leaves mIds null, so an empty list is passed to the fragment
        // instead.
        if (mIds == null) {
            mIds = new ArrayList<>();
        }
        System.out.println("mKeyWord = " + mKeyWord);
        ResultFragment resultFragment = ResultFragment.Companion.getInstance(1, mKeyWord, mIds);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace drops any fragment already in the container; the fragment's simple class name
        // serves as its tag.
        transaction.replace(R.id.fragment, resultFragment, resultFragment.getClass().getSimpleName()).commit();


    }
}
