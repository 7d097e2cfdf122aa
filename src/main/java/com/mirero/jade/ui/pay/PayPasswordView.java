/*
 * Builds its whole UI in code in the constructor: a header with a title and a close mark, a row of
 * six boxes and a three-column key pad. Key taps go to onKey, which edits the mPassword buffer and
 * redraws the boxes as dots. On the sixth digit, onKey clears the buffer and passes the digits to
 * the completion listener. Both listeners are optional; with none set, taps still edit the buffer.
 */
package com.mirero.jade.ui.pay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Six-digit pay password entry with its own number pad, shown in a bottom sheet. The password is
 * handed on as soon as the sixth digit is typed; the close mark cancels.
 */
public class PayPasswordView extends LinearLayout {

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnPasswordCompleteListener {
        void onComplete(String password);
    }

    /**
     * Sets both the number of boxes and the digit count that triggers completion.
     */
    private static final int LENGTH = 6;
    private static final String DELETE = "删除";

    private final StringBuilder mPassword = new StringBuilder();
    private final TextView[] mBoxes = new TextView[LENGTH];
    private OnCloseListener mCloseListener;
    private OnPasswordCompleteListener mCompleteListener;

    public PayPasswordView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        addHeader(context);
        addBoxes(context);
        addKeypad(context);
    }

    public void setCloseListener(OnCloseListener listener) {
        mCloseListener = listener;
    }

    public void setPasswordCompleteListener(OnPasswordCompleteListener listener) {
        mCompleteListener = listener;
    }

    private void addHeader(Context context) {
        FrameLayout header = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("✕");
        close.setTextColor(Color.parseColor("#8C8C8C"));
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        close.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
        // The close mark only calls the listener. It does not clear digits already typed.
        close.setOnClickListener(v -> {
            if (mCloseListener != null) {
                mCloseListener.onClose();
            }
        });
        // Full header height with start gravity puts the tap area along the left edge, padded 16dp
        // on each side, while the title stays centred across the whole width.
        header.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(52)));
    }

    private void addBoxes(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        int size = SizeUtils.dp2px(44);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(SizeUtils.dp2px(1), Color.parseColor("#D9D9D9"));
            box.setBackground(border);
            mBoxes[i] = box;
            row.addView(box, new LayoutParams(size, size));
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = SizeUtils.dp2px(12);
        params.bottomMargin = SizeUtils.dp2px(24);
        addView(row, params);
    }

    private void addKeypad(Context context) {
        GridLayout pad = new GridLayout(context);
        pad.setColumnCount(3);
        pad.setBackgroundColor(Color.parseColor("#F5F5F7"));
        // Twelve keys fill four rows of three. The empty string leaves a blank cell at the bottom
        // left, and DELETE sits at the bottom right.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        for (String key : keys) {
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextColor(Color.BLACK);
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DELETE.equals(key) ? 15 : 22);
            // The blank cell gets no listener and no white background, so it shows the pad's grey
            // and ignores taps.
            if (!key.isEmpty()) {
                keyView.setBackgroundColor(Color.WHITE);
                keyView.setOnClickListener(v -> onKey(key));
            }
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = SizeUtils.dp2px(52);
            params.setMargins(1, 1, 1, 1);
            pad.addView(keyView, params);
        }
        addView(pad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onKey(String key) {
        if (DELETE.equals(key)) {
            // DELETE on an empty buffer does nothing. A digit beyond six would be dropped, but
            // completion clears the buffer before that can happen.
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
            }
        } else if (mPassword.length() < LENGTH) {
            mPassword.append(key);
        }
        // Boxes are redrawn from the buffer length, so with four digits boxes 0 to 3 show a dot
        // and boxes 4 and 5 are blank.
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i].setText(i < mPassword.length() ? "●" : "");
        }
        // Example: five digits are typed, then 7. The buffer reaches six, all six boxes show dots,
        // the string is copied, the buffer is emptied and the listener receives the digits. The
        // boxes keep their dots until the next key, which starts a new entry at one dot.
        if (mPassword.length() == LENGTH && mCompleteListener != null) {
            String password = mPassword.toString();
            mPassword.setLength(0);
            mCompleteListener.onComplete(password);
        }
    }
}
