/*
 * Offers two helpers: copying text to the clipboard with a confirmation toast, and splitting a
 * URL's query part into a key-value map.
 */
package com.mirero.jade.ui.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SystemUtils {

    /**
     * 复制内容到剪切版
     *
     * @param text     值
     * @param activity 上下文
     */
    public static void copyToClipboard(String text, Activity activity) {

        if (activity == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
        // The clip label is null; only the plain text matters.
        ClipData clipData = ClipData.newPlainText(null, text);
        cmb.setPrimaryClip(clipData);
        // The toast is shown only after setPrimaryClip returns, so it does not appear if that call
        // throws.
        ToastUtils.showShort("复制成功");
    }

    /*
    * 截取URL中的参数
    * 使用方法：Map<String, String> map=SystemUtils.URLRequest(url);
    *       map.get("key");
    * */
    public static Map<String, String> URLRequest(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        String[] arrSplit = null;
        // A URL with no query part returns an empty map.
        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0].toLowerCase(), arrSplitEqual[1]);

            } else {
                // An empty segment, such as the one between "&&", is skipped.
                if (!"".equals(arrSplitEqual[0])) {
                    //只有参数没有值，值记为空串
                    mapRequest.put(arrSplitEqual[0].toLowerCase(), "");
                }
            }
        }
        return mapRequest;
    }

    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        String[] arrSplit = null;

        // The URL is trimmed before parsing, keeping the case of values (URLRequest lowercases the
        // keys, which callers look up in lowercase); a null URL throws
        // here.
        strURL = strURL.trim();

        // Only the text between the first and second '?' is kept. For example, "x?a=1?b=2" yields
        // "a=1".
        arrSplit = strURL.split("[?]");
        // A URL of one character or less yields no query part.
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }
        return strAllParam;
    }
}
