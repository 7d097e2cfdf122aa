/*
 * A bottom-anchored dialog that shows one live-room viewer's profile and offers two actions on
 * that viewer: muting them in the room and starting a personal order for them. newInstance packs
 * the room id and the LiveUser into the fragment arguments. onCreateView inflates the layout and
 * shapes the window, and onViewCreated then reads those arguments back, fills the profile views
 * and attaches the button handlers. The mute action goes through LiveApi.forbid and reports the
 * result with a toast, while the order action closes the dialog and hands the user to
 * PublishAuctionDelegate through DelegateEventHelper.
 */
package com.mirero.jade.live.widget;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.bean.LiveUser;
import com.mirero.jade.core.manager.UserNameHelper;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.live.api.LiveApi;
import com.mirero.jade.live.databinding.LiveDialogClientManagerBinding;
import com.mirero.jade.live.delegate.DelegateEventHelper;
import com.mirero.jade.live.delegate.event.PublishAuctionEvent;
import com.mirero.jade.live.delegate.pull.PublishAuctionDelegate;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.utils.UserLevUtils;

public class ClientManagerDialog extends DialogFragment {
    /**
     * Read from the arguments in initData and used by both button handlers.
     */
    private LiveUser mUserData;
    private String mRoomId;

    private LiveDialogClientManagerBinding managerBinding;

    /**
     * Passes the values through fragment arguments rather than fields so the system restores them
     * when it recreates the fragment.
     */
    public static ClientManagerDialog newInstance(String roomId, LiveUser userData) {
        ClientManagerDialog dialog = new ClientManagerDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable("liveUser", userData);
        arguments.putSerializable("roomId", roomId);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        managerBinding = LiveDialogClientManagerBinding.inflate(inflater);
        initDialog();
        return managerBinding.getRoot();
    }

    private void initDialog() {
        // Runs before the fragment's view becomes the dialog content, so requestWindowFeature is
        // called before any content is added, as Window requires.
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = dialog.getWindow();
        // Zero decor padding plus a MATCH_PARENT width lets the panel span the full screen width,
        // and the height is fixed at 154dp converted to pixels.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = SizeUtils.dp2px(154);
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        dialogWindow.setAttributes(lp);
        // A ColorDrawable built with no argument has color 0, so the window background is
        // transparent and only the layout's own background shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();
        initListener();
    }

    private void initListener() {
        managerBinding.keepSilentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Muting needs both a user and a room id, and without them the tap is ignored.
                if (mUserData == null || StringUtils.isEmpty(mRoomId)) {
                    return;
                }
                doKeepSilent();
            }
        });

        managerBinding.sendOrderTv.setOnClickListener(v -> {
            // Dismisses first, allowing state loss so it still works after state is saved, then
            // posts a PublishAuctionEvent of TYPE_PERSONAL_ORDER that carries this user to
            // PublishAuctionDelegate.
            dismissAllowingStateLoss();
            DelegateEventHelper.sendDelegateEvent(PublishAuctionDelegate.class,
                    new PublishAuctionEvent(PublishAuctionDelegate.TYPE_PERSONAL_ORDER, mUserData));
        });

    }

    private void doKeepSilent() {
        HttpLauncher.execute(RetrofitManager.getInstance().create(LiveApi.class)
                        .forbid(mRoomId, mUserData.getId())
                , new HttpObserver<BaseBean<Boolean>>() {
                    @Override
                    public void onSuccess(BaseBean<Boolean> bean) {
                        // A successful HTTP call still carries a business result: error code 0
                        // shows the success toast and any other code shows the failure toast. The
                        // Boolean payload is not read.
                        if (bean.getErrorCode() == 0) {
                            ToastUtils.showLong("禁言成功");
                        } else {
                            ToastUtils.showLong("禁言失败");
                        }
                    }

                    @Override
                    public void onFailure(BaseError error) {
                        // Lets the base observer handle the error before the failure toast is
                        // shown.
                        super.onFailure(error);
                        ToastUtils.showLong("禁言失败");
                    }
                });
    }

    private void initData() {
        // Reads the two values that newInstance stored. A null user leaves the profile views as
        // they were inflated.
        final Bundle arguments = getArguments();
        mUserData = (LiveUser) arguments.get("liveUser");
        mRoomId = (String) arguments.get("roomId");

        if (mUserData != null) {
            final int sex = mUserData.getSex();
            // UserNameHelper supplies a fallback when the nickname is missing.
            String nick = UserNameHelper.getNameOrDefault(mUserData.getNick());
            managerBinding.userProfileTv.setText(nick);
            UserLevUtils.userLevShow(managerBinding.userLevel, mUserData.getLevel());
            GlideUtil.loadUserHead(mUserData.getAvatar(), managerBinding.liveUserProfile);
            // Sex 0 hides the icon, 1 shows the male icon and any other value shows the female
            // icon.
            if (sex == 0) {
                managerBinding.liveUserSexIv.setVisibility(View.GONE);
            } else {
                managerBinding.liveUserSexIv.setVisibility(View.VISIBLE);
                managerBinding.liveUserSexIv.setBackgroundResource(sex == 1 ?
                        R.drawable.ui_icon_male : R.drawable.ui_icon_female);
            }
        }
    }
}
