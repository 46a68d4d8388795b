/*
 * Finds the back icon, post button, title date text and calendar pager in the mood calendar layout
 * once, and keeps them in final fields so the screen never has to search for them again. Both
 * inflate overloads create the layout and pass its root to bind. bind can also wrap a view tree
 * that already exists. bind throws before constructing if any of the four views is absent, so a
 * binding it returns always has every field filled.
 */
package app.brand.union.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.alsarex.cn.brand_union.R;
import com.library.common.view.ShapeTextView;

/**
 * Binding for activity_mood_calendar: the views its screen looks up.
 */
public final class ActivityMoodCalendarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final ShapeTextView stvPost;
    public final TextView tvTitleDate;
    public final ViewPager2 vp2Calendar;

    /**
     * Arguments are stored as given; bind only calls this after each lookup has returned a
     * non-null view.
     */
    public ActivityMoodCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ShapeTextView stvPost, @NonNull TextView tvTitleDate, @NonNull ViewPager2 vp2Calendar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.stvPost = stvPost;
        this.tvTitleDate = tvTitleDate;
        this.vp2Calendar = vp2Calendar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoodCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoodCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for that parent while
        // the adding stays explicit below; when attachToParent is true, parent must not be null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_mood_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoodCalendarBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before the lookup, so a break leaves id naming the view
        // that was missing. For example, with no tv_title_date in the tree, the exception message
        // ends with that resource's name. Lookups stop at the first absence.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.stv_post;
            ShapeTextView stvPost = rootView.findViewById(id);
            if (stvPost == null) {
                break missingId;
            }
            id = R.id.tv_title_date;
            TextView tvTitleDate = rootView.findViewById(id);
            if (tvTitleDate == null) {
                break missingId;
            }
            id = R.id.vp2_calendar;
            ViewPager2 vp2Calendar = rootView.findViewById(id);
            if (vp2Calendar == null) {
                break missingId;
            }
            // The root itself must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new ActivityMoodCalendarBinding((LinearLayout) rootView, ivBack, stvPost, tvTitleDate, vp2Calendar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
