/*
 * Keeps the end compound drawable in step with focus and text. Focus changes and every text edit
 * call updateClearIcon. onTouchEvent treats an up touch over the end edge, as wide as the icon, as
 * a clear.
 */
package com.mirero.jade.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear button at its end, shown while it has focus and text; a tap on it empties
 * the field.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bounds are set here because setCompoundDrawablesRelative draws a drawable at the bounds
        // it already has; 18dp is 36 px at density 2.
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            int size = (int) (18 * context.getResources().getDisplayMetrics().density);
            clearDrawable.setBounds(0, 0, size, size);
        }
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // Sets the first state, since neither listener has fired yet.
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // Only the end slot changes; the start, top and bottom drawables from the layout are kept.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // The hit zone runs from the icon's left edge to the view's right edge: width 400,
            // paddingEnd 16 and an icon of 36 give an x of 348 or more.
            int start = getWidth() - getPaddingEnd() - clearDrawable.getBounds().width();
            if (event.getX() >= start) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
