/*
 * Collects every field of the shop verification form in one mutable object, with the two image
 * groups as static nested classes. Each step can fill only its own fields and leave the rest null.
 * Nothing here requires any field or checks that fields agree with one another. The status,
 * payStatus, remark and serviceUrl fields sit beside the form fields in the same class.
 */
package com.mirero.jade.seller.publish.bean;

import java.util.List;

/**
 * Shop verification info: saved by each open-shop step, loaded back by verifyInfo, and sent to verify.
 */
public class OpenShopRequest {
    /**
     * id and verifyId are boxed Longs, so null marks "not assigned" as distinct from 0; unboxing a
     * null one into a long throws NullPointerException.
     */
    private Long id;
    private Long verifyId;
    /**
     * A primitive int, so it reads 0 when never set and can never be null.
     */
    private int type;
    private String shopName;
    private ShopImageBean shopImage;
    private IdCardImageBean idCardImage;
    /**
     * category holds ids while categoryPath is a single string; they are set separately, and
     * nothing keeps them in step.
     */
    private List<Long> category;
    private String categoryPath;
    /**
     * A list of strings; this class fixes neither its length nor what each position holds.
     */
    private List<String> location;
    private String weChat;
    private String phone;
    private String licenseName;
    /**
     * licenseName, licenseId and maintainerId share their names with fields of ShopOcrBean, where
     * maintainer corresponds to maintainerName, so recognised values can be copied across field by
     * field.
     */
    private String licenseId;
    private String maintainer;
    private String maintainerId;
    /**
     * status and payStatus are strings, so comparisons must use equals rather than ==.
     */
    private String status;
    private String payStatus;
    private String remark;
    private String serviceUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(Long verifyId) {
        this.verifyId = verifyId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public ShopImageBean getShopImage() {
        return shopImage;
    }

    public void setShopImage(ShopImageBean shopImage) {
        this.shopImage = shopImage;
    }

    public IdCardImageBean getIdCardImage() {
        return idCardImage;
    }

    public void setIdCardImage(IdCardImageBean idCardImage) {
        this.idCardImage = idCardImage;
    }

    public List<Long> getCategory() {
        return category;
    }

    public void setCategory(List<Long> category) {
        this.category = category;
    }

    public String getCategoryPath() {
        return categoryPath;
    }

    public void setCategoryPath(String categoryPath) {
        this.categoryPath = categoryPath;
    }

    public List<String> getLocation() {
        return location;
    }

    public void setLocation(List<String> location) {
        this.location = location;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public String getMaintainer() {
        return maintainer;
    }

    public void setMaintainer(String maintainer) {
        this.maintainer = maintainer;
    }

    public String getMaintainerId() {
        return maintainerId;
    }

    public void setMaintainerId(String maintainerId) {
        this.maintainerId = maintainerId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    /**
     * Shop logo and shop-front picture.
     */
    public static class ShopImageBean {
        /**
         * Holds image references as strings; null means that image was not given.
         */
        private String logo;
        private String outletImage;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getOutletImage() {
            return outletImage;
        }

        public void setOutletImage(String outletImage) {
            this.outletImage = outletImage;
        }
    }

    /**
     * ID card front and back, and the business licence.
     */
    public static class IdCardImageBean {
        private String frontImage;
        private String backendImage;
        private String licenseImage;

        public String getFrontImage() {
            return frontImage;
        }

        public void setFrontImage(String frontImage) {
            this.frontImage = frontImage;
        }

        public String getBackendImage() {
            return backendImage;
        }

        public void setBackendImage(String backendImage) {
            this.backendImage = backendImage;
        }

        public String getLicenseImage() {
            return licenseImage;
        }

        public void setLicenseImage(String licenseImage) {
            this.licenseImage = licenseImage;
        }
    }
}
