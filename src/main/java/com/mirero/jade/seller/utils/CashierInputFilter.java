/*
 * Restricts a money field to digits and one decimal point: no leading point, no digit after a lone
 * zero, at most two decimals, and a value up to 99999999.
 */
package com.mirero.jade.seller.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description：收银台输入规则
 */
public class CashierInputFilter implements InputFilter {

    /**
     * Matches any run of digits and dots, including empty text, so it only rules out other
     * characters.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
    private static final int POINTER_LENGTH = 2;//几位小数
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int MAX_VALUE = 99999999;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        //过滤非法输入
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {//判断是否包含.
            if (!matcher.matches()) {//检验是否合法
                return "";
            } else {
                //校验合法输入
                if (POINTER.equals(source.toString())) {
                    return ""; //已经存在小数点，不能输入小数点
                } else {
                    // Dest "12.34" with the cursor at the end gives dend 5 and point index 2; 5 -
                    // 2 = 3 > 2, so the digit is rejected.
                    if (dend - destText.indexOf(POINTER) > POINTER_LENGTH) {
                        return dest.subSequence(dstart, dend); //小数位保留两位
                    }
                }
            }
        } else {//没有小数点
            if (!matcher.matches()) {
                return "";
            } else {
                //校验合法输入
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return ""; //第一个位置不能输入小数点
                } else if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return ""; //第一个位置不能输入0,小数点除外
                }
            }
        }

        //保证输入数值在合理范围内
        double destNum;
        try {
            // The source is appended to the whole dest, whatever the cursor position; "99999999"
            // plus "1" exceeds MAX_VALUE, and "5" plus "1.2." fails to parse.
            destNum = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend); //不是合法数值，不让输入
        }
        if (destNum > MAX_VALUE) {
            return dest.subSequence(dstart, dend); //超过最大金额，不让输入
        }

        // For a plain insertion dstart equals dend, so this returns just the source text.
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
