/*
 * Text watcher that restarts the POI search on every edit. It resets the activity's shared page
 * index to 0, stores the trimmed text as its keyword, then calls searchPois, which reads both
 * fields.
 */
package app.post.listener;

import android.text.Editable;

import app.keyboard.SimpleTextWatcher;

import com.alsarex.brand.garromex.league.post.PoiSearchActivity;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

// 输入文字监听
// - 触发搜索事件
final public class PoiSearchTextWatcher extends SimpleTextWatcher {
    final public PoiSearchActivity activity;

    public PoiSearchTextWatcher(PoiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        // 1、重置页码、重置关键字
        int pageIndex = 0;
        // Both fields are set before searchPois runs; e.g. typing "  cafe " leaves keyword "cafe"
        // and page 0.
        this.activity.pageIndex = pageIndex;
        // String.valueOf turns a null Editable into the text "null", which is then searched.
        String keyword = String.valueOf(s);
        this.activity.keyword = StringsKt.trim((CharSequence) keyword).toString();

        // 2、调用搜索
        this.activity.searchPois();
    }
}
