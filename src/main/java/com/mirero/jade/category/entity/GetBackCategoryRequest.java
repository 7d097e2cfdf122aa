/*
 * Request body carrying a single front category id, read and written through one getter and setter
 * pair.
 */
package com.mirero.jade.category.entity;

public class GetBackCategoryRequest {

    String frontCategoryId;

    public String getFrontCategoryId() {
        return frontCategoryId;
    }

    public void setFrontCategoryId(String frontCategoryId) {
        this.frontCategoryId = frontCategoryId;
    }
}
