/*
 * After each edit, stores the trimmed text as activity.content and enables posting only when it is
 * non-empty. It shows textLimit minus the untrimmed length, so spaces count toward the limit but
 * never enable posting.
 */
package app.post.listener

import android.text.Editable
import app.keyboard.SimpleTextWatcher
import com.alsarex.brand.garromex.league.post.PostDynamicActivity

/**
 * Description 描述内容改变监听器
 */
internal class PostContentWatcher(
    private val activity: PostDynamicActivity
) : SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable?) {
        activity.content = editable?.trim()?.toString().orEmpty()
        val binding = activity.binding
        binding.tvPost.isEnabled = !activity.content.isNullOrEmpty()
        binding.tvLeftInputCount.text = (activity.textLimit - editable!!.length).toString()
    }
}
