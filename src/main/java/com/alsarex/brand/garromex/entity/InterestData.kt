/*
 * Wraps a nullable, mutable list of Interest items under interest_list.
 */
package com.alsarex.brand.garromex.entity

class InterestData {
    var interest_list: MutableList<Interest>? = null
}
