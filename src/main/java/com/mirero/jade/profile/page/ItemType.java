/*
 * Lists the row kinds of a paged list, each with an int value used as the RecyclerView view type
 * and a description. The values 0 to 3 follow declaration order, so each value also equals its
 * ordinal, which lets callers map back with values()[value]. Lookups come in strict forms that
 * throw and safe forms that fall back to ITEM.
 */
package com.mirero.jade.profile.page;

public enum ItemType {
    
    ITEM(0, "普通数据项"),
    
    LOAD_MORE(1, "加载更多"),
    
    NO_MORE(2, "没有更多"),
    
    EMPTY(3, "空状态");
    
    private final int value;
    private final String description;
    
    ItemType(int value, String description) {
        this.value = value;
        this.description = description;
    }
    
    public int getValue() {
        return value;
    }
    
    public String getDescription() {
        return description;
    }
    
    /**
     * Linear scan over the four constants; any int outside 0 to 3 throws IllegalArgumentException.
     */
    public static ItemType getByValue(int value) {
        for (ItemType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("无效的列表项类型: " + value);
    }
    
    public static ItemType getByValueSafe(int value) {
        for (ItemType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return ITEM;
    }
    
    /**
     * Only the blank check trims. The name is uppercased untrimmed, so " load_more " reaches
     * valueOf with its spaces and throws, while "load_more" gives LOAD_MORE.
     */
    public static ItemType getByName(String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("枚举名称不能为空");
        }
        return valueOf(name.toUpperCase());
    }
    
    /**
     * Null, blank and unknown names all yield ITEM, so an unknown name cannot be told apart from a
     * real ITEM.
     */
    public static ItemType getByNameSafe(String name) {
        if (name == null || name.trim().isEmpty()) {
            return ITEM;
        }
        try {
            return valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            return ITEM;
        }
    }
    
    /**
     * True for every row except ITEM, that is, the load-more, no-more and empty rows.
     */
    public boolean isStateType() {
        return this != ITEM;
    }
    
    public boolean isFooterType() {
        return this == LOAD_MORE || this == NO_MORE;
    }
    
    public boolean isEmptyType() {
        return this == EMPTY;
    }
    
    public boolean isLoadingType() {
        return this == LOAD_MORE;
    }
    
    /**
     * Returns [1, 2, 3], the values of the three non-ITEM types, in the same order as
     * getStateTypes.
     */
    public static int[] getStateTypeValues() {
        ItemType[] types = {LOAD_MORE, NO_MORE, EMPTY};
        int[] values = new int[types.length];
        for (int i = 0; i < types.length; i++) {
            values[i] = types[i].getValue();
        }
        return values;
    }
    
    public static ItemType[] getStateTypes() {
        return new ItemType[]{LOAD_MORE, NO_MORE, EMPTY};
    }
    
    public static boolean isValidValue(int value) {
        for (ItemType type : values()) {
            if (type.value == value) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Produces the description followed by the value in parentheses, for example NO_MORE's
     * description then (2).
     */
    public String toDisplayString() {
        return String.format("%s(%d)", description, value);
    }
    
    public static String[] getAllDescriptions() {
        ItemType[] types = values();
        String[] descriptions = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            descriptions[i] = types[i].getDescription();
        }
        return descriptions;
    }
    
    public static int[] getAllValues() {
        ItemType[] types = values();
        int[] values = new int[types.length];
        for (int i = 0; i < types.length; i++) {
            values[i] = types[i].getValue();
        }
        return values;
    }
}
