/*
 * Lets the user enter a phone number and submit it through editLiveUserInfo, with mLevel choosing
 * between changing the anchor and adding an assistant. ARouter fills the fields before the layout
 * is set up, so initView can read them. On a successful reply with non-null data, the activity
 * returns the StaffInfo under staff_info with RESULT_OK and finishes.
 */
package com.mirero.jade.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.live.api.MyLiveRoomApi;
import com.mirero.jade.live.bean.StaffInfo;
import com.mirero.jade.live.databinding.LiveActivityAddAssistantBinding;

public class AddAssistantActivity extends BaseActivity {

    /**
     * Set from the level extra. It stays 0 when the extra is absent, and 0 equals
     * LEVEL_MODIFY_ANCHOR.
     */
    int mLevel;
    long mRoomId;
    String mPhone;

    public static final int LEVEL_MODIFY_ANCHOR = 0;
    public static final int LEVEL_ADD_ASSISTANT = 2;

    private LiveActivityAddAssistantBinding mBinding;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        // Must run before initView, which reads mLevel and mPhone.
        ARouter.getInstance().inject(this);
        mBinding = LiveActivityAddAssistantBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    private void initView() {
        // Only the anchor mode changes the title and hint and prefills the phone. Other levels
        // keep the layout defaults.
        if (mLevel == LEVEL_MODIFY_ANCHOR) {
            mBinding.titleBar.setTitle("修改主播");
            mBinding.phoneInput.setHint("请输入主播手机号");
            mBinding.phoneInput.setText(mPhone);
            if (!TextUtils.isEmpty(mPhone)) {
                // Places the cursor after the prefilled number.
                mBinding.phoneInput.setSelection(mPhone.length());
            }
        }
        mBinding.titleBar.setRightClickListener(v -> {
            String phone = mBinding.phoneInput.getText().toString();
            // An invalid number stops here with a toast, and no request is sent.
            if (!RegexUtils.isMobileExact(phone)) {
                toastShort("请输入正确的手机号码");
                return;
            }
            doOperation(phone);
        });
    }

    private void doOperation(String phone) {
        // mLevel and mRoomId are sent as they stand, so any level value reaches the server.
        HttpLauncher.execute(RetrofitManager.getInstance().create(MyLiveRoomApi.class).editLiveUserInfo(mLevel, mRoomId, phone), new HttpObserver<BaseBean<StaffInfo>>() {
            @Override
            public void onSuccess(BaseBean<StaffInfo> baseBean) {
                if (baseBean.isSuccess()) {
                    StaffInfo staffInfo = baseBean.getData();
                    // A success reply with null data shows nothing and keeps the screen open.
                    if (staffInfo != null) {
                        if (mLevel == LEVEL_MODIFY_ANCHOR) {
                            toastShort("修改主播成功");
                        } else if (mLevel == LEVEL_ADD_ASSISTANT) {
                            toastShort("添加助理成功");
                        }
                        Intent intent = new Intent();
                        intent.putExtra("staff_info", staffInfo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    toastShort(baseBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure(Throwable t) {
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
