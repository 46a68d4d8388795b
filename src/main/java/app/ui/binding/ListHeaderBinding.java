/*
 * Holds a header's icon, list and title text, with the ConstraintLayout root returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    /**
     * The inner schoolAuthenticHeaderLayout and tvCharacter are accepted but not kept. locationPic
     * becomes icon, rvCommon becomes listView and tvSchool becomes titleText.
     */
    public ListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout schoolAuthenticHeaderLayout, @NonNull ImageView locationPic, @NonNull RecyclerView rvCommon, @NonNull TextView tvSchool, @NonNull TextView tvCharacter) {
        this.rootView = rootView;
        this.icon = locationPic;
        this.listView = rvCommon;
        this.titleText = tvSchool;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
