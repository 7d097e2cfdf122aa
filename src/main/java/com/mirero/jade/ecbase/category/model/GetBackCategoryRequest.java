/*
 * Request body for the back-category lookup, carrying only the front category id that the lookup
 * is keyed on.
 */
package com.mirero.jade.ecbase.category.model;

public class GetBackCategoryRequest {
    String frontCategoryId;

    public String getFrontCategoryId() {
        return frontCategoryId;
    }

    public void setFrontCategoryId(String frontCategoryId) {
        this.frontCategoryId = frontCategoryId;
    }
}
