package com.melverel.cloudoffice.UI.Upgrade.model;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

public class KeyedBundle {
    private Bundle extras;
    private List<String> keys;

    public KeyedBundle() {
        MethodBeat.i(41265);
        extras = new Bundle();
        keys = new ArrayList<>();
        MethodBeat.o(41265);
    }

    public void remove(String key) {
        MethodBeat.i(41266);
        // Keys and values are removed together so the key list and the Bundle stay in step;
        // nothing here adds entries, so size counts only keys already present.
        keys.remove(key);
        extras.remove(key);
        MethodBeat.o(41266);
    }

    public String getKey(int keyIndex) {
        MethodBeat.i(41267);
        // An index outside the key list yields an empty string rather than throwing, unlike
        // getValueAt.
        if (keyIndex >= 0 && keyIndex < keys.size()) {
            String key = keys.get(keyIndex);
            MethodBeat.o(41267);
            return key;
        }
        MethodBeat.o(41267);
        return "";
    }

    public String getValue(String key) {
        MethodBeat.i(41268);
        // Returns null when the key is absent or its value is not a String.
        String val = extras.getString(key);
        MethodBeat.o(41268);
        return val;
    }

    public String getValueAt(int keyIndex) {
        MethodBeat.i(41269);
        // No bounds check here: a bad index throws IndexOutOfBoundsException from the list.
        String key = keys.get(keyIndex);
        String val = extras.getString(key);
        MethodBeat.o(41269);
        return val;
    }

    public int size() {
        MethodBeat.i(41270);
        int s = keys.size();
        MethodBeat.o(41270);
        return s;
    }
}
