/*
 * Holds parallel tables of resource ids, one entry per mood type: backgrounds, icons, labels,
 * hints, colors and post hints. Each has 11 entries in the same order, four happy and then seven
 * unhappy, so one index picks matching resources from all of them. A separate map leads from a
 * label text to the same color ids. Because of @JvmField, Java callers reach each table as a
 * static field.
 */
package app.mood.resources

import com.alsarex.cn.brand_union.R

class MoodResources {

    /**
     * Indices run from 0 to 10, and index 4 is the first unhappy entry. For example,
     * moodBackgrounds[4] is mood_unhappy1_bg and moodIcons[4] is mood_unhappy1.
     */
    companion object {
        // 心情背景图
        @JvmField
        val moodBackgrounds = arrayOf(
                R.mipmap.mood_happy1_bg,
                R.mipmap.mood_happy2_bg,
                R.mipmap.mood_happy3_bg,
                R.mipmap.mood_happy4_bg,
                R.mipmap.mood_unhappy1_bg,
                R.mipmap.mood_unhappy2_bg,
                R.mipmap.mood_unhappy3_bg,
                R.mipmap.mood_unhappy4_bg,
                R.mipmap.mood_unhappy5_bg,
                R.mipmap.mood_unhappy6_bg,
                R.mipmap.mood_unhappy7_bg
        )

        /**
         * A new mood has to be added at the same position in every array, or one index would pick
         * resources that don't belong together.
         */
        @JvmField
        val moodIcons = arrayOf(
                R.mipmap.mood_happy1,
                R.mipmap.mood_happy2,
                R.mipmap.mood_happy3,
                R.mipmap.mood_happy4,
                R.mipmap.mood_unhappy1,
                R.mipmap.mood_unhappy2,
                R.mipmap.mood_unhappy3,
                R.mipmap.mood_unhappy4,
                R.mipmap.mood_unhappy5,
                R.mipmap.mood_unhappy6,
                R.mipmap.mood_unhappy7
        )

        /**
         * String ids for the mood names, aligned by index with moodIcons.
         */
        @JvmField
        val moodLabels = arrayOf(
                R.string.happy1,
                R.string.happy2,
                R.string.happy3,
                R.string.happy4,
                R.string.unhappy1,
                R.string.unhappy2,
                R.string.unhappy3,
                R.string.unhappy4,
                R.string.unhappy5,
                R.string.unhappy6,
                R.string.unhappy7
        )

        /**
         * Hint string ids, in the same happy-then-unhappy order.
         */
        @JvmField
        val moodHints = arrayOf(
                R.string.happy1_hint,
                R.string.happy2_hint,
                R.string.happy3_hint,
                R.string.happy4_hint,
                R.string.unhappy1_hint,
                R.string.unhappy2_hint,
                R.string.unhappy3_hint,
                R.string.unhappy4_hint,
                R.string.unhappy5_hint,
                R.string.unhappy6_hint,
                R.string.unhappy7_hint
        )

        /**
         * These color ids are also the values of moodColorByLabel, so happy1 can be reached either
         * by index 0 or by its label key.
         */
        @JvmField
        val moodColors = arrayOf(
                R.color.happy1,
                R.color.happy2,
                R.color.happy3,
                R.color.happy4,
                R.color.unhappy1,
                R.color.unhappy2,
                R.color.unhappy3,
                R.color.unhappy4,
                R.color.unhappy5,
                R.color.unhappy6,
                R.color.unhappy7
        )

        /**
         * Post hint string ids. Index 10 is unhappy7_post_hint, the last of the 11 entries.
         */
        @JvmField
        val moodPostHints = arrayOf(
                R.string.happy1_post_hint,
                R.string.happy2_post_hint,
                R.string.happy3_post_hint,
                R.string.happy4_post_hint,
                R.string.unhappy1_post_hint,
                R.string.unhappy2_post_hint,
                R.string.unhappy3_post_hint,
                R.string.unhappy4_post_hint,
                R.string.unhappy5_post_hint,
                R.string.unhappy6_post_hint,
                R.string.unhappy7_post_hint

        )

        // 情绪标签 => 颜色资源
        @JvmField
        val moodColorByLabel: Map<String, Int> = mapOf(
                "开心" to R.color.happy1,
                "甜蜜" to R.color.happy2,
                "充实" to R.color.happy3,
                "平静" to R.color.happy4,
                "生气" to R.color.unhappy1,
                "疲惫" to R.color.unhappy2,
                "孤独" to R.color.unhappy3,
                "烦躁" to R.color.unhappy4,
                "委屈" to R.color.unhappy5,
                "抑郁" to R.color.unhappy6,
                "莫名" to R.color.unhappy7
        )
    }
}
