/*
 * Immutable key and value pair whose toString joins them with an equals sign, for example key a
 * and value 1 give a=1.
 */
package com.melverel.cloudoffice.UI.user.account.provider;

/**
 * 帐号扩展信息里的一条键值对
 */
public class KeyValue {
    private final String key;
    private final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
