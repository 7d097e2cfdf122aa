/*
 * Converts between region codes and region names by loading the bundled address.json asset and
 * parsing it with Gson into a LocationBean. That bean holds separate flat lists of provinces,
 * cities and districts. getAddressDesc turns three codes into a display string, and
 * getLocationAddress fills codes into three name-bearing items. Each method reads and parses the
 * whole asset again on every call, with nothing cached or shared between calls.
 */
package com.mirero.jade.ui.utils;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.mirero.jade.ui.widget.address.LocationBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 获取地址信息工具类
 */
public class AddressUtils {

    /**
     * 地址描述转换工具
     *
     * @param context  上下文
     * @param location 省、市、区的code列表
     * @return String 转换后地址描述
     */
    public static String getAddressDesc(Context context, List<String> location) {
        // Without a context the assets cannot be opened, so an empty description is returned and
        // the location list is never read.
        if (context == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;

        try {

            // Lines are concatenated without separators; JSON does not depend on line breaks, so
            // the parsed result is the same.
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("address.json")));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        // The parsed bean exposes getProvince, getCity and getDistrict lists, and each entry
        // carries a code and a name.
        LocationBean address = gson.fromJson(builder.toString(), LocationBean.class);
        String addressDesc = "";

        // Precondition: location holds at least three entries, in the order province, city,
        // district; surrounding spaces are trimmed before matching.
        String provinceCode = location.get(0).trim();
        String cityCode = location.get(1).trim();
        String districtCode = location.get(2).trim();

        // Each level is matched by code alone against its own flat list, and the first match wins;
        // a city is not checked against the province found.
        for (int i = 0; i < address.getProvince().size(); i++) {
            if (provinceCode.equals(address.getProvince().get(i).getCode())) {
                addressDesc = address.getProvince().get(i).getName();
                break;
            }
        }

        for (int i = 0; i < address.getCity().size(); i++) {
            if (cityCode.equals(address.getCity().get(i).getCode())) {
                // A missing level is simply skipped. For example, if no province matches but city
                // B and district C do, the result is "·B·C". If all three match, the result is
                // "A·B·C".
                addressDesc += "·" + address.getCity().get(i).getName();
                break;
            }
        }

        for (int i = 0; i < address.getDistrict().size(); i++) {
            if (districtCode.equals(address.getDistrict().get(i).getCode())) {
                addressDesc += "·" + address.getDistrict().get(i).getName();
                break;
            }
        }

        return addressDesc;
    }

    /**
     * 把接口返回的地址信息转换成本地的地址信息
     *
     * @param context  上下文
     * @param location 省、市、区的名称列表
     * @return 带有code的location
     */
    public static List<LocationBean.LocationItemBean> getLocationAddress(Context context, List<LocationBean.LocationItemBean> location) {
        // Returns null rather than the input when no context is given.
        if (context == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;

        try {

            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("address.json")));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        LocationBean address = gson.fromJson(builder.toString(), LocationBean.class);
        // Codes are filled in only when exactly three items are given; any other size returns the
        // list untouched.
        if (location.size() == 3) {
            LocationBean.LocationItemBean locationItemBean1= location.get(0);
            LocationBean.LocationItemBean locationItemBean2= location.get(1);
            LocationBean.LocationItemBean locationItemBean3= location.get(2);
            for (int i = 0; i < address.getProvince().size(); i++) {
                // Items with an empty name and null entries in the asset lists are skipped, so
                // such an item keeps whatever code it already had.
                if (!StringUtils.isEmpty(locationItemBean1.getName()) && address.getProvince().get(i)!=null && locationItemBean1.getName().equals(address.getProvince().get(i).getName())) {
                    locationItemBean1.setCode(address.getProvince().get(i).getCode());
                    break;
                }
            }

            for (int i = 0; i < address.getCity().size(); i++) {
                if (!StringUtils.isEmpty(locationItemBean2.getName()) && address.getCity().get(i)!=null && locationItemBean2.getName().equals(address.getCity().get(i).getName())) {
                    locationItemBean2.setCode(address.getCity().get(i).getCode());
                    break;
                }
            }

            for (int i = 0; i < address.getDistrict().size(); i++) {
                if (!StringUtils.isEmpty(locationItemBean3.getName()) && address.getDistrict().get(i)!=null && locationItemBean3.getName().equals(address.getDistrict().get(i).getName())) {
                    locationItemBean3.setCode(address.getDistrict().get(i).getCode());
                    break;
                }
            }
        }
        // The same list is returned, and its items have been modified in place.
        return location;
    }
}
