/*
 * Draws sticky section headers over the school list. getItemOffsets reserves space above the first
 * row of each section. getHeaderView builds and caches one measured header per section id.
 * onDrawOver paints a header for each section on screen, pins the top one, and pushes it up as the
 * next section's header arrives. Every use casts the adapter to SchoolAdapter, so only that
 * adapter works here.
 */
package mine.authentic.school.list;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ViewHolder;

import androidx.collection.LongSparseArray;

import com.alsarex.cn.brand_union.R;

public class SchoolItemDecoration extends RecyclerView.ItemDecoration {
    public TypedViewHolderHost adapter;
    /**
     * Keyed by section id, which is the row's firstChar. Each header is built once and reused, so
     * its text is never updated afterwards.
     */
    public LongSparseArray<ViewHolder> headerCache;

    /**
     * Returns the header for row i's section, building it on the first request.
     */
    public final RecyclerView.ViewHolder getHeaderView(RecyclerView recyclerView, int i) {
        long sectionId = ((SchoolAdapter) this.adapter).getSectionId(i);
        ViewHolder header = this.headerCache.get(sectionId);
        if (header == null) {
            header = new ViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_school_header, recyclerView, false));
            View view = header.itemView;
            SchoolAdapter schoolAdapter = (SchoolAdapter) this.adapter;
            ((TextView) header.findView(R.id.tv_header)).setText(String.valueOf(schoolAdapter.items.get(i).firstChar));
            // Measure and lay out the header manually since it is never attached
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredWidth(), 1073741824);
            // Width is EXACTLY (1073741824) at the list's width; height is UNSPECIFIED (0), so the
            // header takes its natural height.
            int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredHeight(), 0);
            int paddingLeft = recyclerView.getPaddingLeft();
            int paddingRight = recyclerView.getPaddingRight();
            // List padding is subtracted, so a match_parent header spans only the space between
            // the list's left and right padding.
            int childMeasureSpec = ViewGroup.getChildMeasureSpec(makeMeasureSpec, paddingRight + paddingLeft, view.getLayoutParams().width);
            int paddingTop = recyclerView.getPaddingTop();
            int paddingBottom = recyclerView.getPaddingBottom();
            view.measure(childMeasureSpec, ViewGroup.getChildMeasureSpec(makeMeasureSpec2, paddingBottom + paddingTop, view.getLayoutParams().height));
            // Laid out at the origin; its place on screen comes from the canvas translation in
            // onDrawOver.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            this.headerCache.put(sectionId, header);
        }
        return header;
    }

    /**
     * Rows whose firstChar is -1 get neither a gap nor a header.
     */
    public boolean hasSection(int i) {
        return ((SchoolAdapter) this.adapter).items.get(i).firstChar != -1L;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int top = 0;
        boolean isFirstInSection;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Views being removed report -1 as their position and get no offset.
        if (childAdapterPosition != -1 && hasSection(childAdapterPosition)) {
            // A row starts a section when it is row 0 or its firstChar differs from the previous
            // row's. Example: firstChars B, B, C mark rows 0 and 2.
            if (!(childAdapterPosition != 0 && ((SchoolAdapter) this.adapter).items.get(childAdapterPosition).firstChar == ((SchoolAdapter) this.adapter).getSectionId(childAdapterPosition + -1))) {
                isFirstInSection = true;
            } else {
                isFirstInSection = false;
            }
            if (isFirstInSection) {
                // The header is already measured and laid out, so its height is known here and
                // becomes the gap it is later drawn into.
                top = getHeaderView(recyclerView, childAdapterPosition).itemView.getHeight();
            }
        }
        rect.set(0, top, 0, 0);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int childCount = recyclerView.getChildCount();
        // Holds the section last drawn in this pass, so only the first visible row of each section
        // draws a header.
        long lastSectionId = -1;
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
            if (!(childAdapterPosition == -1 || !hasSection(childAdapterPosition))) {
                long sectionId = ((SchoolAdapter) this.adapter).getSectionId(childAdapterPosition);
                if (sectionId != lastSectionId) {
                    View view = getHeaderView(recyclerView, childAdapterPosition).itemView;
                    canvas.save();
                    int left = childAt.getLeft();
                    int height = view.getHeight();
                    // By default the header sits right above its row: the row's y minus the header
                    // height.
                    int top = (int) childAt.getY() - height;
                    // Only the topmost child gets sticky handling; otherwise its header would
                    // scroll off with a negative top.
                    if (i == 0) {
                        // The sticky header is pushed up by the next section's header
                        int childCount2 = recyclerView.getChildCount();
                        long firstSectionId = ((SchoolAdapter) this.adapter).items.get(childAdapterPosition).firstChar;
                        boolean pushedUp = false;
                        int i2 = 1;
                        while (i2 < childCount2) {
                            int childAdapterPosition2 = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i2));
                            if (childAdapterPosition2 != -1 && ((SchoolAdapter) this.adapter).getSectionId(childAdapterPosition2) != firstSectionId) {
                                // Takes the next section's first row y minus both header heights.
                                // Example: with 40px headers and the next row at y 70, 70 − 80 =
                                // −10, so the pinned header is drawn 10px above the top.
                                int offset = ((int) recyclerView.getChildAt(i2).getY()) - (getHeaderView(recyclerView, childAdapterPosition2).itemView.getHeight() + height);
                                if (offset < 0) {
                                    top = offset;
                                    pushedUp = true;
                                }
                                // Only the first child from a different section is checked.
                                break;
                            }
                            i2++;
                        }
                        if (!pushedUp) {
                            // Without a push, the pinned header is clamped to the top edge at 0.
                            top = Math.max(0, top);
                        }
                    }
                    float dx = (float) left;
                    float dy = (float) top;
                    canvas.translate(dx, dy);
                    view.setTranslationX(dx);
                    view.setTranslationY(dy);
                    view.draw(canvas);
                    // restore pairs with the save above, so this header's translation does not
                    // shift later headers.
                    canvas.restore();
                    lastSectionId = sectionId;
                }
            }
        }
    }

    public SchoolItemDecoration(TypedViewHolderHost typedViewHolderHost) {
        this.adapter = typedViewHolderHost;
        this.headerCache = new LongSparseArray<>();
    }
}
