/*
 * Sets a 14dp search icon as the start compound drawable, with a gap of half its size before the
 * text; at density 3 that is a 42 px icon and a 21 px gap.
 */
package com.mirero.jade.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.mirero.jade.ui.R;

/**
 * Search field: an EditText with a search icon before the text.
 */
public class IconEditText extends AppCompatEditText {

    public IconEditText(Context context) {
        this(context, null);
    }

    public IconEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public IconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable icon = ContextCompat.getDrawable(context, R.drawable.ui_small_search);
        if (icon != null) {
            int size = (int) (14 * context.getResources().getDisplayMetrics().density);
            // Bounds are set by hand because setCompoundDrawablesRelative uses the drawable's
            // existing bounds.
            icon.setBounds(0, 0, size, size);
            setCompoundDrawablesRelative(icon, null, null, null);
            setCompoundDrawablePadding(size / 2);
        }
    }
}
