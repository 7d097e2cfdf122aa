/*
 * Extends the H5 page with a like bar for one article. Intent extras supply the URL, the article
 * id, the like count and the liked state, and the URL is copied into mUrl before the base setup
 * runs. Tapping the bar sends a logged-out user to login. Otherwise it calls H5Api.giveLike, and
 * on success it flips the state, adjusts the count and posts an UpdateDiscoverLikeEvent with the
 * new values.
 */
package com.mirero.jade.h5;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.core.event.UpdateDiscoverLikeEvent;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.service.router.RouterUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

public class H5LikeActivity extends H5Activity {
    String loadUrl;

    long likeNumber;
    boolean hasLike = false;
    String id;


    @Override
    protected void onCreateInit(Bundle savedInstanceState) {

        ARouter.getInstance().inject(this);
        // This must come before super.onCreateInit, which finishes the activity when mUrl is
        // empty.
        mUrl = loadUrl;
        super.onCreateInit(savedInstanceState);
        mBinding.h5LikeContainer.setVisibility(View.VISIBLE);
        initListener();
        showUi();
    }

    private void showUi() {
        mBinding.h5LikeIv.setSelected(hasLike);
        mBinding.h5LikeTv.setText(likeNumber + "人喜欢");
        // Also posts on first display, so listeners get the starting state taken from the extras.
        EventBus.getDefault().post(new UpdateDiscoverLikeEvent(id, hasLike, likeNumber));
    }

    private void initListener() {
        mBinding.h5LikeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    doLikeOrUnLike();
                } else {
                    RouterUtil.navigateLogin();
                }
            }
        });
    }

    private void doLikeOrUnLike() {
        // Sends type "2" when already liked and "1" otherwise; local state changes only after a
        // successful response.
        Observable<BaseBean<Object>> observable = RetrofitManager.getInstance().create(H5Api.class).giveLike(id, hasLike ? "2" : "1");

        HttpLauncher.execute(observable, new HttpObserver<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> result) {
                if (result.isSuccess()) {
                    hasLike = !hasLike;
                    mBinding.h5LikeIv.setSelected(hasLike);
                    if (hasLike) {
                        likeNumber += 1;
                    } else {
                        // Example: a count of 0 stays 0 when unliking, instead of going to -1.
                        likeNumber = likeNumber - 1 >= 0 ? likeNumber - 1 : 0;
                    }
                    showUi();
                }
            }
        });

    }

}
