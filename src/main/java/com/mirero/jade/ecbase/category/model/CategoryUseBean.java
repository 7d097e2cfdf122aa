/*
 * Holds one flattened row for a multi-view-type list, built through setters, with the type field
 * doubling as the adapter's view type through MultiItemEntity. select starts false and is a
 * per-row flag kept in the bean itself, so two lists sharing one instance share the selection.
 */
package com.mirero.jade.ecbase.category.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A row of the category tab: type 0 is a first-level header (also an entry of the left list),
 * type 1 a second-level category cell with the back ids its search uses.
 */
public class CategoryUseBean implements MultiItemEntity {
    private String icon;
    private long cid;
    private String name;
    private int type;
    private List<String> backIds;
    private boolean select;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getBackIds() {
        return backIds;
    }

    public void setBackIds(List<String> backIds) {
        this.backIds = backIds;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns type unchanged. A row built with setType(0) therefore reports view type 0, and one
     * built with setType(1) reports 1.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
