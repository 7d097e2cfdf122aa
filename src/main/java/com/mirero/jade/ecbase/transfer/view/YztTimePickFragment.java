/*
 * Shows a bottom dialog with four single-choice columns (year, day, hour and minute), each backed
 * by a YztTimePickAdapter whose selected index is mirrored in a position field here. initData
 * builds a 21-day window starting nine days before today in GMT+8, splits it between two day lists
 * when it crosses a year end, and preselects today and the current hour and minute. Choosing
 * another year swaps which day list is shown and clears the day choice. Confirm joins the four
 * selections into a "yyyy-MM-dd HH:mm:00" string, converts it to epoch milliseconds and hands both
 * to the listener. With timeType set, the first year row instead reports "立即开拍" at once.
 */
package com.mirero.jade.ecbase.transfer.view;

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
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.databinding.UiYztTimePickFragmentBinding;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import timber.log.Timber;

public class YztTimePickFragment extends BaseBottomFragmentDialog implements View.OnClickListener {
    private UiYztTimePickFragmentBinding mBinding;
    /**
     * Argument key for the boolean passed through getInstance and read back in onCreateView.
     */
    private static final String TIME_TYPE="timeType";
    private boolean mTimeType = false;//false 不是即可开拍，true是即可开拍


    public void setOnSelectConfirmList(OnSelectConfirmList onSelectConfirmList) {
        this.onSelectConfirmList = onSelectConfirmList;
    }

    /**
     * Receives confirmed choices; it may stay null, so each call site checks it first.
     */
    public OnSelectConfirmList onSelectConfirmList;

    private YztTimePickAdapter mYearAdapter;
    private YztTimePickAdapter mDayAdapter;

    /**
     * Each position is a data index into its adapter, with -1 meaning nothing chosen. The year
     * starts at 0, or at 1 in timeType mode to skip the "立即开拍" row.
     */
    private int mYearPosition=0;
    private int mDayPosition=-1;

    public static YztTimePickFragment  getInstance(boolean timeType){
        YztTimePickFragment  fragment = new YztTimePickFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(TIME_TYPE,timeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private YztTimePickAdapter mHourAdapter;
    private YztTimePickAdapter mMinuteAdapter;

    private int mHourPosition=-1;
    private int mMinutePosition=-1;
    /**
     * mDayList holds the window's days in its first year. mDayYearList holds the following year's
     * days and stays empty unless the window crosses 31 December.
     */
    private List<String>mDayList=new ArrayList<>();
    private  List<String>mDayYearList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME,getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = UiYztTimePickFragmentBinding.inflate(getLayoutInflater());
        // Arguments are read before initView and initData because both depend on mTimeType and
        // mYearPosition.
        if (getArguments()!=null) {
            mTimeType= getArguments().getBoolean(TIME_TYPE);
            if (mTimeType){
                mYearPosition=1;
                mBinding.classTitleTv.setText("选择开拍时间");
            }
        }
        initView();
        initData();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.cancelClassTv.setOnClickListener(this);
        mBinding.confirmClassTv.setOnClickListener(this);

        // Adapters are kept if they already exist, so only the binding and layout managers are
        // rebuilt when the view is created again.
        if (mYearAdapter == null) {
            mYearAdapter = new YztTimePickAdapter();
        }
        mBinding.yearRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.yearRecyclerView.setAdapter(mYearAdapter);
        mYearAdapter.setPosition(mYearPosition);

        if (mDayAdapter == null) {
            mDayAdapter = new YztTimePickAdapter();
        }
        mBinding.dayRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.dayRecyclerView.setAdapter(mDayAdapter);
        mDayAdapter.setPosition(mDayPosition);

        if (mHourAdapter == null) {
            mHourAdapter = new YztTimePickAdapter();
        }
        mBinding.hourRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.hourRecyclerView.setAdapter(mHourAdapter);
        mHourAdapter.setPosition(mHourPosition);

        if (mMinuteAdapter == null) {
            mMinuteAdapter = new YztTimePickAdapter();
        }
        mBinding.minuteRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.minuteRecyclerView.setAdapter(mMinuteAdapter);
        mMinuteAdapter.setPosition(mMinutePosition);


        // In timeType mode row 0 is the "立即开拍" entry. Tapping it reports that label with an empty
        // timestamp and leaves every position unchanged.
        mYearAdapter.setOnItemClickListener((adapter, view, position) ->{
                if (mTimeType){
                    if (position==0){
                        if (onSelectConfirmList != null) {
                            onSelectConfirmList.onConfirm("立即开拍","");
                        }
                        return;
                    }
                }
                // Tapping the already selected year does nothing. A different year shows its own
                // day list, so the old day index is cleared to -1 and confirm will ask for a day
                // again. Row 1 in timeType mode, or row 0 otherwise, is the first year and maps to
                // mDayList.
                if (position != mYearPosition) {
                    mDayPosition = -1;
                        if (mTimeType){
                            if (position ==1){
                                mDayAdapter.setNewData(mDayList);
                                mDayAdapter.setPosition(mDayPosition);
                            }else {
                                mDayAdapter.setNewData(mDayYearList);
                                mDayAdapter.setPosition(mDayPosition);
                            }
                        }else {
                            if (position ==0){
                                mDayAdapter.setNewData(mDayList);
                                mDayAdapter.setPosition(mDayPosition);
                            }else {
                                mDayAdapter.setNewData(mDayYearList);
                                mDayAdapter.setPosition(mDayPosition);
                            }
                        }
                    mYearAdapter.setPosition(position);
                    mYearAdapter.notifyDataSetChanged();
                    mYearPosition = position;
                }
        });
        // Day, hour and minute clicks only record the index and redraw their own column; no checks
        // across columns are made.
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelClassTv) {
            dismiss();
        } else if (id == R.id.confirmClassTv) {
            // Any column still at -1 blocks confirmation with a toast.
            if (mYearPosition==-1||mDayPosition==-1||mHourPosition==-1||mMinutePosition==-1){
                ToastUtils.showLong("请选择正确截止时间");
                return;
            }
            // For example, year row "yyyy年" becomes "yyyy-" and day row "03月06日" becomes "03-06".
            // With hour "14" and minute "05" this gives "yyyy-03-06 14:05:00", the pattern getTime
            // parses.
            String year = mYearAdapter.getData().get(mYearPosition).replace("年","-").trim();
            String day = mDayAdapter.getData().get(mDayPosition).replace("月","-").replace("日","").trim();
            String hour = mHourAdapter.getData().get(mHourPosition);
            String minute = mMinuteAdapter.getData().get(mMinutePosition);
            String time = year+day+" "+hour+":"+minute+":00";
            if (onSelectConfirmList != null) {
                String pressTime = getTime(time);
                onSelectConfirmList.onConfirm(time,pressTime);
            }

        }

    }




