package com.melverel.cloudoffice.UI.user.contact.detail;

import android.provider.ContactsContract;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

/**
 * Serializable value holder for one phone number; type holds a ContactsContract phone type code
 * and is converted with parseType and typeName.
 */
public class PhoneNumber implements Serializable {
    private String label;

    /**
     * 类型
     */
    private int type;

    /**
     * 电话号码
     */
    private String number;

    /**
     * 分机号
     */
    private String extension;
    /**
     * 显示名称
     */
    private String displayName;

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Maps a type name to its ContactsContract phone code, e.g. "WORK_MOBILE" gives 17. Matching
     * is case-sensitive, and null, unknown or lower-case names all fall back to 0, the CUSTOM
     * code.
     */
    public int parseType(String type) {
        MethodBeat.i(63542);
        // Starting at 0 is what makes every unmatched name come out as CUSTOM.
        int result = 0;
        if ("HOME".equals(type)) {
            result = 1;
        } else if ("MOBILE".equals(type)) {
            result = 2;
        } else if ("WORK".equals(type)) {
            result = 3;
        } else if ("PAGER".equals(type)) {
            result = 6;
        } else if ("MAIN".equals(type)) {
            result = 12;
        } else if ("WORK_MAIN".equals(type)) {
            result = 10;
        } else if ("WORK_MOBILE".equals(type)) {
            result = 17;
        } else if ("WORK_PAGER".equals(type)) {
            result = 18;
        } else if ("WORK_FAX".equals(type)) {
            result = 4;
        } else if ("HOME_FAX".equals(type)) {
            result = 5;
        } else if ("OTHER_FAX".equals(type)) {
            result = 13;
        } else if ("OTHER".equals(type)) {
            result = 7;
        } else if ("ASSISTANT".equals(type)) {
            result = 19;
        } else if ("ISDN".equals(type)) {
            result = 11;
        } else if ("CALLBACK".equals(type)) {
            result = 8;
        } else if ("CAR".equals(type)) {
            result = 9;
        } else if ("MMS".equals(type)) {
            result = 20;
        } else if ("RADIO".equals(type)) {
            result = 14;
        } else if ("TELEX".equals(type)) {
            result = 15;
        } else if ("TTY_TDD".equals(type)) {
            result = 16;
        } else if ("CUSTOM".equals(type)) {
            result = 0;
        }
        MethodBeat.o(63542);
        return result;
    }

    /**
     * Inverse of parseType; any code with no case, including 0, returns "CUSTOM", so the result is
     * never null. A new code must be added here and in parseType, or it will not round-trip.
     */
    public String typeName(int type) {
        switch (type) {
            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                return "HOME";
            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                return "MOBILE";
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                return "WORK";
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                return "WORK_FAX";
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                return "HOME_FAX";
            case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
                return "PAGER";
            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                return "OTHER";
            case ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT:
                return "ASSISTANT";
            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX:
                return "OTHER_FAX";
            case ContactsContract.CommonDataKinds.Phone.TYPE_ISDN:
                return "ISDN";
            case ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK:
                return "CALLBACK";
            case ContactsContract.CommonDataKinds.Phone.TYPE_CAR:
                return "CAR";
            case ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN:
                return "WORK_MAIN";
            case ContactsContract.CommonDataKinds.Phone.TYPE_MMS:
                return "MMS";
            case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                return "MAIN";
            case ContactsContract.CommonDataKinds.Phone.TYPE_RADIO:
                return "RADIO";
            case ContactsContract.CommonDataKinds.Phone.TYPE_TELEX:
                return "TELEX";
            case ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD:
                return "TTY_TDD";
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                return "WORK_MOBILE";
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER:
                return "WORK_PAGER";
            case ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM:
                return "CUSTOM";
        }
        return "CUSTOM";
    }

    private String id;

    public String getLabel() {
        return label;
    }

    public void setId(String id) {
        this.id = id;
    }
}
