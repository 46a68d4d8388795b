/*
 * Groups an IxleNixInfo, an address, a UserBean user record, a list of further IxleNixInfo entries
 * and an untyped ad list.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class IxleNixData {

    public IxleNixInfo info;
    public AddressBean address_info;
    public UserBean userinfo;
    public List<IxleNixInfo> welfare_list;
    public List<Object> ad_list;
}
