/*
 * School record with an id and a name; chinese() returns name unchanged, null included.
 */
package com.alsarex.brand.garromex.entity;

import com.alsarex.brand.garromex.mine.authentic.school.cn.CN;

public class SchoolBean implements CN {
    public String id;
    public String name;

    @Override
    public String chinese() {
        return name;
    }
}
