/*
 * Holds one delivery address as independent get/set pairs with no validation or derived values.
 * Each setter stores its argument unchanged, and each getter returns it.
 */
package com.mirero.jade.ecbase.address.model;

/**
 * A delivery address of the member (member/api/memberAddress/*), also the body of add/update and of
 * trade/order/v1/addAddressWithConsignee (with orderId). isDefault: 1 default, 0 not.
 */
public class AddressRequest {
    /**
     * id is a boxed Long, so it stays null until set. isDefault, a primitive int, instead reads 0,
     * not default, when never set.
     */
    private Long id;
    private String receiver;
    private String receiverPhone;
    private String province;
    /**
     * Each code field is set apart from its matching name field, and nothing here checks that a
     * code agrees with its name.
     */
    private String provinceCode;
    private String city;
    private String cityCode;
    private String district;
    private String districtCode;
    private String address;
    private String postCode;
    private int isDefault;
    /**
     * orderId stays null until setOrderId is called, and it is a String even though id is numeric.
     */
    private String orderId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * Any int is accepted. Only 1 and 0 carry the meanings in the class comment, and other values
     * are stored without complaint.
     */
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

}
