/*
 * Holds the three region lists read from the address data; this class only exposes them, and
 * nothing in it sets or checks them.
 */
package com.mirero.jade.ui.widget.address;

import java.util.List;

/**
 * The region table of assets/address.json: provinces, cities and districts, each child pointing at
 * its parent's code through aboveId.
 */
public class LocationBean {
    private List<LocationItemBean> province;
    private List<LocationItemBean> city;
    private List<LocationItemBean> district;

    public List<LocationItemBean> getProvince() {
        return province;
    }

    public List<LocationItemBean> getCity() {
        return city;
    }

    public List<LocationItemBean> getDistrict() {
        return district;
    }

    /**
     * One region: code identifies it, and aboveId holds the code of the region it belongs to. A
     * province's cities are those whose aboveId equals the province's code.
     */
    public static class LocationItemBean {
        private String code;
        private String name;
        private String aboveId;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAboveId() {
            return aboveId;
        }
    }
}
