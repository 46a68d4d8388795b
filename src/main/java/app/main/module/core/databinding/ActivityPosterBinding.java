/*
 * Holds the three ViewStubs of the activity_poster layout under its LinearLayout root. Either
 * inflate overload builds the layout and passes the root to bind, which looks up each stub by id
 * in a fixed order. bind stops at the first stub that is absent and throws a NullPointerException
 * naming that id's resource. A caller can also bind a view it inflated itself, as long as that
 * view is a LinearLayout holding the three ids.
 */
package app.main.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_poster: the views its screen looks up.
 */
public final class ActivityPosterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewStub stubOne;
    public final ViewStub stubThree;
    public final ViewStub stubTwo;

    public ActivityPosterBinding(@NonNull LinearLayout rootView, @NonNull ViewStub stubOne, @NonNull ViewStub stubThree, @NonNull ViewStub stubTwo) {
        this.rootView = rootView;
        this.stubOne = stubOne;
        this.stubThree = stubThree;
        this.stubTwo = stubTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false, so the inflater uses it only for layout
        // params, and attaching is done separately just after. When attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.activity_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPosterBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the latest lookup, so after a break it names the missing view.
        // For example, if stub_three is absent, the message names stub_three and stub_two is never
        // looked up.
        missingId:
        {
            id = R.id.stub_one;
            ViewStub stubOne = rootView.findViewById(id);
            if (stubOne == null) {
                break missingId;
            }
            id = R.id.stub_three;
            ViewStub stubThree = rootView.findViewById(id);
            if (stubThree == null) {
                break missingId;
            }
            id = R.id.stub_two;
            ViewStub stubTwo = rootView.findViewById(id);
            if (stubTwo == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new ActivityPosterBinding((LinearLayout) rootView, stubOne, stubThree, stubTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
