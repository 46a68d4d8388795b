/*
 * Mutable holder for real-name results: name, ID number and sex, all nullable.
 */
package com.alsarex.brand.garromex.entity

class AuthSuccessData {
    var realname: String? = null
    var idcard //身份证号码
            : String? = null
    var sex: String? = null
}
