/*
 * Shows a bottom dialog where the user picks a deadline, or in start-time mode an auction start
 * time, from four columns: year, day, hour and minute. initData reads today's date in GMT+8 and
 * builds day labels from today through ten days later. When that range crosses a year, it splits
 * them into a this-year list and a next-year list, and the year click handler swaps which one the
 * day column shows. Each column's chosen index lives both in a field and in its adapter. Confirm
 * requires all four, joins the labels into one time string and hands it to the OnSelectConfirmList
 * listener.
 */
package com.mirero.jade.seller.publish.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.databinding.SellerFragmentDeadlineBinding;
import com.mirero.jade.seller.publish.adapter.DeadLineAdapter;
import com.mirero.jade.seller.utils.VideoUtils;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class DeadLineFragment extends BaseBottomFragmentDialog implements View.OnClickListener {

    private SellerFragmentDeadlineBinding mBinding;
    /**
     * Argument key for the boolean that switches the dialog into start-time mode; getInstance
     * writes it and onCreateView reads it back.
     */
    private static final String TIME_TYPE = "timeType";
    /**
     * When true, year index 0 is the immediate-start entry, so this year sits at index 1 and next
     * year, if present, at index 2; every index test on the year column depends on this shift.
     */
    private boolean mTimeType = false;// 是否为开拍时间类型

    /**
     * Selected index per column, where -1 means nothing is chosen and blocks confirm; the year
     * starts at 0, or 1 in start-time mode so it points at this year, while day, hour and minute
     * start unselected.
     */
    private int mYearPosition = 0;
    private int mDayPosition = -1;
    private int mHourPosition = -1;
    private int mMinutePosition = -1;

    private DeadLineAdapter mYearAdapter;
    private DeadLineAdapter mDayAdapter;
    private DeadLineAdapter mHourAdapter;
    private DeadLineAdapter mMinuteAdapter;
    /**
     * Day labels for the current year: today plus the following days up to ten days ahead, or only
     * through the month's end when that range runs into the next year.
     */
    private List<String> mDayList = new ArrayList<>();
    /**
     * Empty unless the ten-day range crosses into the next year, and shown in the day column only
     * after the next-year entry is picked.
     */
    private List<String> mDayYearList = new ArrayList<>();// 第二年第一月份的天数


    /**
     * The mode travels in the fragment arguments rather than only in a field, and onCreateView
     * reads it back from there.
     */
    public static DeadLineFragment getInstance(boolean timeStype) {
        DeadLineFragment fragment = new DeadLineFragment();
        Bundle args = new Bundle();
        args.putBoolean(TIME_TYPE, timeStype);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set;
        // requireNonNull makes a missing dialog fail here with a NullPointerException.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = SellerFragmentDeadlineBinding.inflate(getLayoutInflater());
        // In start-time mode the year index moves to 1 before initView runs, because initView
        // pushes mYearPosition into the year adapter.
        if (getArguments() != null) {
            mTimeType = getArguments().getBoolean(TIME_TYPE);
            if (mTimeType) {
                mYearPosition = 1;
                mBinding.classTitleTv.setText("选择开拍时间");
            }
        }
        // initView must run first: it creates the four adapters that initData fills, and reversing
        // the order would dereference null adapters.
        initView();
        initData();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.cancelClassTv.setOnClickListener(this::onClick);
        mBinding.confirmClassTv.setOnClickListener(this::onClick);
        // Adapters are reused if they already exist, and the position fields persist, so a rebuilt
        // view keeps the earlier selections while initData refills the data.
        if (mYearAdapter == null) {
            mYearAdapter = new DeadLineAdapter();
        }
        mBinding.yearRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.yearRecyclerView.setAdapter(mYearAdapter);
        mYearAdapter.setPosition(mYearPosition);

        if (mDayAdapter == null) {
            mDayAdapter = new DeadLineAdapter();
        }
        mBinding.dayRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.dayRecyclerView.setAdapter(mDayAdapter);
        mDayAdapter.setPosition(mDayPosition);

        if (mHourAdapter == null) {
            mHourAdapter = new DeadLineAdapter();
        }
        mBinding.hourRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.hourRecyclerView.setAdapter(mHourAdapter);
        mHourAdapter.setPosition(mHourPosition);

        if (mMinuteAdapter == null) {
            mMinuteAdapter = new DeadLineAdapter();
        }
        mBinding.minuteRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.minuteRecyclerView.setAdapter(mMinuteAdapter);
        mMinuteAdapter.setPosition(mMinutePosition);

        // In start-time mode index 0 is the immediate-start entry: clicking it reports that label
        // with an empty second value straight to the listener and returns before any selection
        // changes.
        mYearAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mTimeType && position == 0) {
                if (onSelectConfirmList != null) onSelectConfirmList.onConfirm("立即开拍", "");
                return;
            }

            // Re-clicking the current year returns early so the chosen day is not cleared.
            if (position == mYearPosition) {
                return;
            }

            // A day index only has meaning within one day list, so it is reset whenever the year
            // changes and the user must pick a day again.
            mDayPosition = -1;
            // 选择今年还是明年
            if ((position == 1 && mTimeType) || (!mTimeType && position == 0)) {
                mDayAdapter.setNewData(mDayList);
                mDayAdapter.setPosition(mDayPosition);
            } else {
                mDayAdapter.setNewData(mDayYearList);
                mDayAdapter.setPosition(mDayPosition);
            }

            mYearAdapter.setPosition(position);
            mYearAdapter.notifyDataSetChanged();
            mYearPosition = position;
        });

        // Day, hour and minute clicks only record the index in both the field and the adapter,
        // then redraw every row so the adapter renders with the new position.
        mDayAdapter.setOnItemClickListener((adapter, view, position) -> {
            mDayPosition = position;
            mDayAdapter.setPosition(position);
            mDayAdapter.notifyDataSetChanged();
        });

        mHourAdapter.setOnItemClickListener((adapter, view, position) -> {
            mHourPosition = position;
            mHourAdapter.setPosition(position);
            mHourAdapter.notifyDataSetChanged();
        });

        mMinuteAdapter.setOnItemClickListener((adapter, view, position) -> {
            mMinutePosition = position;
            mMinuteAdapter.setPosition(position);
            mMinuteAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelClassTv) {
            dismiss();
        } else if (id == R.id.confirmClassTv) {
            // Any column still at -1 blocks confirm with a toast, and the dialog stays open.
            if (mYearPosition == -1 || mDayPosition == -1 || mHourPosition == -1 || mMinutePosition == -1) {
                ToastUtils.showLong("请选择正确截止时间");
                return;
            }
            String year = mYearAdapter.getData().get(mYearPosition);
            String day = mDayAdapter.getData().get(mDayPosition);
            String hour = mHourAdapter.getData().get(mHourPosition);
            String minute = mMinuteAdapter.getData().get(mMinutePosition);
            // Labels are stitched by text replacement: a year label "Y年" becomes "Y.", and a day
            // label "M月D日" becomes "M.D", giving "Y.M.D HH:mm". For example, hour "09" and minute
            // "05" end in "09:05"; month and day are not zero-padded, while hour and minute always
            // are.
            String deadlineTime = year.replace("年", ".").trim() + day.replace("月", ".").replace("日", "").trim() + " " + hour + ":" + minute;
            if (onSelectConfirmList != null) {
                // The second callback argument is this string passed through VideoUtils.getTime;
                // with no listener set, confirm does nothing further.
                String getDeadTime = VideoUtils.getTime(deadlineTime);
                onSelectConfirmList.onConfirm(deadlineTime, getDeadTime);
            }
        }
    }

    private void initData() {
        // Both lists are fields that outlive the view, so they are cleared first; otherwise a
        // repeated call would append duplicate days.
        mDayList.clear();
        mDayYearList.clear();

        // 设置 GMT+8 时间（中国标准时间）
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int thisYear = instance.get(Calendar.YEAR);
        int thisMonth = instance.get(Calendar.MONTH) + 1;
        int thisDay = instance.get(Calendar.DAY_OF_MONTH);
        int maxDay = instance.getActualMaximum(Calendar.DAY_OF_MONTH);// 当月最大天数
        // Moving the calendar ten days forward gives the last selectable date, so maxDay must be
        // read before this line while it still describes the current month.
        instance.add(Calendar.DAY_OF_MONTH, 10);
        int nextYear = instance.get(Calendar.YEAR);
        int nextMonth = instance.get(Calendar.MONTH) + 1;
        int nextDay = instance.get(Calendar.DAY_OF_MONTH);

        List<String> yearList = new ArrayList<>();
        if (mTimeType) {
            yearList.add("立即开拍");
        }
        // This year's label always follows the optional immediate-start entry, so it is index 0
        // normally and index 1 in start-time mode.
        yearList.add(thisYear + "年");

        String day = thisMonth + "月" + thisDay + "日";
        // Today is always the first day entry in both branches.
        mDayList.add(day);
        if (thisYear == nextYear) {
            // 同一年
            if (thisMonth == nextMonth) {
                // 同一月份，往后10天
                for (int i = 1; i < 11; i++) {
                    // Same month means today plus ten is still inside it, so days thisDay+1 to
                    // thisDay+10 are added, eleven entries counting today.
                    String day1 = thisMonth + "月" + (thisDay + i) + "日";
                    mDayList.add(day1);
                }
            } else {
                // 下一月
                int lastThisDay = maxDay - thisDay + 1;
                // lastThisDay counts today through the month's end, and the loop stops one short
                // so it adds only the days after today. Example: maxDay 31 and thisDay 25 give
                // lastThisDay 7, so days 26 to 31 are added, and the next loop adds days 1 through
                // nextDay, here 4, of the following month.
                for (int i = 1; i < lastThisDay; i++) {
                    String day1 = thisMonth + "月" + (thisDay + i) + "日";
                    mDayList.add(day1);
                }
                for (int i = 1; i < nextDay + 1; i++) {
                    String day1 = nextMonth + "月" + i + "日";
                    mDayList.add(day1);
                }
            }
            mDayAdapter.setNewData(mDayList);
        } else {
            // 不在同一年
            yearList.add(nextYear + "年");
            // Across a year the days left in the current month stay in mDayList, and the new
            // year's days go into mDayYearList, so each list pairs with one year entry.
            int lastThisDay = maxDay - thisDay + 1;
            for (int i = 1; i < lastThisDay; i++) {
                String day1 = thisMonth + "月" + (thisDay + i) + "日";
                mDayList.add(day1);
            }

            mDayAdapter.setNewData(mDayList);

            // Days 1 through nextDay of the new year's first month, shown only after the next-year
            // entry is picked.
            for (int i = 1; i < nextDay + 1; i++) {
                String day1 = nextMonth + "月" + i + "日";
                mDayYearList.add(day1);
            }
        }

        // 设置年份
        mYearAdapter.setNewData(yearList);

        // 选择小时
        List<String> hours = new ArrayList<>();
        // Hours are zero-padded to two digits, 00 to 23, so a label drops straight into the HH:mm
        // part of the deadline string.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(String.valueOf(i));
            }
        }
        mHourAdapter.setNewData(hours);

        // 选择分钟
        List<String> minutes = new ArrayList<>();
        // Minutes likewise run from 00 to 59, sixty entries.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(String.valueOf(i));
            }
        }

        mMinuteAdapter.setNewData(minutes);
    }

    /**
     * Public field, set directly or through setOnSelectConfirmList; while it is null, neither
     * confirm nor the immediate-start entry reports anything.
     */
    public OnSelectConfirmList onSelectConfirmList;

    public void setOnSelectConfirmList(OnSelectConfirmList listener) {
        onSelectConfirmList = listener;
    }

    public interface OnSelectConfirmList {
        /**
         * deadlineTime1 is the joined label or the immediate-start text; deadlineTime2 is the
         * VideoUtils.getTime result, or empty for the immediate-start case.
         */
        void onConfirm(String deadlineTime1, String deadlineTime2);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart, once the dialog window exists: the sheet is
        // cancelable by an outside touch, pinned to the bottom, full width and with a transparent
        // background.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.BOTTOM;
                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Height is three quarters of the screen, dividing before multiplying: a 2340 px
                // screen gives 585 * 3 = 1755 px.
                int screenHeight = ScreenUtils.getScreenHeight()/4;
                wlp.height = screenHeight * 3;
                window.setAttributes(wlp);
                window.setWindowAnimations(com.mirero.jade.ui.R.style.BottomInAndOutStyle);
            }
        }
    }
}