    private void initData(){
        mDayList.clear();
        mDayYearList.clear();
        // Stepping back 9 days and then forward 20 gives 21 days in all: the start day plus 20
        // more. For example, on the 3rd of May the start is 24 April, with currentMax 30, and the
        // end is 14 May.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        calendar.add(Calendar.DAY_OF_MONTH,-9);
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        //当前月最多多少天
        int currentMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_MONTH, 20);
        int nextYear = calendar.get(Calendar.YEAR);
        int nextMonth = calendar.get(Calendar.MONTH) + 1;
        int nextDay = calendar.get(Calendar.DAY_OF_MONTH);
        List<String> yearList=new ArrayList<>();
        String day;
        if (mTimeType){
            yearList.add("立即开拍");
        }
        yearList.add(currentYear+"年");
        String start=String.format("%02d月%02d日", currentMonth, currentDay);
        mDayList.add(start);
        // Within one year, 20 days cross at most one month end. In the same month the loop adds
        // currentDay+1 to currentDay+20. Otherwise, starting on 24 April, remainingDays = 30-24+1
        // = 7, so j runs 1..6 adding 25..30, then days 1..14 of May follow, making 21 entries with
        // the start.
        if (currentYear==nextYear){
            if (currentMonth==nextMonth){
                for (int i = 1;i<21;i++){
                    day = String.format("%02d月%02d日", currentMonth,currentDay+i);
                    mDayList.add(day);
                }
            }else {
                int remainingDays = (currentMax - currentDay)+1;//剩余天数
                //当月比当日多的天数
                for (int j=1;j<remainingDays;j++){
                    day = String.format("%02d月%02d日", currentMonth,currentDay+j);
                    mDayList.add(day);
                }

                for (int i =1;i<nextDay+1;i++){
                    day = String.format("%02d月%02d日", nextMonth,i);
                    mDayList.add(day);
                }
            }
            mDayAdapter.setNewData(mDayList);
        }else {
            // Across a year end the first year keeps the start through the end of December, and
            // the next year gets day 1 to nextDay. For example, on 5 January the start is 27
            // December, so mDayList has 12月27日..12月31日 and mDayYearList has 01月01日..01月16日.
            yearList.add(nextYear+"年");
            int remainingDays = (currentMax - currentDay)+1;//剩余天数
            //当月比当日多的天数
            for (int j=1;j<remainingDays;j++){
                day = String.format("%02d月%02d日", currentMonth,currentDay+j);
                mDayList.add(day);
            }
            mDayAdapter.setNewData(mDayList);
            for (int i =1;i<nextDay+1;i++){
                day = String.format("%02d月%02d日", nextMonth,i);
                mDayYearList.add(day);
            }
        }
        mYearAdapter.setNewData(yearList);

