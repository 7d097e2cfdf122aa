/*
 * Implements CategoryService for this module. init does nothing, and getCategoryFragment returns
 * whatever CategoryFragment.getInstances() from the ecbase view package produces.
 */
package com.mirero.jade.category.serviceimpl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.mirero.jade.ecbase.category.view.CategoryFragment;
import com.mirero.jade.service.serviceinterface.CategoryService;

/**
 * @Description: 分类 模块 IO
 **/
public class CategoryServiceImpl implements CategoryService {

    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment getCategoryFragment() {
        return CategoryFragment.getInstances();
    }
}
