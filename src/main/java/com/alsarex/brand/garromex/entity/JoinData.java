/*
 * Holds the user's status and welfare record id returned after joining.
 */
package com.alsarex.brand.garromex.entity;

public class JoinData {
    public String user_status;
    public String user_welfare_id;
}
