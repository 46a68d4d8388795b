package app.ui.handler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.setting.PostSuggestActivity;

/**
 * Removes a picked image and keeps the add-image footer in step with the count.
 */
public final class PostSuggestImageRemoveListener implements d.g.a.a.a.b.b_2 {

    public final PostSuggestActivity activity;

    @Override
    public final void a(d.g.a.a.a.b<Object, d.g.a.a.a.d_2> adapter, View view, int position) {
        activity.imageList.remove(position);
        d.g.a.a.a.b imageAdapter;
        // At exactly 9 images after removal the footer is dropped; otherwise it is added back only
        // if none is shown, so it never appears twice.
        if (activity.imageList.size() == 9) {
            imageAdapter = activity.adapter;
            if (imageAdapter != null) {
                imageAdapter.l();
            }
        } else {
            imageAdapter = activity.adapter;
            if (imageAdapter != null && imageAdapter.e() == 0) {
                imageAdapter = activity.adapter;
                if (imageAdapter != null) {
                    imageAdapter.a(activity.footerView);
                }
            }
        }
        // A full refresh is needed because both the list and the footer may have changed.
        RecyclerView.Adapter listAdapter = activity.adapter;
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    public PostSuggestImageRemoveListener(PostSuggestActivity activity) {
        this.activity = activity;
    }
}
