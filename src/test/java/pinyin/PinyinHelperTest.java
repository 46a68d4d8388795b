/*
 * Checks that PinyinHelper.toPinyinList maps SchoolBean names to CNPinyin entries in input order.
 * Null and blank entries are dropped. Each entry gets its syllables, section letter, initials and
 * total pinyin length. Sorting CNPinyin puts letter sections before '#', and an empty input list
 * gives null rather than an empty list.
 */
package pinyin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alsarex.brand.garromex.entity.SchoolBean;
import com.alsarex.brand.garromex.mine.authentic.school.cn.CNPinyin;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PinyinHelperTest {

    private static SchoolBean school(String name) {
        SchoolBean bean = new SchoolBean();
        bean.name = name;
        return bean;
    }

    @Test
    public void schoolsGetPinyinSectionsAndSortByThem() {
        List<SchoolBean> schools = Arrays.asList(school("重庆大学"), school("北京大学"), school("  "), null, school("1中"));
        ArrayList<CNPinyin<SchoolBean>> list = PinyinHelper.toPinyinList(schools);

        // Blank and null entries are skipped.
        assertEquals(3, list.size());
        CNPinyin<SchoolBean> chongqing = list.get(0);
        // The polyphone map reads 重 as CHONG only as the first character.
        assertArrayEquals(new String[]{"CHONG", "QING", "DA", "XUE"}, chongqing.pinyins);
        assertEquals('C', chongqing.firstChar);
        assertEquals("CQDX", chongqing.firstChars);
        // This is the sum of the syllable lengths: CHONG 5 + QING 4 + DA 2 + XUE 3 = 14.
        assertEquals(14, chongqing.pinyinsTotalLength);
        // A name that starts with a digit goes to the '#' section.
        assertEquals('#', list.get(2).firstChar);

        Collections.sort(list);
        assertEquals("北京大学", list.get(0).data.name);
        assertEquals("重庆大学", list.get(1).data.name);
        // The digit-led name sorts last, so the '#' section follows every letter section.
        assertEquals("1中", list.get(2).data.name);
    }

    @Test
    public void emptyInputGivesNull() {
        assertNull(PinyinHelper.toPinyinList(new ArrayList<SchoolBean>()));
    }
}
