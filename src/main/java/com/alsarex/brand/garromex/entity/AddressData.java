/*
 * Wraps the address-query response, holding its addresses as a list of AddressBean.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class AddressData {

    //查询地址列表
    public List<AddressBean> address_list;
}
