package com.alsarex.brand.garromex.mine.authentic.school.cn;

import java.io.Serializable;

/**
 * An item with the pinyin of its text, as PinyinHelper builds it: one syllable per character, the
 * section letter and the first letters, for sorting, indexing and search.
 */
public class CNPinyin<T extends CN> implements Serializable {

    public final T data;
    public char firstChar;
    public String firstChars;
    public String[] pinyins;
    public int pinyinsTotalLength;

    public CNPinyin(T data) {
        this.data = data;
    }
}
