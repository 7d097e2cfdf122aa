/*
 * Feeds ViewPager2 with one LivePullFragment per live room. Each room's liveId is the item id, so
 * FragmentStateAdapter can match pages to rooms after the list changes. Fragments are cached in a
 * map keyed by position: createFragment fills it, getFragment reads it and setNewData rebuilds it.
 * addData appends only rooms not already present.
 */
package com.mirero.jade.live.adapter;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.CollectionUtils;
import com.mirero.jade.live.bean.LiveIdBean;
import com.mirero.jade.live.fragment.LivePullFragment;

import java.util.List;

import timber.log.Timber;

public class LiveFragmentAdapter extends FragmentStateAdapter {

    private List<LiveIdBean> mData;
    /**
     * Keyed by page position, not by liveId, so getFragment returns null for any position whose
     * fragment has not been created yet.
     */
    private SparseArray<LivePullFragment> mFragmentMap = new SparseArray<>();

    public LiveFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<LiveIdBean> data) {
        super(fragmentActivity);
        mData = data;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        LivePullFragment livePullFragment = mFragmentMap.get(position);
        if (livePullFragment == null) {
            livePullFragment = new LivePullFragment();
            mFragmentMap.put(position,livePullFragment);
            Timber.i("create livePullFragment pos=" + position + ",liveId=" + mData.get(position).getLiveId());
        }
        // Arguments are rewritten on every call, even for a cached fragment, so the fragment
        // carries the liveId that is now at that position.
        Bundle bundle = new Bundle();
        bundle.putLong("liveId", mData.get(position).getLiveId());
        livePullFragment.setArguments(bundle);
        return livePullFragment;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        return mData.get(position).getLiveId();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (LiveIdBean bean : mData) {
            if (bean.getLiveId() == itemId) {
                return true;
            }
        }
        return false;
    }

    public LivePullFragment getFragment(int position){
        Timber.i("getFragment pos=" + position + ",liveId=" + mData.get(position).getLiveId());
        return mFragmentMap.get(position);
    }

    public List<LiveIdBean> getData() {
        return mData;
    }

    public void setNewData(List<LiveIdBean> data){
        // Positions map to new items after a reset, so cached fragments are re-keyed by liveId.
        SparseArray<LivePullFragment> kept = new SparseArray<>();
        // For example, cached fragments for room A at 0 and room B at 1, with new data [B, C],
        // keep B's fragment at 0 and drop A's; position 1 gets a fresh fragment when it is
        // created.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < mFragmentMap.size(); j++) {
                Bundle args = mFragmentMap.valueAt(j).getArguments();
                if (args != null && args.getLong("liveId") == data.get(i).getLiveId()) {
                    kept.put(i, mFragmentMap.valueAt(j));
                }
            }
        }
        mFragmentMap = kept;
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<LiveIdBean> liveIdBeans) {
        if (liveIdBeans!=null){
            // Removes rooms already present, using LiveIdBean equality, from the passed list
            // itself, so the caller's list shrinks too.
            liveIdBeans.removeAll(mData);
        }
        if (CollectionUtils.isEmpty(liveIdBeans)){
            return;
        }
        // Only the appended pages are announced: rebinding the page on screen breaks ViewPager2's fragment adapter.
        this.mData.addAll(liveIdBeans);
        // With 5 rooms and 3 new ones, the list grows to 8 and positions 5 to 7 are announced.
        notifyItemRangeInserted(mData.size() - liveIdBeans.size(), liveIdBeans.size());
    }
}
