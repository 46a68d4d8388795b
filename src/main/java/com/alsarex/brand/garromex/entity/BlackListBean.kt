package com.alsarex.brand.garromex.entity

/**
 * username and desc are nullable here, unlike in AttentionBean, so callers must handle null.
 */
data class BlackListBean(
        val id: String,
        val shielduserid: String,
        val username: String?,
        val header: String,
        val user_level: String,
        val level_icon: String,
        val desc: String?,
        val sex: String
)

/*
    id	内部id
    shielduserid	屏蔽的用户id
    username	屏蔽的用户昵称
    header	屏蔽的用户头像
    user_level	屏蔽的用户身份
    level_icon	屏蔽的用户头衔
    desc	屏蔽的用户签名
    sex	屏蔽的用户性别
 */
