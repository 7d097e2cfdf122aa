/*
 * Formats numbers as display strings. Whole values drop their decimals, other values keep two
 * places, and string input is parsed with Double.parseDouble, which throws NumberFormatException
 * for text that is not a number.
 */
package com.mirero.jade.ui.utils;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class FormatUtils {

    /**
     * 合法则返回String ,否则返回int类型的String
     * 防止double 显示 .0
     */
    public static String getDoubleString(double number) {
        String result;
        // Only the first three decimals are checked. For example, 3.0 compares 3000 with 3000 and
        // gives "3", 3.5 compares 3000 with 3500 and gives "3.50", and 3.0004 becomes 3000.4, is
        // cut to 3000, and gives "3".
        if (((int) number) * 1000 == ((int) (number * 1000))) {
            result = String.valueOf((int) number);
        } else {
            // 保留两位小数
            DecimalFormat format = new DecimalFormat("######0.00");
            result = format.format(number);
        }
        return result;
    }

    /**
     *保留两位小数
     */
    public static String getTwoZeroString(double s) {
        DecimalFormat format = new DecimalFormat("######0.00");
        return format.format(s);
    }

    /**
     * 将String转Double进行格式化
     */
    public static String getStringToDoubleString(String s) {
        if (StringUtils.isEmpty(s)) {
            return "";
        }
        double doubleDate = Double.parseDouble(s);
        return getDoubleString(doubleDate);
    }

    /*
     * 强制将String转换成保留2个小数点的String
     */
    public static String formatString(String s) {
        if (StringUtils.isEmpty(s)) {
            return "";
        } else {
            // Unlike getStringToDoubleString, whole values keep their decimals here: "3" becomes
            // "3.00".
            Double d = Double.parseDouble(s);
            DecimalFormat f = new DecimalFormat("0.00");
            return f.format(d);
        }
    }

    /*
     * 将double四舍五入保留2个小数点
     */
    public static double formatTwoDouble(double s) {
            // BigDecimal.valueOf(double) uses the double's shortest decimal form, so a value
            // such as 2.675 rounds half-up as written.
            BigDecimal bigDecimal = BigDecimal.valueOf(s);
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

    /**
     * 将string转换成double
     */
    public static double getStringToDouble(String price) {
        if (StringUtils.isEmpty(price)) {
            // An empty or null price counts as zero instead of throwing.
            return 0;
        }
        return Double.parseDouble(price);
    }
}
