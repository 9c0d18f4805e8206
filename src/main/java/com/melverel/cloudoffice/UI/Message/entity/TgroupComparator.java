package com.melverel.cloudoffice.UI.Message.entity;

import android.text.TextUtils;

import com.melverel.StrcmpWrap;
import com.melverel.cloudoffice.Util.PinyinUtil;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyComparator;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyProvider;

/**
 * Orders Tgroup items. Both compare entry points cast their arguments to Tgroup, so any other type
 * throws ClassCastException.
 */
public class TgroupComparator extends SortKeyComparator {

    StrcmpWrap strcmp = new StrcmpWrap();

    @Override
    public int compareSortKeys(SortKeyProvider item1, SortKeyProvider item2) {
        return compareGroups((Tgroup) item1, (Tgroup) item2);
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareGroups((Tgroup) object1, (Tgroup) object2);
    }

    /**
     * Each key is used only when both groups have it, in this order: name order, full-letter name,
     * sort key, then the pinyin of the name.
     */
    public int compareGroups(Tgroup group1, Tgroup group2) {
        int result;

        if (!TextUtils.isEmpty(group1.getNameOrder()) && !TextUtils.isEmpty(group2.getNameOrder())) {
            result = strcmp.strcmp(group1.getNameOrder(), group2.getNameOrder());

            if (result != 0) {
                return result;
            }

            // When the name order is equal, the newer group comes first. For example, create times
            // 200 and 100 give -1.
            if (group1.getCreateTime().getTime() >= group2.getCreateTime().getTime()) {
                if (group1.getCreateTime().getTime() > group2.getCreateTime().getTime()) {
                    return -1;
                }

                return 0;
            } else {
                return 1;
            }
        }
        if (!TextUtils.isEmpty(group1.getNameAllChar()) && !TextUtils.isEmpty(group2.getNameAllChar())) {
            return strcmp.strcmp(group1.getNameAllChar(), group2.getNameAllChar());
        }

        if (!TextUtils.isEmpty(group1.getSortKey()) && !TextUtils.isEmpty(group2.getSortKey())) {
            return strcmp.strcmp(group1.getSortKey(), group2.getSortKey());
        }

        String name1 = PinyinUtil.toPinyinSafe(group1.getName());
        String name2 = PinyinUtil.toPinyinSafe(group2.getName());
        result = strcmp.strcmp(name1, name2);

        return result;
    }

}
