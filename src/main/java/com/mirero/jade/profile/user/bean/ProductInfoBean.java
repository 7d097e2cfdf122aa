/*
 * Holds a pre-recharge product (id, SKU id, picture, name, price, quantity) as an Android
 * Parcelable, so it can travel inside an Intent or Bundle. writeToParcel writes six values in a
 * fixed order, and the protected Parcel constructor reads them back in that same order. CREATOR
 * links Android's unparcelling to that constructor. Adding, removing or reordering a field means
 * changing both sides together, or later fields will read the wrong values.
 */
package com.mirero.jade.profile.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预充值商品信息
 */
public final class ProductInfoBean implements Parcelable {

    /**
     * Android looks up this public static field named CREATOR to rebuild instances.
     */
    public final static Parcelable.Creator<ProductInfoBean> CREATOR = new Parcelable.Creator<ProductInfoBean>() {
        @Override
        public ProductInfoBean createFromParcel(Parcel source) {
            return new ProductInfoBean(source);
        }

        @Override
        public ProductInfoBean[] newArray(int size) {
            // The new array holds only nulls.
            return new ProductInfoBean[size];
        }
    };
    /**
     * 商品id
     */
    private String productId;
    /**
     * 商品sku id
     */
    private Long productSkuId;
    /**
     * 商品图片地址
     */
    private String productPic;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 商品售价
     */
    private String skuPrice;
    /**
     * 商品数量
     */
    private Long quantity;

    /**
     * Needed for building the bean empty and filling it through setters; the Parcel constructor
     * serves only unparcelling.
     */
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
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, which accepts null.
        dest.writeString(this.productId);
        // The Long fields use writeValue, which keeps null; writeLong would fail on a null Long
        // when unboxing.
        dest.writeValue(this.productSkuId);
        dest.writeString(this.productPic);
        dest.writeString(this.productName);
        dest.writeString(this.skuPrice);
        dest.writeValue(this.quantity);
    }

    /**
     * Reads fields in exactly the write order: string, value, string, string, string, value.
     */
    protected ProductInfoBean(Parcel in) {
        this.productId = in.readString();
        // readValue returns Object, so the cast restores the type. A null written at 703 comes
        // back as null.
        this.productSkuId = (Long) in.readValue(Long.class.getClassLoader());
        this.productPic = in.readString();
        this.productName = in.readString();
        this.skuPrice = in.readString();
        this.quantity = (Long) in.readValue(Long.class.getClassLoader());
    }
}
