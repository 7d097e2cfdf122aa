/*
 * Hosts the category fragment as a full screen. It inflates its binding and sets it as the content
 * view. On a first launch only, it adds a new CategoryFragment into the category_fragment_include
 * container. White is handed to the base activity as the immerse color.
 */
package com.mirero.jade.category.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentTransaction;

import com.mirero.jade.category.R;
import com.mirero.jade.category.databinding.CategoryActivityBinding;
import com.mirero.jade.core.base.BaseActivity;

/**
 * CategoryFragment 使用单fragment,用来启动
 */
public class CategoryActivity extends BaseActivity {
    private CategoryActivityBinding mViewBinding;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mViewBinding = CategoryActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(mViewBinding.getRoot());
        if (savedInstanceState == null) {
            addInFragment();
        }
    }

    @Override
    protected String setImmerseColor() {
        return "#ffffff";
    }

    /**
     * 加载分类fragment
     */
    private void addInFragment() {
        // The fragment is added only on a fresh start; after recreation with saved state the
        // fragment manager restores it.
        CategoryFragment categoryFragment = CategoryFragment.getInstances();
        FragmentTransaction categoryTransaction = getSupportFragmentManager().beginTransaction();
        // add is used rather than replace because the container starts empty on a fresh launch.
        // commit is asynchronous, so the fragment is not yet attached when onCreateInit returns.
        categoryTransaction.add(R.id.category_fragment_include, categoryFragment);
        categoryTransaction.commit();
    }

}
