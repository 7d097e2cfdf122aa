/*
 * Shows an author row for a discover post: rounded avatar, nickname, relative publish time, a like
 * toggle and an optional share button. Each constructor inflates the layout and creates the API
 * client. setData then binds one DiscoverBean and wires the clicks. A like click sends a toggle
 * request, and only on success flips the bean's flag and refreshes the icon and label, so the bean
 * holds the current state.
 */
package com.mirero.jade.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.TimeUtils;
import com.mirero.jade.home.HomeApi;
import com.mirero.jade.home.bean.DiscoverBean;
import com.mirero.jade.home.bean.ShareData;
import com.mirero.jade.home.databinding.HomeUserAdmireViewBinding;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

public class UserAdmireView extends FrameLayout {

    private HomeApi mHomeApi;
    private HomeUserAdmireViewBinding mBinding;

    public UserAdmireView(Context context) {
        super(context);
        init(context);
    }

    public UserAdmireView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserAdmireView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mHomeApi = RetrofitManager.getInstance().create(HomeApi.class);
        // Inflated with no parent, so the root's XML layout_width and layout_height are dropped
        // and addView applies the FrameLayout defaults.
        mBinding = HomeUserAdmireViewBinding.inflate(LayoutInflater.from(context));
        addView(mBinding.getRoot());
    }

    public void setData(FragmentManager fragmentManager, DiscoverBean discoverBean) {
        boolean hasLike = discoverBean.getHasLike();
        String headPhoto = discoverBean.getHeadPhoto();
        String nickName = discoverBean.getNickName();
        String publishTime = discoverBean.getPublishTime();
        discoverBean.getLikeNumber();
        String id = discoverBean.getId();

        GlideUtil.loadImageRound(headPhoto, mBinding.userAdmireIv, 2);
        mBinding.userAdmireLikeIv.setSelected(hasLike);
        mBinding.userAdmireNameTv.setText(nickName);
        // The time row is hidden when publishTime is null or empty; otherwise it must be a numeric
        // timestamp, since Long.parseLong throws on anything else.
        mBinding.userAdmireTimeTv.setVisibility(TextUtils.isEmpty(publishTime) ? View.GONE : View.VISIBLE);
        if(!TextUtils.isEmpty(publishTime)){
            mBinding.userAdmireTimeTv.setText(TimeUtils.getTimeFormatText(Long.parseLong(publishTime)));
        }
        // The share button shows only when shareData exists and asks to be shown; with a null
        // fragmentManager it is visible but gets no click handler.
        if (discoverBean.getShareData() != null && discoverBean.getShareData().getIfNeedShow()) {
            mBinding.discoverShareTv.setVisibility(View.VISIBLE);
            ShareData shareData = discoverBean.getShareData();
            if (fragmentManager != null) {
                mBinding.discoverShareTv.setOnClickListener(v -> {
                    // The router result is cast to BaseBottomFragmentDialog, so the
                    // /ecbase/commonShare route must resolve to that dialog type.
                    BaseBottomFragmentDialog shareDialog = (BaseBottomFragmentDialog) ARouter.getInstance().build("/ecbase/commonShare")
                            .withInt("sceneType", shareData.getSceneType())
                            .withString("sceneId", shareData.getSceneId())
                            .navigation();

                    shareDialog.show(fragmentManager);
                });
            }
        } else {
            mBinding.discoverShareTv.setVisibility(View.GONE);
        }

        setLiveStatusShow(discoverBean.getHasLike());
        mBinding.userAdmireLikeContainer.setOnClickListener(v -> {
            // Signed-out users are sent to login and no request is made.
            if (!UserManager.getInstance().isLogin()) {
                RouterUtil.navigateLogin();
                return;
            }
            // The flag is read at click time: "2" when already liked, "1" when not, so each click
            // asks for the opposite state.
            HttpLauncher.execute(mHomeApi.giveLike(id, discoverBean.getHasLike() ? "2" : "1"),
                    new HttpObserver<BaseBean<Object>>() {
                        @Override
                        public void onSuccess(BaseBean<Object> data) {
                            // This runs only on success, so the bean, icon and label change
                            // together.
                            discoverBean.setHasLike(!discoverBean.getHasLike());
                            mBinding.userAdmireLikeIv.setSelected(discoverBean.getHasLike());
                            setLiveStatusShow(discoverBean.getHasLike());
                        }
                    });
        });
    }

    private void setNumber(long likeNumber) {
        // 0 shows the like label instead of a count; e.g. 12 shows "12".
        mBinding.userAdmireLikeCount.setText(likeNumber == 0 ? "喜欢" : (likeNumber + ""));
    }

    /**
     * Sets the label text from the like state, replacing any count shown there.
     */
    private void setLiveStatusShow(boolean hasLike) {
        String content = "";
        if (hasLike) {
            content = "已喜欢";
        } else {
            content = "喜欢";
        }
        mBinding.userAdmireLikeCount.setText(content);
    }
}
