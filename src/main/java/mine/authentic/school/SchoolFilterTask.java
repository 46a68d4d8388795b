/*
 * Filters the activity's pinyin-indexed school list by a keyword and posts the matches to
 * SearchResultUpdater through runOnUiThread. A school matches if its Chinese name contains the
 * keyword, ignoring case. If it doesn't, and the keyword has no Chinese ideographs, the school is
 * tried against its initials and then against a prefix match across its full pinyin syllables. An
 * empty keyword, or a null or empty school list, sends a null result, which the updater shows as
 * an empty search.
 */
package mine.authentic.school;

import android.text.TextUtils;

import util.ShareUtils;

import com.alsarex.brand.garromex.entity.SchoolBean;
import com.alsarex.brand.garromex.mine.authentic.school.SearchSchoolActivity;
import com.alsarex.brand.garromex.mine.authentic.school.cn.CNPinyin;


import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchoolFilterTask implements Runnable {
    public final SearchSchoolActivity activity;
    public final String keyword;

    @Override // java.lang.Runnable
    public void run() {
        // allSchools is read once here. Later replacement of the field by SearchSchoolConsumer
        // does not affect this pass.
        List<CNPinyin<SchoolBean>> list = this.activity.allSchools;
        String str = this.keyword;
        boolean isEmpty = TextUtils.isEmpty(str);
        // Stays null when nothing is searched. SearchResultUpdater treats null the same as an
        // empty list.
        ArrayList arrayList = null;
        if (!isEmpty && list != null && !list.isEmpty()) {
            arrayList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                CNPinyin<SchoolBean> candidate = list.get(i);
                CNPinyin<SchoolBean> match;
                if (TextUtils.isEmpty(str)) {
                    match = null;
                } else {
                    // Quoting makes the keyword literal, so input such as "." or "(" is not read
                    // as regex syntax. Flag 2 passed to compile below is Pattern.CASE_INSENSITIVE.
                    String quote = Pattern.quote(str);
                    // Match against the Chinese name
                    if (str.length() <= candidate.data.chinese().length()
                            && Pattern.compile(quote, 2).matcher(candidate.data.chinese()).find()) {
                        match = candidate;
                    } else {
                        match = null;
                    }
                    // The pinyin fallbacks run only when the keyword has no character in the range
                    // 一–龥 (the common CJK ideograph block) and the Chinese name failed.
                    if (!Pattern.compile("[一-龥]").matcher(str).find() && match == null) {
                        // Match against the initials
                        if (str.length() <= candidate.pinyins.length
                                && Pattern.compile(quote, 2).matcher(candidate.firstChars).find()) {
                            // Matches when firstChars contains the keyword, ignoring case, and the
                            // keyword is no longer than the syllable count.
                            match = candidate;
                        } else {
                            match = null;
                        }
                        if (match == null) {
                            // Match against the full pinyin syllables
                            if (str.length() <= candidate.pinyinsTotalLength) {
                                // Scans for a starting syllable. Either the syllable begins with
                                // the whole keyword, or the syllable is itself a prefix of the
                                // keyword; in the second case the rest of the keyword goes to
                                // ShareUtils.matchPinyins from the next syllable. Example:
                                // syllables [bei, jing] with keyword "beij": "bei" prefixes it, so
                                // "j" is checked from index 1.
                                int start = 0;
                                int end;
                                while (true) {
                                    String[] pinyins = candidate.pinyins;
                                    // end is reset each pass, so leaving the loop without a match
                                    // keeps end at -1.
                                    end = -1;
                                    if (start >= pinyins.length) {
                                        // -1 marks that no syllable started a match; the check
                                        // below rejects it.
                                        start = -1;
                                        break;
                                    }
                                    String str2 = pinyins[start];
                                    // When the keyword fits inside the syllable, it must sit at
                                    // position 0. Example: keyword "jin" against "jing" at index 1
                                    // gives end 2.
                                    if (str2.length() >= str.length()) {
                                        Matcher matcher3 = Pattern.compile(quote, 2).matcher(str2);
                                        if (matcher3.find() && matcher3.start() == 0) {
                                            end = start + 1;
                                            break;
                                        }
                                    } else {
                                        Matcher matcher4 = Pattern.compile(Pattern.quote(str2), 2).matcher(str);
                                        if (matcher4.find() && matcher4.start() == 0) {
                                            // Whatever matchPinyins returns is compared with start
                                            // below, and a value below start rejects the school.
                                            end = ShareUtils.matchPinyins(candidate.pinyins, matcher4.replaceFirst(""), start + 1);
                                            break;
                                        }
                                    }
                                    start++;
                                }
                                // A candidate is rejected when no start syllable was found or when
                                // end fell below start.
                                if (start < 0 || end < start) {
                                    candidate = null;
                                }
                            } else {
                                candidate = null;
                            }
                            match = candidate;
                        }
                    }
                }
                if (match != null) {
                    arrayList.add(match);
                }
            }
        }
        SearchSchoolActivity searchSchoolActivity = this.activity;
        // Results are applied on the UI thread because they change adapter-backed lists.
        searchSchoolActivity.runOnUiThread(new SearchResultUpdater(searchSchoolActivity, arrayList));
    }

    public SchoolFilterTask(SearchSchoolActivity searchSchoolActivity, String str) {
        this.activity = searchSchoolActivity;
        this.keyword = str;
    }
}
