/*
 * Pairs an item with its pinyin so that items can be ordered. compareTo orders items with
 * different section letters by letter, with '#' always last, and breaks ties by comparing the
 * joined syllables as plain strings. Null pinyins join to an empty string, so such items come
 * first within their section.
 */
package com.alsarex.brand.garromex.mine.authentic.school.cn;

import java.io.Serializable;

/**
 * An item with the pinyin of its text, as PinyinHelper builds it: one syllable per character, the
 * section letter and the first letters, for sorting, indexing and search. Items sort by section
 * letter ('#' after the letters), then by their pinyin.
 */
public class CNPinyin<T extends CN> implements Serializable, Comparable<CNPinyin<T>> {

    public final T data;
    public char firstChar;
    public String firstChars;
    public String[] pinyins;
    public int pinyinsTotalLength;

    public CNPinyin(T data) {
        this.data = data;
    }

    private String joinedPinyin() {
        return pinyins == null ? "" : String.join("", pinyins);
    }

    @Override
    public int compareTo(CNPinyin<T> other) {
        if (firstChar != other.firstChar) {
            if (firstChar == '#') {
                return 1;
            }
            if (other.firstChar == '#') {
                return -1;
            }
            // Letters compare by char code, so uppercase comes before lowercase: 'B' (66) sorts
            // before 'a' (97).
            return Character.compare(firstChar, other.firstChar);
        }
        return joinedPinyin().compareTo(other.joinedPinyin());
    }
}
