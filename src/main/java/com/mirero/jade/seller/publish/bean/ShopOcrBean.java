/*
 * Carries the four recognised text fields and nothing else, with no link to the image they came
 * from, so callers must track which upload produced them.
 */
package com.mirero.jade.seller.publish.bean;

/**
 * Fields read by OCR from the uploaded licence or ID card; an empty field was not recognised.
 */
public class ShopOcrBean {
    /**
     * Since an empty value means the field was not recognised, check for empty as well as null
     * before copying a field into the form.
     */
    private String licenseName;
    private String licenseId;
    /**
     * Named maintainerName here but maintainer in OpenShopRequest, so copying must map this field
     * by hand.
     */
    private String maintainerName;
    private String maintainerId;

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

    public String getMaintainerName() {
        return maintainerName;
    }

    public void setMaintainerName(String maintainerName) {
        this.maintainerName = maintainerName;
    }

    public String getMaintainerId() {
        return maintainerId;
    }

    public void setMaintainerId(String maintainerId) {
        this.maintainerId = maintainerId;
    }
}
