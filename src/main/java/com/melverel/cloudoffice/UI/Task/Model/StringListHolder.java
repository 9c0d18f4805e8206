package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Holds a list of strings filled from JSON arrays; each call to addValues appends and never clears
 * earlier values.
 */
public class StringListHolder {
    private List<String> values;

    public StringListHolder() {
        MethodBeat.i(83300);
        this.values = new ArrayList();
        MethodBeat.o(83300);
    }

    public void addValues(JSONArray jSONArray) {
        MethodBeat.i(83301);
        if (jSONArray != null) {
            // Every element of the array is added.
            int length = jSONArray.length();
            // For an array of n elements this takes indexes 0 to n-1, so an empty array
            // adds nothing.
            for (int i = 0; i < length; i++) {
                this.values.add(jSONArray.optString(i));
            }
        }
        MethodBeat.o(83301);
    }

    public List<String> getValues() {
        return this.values;
    }
}
