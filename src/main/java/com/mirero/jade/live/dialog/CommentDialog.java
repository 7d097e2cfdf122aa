/*
 * Bottom dialog for typing and sending a live-room chat comment, which also lifts the live page's
 * message container above the soft keyboard. When shown it focuses the input, opens the keyboard
 * after a short delay and starts watching keyboard height. Each change in keyboard visibility
 * either raises the container by the keyboard height or, when the keyboard closes, dismisses the
 * dialog. Sending through the button or the keyboard's send action builds a chat message from the
 * current user and hands it to MessageSendHelper for the current room. Dismissal undoes the rest:
 * it hides the keyboard, stops the height listener and resets the container margin.
 * setLivePullBinding must be called before showing for the container to move.
 */
package com.mirero.jade.live.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.bean.LiveMessage;
import com.mirero.jade.core.bean.LiveUser;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.live.constant.LiveMessageMapping;
import com.mirero.jade.live.databinding.LiveDialogCommentBinding;
import com.mirero.jade.live.databinding.LiveFragmentPullBinding;
import com.mirero.jade.live.logic.LiveDataManager;
import com.mirero.jade.live.logic.MessageSendHelper;
import com.mirero.jade.service.mmkvutils.UserInfoManager;
import com.mirero.jade.ui.dialog.BaseBottomDialog;

import java.util.Objects;

import timber.log.Timber;

/**
 * 评论弹窗
 */
public class CommentDialog extends BaseBottomDialog {

    private FragmentActivity mActivity;
    private LiveDialogCommentBinding mBinding;
    private LiveFragmentPullBinding mLiveBinding;
    /**
     * Last keyboard state seen by the height listener; it lets the listener act only on changes
     * and lets the delayed dismiss check whether the keyboard came back.
     */
    private boolean mIsKeyboardVisible;

    public CommentDialog(FragmentActivity activity) {
        super(activity);
        // initView uses the dialog window set up by the superclass, so it runs after super.
        initView(activity);
    }

