/*
 * Wraps a response that carries a list of SocietiesListBean entries under societies_list.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class ClubBean {

    public List<SocietiesListBean> societies_list;
}
