package com.melverel.cloudoffice.UI.Message.entity;

import android.text.TextUtils;

import com.melverel.StrcmpWrap;
import com.melverel.cloudoffice.Util.PinyinUtil;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyComparator;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyProvider;

/**
 * Orders MemberContact items by the wrapped TgroupMember. A null member throws
 * NullPointerException.
 */
public class MemberContactComparator extends SortKeyComparator {

    StrcmpWrap strcmp = new StrcmpWrap();

    @Override
    public int compareSortKeys(SortKeyProvider item1, SortKeyProvider item2) {
        return compareMembers((MemberContact) item1, (MemberContact) item2);
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareMembers((MemberContact) object1, (MemberContact) object2);
    }

    /**
     * Each key is used only when both members have it, in this order: name, pinyin, sort key, then
     * the pinyin of the display name.
     */
    public int compareMembers(MemberContact contact1, MemberContact contact2) {
        int result;
        TgroupMember member1 = contact1.getMember();
        TgroupMember member2 = contact2.getMember();
        //这里数据有可能没有  比较传进来的参数
        if (!TextUtils.isEmpty(member1.getName()) && !TextUtils.isEmpty(member2.getName())) {
            result = strcmp.strcmp(member1.getName(), member2.getName());

            return result;
        }

        if (!TextUtils.isEmpty(member1.getPinyin()) && !TextUtils.isEmpty(member2.getPinyin())) {
            result = strcmp.strcmp(member1.getPinyin(), member2.getPinyin());

            return result;
        }

        if (!TextUtils.isEmpty(member1.getSortKey()) && !TextUtils.isEmpty(member2.getSortKey())) {
            result = strcmp.strcmp(member1.getSortKey(), member2.getSortKey());

            return result;
        }

        // This step is reached only when neither pair of string keys is present on both sides.
        String name1 = PinyinUtil.toPinyinSafe(member1.getDisplayName());
        String name2 = PinyinUtil.toPinyinSafe(member2.getDisplayName());
        result = strcmp.strcmp(name1, name2);

        return result;
    }
}
