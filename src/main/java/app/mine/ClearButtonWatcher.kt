/*
 * Shows the invite-code screen's clear button (tvCodeHide) while the field holds text and hides it
 * when the field is empty or null. Only afterTextChanged does any work.
 */
package app.mine

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alsarex.brand.garromex.mine.InviteCodeActivity

/**
 * 清空按钮监听器
 */
class ClearButtonWatcher(
    /**
     * 宿主
     */
    val activity: InviteCodeActivity,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(
        s: CharSequence?, start: Int, before: Int, count: Int,
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        val binding = activity.viewBinding
        binding.tvCodeHide.visibility = if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
    }
}
