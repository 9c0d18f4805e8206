/*
 * Stand-in for Tray's OnTrayPreferenceChangeListener (net.grandcentrix.tray.core), which no registry serves:
 * told of the items that changed in a TrayPreferences module.
 */
package net.grandcentrix.tray.core;

import java.util.Collection;

public interface OnTrayPreferenceChangeListener {
    void onTrayPreferenceChanged(Collection<TrayItem> items);
}
