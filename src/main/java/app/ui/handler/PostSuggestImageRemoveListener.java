/*
 * Removes a tapped image from the suggestion screen's selection and keeps the add-image header in
 * step with the count. After the removal, a selection of exactly nine drops the header. Any other
 * count adds the header back if it is missing. The whole adapter is then refreshed.
 */
package app.ui.handler;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.setting.PostSuggestActivity;

public final class PostSuggestImageRemoveListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final PostSuggestActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // remove(position) throws if the adapter's position is outside the selection list.
        activity.getSelectedMedia().remove(position);
        BaseQuickAdapter imageAdapter;
        // Only an exact count of nine hides the header. Removing from ten leaves nine and hides
        // it, while removing from nine leaves eight and restores it.
        if (activity.getSelectedMedia().size() == 9) {
            imageAdapter = activity.getImageAdapter();
            if (imageAdapter != null) {
                imageAdapter.removeAllHeaderView();
            }
        } else {
            imageAdapter = activity.getImageAdapter();
            // Checking the header count first keeps the add-image view from being added twice.
            if (imageAdapter != null && imageAdapter.getHeaderLayoutCount() == 0) {
                imageAdapter = activity.getImageAdapter();
                if (imageAdapter != null) {
                    imageAdapter.addHeaderView(activity.getAddImageView());
                }
            }
        }
        RecyclerView.Adapter listAdapter = activity.getImageAdapter();
        if (listAdapter != null) {
            // A full refresh is used because both the data and the header may have changed.
            listAdapter.notifyDataSetChanged();
        }
    }

    public PostSuggestImageRemoveListener(PostSuggestActivity activity) {
        this.activity = activity;
    }
}
