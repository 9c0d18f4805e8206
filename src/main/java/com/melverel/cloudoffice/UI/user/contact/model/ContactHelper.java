package com.melverel.cloudoffice.UI.user.contact.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 通讯录辅助类
 */
public class ContactHelper {
    private List<CloudContact> contacts;
    private List<CloudContact> selectedContacts;

    /**
     * The list is created lazily and kept, so later calls return the same mutable list.
     */
    public List<CloudContact> getContacts() {
        MethodBeat.i(66076);
        List<CloudContact> list;
        if (contacts == null) {
            list = new ArrayList<>();
            contacts = list;
        } else {
            list = contacts;
        }
        MethodBeat.o(66076);
        return list;
    }

    public List<CloudContact> getSelectedContacts() {
        MethodBeat.i(66077);
        List<CloudContact> list;
        if (selectedContacts == null) {
            list = new ArrayList<>();
            selectedContacts = list;
        } else {
            list = selectedContacts;
        }
        MethodBeat.o(66077);
        return list;
    }


    /**
     * tgroup 相关的联系人转换到CloudContact
     */
    public static CloudContact toContact(TgroupMember member) {
        MethodBeat.i(66078);
        // Null input gives null output rather than an empty contact.
        if (member == null) {
            MethodBeat.o(66078);
            return null;
        }

        CloudContact contact = new CloudContact();
        contact.setGid(member.getGid());
        contact.setUserId(member.getUserId());
        contact.setFaceUrl(member.getFaceUrl());
        contact.setAllCharacter(member.getAllCharacter());

        // 显示名
        contact.setUserName(member.getUserName());
        // The pinyin source is chosen in order: member pinyin, then name pinyin, then conversion
        // of the user name.
        String py = null;
        if (!TextUtils.isEmpty(member.getPinyin())) {
            py = member.getPinyin();
        } else if (!TextUtils.isEmpty(member.getNamePinyin())) {
            py = member.getNamePinyin();
        } else {
            try {
                py = PinyinUtil.toPinyinPlain(member.getUserName());
            } catch (Exception ex) {
                // 转换失败时退回用户id
                py = member.getUserId();
            }
        }
        // Uses the first letter of the chosen pinyin, upper-cased. For example, "zhang" gives "Z".
        // If the fallback user id is used, its first character is taken instead.
        contact.setFirstCharacter(PinyinUtil.getFirstLetter(py).toUpperCase());
        contact.setCateName(member.getCateName());
        MethodBeat.o(66078);
        return contact;

    }
}
