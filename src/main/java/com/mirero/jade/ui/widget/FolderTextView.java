/*
 * Keeps the full text apart from what is shown: setText stores it and render lays it out at the
 * content width. Render then writes either the whole text or its first three lines trimmed to fit
 * the coloured label. A click flips folded and renders again. Render does nothing until the view
 * has a width.
 */
package com.mirero.jade.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows its first lines with a coloured "展开" (unfold) at the end when it is longer; a tap
 * unfolds it, with "收起" (fold) after it.
 */
public class FolderTextView extends AppCompatTextView {
    private static final int FOLD_LINES = 3;
    private static final String UNFOLD = "...展开";
    private static final String FOLD = " 收起";

    private CharSequence fullText;
    private int foldColor = 0xFFB9844A;
    private boolean folded = true;
    /**
     * True while render writes the shown text, so setText passes that write through instead of
     * taking it as new full text.
     */
    private boolean updating;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folded = !folded;
                render();
            }
        });
    }

    public void setFoldColor(int foldColor) {
        this.foldColor = foldColor;
        render();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (updating) {
            super.setText(text, type);
            return;
        }
        fullText = text == null ? "" : text;
        // New text always starts folded; it is shown as given until render can measure it.
        folded = true;
        super.setText(text, type);
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new width changes the line breaks; the render is posted so it runs after the layout
        // pass.
        if (w != oldw) {
            post(this::render);
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || fullText == null) {
            return;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(fullText, 0, fullText.length(), getPaint(), width).build();
        SpannableStringBuilder shown = new SpannableStringBuilder();
        if (layout.getLineCount() <= FOLD_LINES) {
            shown.append(fullText);
        } else if (folded) {
            // End offset of the third line, the last line kept when folded.
            int end = layout.getLineEnd(FOLD_LINES - 1);
            CharSequence head = fullText.subSequence(0, end);
            // Trim until the label fits on the last shown line.
            while (head.length() > 0 && fits(head, width) > FOLD_LINES) {
                // Each pass drops one character and lays out again through fits, until the head
                // plus the unfold label take at most three lines.
                head = head.subSequence(0, head.length() - 1);
            }
            shown.append(head);
            appendLabel(shown, UNFOLD);
        } else {
            shown.append(fullText);
            appendLabel(shown, FOLD);
        }
        updating = true;
        super.setText(shown, BufferType.SPANNABLE);
        updating = false;
    }

    /**
     * Returns how many lines head plus the unfold label take at this width.
     */
    private int fits(CharSequence head, int width) {
        CharSequence text = new StringBuilder(head).append(UNFOLD);
        Layout layout = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width).build();
        return layout.getLineCount();
    }

    private void appendLabel(SpannableStringBuilder builder, String label) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ForegroundColorSpan(foldColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
