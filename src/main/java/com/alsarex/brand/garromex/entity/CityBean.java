/*
 * Holds one city with its code, parent code and level, plus the AreaBean entries below it.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class CityBean {

    public String code;
    public String parent;
    public String name;
    public String level;

    public List<AreaBean> arealist;

}
