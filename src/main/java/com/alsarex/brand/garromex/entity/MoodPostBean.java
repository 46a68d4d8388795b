/*
 * Holds the id string returned after posting, as a public unchecked field.
 */
package com.alsarex.brand.garromex.entity;

/**
 * The answer to posting a mood: the id of the new record.
 */
public class MoodPostBean {
    public String id;
}
