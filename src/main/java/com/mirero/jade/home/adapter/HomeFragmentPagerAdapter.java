/*
 * Supplies the pages of the home ViewPager, one HomeCategoryFragment per HomeCategory, with the
 * category name as the tab title. getItem creates each fragment only when first asked for it and
 * caches it by position. getItemPosition always returns POSITION_NONE, so every
 * notifyDataSetChanged makes the pager rebuild its pages from the current list. setNewData
 * replaces the list and clears the cache; addData appends to the list.
 */
package com.mirero.jade.home.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.CollectionUtils;
import com.mirero.jade.home.bean.HomeCategory;
import com.mirero.jade.home.ui.HomeCategoryFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Description: 首页viewpager的adapter
 */
public class HomeFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Fragments are cached by position; setNewData clears the cache so each position gets a
     * fragment for its current category.
     */
    private List<HomeCategory> datas =new ArrayList<>();
    private Map<Integer,HomeCategoryFragment> map  =new HashMap<>();
    public HomeFragmentPagerAdapter( FragmentManager fm) {
        // With this behavior, pages are told whether they are visible through setUserVisibleHint
        // calls.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }
    public void setNewData(List<HomeCategory> list){
        Timber.i("------------------------setNewData------------------------");
        // Replaces the whole list and clears the fragment cache in map.
        datas.clear();
        map.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }
    public void addData(List<HomeCategory> list){
        // The cache is kept here, so existing positions keep their fragments and only the new
        // positions get fragments on demand.
        datas.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return CollectionUtils.size(datas);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return datas.get(position).getName();
    }

    @Override
    public HomeCategoryFragment getItem(int position) {
        Timber.i("getItem pos=%s",position);
        HomeCategoryFragment fragment = map.get(position);
        if(fragment==null){

            // Returns null for a position past the end of the list instead of throwing.
            if(position<datas.size()){
                fragment = HomeCategoryFragment.getInstance(datas.get(position).getCategory());
                map.put(position,fragment);
            }

        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed, so a replaced list never
        // shows a fragment from the old category at that position.
        return POSITION_NONE;
    }
}
