/*
 * Works as a write-only request body: each setter stores one field, and nothing in this class
 * reads a value back or checks it.
 */
package com.mirero.jade.ecbase.category.model;

/**
 * Body of queryProduct: the front and back category, module (goods/auction) and sort codes, and
 * the page with the scroll id of the previous page.
 */
public class QueryProductRequest {
    private String frontCategoryId;
    private String backCategoryId;
    private int moduleType;
    private int sortType;
    /**
     * currentPage is a boxed Integer and stays null until set. pageSize, moduleType and sortType
     * are primitives that read 0 when never set, and scrollId stays null until set.
     */
    private Integer currentPage;
    private int pageSize;
    private String scrollId;

    public void setFrontCategoryId(String frontCategoryId) {
        this.frontCategoryId = frontCategoryId;
    }

    public void setBackCategoryId(String backCategoryId) {
        this.backCategoryId = backCategoryId;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setScrollId(String scrollId) {
        this.scrollId = scrollId;
    }
}
