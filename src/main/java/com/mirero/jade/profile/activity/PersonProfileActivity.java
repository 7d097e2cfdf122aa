/*
 * The screen where the user views and edits avatar, nickname, birthday and gender. It acts as the
 * View of PersonProfileContract. initView wires each row's click to a picker or dialog that
 * forwards the choice to PersonProfilePresenter, and initData asks the presenter for the member
 * details. The presenter calls onUserBeanUpdated to fill every row, or one of the other
 * on...Updated methods to refresh a single row. Presenter errors appear as a long toast showing
 * the error message.
 */
package com.mirero.jade.profile.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.ui.pickerview.builder.TimePickerBuilder;
import com.mirero.jade.ui.pickerview.listener.OnTimeSelectListener;
import com.mirero.jade.ui.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.core.bean.UserBean;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.core.util.CommonCallback;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.profile.R;
import com.mirero.jade.profile.bean.SexEnum;
import com.mirero.jade.profile.databinding.ProfileActivityPersonProfileBinding;
import com.mirero.jade.profile.presenter.PersonProfilePresenter;
import com.mirero.jade.profile.presenter.constract.PersonProfileContract;
import com.mirero.jade.ui.dialog.ItemDialog;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class PersonProfileActivity extends BaseMvpActivity<PersonProfilePresenter, ProfileActivityPersonProfileBinding> implements PersonProfileContract.View {
    /**
     * Saved in getLayoutBinding so the callbacks can reach the rows; the base class receives the
     * same instance as its return value.
     */
    private ProfileActivityPersonProfileBinding mBinding;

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
        // Injects @Autowired fields from the extras of the launching route.
        ARouter.getInstance().inject(this);
        mBinding.userHeadContainer.setOnClickListener(view -> {
            // The avatar row has no local picker; the presenter handles photo selection.
            getPresenter().selectHeadPhoneAct();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mBinding.nicknameContainer.setOnClickListener(view -> {
            // Builds the dialog through the "/profile/modifyNickName" route, with the presenter's
            // current nickname as its argument. The instance that navigation returns is cast, and
            // the callback must be set on it before show is called.
            ModifyNickNameDialog dialog = (ModifyNickNameDialog) ARouter.getInstance().build("/profile/modifyNickName").withString(ModifyNickNameDialog.NICK_NAME, getPresenter().getNickName()).navigation();
            dialog.setNickNameChangedCallback(new CommonCallback<String>() {
                @Override
                public void onSuccess(String nickName) {
                    // Only a non-empty trimmed name reaches this point, because the dialog rejects
                    // blank input before it calls onSuccess.
                    getPresenter().updateNickName(nickName);
                }

                @Override
                public void onFailed(Exception e) {

                }
            });
            dialog.show(getSupportFragmentManager(), ModifyNickNameDialog.class.getSimpleName());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mBinding.birthdayContainer.setOnClickListener(view -> {
            showTimePickerDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mBinding.genderContainer.setOnClickListener(view -> {
            showGenderDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void initData() {
        // Starts the load whose result arrives in onUserBeanUpdated or onError.
        getPresenter().queryMemberDetail();
    }

    @Override
    public void onAvatarUpdated(UserBean user) {
        if (user != null) {
            GlideUtil.loadImageRound(user.getAvatar(), mBinding.userHeadIv, 2, R.drawable.core_user_head);
        }
    }

    @Override
    public void onBirthdayUpdated(UserBean user) {
        if (user != null) {
            // Treats the birthday as epoch milliseconds and formats it as yyyy/MM/dd.
            String birthday = TimeUtils.date2String(new Date(user.getBirthday()), "yyyy/MM/dd");
            mBinding.birthday.setText(birthday);
        }
    }

    @Override
    public void onSexUpdated(UserBean user) {
        if (user != null) {
            // SexEnum.getSex turns the stored sex value into the text shown on screen.
            String sex = SexEnum.getSex(user.getSex());
            mBinding.gender.setText(sex);
        }
    }

    @Override
    public void onNickNameUpdated(UserBean user) {
        if (user != null) {
            mBinding.nickname.setText(user.getNickName());
        }
    }

    @Override
    public void onError(BaseError error) {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUserBeanUpdated(UserBean user) {
        if (user != null) {
            GlideUtil.loadImageRound(user.getAvatar(), mBinding.userHeadIv, 2, R.drawable.core_user_head);
            // A birthday of 0 means unset and shows "未设置". Any other value is taken as epoch
            // milliseconds and formatted as yyyy/MM/dd.
            String birthday = user.getBirthday() == 0 ? "未设置" :TimeUtils.date2String(new Date(user.getBirthday()), "yyyy/MM/dd");
            mBinding.birthday.setText(birthday);
            String sex = SexEnum.getSex(user.getSex());
            mBinding.gender.setText(sex);
            mBinding.nickname.setText(user.getNickName());
        }
    }

    private void showGenderDialog() {
        // The list order fixes the mapping in onItemClick: position 0 becomes SexEnum.male, and
        // any other position becomes SexEnum.female.
        List<String> genders = Arrays.asList(new String[]{"男", "女"});
        ItemDialog dialog = new ItemDialog(this);
        dialog.setData(genders);
        dialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SexEnum sex = position == 0 ? SexEnum.male : SexEnum.female;
                getPresenter().updateSex(sex);
                // The dialog closes right after the choice is handed to the presenter; the gender
                // row updates only when the presenter calls back.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showTimePickerDialog() {
        // Sends the chosen date to the presenter as epoch milliseconds. The picker runs as a
        // dialog that shows 5 items at a time and scrolls cyclically.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                getPresenter().updateBirthday(date.getTime());
            }
        }).isDialog(true).setCancelText("取消").setSubmitText("确认").setItemVisibleCount(5).isCyclic(true).build();
        // When the picker has built a dialog, its container is stretched to full width with no
        // side margins and bottom gravity. The window gets the picker_view_slide_anim animation
        // style and bottom gravity. Without a dialog the picker is shown with its defaults.
        Dialog dialog = pvTime.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.mirero.jade.profile.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        pvTime.show();
    }

    @Override
    protected String setImmersionBarColor() {
        return "#FFFFFF";
    }
}
