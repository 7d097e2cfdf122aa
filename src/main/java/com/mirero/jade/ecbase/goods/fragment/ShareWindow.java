/*
 * Pops up a share reminder sized to its content, showing either the default text from a string
 * resource or a supplied message. The popup is neither focusable nor dismissed by outside touches,
 * so inside this class only its close view closes it.
 */
package com.mirero.jade.ecbase.goods.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mirero.jade.ecbase.R;

/**
 * 分享提示
 */
public class ShareWindow extends PopupWindow {
    public ShareWindow(Context context) {
        // Uses the string resource as the message and then delegates to the two-argument
        // constructor.
        this(context, context.getString(R.string.ecbase_goods_share_reminder));
    }

    public ShareWindow(Context context, String message) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(context).inflate(R.layout.good_fragment_share, null);
        setContentView(view);

        TextView textView = view.findViewById(R.id.goodShareMessageTv);
        textView.setText(message);

        // An empty drawable is set as the background because PopupWindow takes a background
        // drawable; the popup draws nothing of its own behind the layout.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(false);
        setAnimationStyle(com.mirero.jade.ui.R.style.DialogAlphaStyle);
        setOutsideTouchable(false);

        // Dismisses the popup; the owner can also dismiss it from outside.
        view.findViewById(R.id.pv_share_close).setOnClickListener(v -> {
            dismiss();
        });
    }
}
