/*
 * Binds a toolbar layout whose root view is itself a MaterialToolbar holding a title, a right-hand
 * text, a right-hand image and a back image. bind looks up the child views by id and fails with a
 * NullPointerException naming the first one it cannot find. Otherwise it passes the views to the
 * constructor, and the getters expose them, some under several names.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.library.common.R;

public final class ToolbarBinding implements ViewBinding {

    public final MaterialToolbar rootView;
    public final TextView rightText;
    public final TextView title;
    public final ImageView backImage;
    public final ImageView rightImage;

    @Override
    public View getRoot() {
        return rootView;
    }

    public TextView getToolBarTitle() {
        return title;
    }

    public TextView getToolBarRightText() {
        return rightText;
    }

    /**
     * getToolBarBack, getToolbarBackImage and getIbBack all return the same back image view, so
     * callers using any of these names share one view.
     */
    public ImageView getToolBarBack() {
        return backImage;
    }

    public ImageView getToolbarBackImage() {
        return backImage;
    }

    public ImageView getIbBack() {
        return backImage;
    }

    public ToolbarBinding(MaterialToolbar rootView,
                           ImageView toolBarRightImage,
                           TextView toolBarRightText,
                           TextView toolBarTitle,
                           MaterialToolbar toolbar,
                           ImageView toolbarBackImage) {
            // The second toolbar argument is not stored: it is the same object as rootView.
            this.rootView = rootView;
            this.rightImage = toolBarRightImage;
            this.rightText = toolBarRightText;
            this.title = toolBarTitle;
            this.backImage = toolbarBackImage;
        }

        @NonNull
        public static ToolbarBinding bind(@NonNull View rootView) {
            int id;
            missingId:
            {
                // Lookups run in this order. The first null one sets id and breaks to the error
                // path, so the views after it are never searched.
                ImageView toolBarRightImage = rootView.findViewById(R.id.toolBarRightImage);
                if (toolBarRightImage == null) {
                    id = R.id.toolBarRightImage;
                    break missingId;
                }

                TextView toolBarRightText = rootView.findViewById(R.id.toolBarRightText);
                if (toolBarRightText == null) {
                    id = R.id.toolBarRightText;
                    break missingId;
                }

                TextView toolBarTitle = rootView.findViewById(R.id.toolBarTitle);
                if (toolBarTitle == null) {
                    id = R.id.toolBarTitle;
                    break missingId;
                }

                // The root is cast rather than looked up, so binding a view that is not a
                // MaterialToolbar throws ClassCastException here, after the first three lookups
                // have passed.
                MaterialToolbar toolbar = (MaterialToolbar) rootView;

                ImageView toolbarBackImage = rootView.findViewById(R.id.toolbarBackImage);
                if (toolbarBackImage == null) {
                    id = R.id.toolbarBackImage;
                    break missingId;
                }

                return new ToolbarBinding(toolbar, toolBarRightImage, toolBarRightText, toolBarTitle, toolbar, toolbarBackImage);
            }
            // The numeric id is turned into its resource name so the exception says which view the
            // layout lacks.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