    /**
     * 初始化视图及视图设置
     */
    private void initView(FragmentActivity activity) {
        mActivity = activity;
        mBinding = LiveDialogCommentBinding.inflate(activity.getLayoutInflater());
        setContentView(mBinding.getRoot());
        mIsKeyboardVisible = false;
        // Makes the keyboard show a send key, which the editor action listener turns into a send.
        mBinding.commentInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // 设置外部透明度, 与主UI同步保持透明背景
        getWindow().setDimAmount(0f);
        // 软键盘顶起布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        fixBugs();
        initListener();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // Debouncing drops rapid repeat taps so one comment is not sent several times.
        mBinding.commentSend.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                doSendComment();
            }
        });
        mBinding.commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    doSendComment();
                }
                // Returning false leaves the action unconsumed, so the editor still applies its
                // default handling.
                return false;
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal path, including after a send and the automatic dismiss
                // when the keyboard closes, so all cleanup is kept here.
                KeyboardUtils.hideSoftInput(mBinding.commentInput);
                unregisterSoftInputChangedListener();
                restoreCommentListPosition();
                mIsKeyboardVisible = false;
            }
        });
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                mBinding.commentInput.requestFocus();
                // The keyboard is opened 100 ms later so the focus request just above has taken
                // effect first.
                mBinding.commentInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(mBinding.commentInput);
                    }
                }, 100);
                // Registered on each show and unregistered on each dismiss, so the window has a
                // height listener only while the dialog is open.
                registerSoftInputChangedListener();
            }
        });
    }

    /**
     * 注销软件盘监听
     */
    private void unregisterSoftInputChangedListener() {
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }

    /**
     * 键盘状态监听
     */
    private void registerSoftInputChangedListener() {
        KeyboardUtils.registerSoftInputChangedListener(getWindow(),
                new KeyboardUtils.OnSoftInputChangedListener() {
                    @Override
                    public void onSoftInputChanged(int height) {
                        Timber.d("Keyboard height = %d", height);
                        // Height 0 means hidden; the callback can repeat the same state, and
                        // repeats return early below.
                        boolean keyboardVisible = height > 0;
                        if (mIsKeyboardVisible == keyboardVisible) {
                            return;
                        }
                        mIsKeyboardVisible = keyboardVisible;
                        Timber.d("keyboardVisible " + keyboardVisible);
                        if (keyboardVisible) {
                            // Example: a 900 px keyboard on a density-3 screen gives 900 + 144 =
                            // 1044 px bottom margin.
                            adjustCommentListPosition(height);
                        } else {
                            // 键盘收起后延迟关闭弹窗
                            mBinding.commentInput.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again after 100 ms: if the keyboard reappeared
                                    // meanwhile the dialog stays open, and isShowing avoids
                                    // dismissing a dialog that has already closed.
                                    if (!mIsKeyboardVisible) {
                                        if (isShowing()) {
                                            dismiss();
                                        }
                                    }
                                }
                            }, 100);
                        }
                    }
                });
    }

    /**
     * 调整消息容器距离底部的margin
     */
    private void adjustCommentListPosition(int bottomMargin) {
        // The container can only move once setLivePullBinding has supplied the live page's
        // binding; before that the adjustment is skipped with a warning.
        if (mLiveBinding == null || mLiveBinding.activityContainer == null) {
            Timber.w("mLiveBinding is null, skip adjustment");
            return;
        }
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) mLiveBinding.activityContainer.getLayoutParams();
        // Keeps a 48 dp gap above the keyboard in addition to its height.
        layoutParams.bottomMargin = bottomMargin + SizeUtils.dp2px(48);
        mLiveBinding.activityContainer.setLayoutParams(layoutParams);
        Timber.d("Adjust activity container position, bottomMargin = %d", layoutParams.bottomMargin);
    }

    /**
     * 复位消息容器的margin
     */
    private void restoreCommentListPosition() {
        if (mLiveBinding == null || mLiveBinding.activityContainer == null) {
            return;
        }
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) mLiveBinding.activityContainer.getLayoutParams();

        // The margin always goes back to 0, whatever it was before the dialog opened.
        layoutParams.bottomMargin = 0;
        mLiveBinding.activityContainer.setLayoutParams(layoutParams);
        Timber.d("Restore activity container position");
    }

    /**
     * 发送此次评论
     */
    private void doSendComment() {
        // Trimmed, so input made only of spaces counts as empty and shows the toast.
        String content = mBinding.commentInput.getText().toString().trim();
        // 评论不能为空
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("评论不能为空");
            return;
        }
        sendComment(content);
        // Clearing the input makes the next show start blank; dismiss then runs the cleanup in the
        // dismiss listener.
        mBinding.commentInput.setText("");
        KeyboardUtils.hideSoftInput(mBinding.commentInput);
        dismiss();
    }

    /**
     * 组装数据格式发送此次评论
     */
    private void sendComment(String content) {
        LiveMessage<String> liveMessage = new LiveMessage<>();
        liveMessage.setChannelType("LIVE_CHAT");
        liveMessage.setType(LiveMessageMapping.TYPE_CHAT_MESSAGE);
        LiveUser liveUser = new LiveUser(UserManager.getInstance().getUser());
        //设置vip用户标识符号
        if (!TextUtils.isEmpty(UserInfoManager.getUserId())) {
            liveUser.setVip(Objects.equals(true, UserInfoManager.isVip()));
        }
        liveMessage.setUser(liveUser);
        liveMessage.setMsgContent(content);
        // The room ID from LiveDataManager is turned into a string by concatenation.
        MessageSendHelper.send(liveMessage, LiveDataManager.getInstance().getRoomId() + "",
                true);
    }

    private void fixBugs() {
        // getWindow can return null, and then the KeyboardUtils call is skipped.
        Window window = getWindow();
        if (window == null) {
            return;
        }
        KeyboardUtils.fixSoftInputLeaks(window);
    }

    /**
     * Must be set before the keyboard opens; otherwise the margin changes are skipped.
     */
    public void setLivePullBinding(LiveFragmentPullBinding mLiveBinding) {
        this.mLiveBinding = mLiveBinding;
    }
}
