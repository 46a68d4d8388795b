/*
 * Bundles a free-goods detail screen: goods info, delivery address, share data, a user list and
 * tasks, marked Serializable.
 */
package com.alsarex.brand.garromex.entity;

import java.io.Serializable;
import java.util.List;

public class FreeGoodsDetail implements Serializable {

    public FreeGoodsInfo info;
    public AddressBean address_info;
    public ShareInfo share_info;
    public List<String> user_list;
    public List<TaskBean> task_list;

}
