/*
 * Provider contract that supplies the category Fragment through ARouter's provider mechanism.
 */
package com.mirero.jade.service.serviceinterface;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CategoryService extends IProvider {
    Fragment getCategoryFragment();
}
