/*
 * Holds the message count as a String, which must be parsed before any numeric check.
 */
package com.alsarex.brand.garromex.entity;

public class HasMessageBean {

    /**
     * count : 0
     */

    public String count;

}
