/*
 * Rewrites navigation Uris from old page paths to new route paths using YRouterMapping, and
 * reports whether a URL's path has a mapping. replaceUri looks up the Uri's path and puts the
 * mapped path into the full Uri string. addParamsIfNeed then appends extra query parameters chosen
 * by the original path, and addParam does the appending. A path with no entry leaves the Uri
 * exactly as given.
 */
package com.mirero.jade.service.yrouter;

import android.net.Uri;
import android.text.TextUtils;

public class PathHelper {

    /**
     * Uri转换
     */
    public static Uri replaceUri(Uri from) {
        String path = from.getPath();
        // The lookup matches the whole path exactly, so "/pages/home/index/" with a trailing slash
        // does not map, and a null result keeps the original Uri.
        String mappingPath = YRouterMapping.getMappingPath(path);
        Uri to = from;
        if (!TextUtils.isEmpty(mappingPath)) {
            String fromStr = from.toString();
            String toStr = fromStr.replaceFirst(path, mappingPath);
            
            // 添加路径特定的参数
            toStr = addParamsIfNeed(toStr, path);
            
            to = Uri.parse(toStr);
        }
        return to;
    }

    /**
     * 根据原始路径添加必要的参数
     *
     * @param uriStr URI字符串
     * @param path   原始路径
     * @return 添加参数后的URI字符串
     */
    private static String addParamsIfNeed(String uriStr, String path) {
        // Parsed from the rewritten string, whose query is still the caller's query, so the
        // /find/category branch reads the caller's categoryIndex.
        Uri uri = Uri.parse(uriStr);
        
        switch (path) {
            // 主页相关
            case "/pages/home/index":
                uriStr = addParam(uriStr, "home_index=0");
                break;
            case "/pages/live/list/index":
                uriStr = addParam(uriStr, "home_index=2");
                break;
            case "/pages/find/index":
                uriStr = addParam(uriStr, "home_index=5");
                break;
            case "/pages/stroll/index":
                uriStr = addParam(uriStr, "home_index=6");
                break;
            case "/pages/mine/index":
                uriStr = addParam(uriStr, "home_index=4");
                break;

            // 特殊处理 - /find/category
            case "/find/category":
                // An empty value or "1" keeps the video tab by swapping the mapped
                // "/home/newDiscover" path for "/app/videoTab". Any other value adds tagPosition:
                // "0" gives 0, "2" gives 2, and anything else, such as "5", gives 1.
                String categoryIndex = uri.getQueryParameter("categoryIndex");
                if (TextUtils.isEmpty(categoryIndex) || "1".equals(categoryIndex)) {
                    // 将路径替换为videoTab页面
                    uriStr = uriStr.replace("/home/newDiscover", "/app/videoTab");
                } else {
                    int tagPosition = 1;
                    if ("0".equals(categoryIndex)) {
                        tagPosition = 0;
                    } else if ("2".equals(categoryIndex)) {
                        tagPosition = 2;
                    }
                    uriStr = addParam(uriStr, "tagPosition=" + tagPosition);
                }
                break;

            // 默认不添加参数
            default:
                break;
        }
        
        return uriStr;
    }

    /**
     * 添加单个参数到URI字符串中
     *
     * @param uriStr 原始URI字符串
     * @param param  要添加的参数 (键值对形式)
     * @return 添加参数后的URI字符串
     */
    private static String addParam(String uriStr, String param) {
        // Any "?" already in the string switches the separator to "&", so "/app/main" gets
        // "?home_index=0" and "/app/main?a=1" gets "&home_index=0".
        if (uriStr.contains("?")) {
            // 已有参数,添加新参数
            return uriStr + "&" + param;
        } else {
            // 没有参数,添加第一个参数
            return uriStr + "?" + param;
        }
    }



    /**
     * Url检测：路径匹配
     */
    public static boolean pathMatched(String uri) {
        // Parsing or lookup failures are logged and reported as no match rather than thrown.
        try {
            Uri originalUri = Uri.parse(uri);
            String path = originalUri.getPath();
            String mappingPath = YRouterMapping.getMappingPath(path);
            return !TextUtils.isEmpty(mappingPath);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
