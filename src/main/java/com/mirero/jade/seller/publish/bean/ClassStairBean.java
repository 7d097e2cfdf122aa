/*
 * Forms a recursive tree in which each node may hold child nodes of its own type, plus a selection
 * flag that the class itself never changes.
 */
package com.mirero.jade.seller.publish.bean;

import java.util.List;

/**
 * One node of the back-category tree (value id, label, children); check marks the picked row in the pickers.
 */
public class ClassStairBean {
    /**
     * A boxed Long, so a node can have no id (null) rather than 0.
     */
    private Long value;
    private String label;
    /**
     * May be null when never set, so code that walks the tree must check it before recursing into
     * it.
     */
    private List<ClassStairBean> children;
    /**
     * Starts false; setting it on one node does not clear it on the siblings, so a single
     * selection has to be kept by the caller.
     */
    private boolean check;

    public Long getValue() {
        return value;
    }

    public void setValue(Long value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<ClassStairBean> getChildren() {
        return children;
    }

    public void setChildren(List<ClassStairBean> children) {
        this.children = children;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