        // Hours 00-23 and minutes 00-59 are zero-padded so they equal the strings built from the
        // current time below.
        List<String>hourList = new ArrayList<>();
        for(int i=0;i<24;i++){
            if (i<10){
                hourList.add("0"+i);
            }else {
                hourList.add(String.valueOf(i));
            }
        }
        mHourAdapter.setNewData(hourList);

        List<String>minuteList = new ArrayList<>();
        for(int i=0;i<60;i++){
            if (i<10){
                minuteList.add("0"+i);
            }else {
                minuteList.add(String.valueOf(i));
            }

        }
        mMinuteAdapter.setNewData(minuteList);

        // Preselection runs only while no day is chosen. Year rows are matched by containing the
        // current year number, which the "立即开拍" row never does. If today lies in the window's
        // second year, that row is picked and mDayYearList is shown.
        if (mDayPosition==-1){
            Calendar calendarPosition = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
            //当前几号 今天
            int currentYearPosition = calendarPosition.get(Calendar.YEAR);
            int currentMonthPosition = calendarPosition.get(Calendar.MONTH) + 1;
            int currentDayPosition = calendarPosition.get(Calendar.DAY_OF_MONTH);
            //得到年份的位置
            for (int i =0;i<mYearAdapter.getData().size();i++){
                if (mYearAdapter.getData().get(i).contains(String.valueOf(currentYearPosition))){
                    mYearAdapter.setPosition(i);
                    mYearPosition=i;
                    if (i == (mTimeType ? 1 : 0)){
                        mDayAdapter.setNewData(mDayList);
                    }else {
                        mDayAdapter.setNewData(mDayYearList);
                    }
                    break;
                }
            }
            //得到日期的位置
            String startDay=String.format("%02d月%02d日", currentMonthPosition, currentDayPosition);
            // Today sits nine days into the window, so it is expected in the shown day list. Each
            // column is also scrolled to its match.
            for (int i =0;i<mDayAdapter.getData().size();i++){
                if (!StringUtils.isEmpty(startDay)&&startDay.equals(mDayAdapter.getData().get(i))){
                    mDayAdapter.setPosition(i);
                    mBinding.dayRecyclerView.scrollToPosition(i);
                    mDayPosition=i;
                    break;
                }
            }
            // Hour and minute come from Date.getHours and getMinutes, which use the device's
            // default time zone rather than the GMT+8 used for the days.
            Date nowDate = TimeUtils.getNowDate();
            //得到时间的位置
            String hour=String.format("%02d",nowDate.getHours());
            //得到分钟的位置
            String minuteStart=String.format("%02d",nowDate.getMinutes());
            for (int i =0;i<mHourAdapter.getData().size();i++){
                if (!StringUtils.isEmpty(hour)&&hour.equals(mHourAdapter.getData().get(i))){
                    mHourAdapter.setPosition(i);
                    mBinding.hourRecyclerView.scrollToPosition(i);
                    mHourPosition=i;
                    break;
                }
            }
            for (int i =0;i<mMinuteAdapter.getData().size();i++){
                if (!StringUtils.isEmpty(minuteStart)&&minuteStart.equals(mMinuteAdapter.getData().get(i))){
                    mMinuteAdapter.setPosition(i);
                    Timber.d("MMMMMMM"+minuteStart+"分钟"+i);
                    mBinding.minuteRecyclerView.scrollToPosition(i);
                    mMinutePosition=i;
                    break;
                }

            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 设置Dialog 可触摸外面关闭
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams params = window.getAttributes();
                // The dialog is bottom-anchored and full width, with a height of three quarters of
                // the screen using integer math; a 2400 px screen gives 2400/4*3 = 1800.
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ScreenUtils.getScreenHeight() /4*3;
                window.setAttributes(params);
                window.setWindowAnimations(com.mirero.jade.ui.R.style.BottomInAndOutStyle);
            }
        }
    }


    /**
     * Parses with the device's default time zone and returns epoch milliseconds as a string. On a
     * parse failure the result stays at its initial empty value.
     */
    private String getTime(String times){
        SimpleDateFormat formatBuilder = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String ss="" ;
        try {
            Date date = formatBuilder.parse(times);
            long time = date.getTime();
            ss =String.valueOf(time);
        }catch (ParseException e){
        }
        return ss;
    }

    public interface OnSelectConfirmList {
        /**
         * @param date 选中的日期
         * @param time 选中的日期时间戳
         */
        void onConfirm(String date, String time);
    }
}
