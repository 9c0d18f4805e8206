/*
 * Groups string values into sets per key, with an enabled flag and a name fixed at construction.
 * addValue creates the set for a key on first use, and adding a duplicate value leaves the set
 * unchanged. getValuesByKey returns the live map, so callers see later additions.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ValueSetMap {
    private boolean enabled;
    private String name;
    private Map<String, Set<String>> valuesByKey;

    public ValueSetMap(boolean enabled, String name) {
        MethodBeat.i(53617);
        this.enabled = enabled;
        this.name = name;
        this.valuesByKey = new HashMap<String, Set<String>>();
        MethodBeat.o(53617);
    }

    public boolean getEnabled() {
        return enabled;
    }

    public Map<String, Set<String>> getValuesByKey() {
        return valuesByKey;
    }

    public void addValue(String key, String value) {
        MethodBeat.i(53618);
        Set<String> values = null;
        if (valuesByKey.containsKey(key)) {
            values = valuesByKey.get(key);
        } else {
            // First value for a key: addValue("a","x") twice, then addValue("a","y"), leaves a
            // mapped to a set holding x and y.
            values = new HashSet<String>();
            valuesByKey.put(key, values);
        }
        values.add(value);
        MethodBeat.o(53618);
    }
}
