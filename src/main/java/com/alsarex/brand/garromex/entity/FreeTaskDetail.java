/*
 * Same shape as FreeGoodsDetail, but info is a FreeTaskGoodsInfo and the class is not
 * Serializable.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class FreeTaskDetail {

    public FreeTaskGoodsInfo info;
    public AddressBean address_info;
    public ShareInfo share_info;
    public List<String> user_list;
    public List<TaskBean> task_list;

}
