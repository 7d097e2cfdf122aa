/*
 * Holds one product line of an order (product, SKU, picture, name, price and quantity) and lets it
 * pass between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order, because the Parcel carries no field names.
 */
package com.mirero.jade.ecbase.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProductInfoBean implements Parcelable {

    private String productId;
    private Long   productSkuId;
    private String productPic;
    private String productName;
    private String skuPrice;
    private Long   quantity;

    public ProductInfoBean() {
    }

    public final String getProductId() {
        return productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final Long getProductSkuId() {
        return productSkuId;
    }

    public final void setProductSkuId(Long productSkuId) {
        this.productSkuId = productSkuId;
    }

    public final String getProductPic() {
        return productPic;
    }

    public final void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public final String getProductName() {
        return productName;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final String getSkuPrice() {
        return skuPrice;
    }

    public final void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public final Long getQuantity() {
        return quantity;
    }

    public final void setQuantity(Long quantity) {
        this.quantity = quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        // writeValue is used for the boxed Long fields so that a null SKU id or quantity survives
        // the round trip, which writeLong could not carry.
        dest.writeValue(this.productSkuId);
        dest.writeString(this.productPic);
        dest.writeString(this.productName);
        dest.writeString(this.skuPrice);
        dest.writeValue(this.quantity);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, so adding or moving a
     * field needs the same change in both places.
     */
    protected ProductInfoBean(Parcel in) {
        this.productId = in.readString();
        // readValue returns an Object that may be null, and the cast to Long keeps that null
        // instead of unboxing it.
        this.productSkuId = (Long) in.readValue(Long.class.getClassLoader());
        this.productPic = in.readString();
        this.productName = in.readString();
        this.skuPrice = in.readString();
        this.quantity = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild single instances and arrays when the bean is read back
     * from a Parcel.
     */
    public static final Parcelable.Creator<ProductInfoBean> CREATOR = new Parcelable.Creator<ProductInfoBean>() {
        @Override
        public ProductInfoBean createFromParcel(Parcel source) {
            return new ProductInfoBean(source);
        }

        @Override
        public ProductInfoBean[] newArray(int size) {
            return new ProductInfoBean[size];
        }
    };
}
