/*
 * ARouter path-replacement hook: plain string paths pass through unchanged, while Uris are
 * rewritten from old page paths to new routes, with extra parameters, through
 * PathHelper.replaceUri.
 */
package com.mirero.jade.service.yrouter;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.service.PathReplaceService;

public class PathReplaceServiceImpl implements PathReplaceService {

    @Override
    public void init(Context context) {

    }

    @Override
    public String forString(String path) {
        return path;
    }

    /**
     * 将旧路由Uri转换为新路由Uri
     *      Uri格式转换：旧路径 ---> 新路径
     *      参数保持不变
     */
    @Override
    public Uri forUri(Uri uri) {
        return PathHelper.replaceUri(uri);
    }
}
