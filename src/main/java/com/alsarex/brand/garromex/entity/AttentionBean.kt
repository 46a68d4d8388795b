package com.alsarex.brand.garromex.entity

/**
 * is_attention is var, so the follow state can change in place while the other fields stay fixed.
 */
data class AttentionBean(
    /**
    touserid    //被关注用户id
    username    //被关注用户昵称
    header      //被关注用户头像
    is_attention    //关注状态
    user_level  //身份
    desc        //签名
    sex         //性别
     */
    val touserid: String,
    val username: String,
    val header: String,
    var is_attention: String,
    val user_level: String,
    val level_icon: String,
    val desc: String,
    val sex: String
)
