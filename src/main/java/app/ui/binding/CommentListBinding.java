/*
 * Binds a screen made of an EditText, a RecyclerView, TextViews and a toolbar sub-binding under a
 * ConstraintLayout root. inflate builds the view tree from a layout resource and forwards it to
 * bind. bind looks up each child by id, wraps the toolbar view through ToolbarBinding.bind, and
 * passes everything to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.alsarex.cn.brand_union.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.library.common.view.MultipleView;

public final class CommentListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  // 构造方法
  public CommentListBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputText,
      @NonNull ImageView iconImage, @NonNull MultipleView stateView,
      @NonNull RecyclerView itemList, @NonNull ConstraintLayout headerLayout,
      @NonNull ToolbarBinding toolbar, @NonNull TextView emptyText) {
    // The constructor stores the root, the input field, the list and the empty-state text as
    // public final fields.
    this.rootView = rootView;
    this.inputText = inputText;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates activity_search_school; each view is looked up by its id and handed in constructor order. */
  @NonNull
  public static CommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root comes back detached. Its own
    // layout_ attributes are not turned into LayoutParams until a parent adds it.
    return bind(inflater.inflate(R.layout.activity_search_school, null, false));
  }

  @NonNull
  public static CommentListBinding bind(@NonNull View rootView) {
    // The view at the toolbar id is passed through ToolbarBinding.bind rather than handed over
    // directly, because that constructor slot takes a ToolbarBinding. The root cast throws
    // ClassCastException unless the top view is a ConstraintLayout.
    return new CommentListBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.input_text),
        rootView.findViewById(R.id.icon_image),
        rootView.findViewById(R.id.multipleView),
        rootView.findViewById(R.id.item_list),
        rootView.findViewById(R.id.header_layout),
        ToolbarBinding.bind(rootView.findViewById(R.id.toolbar)),
        rootView.findViewById(R.id.empty_text));
  }

}
