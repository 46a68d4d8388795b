/*
 * Holds a search screen's input field, result list, toolbar binding and cancel text under a
 * ConstraintLayout root. All of them are passed in already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;

public final class SearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final ToolbarBinding titleBar;

    @NonNull
    public final TextView cancelText;

    /**
     * The inner searchContainer layout is dropped. input becomes searchInput and searchList
     * becomes resultList, while titleBar and cancelText keep their names. Because titleBar is
     * kept, callers can reach the toolbar through this binding rather than by a new lookup.
     */
    public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout searchContainer, @NonNull EditText input, @NonNull RecyclerView searchList, @NonNull ToolbarBinding titleBar, @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.searchInput = input;
        this.resultList = searchList;
        this.titleBar = titleBar;
        this.cancelText = cancelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
