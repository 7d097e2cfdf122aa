/*
 * Collects the picker's settings in public fields through chained setters, each returning the
 * builder so calls can be strung together. build() hands the builder itself to TimePickerView,
 * which reads these fields once in its constructor. Settings changed after build() therefore do
 * not reach a picker that already exists.
 */
package com.mirero.jade.ui.pickerview.builder;

import android.content.Context;

import com.mirero.jade.ui.pickerview.listener.OnTimeSelectListener;
import com.mirero.jade.ui.pickerview.view.TimePickerView;

/**
 * Settings for a year/month/day TimePickerView; build() makes the picker.
 */
public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public boolean isDialog;
    public String textContentCancel = "Cancel";
    public String textContentConfirm = "OK";
    /**
     * Given to every wheel, which rounds an even count up to the next odd one, so 6 becomes 7.
     */
    public int itemsVisibleCount = 7;
    /**
     * False by default, so the wheels stop at their first and last items instead of wrapping.
     */
    public boolean cyclic;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    /**
     * True shows the picker in its own Dialog (TimePickerView.getDialog), else over the activity.
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder setCancelText(String textContentCancel) {
        this.textContentCancel = textContentCancel;
        return this;
    }

    public TimePickerBuilder setSubmitText(String textContentConfirm) {
        this.textContentConfirm = textContentConfirm;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        this.itemsVisibleCount = count;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
