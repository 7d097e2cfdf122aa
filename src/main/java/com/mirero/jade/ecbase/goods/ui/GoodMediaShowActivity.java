/*
 * Pages through a product's images and videos. The media list arrives as a JSON string extra and
 * Gson parses it into MediaShowBean objects. Each entry becomes one fragment: a video fragment for
 * type 4 and a media fragment otherwise. The page whose OSS name equals mediaUrl opens first, and
 * a text indicator shows the 1-based position over the total, updating on each page change. With
 * an empty or absent list nothing is built and only the close button does anything.
 */
package com.mirero.jade.ecbase.goods.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.ecbase.databinding.GoodActivityMediaShowBinding;
import com.mirero.jade.ui.utils.FragmentPagerAdapter;
import com.mirero.jade.ui.widget.goodmedia.GoodMediaFragment;
import com.mirero.jade.ui.widget.goodmedia.GoodVideoFragment;
import com.mirero.jade.ui.widget.goodmedia.MediaShowBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GoodMediaShowActivity extends BaseActivity {

    /**
     * Keys must match the ones the ARouter injector reads. mMediaList stays null unless it is
     * provided, which the isEmpty check below handles.
     */
    @Autowired(name = MEDIA_LIST)
    String mMediaList;
    /**
     * Defaults to an empty string so the equals call below has a non-null receiver when no url is
     * passed.
     */
    @Autowired(name = MEDIA_URL)
    String mMediaUrl = "";
    /**
     * Handed to every video fragment as its third argument; media fragments do not receive it.
     */
    @Autowired(name = VIDEO_PLAY)
    boolean mVideoPlay = false;

    public static final String MEDIA_LIST = "mediaList";
    public static final String MEDIA_URL = "mediaUrl";
    public static final String VIDEO_PLAY = "videoPlay";

    private GoodActivityMediaShowBinding mBinding;
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreateInit(@Nullable Bundle savedInstanceState) {
        // Injection has to run before the fields are read below; otherwise they keep their
        // defaults.
        ARouter.getInstance().inject(this);
        mBinding = GoodActivityMediaShowBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        if (!StringUtils.isEmpty(mMediaList)) {
            Gson gson = new Gson();
            // The TypeToken subclass keeps the generic element type, so Gson builds MediaShowBean
            // objects rather than maps.
            Type type = new TypeToken<List<MediaShowBean>>() {
            }.getType();
            int currentSelect = 0;
            List<MediaShowBean> list = gson.fromJson(mMediaList, type);
            // The loop scans every entry without breaking, so if several share mMediaUrl's OSS
            // name the last match becomes the start page, and with no match it stays 0.
            for (int i = 0; i < list.size(); i++) {
                MediaShowBean md = list.get(i);
                if (mMediaUrl.equals(md.getOssName())) {
                    currentSelect = i;
                }
                // Entries of type 4 become video fragments and every other type becomes a media
                // fragment; both get true as the second argument.
                if (md.getType() == 4) {
                    mFragmentList.add(GoodVideoFragment.getInstance(md, true, mVideoPlay));
                } else {
                    mFragmentList.add(GoodMediaFragment.getInstance(md, true));
                }
            }
            FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
            mBinding.viewPager.setAdapter(adapter);
            // Example: with five entries and a match at index 2, the pager opens on the third page
            // and the indicator reads "3 / 5".
            mBinding.viewPager.setCurrentItem(currentSelect);
            mBinding.indicatorTv.setText((currentSelect + 1) + " / " + mFragmentList.size());
            mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The fragment list size equals the parsed list size because each entry added
                    // exactly one fragment.
                    mBinding.indicatorTv.setText((position + 1) + " / " + mFragmentList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // Set outside the list check so the screen can always be closed, even when no media was
        // passed.
        mBinding.mediaCloseIv.setOnClickListener(v -> finish());
    }
}
