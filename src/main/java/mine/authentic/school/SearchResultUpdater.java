/*
 * Applies school search results on the UI thread. It first clears the displayed list in every
 * case. A null or empty result then shows an empty-state message; otherwise the placeholder view
 * is hidden and the results are listed.
 */
package mine.authentic.school;

import com.library.common.view.MultipleView;
import com.alsarex.brand.garromex.mine.authentic.school.SearchSchoolActivity;

import java.util.List;

public class SearchResultUpdater implements Runnable {
    public final SearchSchoolActivity activity;
    public final List results;

    @Override // java.lang.Runnable
    public void run() {
        this.activity.twAllSchools.clear();
        // Notifying before the branch shows the cleared list even when multipleView is null and no
        // empty message can be shown.
        this.activity.searchAdapter.notifyDataSetChanged();
        List list = this.results;
        if (list == null || list.size() <= 0) {
            MultipleView multipleView = this.activity.multipleView;
            if (multipleView != null) {
                multipleView.showEmpty("暂无您搜索的学校");
                return;
            }
            return;
        }
        this.activity.hideMultipleView();
        this.activity.twAllSchools.addAll(this.results);
        this.activity.searchAdapter.notifyDataSetChanged();
    }

    public SearchResultUpdater(SearchSchoolActivity searchSchoolActivity, List list) {
        this.activity = searchSchoolActivity;
        this.results = list;
    }
}
