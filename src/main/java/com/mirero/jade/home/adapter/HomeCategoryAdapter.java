/*
 * Shows the home category feed as a list with several row types, one per kind of item (HomeBean).
 * The constructor registers seven item providers, and getItemType gives each row a view type
 * number that the framework uses to choose which provider draws it. LoadMoreModule adds paging by
 * loading more items at the end of the list.
 */
package com.mirero.jade.home.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.mirero.jade.home.adapter.homev4.ListAuctionProvider;
import com.mirero.jade.home.adapter.homev4.ListContentArtProvider;
import com.mirero.jade.home.adapter.homev4.ListContentProvider;
import com.mirero.jade.home.adapter.homev4.ListCrowProvider;
import com.mirero.jade.home.adapter.homev4.ListGoodProvider;
import com.mirero.jade.home.adapter.homev4.ListMasterGoodProvider;
import com.mirero.jade.home.adapter.homev4.ListShopProvider;
import com.mirero.jade.home.bean.HomeBean;

import java.util.List;

public class HomeCategoryAdapter extends BaseProviderMultiAdapter<HomeBean>
        implements LoadMoreModule {
    public HomeCategoryAdapter() {
        // 注册图文匹配项
        addItemProvider(new ListGoodProvider());//  商品类
        addItemProvider(new ListShopProvider());//  商铺类
        addItemProvider(new ListMasterGoodProvider());
        addItemProvider(new ListContentProvider());//  内容类
        addItemProvider(new ListContentArtProvider());
        addItemProvider(new ListAuctionProvider());// 拍卖类
        addItemProvider(new ListCrowProvider());// 众筹类
    }

    @Override
    public int getItemType(List<? extends HomeBean> list, int position) {
        HomeBean homeBean = list.get(position);
        if (homeBean.getStyle() == 4) {
            int style =homeBean.getContent().getStyle();
            if (style == 5 || style == 6) {
                return homeBean.getStyle();
            } else {
                return 10;  // style=4（内容）中除5、6以外的样式统一归为10
            }
        }

        return homeBean.getStyle();
    }
}
