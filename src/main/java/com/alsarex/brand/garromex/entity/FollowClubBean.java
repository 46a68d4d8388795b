/*
 * Wraps the clubs a user follows as a list of SocietiesListBean, the same shape as ClubBean.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class FollowClubBean {

    public List<SocietiesListBean> societies_list;
}
