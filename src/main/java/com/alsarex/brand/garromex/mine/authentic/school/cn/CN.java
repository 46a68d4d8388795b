/*
 * Serializable contract for objects that can give a Chinese text through chinese().
 */
package com.alsarex.brand.garromex.mine.authentic.school.cn;

import java.io.Serializable;

public interface CN extends Serializable {
    String chinese();
}
