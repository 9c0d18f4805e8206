package com.melverel.cloudoffice.UI.user.contact.choicev3.filter;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

public class DefaultChoiceFilter implements ChoiceFilter {
    /**
     * Builds a filter from a class name by reflection; the class must implement ChoiceFilter and
     * have a public no-arg constructor.
     */
    public static ChoiceFilter createFilter(String filter) {
        MethodBeat.i(66951);
        // A null or empty name means no filter, so callers must handle a null result.
        if (TextUtils.isEmpty(filter)) {
            MethodBeat.o(66951);
            return null;
        }
        ChoiceFilter choiceFilter;
        try {
            Class<?> clz = Class.forName(filter);
            choiceFilter = (ChoiceFilter) clz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(66951);
            return null;
        }
        MethodBeat.o(66951);
        return choiceFilter;
    }

    @Override
    public boolean shouldBlock(Context context, ContactSelection selection) {
        return false;
    }
}
