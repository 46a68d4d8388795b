/*
 * Declares no fields, so deserializing into it keeps no tag data.
 */
package com.alsarex.brand.garromex.entity;

public class GoodsTagBean {
}
