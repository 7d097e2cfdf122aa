/*
 * Shows and edits the signed-in user's avatar, nickname, birthday and gender as the view half of
 * an MVP pair with PersonProfilePresenter. initData asks the presenter for member details, and the
 * answer arrives in onUserBeanUpdated, which fills all four fields at once. Each row's click opens
 * a picker or dialog and passes the chosen value to a presenter update method; the result comes
 * back through the matching on...Updated callback, and the avatar and nickname callbacks also
 * store the new value through UserInfoManager. The image picker depends on this activity's
 * lifecycle: permission and activity results are forwarded to it, and it is released in onDestroy.
 */
package com.mirero.jade.profile.user.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.core.util.CommonCallback;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.imgpickerutil.ImagePickerCallback;
import com.mirero.jade.core.util.imgpickerutil.NativeImagePicker;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.profile.databinding.ProfileActivityPersonProfileBinding;
import com.mirero.jade.profile.user.bean.SexEnum;
import com.mirero.jade.profile.user.presenter.PersonProfilePresenter;
import com.mirero.jade.profile.user.presenter.constract.PersonProfileContract;
import com.mirero.jade.service.mmkvutils.UserBean;
import com.mirero.jade.service.mmkvutils.UserInfo;
import com.mirero.jade.service.mmkvutils.UserInfoManager;
import com.mirero.jade.ui.dialog.ItemDialog;
import com.mirero.jade.ui.pickerview.builder.TimePickerBuilder;
import com.mirero.jade.ui.pickerview.listener.OnTimeSelectListener;
import com.mirero.jade.ui.pickerview.view.TimePickerView;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class PersonProfileActivity extends BaseMvpActivity<PersonProfilePresenter, ProfileActivityPersonProfileBinding> implements PersonProfileContract.View {

    /**
     * Assigned only in getLayoutBinding; every view access below reads it, so it is null until
     * that method has run.
     */
    private ProfileActivityPersonProfileBinding mBinding;

    boolean isLogo = false;
    int mOutputWidth = 300;

    @Override
    protected ViewBinding getLayoutBinding() {
        mBinding = ProfileActivityPersonProfileBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected PersonProfilePresenter setPresenter() {
        return new PersonProfilePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        mBinding.userHeadContainer.setOnClickListener(v -> {
            selectAvatar();
        });

        mBinding.nicknameContainer.setOnClickListener(v -> {
            // The cast requires the route to resolve to a ModifyNickNameDialog, otherwise a
            // ClassCastException is thrown; the presenter's current nickname is passed as the
            // nickName extra.
            ModifyNickNameDialog modifyNickNameDialog = (ModifyNickNameDialog) ARouter.getInstance().build("/profile/modifyNickName")
                .withString("nickName", getPresenter().getNickName())
                .navigation();
            // Only a successful result reaches the presenter; onFailed deliberately does nothing.
            modifyNickNameDialog.setNickNameChangedCallback(new CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    getPresenter().updateNickName(result);
                }

                @Override
                public void onFailed(Exception e) {

                }
            });
            // The callback is attached before show so that a result from the dialog is never
            // delivered without a listener.
            modifyNickNameDialog.show(getSupportFragmentManager(), "ModifyNickNameDialog");
        });

        mBinding.birthdayContainer.setOnClickListener(v -> {
            showTimePickerDialog();
        });

        mBinding.genderContainer.setOnClickListener(v -> {
            showGenderDialog();
        });

    }

    @Override
    protected void initData() {
        getPresenter().queryMemberDetail();
    }

    /**
     * Only a non-null path is uploaded; a null path, a cancel and an error are each just logged
     * and toasted, leaving the current avatar unchanged.
     */
    private void selectAvatar() {
        NativeImagePicker.with(this)
            .setDialogTitle("选择头像")
            .setOnImageSelectedListener(new ImagePickerCallback() {
                @Override
                public void onImageSelected(String imagePath) {
                    if (imagePath != null) {
                        Timber.d("图片路径: %s", imagePath);
                        getPresenter().uploadHeadPhone(imagePath);
                    } else {
                        Timber.e("NativeImagePicker 图片路径为空");
                        toastShort("图片选择失败");
                    }
                }

                @Override
                public void onCancel() {
                    Timber.d("NativeImagePicker 取消选择");
                    toastShort("取消选择");
                }

                @Override
                public void onError(String errorMessage) {
                    Timber.e("NativeImagePicker 选择出错: %s", errorMessage);
                    toastShort("选择失败: " + errorMessage);
                }
            })
            .showImagePicker();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker gets its permission answers only through this forwarding; without it, a
        // permission request it starts would never complete.
        NativeImagePicker.with(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera or gallery results reach the picker only through this call, so removing it would
        // stop onImageSelected from ever firing.
        NativeImagePicker.with(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the picker drops this activity while it is still
        // valid.
        NativeImagePicker.with(this).release();
        super.onDestroy();
    }


    @Override
    public void onAvatarUpdated(UserBean userbean) {
        if (userbean != null) {
            GlideUtil.loadImageRound(userbean.getAvatar(), mBinding.userHeadIv, 2, com.mirero.jade.core.R.drawable.core_user_head);
            // Saved locally as well as displayed so that code reading UserInfoManager sees the new
            // avatar without re-querying.
            UserInfoManager.saveUserAvatar(userbean.getAvatar());
        }
    }

    @Override
    public void onBirthdayUpdated(UserBean userBean) {
        if (userBean != null) {
            // The birthday is epoch milliseconds and is shown as year/month/day with slashes, for
            // example 2000/01/31.
            String birthday = TimeUtils.date2String(new Date(userBean.getBirthday()), "yyyy/MM/dd");
            mBinding.birthday.setText(birthday);
        }
    }

    @Override
    public void onSexUpdated(UserBean userBean) {
        if (userBean != null) {
            String sex = SexEnum.getSex(userBean.getSex());
            mBinding.gender.setText(sex);
        }
    }

    @Override
    public void onNickNameUpdated(UserBean userBean) {
        if (userBean != null) {
            mBinding.nickname.setText(userBean.getNickName());
            UserInfoManager.saveUserNickName(userBean.getNickName());
        }
    }

    @Override
    public void onError(BaseError baseError) {
        // Every presenter failure ends here and shows the error's message as a long toast.
        Toast toast = Toast.makeText(this, baseError.getMessage(), Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void onUserBeanUpdated(UserInfo userInfo) {
        // Unlike the single-field callbacks, this one refreshes every field but writes nothing to
        // UserInfoManager.
        if (userInfo != null) {
            GlideUtil.loadImageRound(userInfo.getAvatar(), mBinding.userHeadIv, 2, com.mirero.jade.core.R.drawable.core_user_head);
            // A birthday of 0 counts as never set and shows the placeholder text instead of
            // formatting the epoch.
            String birthday = userInfo.getBirthday() == 0 ? "未设置" : TimeUtils.date2String(new Date(userInfo.getBirthday()), "yyyy/MM/dd");
            mBinding.birthday.setText(birthday);
            String sex = SexEnum.getSex(userInfo.getSex());
            mBinding.gender.setText(sex);
            mBinding.nickname.setText(userInfo.getNickName());
        }
    }

    private void showGenderDialog() {
        List<String> list = Arrays.asList("男", "女");
        ItemDialog dialog = new ItemDialog(this);
        dialog.setData(list);
        dialog.setItemClickListener((adapter, view, position) -> {
            //选择了其中一个
            SexEnum sex = position == 0 ? SexEnum.male : SexEnum.female;
            getPresenter().updateSex(sex);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showTimePickerDialog() {
        // The chosen Date is sent to the presenter as epoch milliseconds; the builder makes a
        // dialog-style picker with five visible rows and wheels that wrap around.
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                getPresenter().updateBirthday(date.getTime());
            }
        }).isDialog(true)
            .setCancelText("取消")
            .setSubmitText("确认")
            .setItemVisibleCount(5)
            .isCyclic(true)
            .build();
        // getDialog can return null, so the bottom-sheet layout and window tweaks apply only when
        // a dialog exists; show is called either way.
        Dialog dialog = timePickerView.getDialog();

        if (dialog != null) {

            // Full width, content height, pinned to the bottom, with side margins cleared so the
            // picker spans the screen edge to edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.mirero.jade.profile.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        timePickerView.show();
    }

    @Override
    protected String setImmersionBarColor() {
        // The status-bar colour for this screen, plain white.
        return "#FFFFFF";
    }
}
