package com.melverel.cloudoffice.UI.user.contact.entity;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.util.IPinYin;
import com.melverel.cloudoffice.Util.PinYinUtil;

import java.io.Serializable;

/**
 * A contact of the phone's address book as the invite screens list it: its id in the address
 * book, name, phone number, the organisation line shown under the name and the section letter
 * (first letter of the name's pinyin, "#" when it is no letter).
 */
public class LocalBriefContact implements IPinYin, Serializable {
    public String id;
    public String name;
    public String phone;
    public String orgName;
    public String firstLetter;

    public LocalBriefContact() {
    }

    public LocalBriefContact(String id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.orgName = phone;
        this.firstLetter = letterOf(name);
    }

    private static String letterOf(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String pinyin = PinYinUtil.toPinyin(name.substring(0, 1));
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    public String getPinYinText() {
        return name == null ? "" : name;
    }
}
