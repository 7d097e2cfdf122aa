/*
 * Lets the user edit a live room's title. initView injects title and mRoomId from the launch
 * intent, prefills and filters the input, and wires the title bar's right action. That action
 * sends non-blank text through editLiveInfo. A successful response returns the new title as the
 * "title" result extra with RESULT_OK and closes the screen; otherwise a toast shows and the
 * screen stays open.
 */
package com.mirero.jade.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.util.LimitInputFilter;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.live.api.MyLiveRoomApi;
import com.mirero.jade.live.databinding.LiveActivityModifyLiveTitleBinding;

import timber.log.Timber;

/**
 * 修改直播间标题，保存成功后通过 "title" 返回新标题
 */
public class ModifyLiveTitleActivity extends BaseActivity {


    /**
     * Length cap handed to LimitInputFilter; how characters are counted is up to that filter.
     */
    private static final int MAX_TITLE_LEN = 24;

    @Autowired
    String title;


    @Autowired
    long mRoomId;

    private LiveActivityModifyLiveTitleBinding mBinding;


    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mBinding = LiveActivityModifyLiveTitleBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    private void initView() {
        // Injection must run before setText, or the input would show the field's default instead
        // of the passed title.
        ARouter.getInstance().inject(this);
        mBinding.titleInput.setText(title);
        mBinding.titleInput.setFilters(new InputFilter[]{
                new LimitInputFilter(MAX_TITLE_LEN, "[a-zA-Z0-9_,.?:，。？：\n!$%#*&@\\u4e00-\\u9fa5\\u3040-\\u31FF]", count -> Timber.i("count=" + count))});
        mBinding.titleBar.setRightClickListener(v -> {
            String modifyTitle = mBinding.titleInput.getText().toString();
            // Whitespace-only input such as "   " trims to empty and is rejected, but accepted
            // text is sent untrimmed, surrounding spaces included.
            if (TextUtils.isEmpty(modifyTitle.trim())) {
                toastShort("直播间标题不能为空");
                return;
            }
            modifyTitle(modifyTitle);
        });
    }


    private void modifyTitle(String newTitle) {
        HttpLauncher.execute(RetrofitManager.getInstance().create(MyLiveRoomApi.class)
                .editLiveInfo(mRoomId, "", newTitle), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A response the server marks unsuccessful keeps the screen open and shows the
                // server's message.
                if (baseBean.isSuccess()) {
                    Intent intent = new Intent();
                    intent.putExtra("title", newTitle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    toastShort(baseBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Transport failures get the base handling first, then a generic toast; the screen
                // stays open for another try.
                super.onFailure(t);
                toastShort("保存失败");
            }
        });
    }

    @Override
    protected boolean isOpenImmerse() {
        return false;
    }
}
