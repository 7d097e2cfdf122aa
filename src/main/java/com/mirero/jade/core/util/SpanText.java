/*
 * Sets a TextView's text with one styled run: the first occurrence of a substring gets a colour,
 * an absolute size in dp, or a strikethrough. Each method finds the run with indexOf, and when the
 * substring is absent the whole text is set unstyled.
 */
package com.mirero.jade.core.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

public class SpanText {
	public static void setTextColor(TextView tv,String text,String colorText ,int color){
		SpannableString ss =new SpannableString(text);
		// Only the first match is styled. An empty colorText matches at index 0 and produces a
		// zero-length span.
		int index = text.indexOf(colorText);
		int endPos = index+colorText.length();
		if (index>=0)
			ss.setSpan(new ForegroundColorSpan(color),index, endPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tv.setText(ss);
	}

	public static void setTextSize(TextView tv, String text,String sizeText, int size){
		SpannableString ss =new SpannableString(text);
		int index = text.indexOf(sizeText);
		int endPos = index+sizeText.length();
		if (index>=0)
			ss.setSpan(new AbsoluteSizeSpan(size,true),index, endPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tv.setText(ss);
	}

    public static void setTextStrikeThrough(TextView tv, String text,String sizeText){
        SpannableString ss =new SpannableString(text);
        int index = text.indexOf(sizeText);
        int endPos = index+sizeText.length();
        if (index>=0)
            ss.setSpan(new StrikethroughSpan(),index, endPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }

}
