package com.melverel.cloudoffice.UI.user.contact.device;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Structured name split into parts plus phonetic variants; displayName has no accessor here and is
 * only printed by toString.
 */
public class DeviceStructuredName extends DeviceItem {

    private String displayName;

    private String givenName;

    private String middleName;

    private String familyName;

    private String prefix;

    private String suffix;


    private String givenNamePhonetic;

    private String middleNamePhonetic;

    private String familyNamePhonetic;

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getGivenNamePhonetic() {
        return givenNamePhonetic;
    }

    public void setGivenNamePhonetic(String givenNamePhonetic) {
        this.givenNamePhonetic = givenNamePhonetic;
    }

    public String getMiddleNamePhonetic() {
        return middleNamePhonetic;
    }

    public void setMiddleNamePhonetic(String middleNamePhonetic) {
        this.middleNamePhonetic = middleNamePhonetic;
    }

    public String getFamilyNamePhonetic() {
        return familyNamePhonetic;
    }

    public void setFamilyNamePhonetic(String familyNamePhonetic) {
        this.familyNamePhonetic = familyNamePhonetic;
    }




    @Override
    public String toString() {
        // String concatenation prints null parts as the text "null", so the output shows which
        // fields were never set.
        MethodBeat.i(63495);

        String str = "DeviceStructuredName{" +
                "displayName='" + displayName + '\'' +
                ", givenName='" + givenName + '\'' +
                ", middleName='" + middleName + '\'' +
                ", familyName='" + familyName + '\'' +
                ", prefix='" + prefix + '\'' +
                ", suffix='" + suffix + '\'' +
                ", givenNamePhonetic='" + givenNamePhonetic + '\'' +
                ", middleNamePhonetic='" + middleNamePhonetic + '\'' +
                ", familyNamePhonetic='" + familyNamePhonetic + '\'' +
                '}';

        MethodBeat.o(63495);
        return str;
    }
}
