/*
 * Builds its whole layout in code: a white panel with a top bar of two buttons and three
 * equal-width wheels for year, month and day, placed at the bottom of a FrameLayout. The wheels
 * hold indexes, not values: year index 0 is START_YEAR, month index 0 is January, and day index 0
 * is the first. Settling the year or month wheel rebuilds the day wheel for that month, keeping
 * the chosen day where it still exists. The panel shows either in a Dialog or over the activity's
 * decor view, and a click on either button or on the tinted backdrop dismisses it.
 */
package com.mirero.jade.ui.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.jade.ui.pickerview.builder.TimePickerBuilder;
import com.mirero.jade.ui.pickerview.contrarywind.adapter.WheelAdapter;
import com.mirero.jade.ui.pickerview.contrarywind.listener.OnItemSelectedListener;
import com.mirero.jade.ui.pickerview.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Year/month/day picker: a bar with cancel and confirm above three wheels. Confirm hands the
 * chosen date (at midnight) to the builder's OnTimeSelectListener.
 */
public class TimePickerView implements View.OnClickListener {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final TimePickerBuilder builder;
    private final Context context;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final TextView btnSubmit;
    private final TextView btnCancel;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        this.context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        // Clickable so taps on the panel stop here instead of reaching the backdrop's listener,
        // which would dismiss.
        contentContainer.setClickable(true);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        btnCancel = topButton(builder.textContentCancel, padding);
        btnSubmit = topButton(builder.textContentConfirm, padding);
        View space = new View(context);
        topBar.addView(btnCancel);
        // A zero-width view with weight 1 takes all spare width, pushing cancel to the left and
        // confirm to the right.
        topBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        topBar.addView(btnSubmit);
        contentContainer.addView(topBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        LinearLayout wheels = new LinearLayout(context);
        wvYear = wheel(wheels, "");
        wvMonth = wheel(wheels, "");
        wvDay = wheel(wheels, "");
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Calendar now = Calendar.getInstance();
        wvYear.setAdapter(new RangeAdapter(START_YEAR, END_YEAR));
        wvYear.setCurrentItem(now.get(Calendar.YEAR) - START_YEAR);
        wvMonth.setAdapter(new RangeAdapter(1, 12));
        // Calendar months are zero-based like the wheel index, while RangeAdapter displays them as
        // 1 to 12.
        wvMonth.setCurrentItem(now.get(Calendar.MONTH));
        // Built after year and month are set because updateDays reads both; the index is the day
        // minus one.
        updateDays(now.get(Calendar.DAY_OF_MONTH) - 1);
        OnItemSelectedListener refreshDays = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Passes the current day index on, and updateDays lowers it if the new month is
                // shorter.
                updateDays(wvDay.getCurrentItem());
            }
        };
        wvYear.setOnItemSelectedListener(refreshDays);
        wvMonth.setOnItemSelectedListener(refreshDays);

        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Dialog mode gets no backdrop listener; back cancels through setCancelable.
        if (builder.isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
            dialog.setCancelable(true);
        } else {
            // In overlay mode the full-screen root is tinted and dismisses on any tap outside the
            // panel.
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(this);
        }
    }

    private TextView topButton(String text, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(0xFF057DFF);
        button.setPadding(padding, 0, padding, 0);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(this);
        return button;
    }

    private WheelView wheel(LinearLayout parent, String label) {
        WheelView wheelView = new WheelView(context);
        wheelView.setCyclic(builder.cyclic);
        wheelView.setItemsVisibleCount(builder.itemsVisibleCount);
        wheelView.setLabel(label);
        parent.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheelView;
    }

    private void updateDays(int dayIndex) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() drops the current time fields, so the calendar holds only the chosen year and
        // month on day 1; month index 1 then yields 28 or 29 days by year.
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        wvDay.setAdapter(new RangeAdapter(1, days));
        // Example: day index 30, the 31st, moved to a 30-day month becomes 29, the 30th.
        wvDay.setCurrentItem(Math.min(dayIndex, days - 1));
    }

    /**
     * The date the wheels show, at midnight.
     */
    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Adds one to the day index because calendar days start at 1.
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), wvDay.getCurrentItem() + 1);
        return calendar.getTime();
    }

    /**
     * The picker's Dialog, or null when the builder did not ask for one.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * The panel holding the bar and the wheels; it sits in a FrameLayout.
     */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null && context instanceof Activity) {
            ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            decor.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        // In overlay mode the picker counts as showing while its root has a parent.
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onClick(View v) {
        // Only confirm reports a time; cancel and the backdrop just dismiss.
        if (v == btnSubmit && builder.timeSelectListener != null) {
            builder.timeSelectListener.onTimeSelect(getTime(), v);
        }
        dismiss();
    }

    /**
     * Maps index i to min + i, both ends included, so 1 to 12 has 12 items. Out-of-range indexes
     * give 0, and indexOf does the reverse without a range check.
     */
    private static class RangeAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

        RangeAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return index >= 0 && index < getItemsCount() ? min + index : 0;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
