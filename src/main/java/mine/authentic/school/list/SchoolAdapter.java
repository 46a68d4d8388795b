/*
 * RecyclerView adapter that shows each pinyin-wrapped school's name. Row clicks are forwarded
 * through SchoolItemClickListener to an optional OnSchoolClickListener. It keeps the list it was
 * given, so callers change rows by mutating that list and notifying. getSectionId groups rows by
 * firstChar for the section headers drawn by SchoolItemDecoration.
 */
package mine.authentic.school.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ViewHolder;

import com.alsarex.brand.garromex.entity.SchoolBean;
import com.alsarex.brand.garromex.mine.authentic.school.cn.CNPinyin;
import com.alsarex.cn.brand_union.R;

import java.util.List;

public class SchoolAdapter extends RecyclerView.Adapter implements TypedViewHolderHost<ViewHolder> {
    public OnSchoolClickListener listener;
    public final List<CNPinyin<SchoolBean>> items;

    /**
     * Returns the row's firstChar widened to long. Rows with equal values form one section, and -1
     * marks a row without a section.
     */
    public long getSectionId(int i) {
        return this.items.get(i).firstChar;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_school_list, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SchoolBean school = this.items.get(i).data;
        ((TextView) viewHolder.findView(R.id.tv_name)).setText(school.name);
        // A new listener is made on each bind so that it carries the school now shown in the
        // reused row.
        viewHolder.itemView.setOnClickListener(new SchoolItemClickListener(this, school));
    }

    public SchoolAdapter(List<CNPinyin<SchoolBean>> list) {
        this.items = list;
    }

    /**
     * Assigned through the adapter's public listener field. While it is null, clicks are only
     * tracked.
     */
    public interface OnSchoolClickListener {
        void onSchoolClick(SchoolBean school);
    }
}
