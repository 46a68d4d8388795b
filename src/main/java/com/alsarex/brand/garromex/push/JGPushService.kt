/*
 * Declares a push service that inherits all its behaviour from JCommonService unchanged.
 */
package com.alsarex.brand.garromex.push

import cn.jpush.android.service.JCommonService

class JGPushService : JCommonService()
