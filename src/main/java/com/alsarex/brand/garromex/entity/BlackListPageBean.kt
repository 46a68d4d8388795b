/*
 * Wraps a list of BlackListBean entries in the user_list field.
 */
package com.alsarex.brand.garromex.entity

data class BlackListPageBean(val user_list: List<BlackListBean>)
