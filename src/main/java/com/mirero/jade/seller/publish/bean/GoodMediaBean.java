/*
 * Serves as an item for a BaseRecyclerViewAdapterHelper multi-type adapter, which calls
 * getItemType to choose the layout for each entry. The same object also carries the uploaded
 * file's location and dimensions.
 */
package com.mirero.jade.seller.publish.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One tile of a product's media grid and one entry of the media lists sent on publish. typeClass is the grid item type:
 * 1 add-picture tile, 2 add-video tile, 3 uploaded picture, 4 uploaded video; url/key/bucket/type/width/height describe
 * the uploaded file.
 */
public class GoodMediaBean implements MultiItemEntity {
    /**
     * Defaults to 0 when never set, which is a value outside the four item types listed above.
     */
    private int typeClass;
    private String url;
    private String key;
    private String bucket;
    private String type;
    /**
     * Width and height are strings, so nothing checks that they hold numbers.
     */
    private String width;
    private String height;

    public int getTypeClass() {
        return typeClass;
    }

    public void setTypeClass(int typeClass) {
        this.typeClass = typeClass;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
    /**
     * Returns typeClass directly, so calling setTypeClass changes the view type this item reports
     * to the adapter.
     */
    @Override
    public int getItemType() {
        return typeClass;
    }
}
