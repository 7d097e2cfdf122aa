/*
 * Immutable value for one payment row: every field is final and set once in the constructor, and
 * enabled is passed through as given.
 */
package com.mirero.jade.core.payment;

/**
 * One row of the payment selection dialog.
 */
public class PaymentMethod {
    private final int icon;
    private final String name;
    private final String description;
    private final boolean enabled;

    public PaymentMethod(int icon, String name, String description, boolean enabled) {
        this.icon = icon;
        this.name = name;
        this.description = description;
        this.enabled = enabled;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
