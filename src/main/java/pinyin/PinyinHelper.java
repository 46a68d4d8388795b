/*
 * Converts a list of CN items into CNPinyin records. Each record holds the pinyin of every
 * character, the initials, an uppercase index letter and the total pinyin length. Only the first
 * character is checked against polyphoneMap, whose reading overrides the library's. Other Chinese
 * characters are converted through the Pinyin library, and all remaining characters are kept as
 * they are.
 */
package pinyin;

import android.text.TextUtils;

import com.alsarex.brand.garromex.mine.authentic.school.cn.CN;
import com.alsarex.brand.garromex.mine.authentic.school.cn.CNPinyin;

import androidx.collection.ArrayMap;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName PinyinHelper
 */
public final class PinyinHelper {

    /**
     * 多音字映射，仅用于首字
     */
    public static final ArrayMap<Character, String> polyphoneMap = new ArrayMap<Character, String>();

    static {
        polyphoneMap.put('仇', "QIU");
        polyphoneMap.put('柏', "BO");
        polyphoneMap.put('牟', "MU");
        polyphoneMap.put('颉', "XIE");
        polyphoneMap.put('解', "XIE");
        polyphoneMap.put('尉', "YU");
        polyphoneMap.put('奇', "JI");
        polyphoneMap.put('单', "SHAN");
        polyphoneMap.put('谌', "SHEN");
        polyphoneMap.put('乐', "YUE");
        polyphoneMap.put('召', "SHAO");
        polyphoneMap.put('朴', "PIAO");
        polyphoneMap.put('区', "OU");
        polyphoneMap.put('查', "ZHA");
        polyphoneMap.put('曾', "ZENG");
        polyphoneMap.put('缪', "MIAO");
        polyphoneMap.put('重', "CHONG");
        polyphoneMap.put('长', "CHANG");
        polyphoneMap.put('厦', "XIA");
    }

    public static <T extends CN> ArrayList<CNPinyin<T>> toPinyinList(List<T> cnList) {
        // An empty input returns null rather than an empty list.
        if (!cnList.isEmpty()) {
            ArrayList<CNPinyin<T>> cnPinyinList = new ArrayList<CNPinyin<T>>(cnList.size());
            for (T cn : cnList) {
                CNPinyin<T> cnPinyin = null;
                String chinese;
                char[] charArray;
                // Items that are null, have null text, or are blank after trimming are dropped, so
                // the output can be shorter than the input.
                if (cn != null && cn.chinese() != null && !TextUtils.isEmpty(chinese = cn.chinese().trim())
                        && (charArray = chinese.toCharArray()).length > 0) {
                    cnPinyin = new CNPinyin<T>(cn);
                    String[] pinyinArray = new String[charArray.length];
                    StringBuilder pinyinHead = new StringBuilder();
                    int pinyinLength = 0;
                    for (int i = 0; i < charArray.length; i++) {
                        char c = charArray[i];
                        String pinyin;
                        // The override applies only at index 0; the same character later in the
                        // string goes through normal conversion.
                        if (i == 0 && (pinyin = polyphoneMap.get(charArray[i])) != null) {
                            // 首字命中多音字映射
                        } else if ((('\u4e00' <= c && c <= '\u9fa5' && Pinyin.isChinese(c)) || '〇' == c)) {
                            if (c == '〇') {
                                pinyin = "LING";
                            } else {
                                pinyin = Pinyin.toPinyin(c);
                            }
                        } else {
                            // Latin letters, digits and punctuation stay as they are, e.g. "A1"
                            // gives pinyins ["A","1"].
                            pinyin = String.valueOf(charArray[i]);
                        }
                        pinyinArray[i] = pinyin == null ? String.valueOf(charArray[i]) : pinyin;
                        // Initials take the first char of each pinyin. For example, "单A" gives
                        // pinyins ["SHAN","A"], initials "SA", a total length of 5 and the index
                        // letter 'S'.
                        pinyinHead.append(pinyinArray[i].length() > 0 ? pinyinArray[i].charAt(0) : c);
                        pinyinLength += pinyinArray[i].length();
                    }
                    cnPinyin.pinyins = pinyinArray;
                    char head = '#';
                    // The index letter is the first char of the first pinyin, and subtracting 32
                    // turns ASCII a–z into A–Z. Anything else, such as "1号", gets '#'.
                    if (pinyinArray.length > 0 && pinyinArray[0].length() > 0) {
                        char c = pinyinArray[0].charAt(0);
                        if (c >= 'a' && c <= 'z') {
                            c -= 32;
                        }
                        if (c >= 'A' && c <= 'Z') {
                            head = c;
                        }
                    }
                    cnPinyin.firstChar = head;
                    cnPinyin.firstChars = pinyinHead.toString();
                    cnPinyin.pinyinsTotalLength = pinyinLength;
                }
                if (cnPinyin != null) {
                    cnPinyinList.add(cnPinyin);
                }
            }
            return cnPinyinList;
        }
        return null;
    }

}
