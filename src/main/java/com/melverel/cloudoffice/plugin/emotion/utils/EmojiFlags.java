package com.melverel.cloudoffice.plugin.emotion.utils;

/**
 * Global mutable state for the emoji keyboard, shared without synchronization.
 */
public class EmojiFlags {
    public static int index;//记录表情列表索引

    public static boolean isShowing = false;//记录表情键盘是否已显示
    public static boolean isEnabled = true;

    public static int count;//记录表情条目数
}
