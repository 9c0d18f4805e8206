/*
 * Stand-in for Tray's TrayItem (net.grandcentrix.tray.core.TrayItem), which no registry serves: one stored
 * preference (module, key, value as text), as handed to change listeners.
 */
package net.grandcentrix.tray.core;

public class TrayItem {

    private final String mModule;
    private final String mKey;
    private final String mValue;
    private final String mMigratedKey;

    public TrayItem(String module, String key, String migratedKey, String value) {
        mModule = module;
        mKey = key;
        mMigratedKey = migratedKey;
        mValue = value;
    }

    public String module() {
        return mModule;
    }

    public String key() {
        return mKey;
    }

    public String value() {
        return mValue;
    }

    @Override
    public String toString() {
        return "{key: " + mKey + ", value: " + mValue + ", module: " + mModule + "}";
    }
}
