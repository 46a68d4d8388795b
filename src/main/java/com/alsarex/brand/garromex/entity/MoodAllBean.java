/*
 * Splits the mood choices into a happy list and a nohappy list.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class MoodAllBean {

    public List<HappyBean> happy;
    public List<NohappyBean> nohappy;

}
