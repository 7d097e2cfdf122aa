/*
 * Describes one on/off switch by its key, its current state and its display text; the class stores
 * these as given and never changes status itself.
 */
package com.mirero.jade.seller.publish.bean;

/**
 * One publish switch (cutPriceSwitch, inquirySwitch) with its label and explanation.
 */
public class PubSwitchBean {
    /**
     * Identifies which switch this is, so lookups by key must match the exact string, case
     * included.
     */
    private String key;
    /**
     * Defaults to false, and its accessor is isStatus under the JavaBean rule for booleans.
     */
    private boolean status;
    private String name;
    private String description;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
