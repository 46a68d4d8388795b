/*
 * Handles clicks on the topic screen's share and post buttons, choosing the action from the mode
 * value given to the constructor. Both modes cast activity to TopicHomeActivity, so passing any
 * other object throws a ClassCastException on click.
 */
package com.alsarex.brand.garromex.league

import android.view.View

import com.alsarex.brand.garromex.league.post.PostDynamicActivity
import com.alsarex.brand.garromex.login.LoginActivity

import app.callback.ShareDialog
import app.club.ui.TopicShareActions
import app.user.UserStore

class TopicHomeClickListener( private val value: Int,  private val activity: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (value) {
            SHARE -> {
                activity as TopicHomeActivity
                ShareDialog(activity).apply {
                    listener = TopicShareActions(activity as TopicHomeActivity)
                    show()
                }
            }
            POST_DYNAMIC -> {
                activity as TopicHomeActivity
                // Posting needs a logged-in user; if no one is logged in, the login screen opens
                // instead.
                var isIntercepted = false

                val userManager = UserStore.instance()
                //1.未登录需要登录
                if (!userManager.isLoggedIn()) {
                    LoginActivity.start(activity)
                    isIntercepted = true
                }

                if (!isIntercepted) {
                    val topicInfo = activity.topicInfo
                    // If the topic details have not loaded yet, the click does nothing.
                    if (topicInfo != null) {
                        PostDynamicActivity.startWithTopic(
                            activity,
                            activity.topicId,
                            topicInfo.details?.wordtopic_name
                        )
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        const val POST_DYNAMIC = 1
        const val SHARE = 0
    }
}
