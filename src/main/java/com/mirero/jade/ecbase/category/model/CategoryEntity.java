/*
 * Models one node of a category tree. children holds nodes of this same type, so a tree of any
 * depth nests through one class. value and label have setters, while image, children and
 * backCategoryIds have getters only and stay null unless filled from outside, so a leaf may report
 * null children rather than an empty list.
 */
package com.mirero.jade.ecbase.category.model;

import java.io.Serializable;
import java.util.List;

/**
 * A category node of getFrontCategory / getBackCategory: value (id), label, image, its children
 * and, on leaves, the back-category ids a search filters by.
 */
public class CategoryEntity implements Serializable {
    private long value;
    private String label;
    private String image;
    private List<CategoryEntity> children;
    private List<String> backCategoryIds;

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImage() {
        return image;
    }

    public List<CategoryEntity> getChildren() {
        return children;
    }

    public List<String> getBackCategoryIds() {
        return backCategoryIds;
    }
}
