package com.melverel.cloudoffice.UI.Me.e;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 文件排序键和索引之间的映射
 */
public class FileSortKeys {
    /**
     * Maps a sort key and direction to a list index. order 0 gives even-pair partners 0, 3 and 5;
     * other orders give 1, 2 and 4. An unknown or null key gives 0.
     */
    public static int toSortIndex(String key, int order) {
        MethodBeat.i(78161);
        if (order == 0) {
            if ("user_ptime".equals(key)) {
                MethodBeat.o(78161);
                return 0;
            } else if ("file_size".equals(key)) {
                MethodBeat.o(78161);
                return 3;
            } else if ("file_name".equals(key)) {
                MethodBeat.o(78161);
                return 5;
            }
        } else {
            if ("user_ptime".equals(key)) {
                MethodBeat.o(78161);
                return 1;
            } else if ("file_size".equals(key)) {
                MethodBeat.o(78161);
                return 2;
            } else if ("file_name".equals(key)) {
                MethodBeat.o(78161);
                return 4;
            }
        }
        MethodBeat.o(78161);
        return 0;
    }


    /**
     * 获取排序顺序
     */
    public static int toSortOrder(int i) {
        // Gives the order that toSortIndex used to produce index i; unknown indexes count as order
        // 1.
        switch (i) {
            case 1:
            case 2:
            case 4:
                return 1;
            case 0:
            case 3:
            case 5:
                return 0;
        }
        return 1;
    }

    /**
     * 排序索引转换为排序键
     */
    public static String toSortKey(int sortIndex) {
        // Each pair of indexes shares one key. Any index outside 0 to 5 gives null, so callers
        // must check for it.
        switch (sortIndex) {
            case 0:
            case 1:
                return "user_ptime";
            case 2:
            case 3:
                return "file_size";
            case 4:
            case 5:
                return "file_name";
        }
        return null;
    }
}
