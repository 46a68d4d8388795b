/*
 * One province in the region picker, holding its code, name and parent code and its CityBean list,
 * which in turn holds AreaBean lists. It implements IPickerViewData so the picker can get display
 * text straight from it.
 */
package com.alsarex.brand.garromex.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;

/**
 * 地址
 */

public class ProvinceBean implements IPickerViewData {


    /**
     * 区域
     */

    public String code;
    public String name;
    public String parent;

    /**
     * Null when absent, so check before reading cities.
     */
    public ArrayList<CityBean> citylist;

    /**
     * The picker shows the province name, so a null name gives a blank or null label.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

}
