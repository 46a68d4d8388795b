package app.mine

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.binding.InputRowBinding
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
        // Assumes the activity's binding is an InputRowBinding; any other binding type throws.
        val binding = activity.binding as InputRowBinding
        // The clear button is shown only when there is text; null and empty both hide it.
        binding.vClean.visibility = if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
    }
}
