/*
 * Empty event type whose nested enum maps each saved theme number to a style resource. fromIndex
 * turns a stored number back into a constant by a linear scan of values().
 */
package com.melverel.cloudoffice.UI.CommonUI.event;

import com.melverel.cloudoffice.R;

/**
 * 主题切换后清除旧界面样式的事件；订阅者按当前主题重新着色。
 */
public class ClearEvent {

    /**
     * 可选主题色。value 是保存在设置与组信息里的序号，style 是对应的主题样式。
     */
    public enum ThemeColor {
        //橙色
        ORANGE(0, R.style.orangeTheme),
        //粉色
        LIGHT_RED(1, R.style.x2),
        //浅绿
        LIGHT_GREEN(2, R.style.x2),
        //蓝色
        BLUE(3, R.style.x2),
        //深蓝
        DARKBLUE(4, R.style.x2),
        //深绿
        DARK_GREEN(5, R.style.x2),
        //天空灰
        SKY_GREY(6, R.style.x2),
        //金色
        GOLD(7, R.style.x2),
        //紫色
        PURPLE(8, R.style.x2);

        /**
         * Stored number of the color; the constants use 0 to 8, each once, so the scan finds at
         * most one match.
         */
        private final int value;
        private final int style;

        ThemeColor(int value, int style) {
            this.value = value;
            this.style = style;
        }

        public int getValue() {
            return value;
        }

        public int getStyle() {
            return style;
        }

        /**
         * 按保存的序号取主题色；未知序号回到橙色。
         */
        public static ThemeColor fromIndex(int index) {
            // Example: fromIndex(3) returns BLUE, while fromIndex(-1) or fromIndex(9) match
            // nothing and fall back to ORANGE.
            for (ThemeColor color : values()) {
                if (color.value == index) {
                    return color;
                }
            }
            return ORANGE;
        }
    }
}
