/*
 * Immutable paging settings: page size, whether reaching the end loads more automatically, and
 * whether a no-more footer is shown. pageSize is stored without any range check.
 */
package com.mirero.jade.profile.page;

public class PagingConfig {
    
    private final int pageSize;
    
    private final boolean autoLoadMore;
    
    private final boolean showNoMoreView;
    
    public PagingConfig(int pageSize, boolean autoLoadMore, boolean showNoMoreView) {
        this.pageSize = pageSize;
        this.autoLoadMore = autoLoadMore;
        this.showNoMoreView = showNoMoreView;
    }
    
    /**
     * 20 items per page, with automatic load-more and the no-more footer both on.
     */
    public static PagingConfig defaultConfig() {
        return new PagingConfig(20, true, true);
    }
    
    public int getPageSize() {
        return pageSize;
    }
    
    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }
    
    public boolean isShowNoMoreView() {
        return showNoMoreView;
    }
}
