package com.melverel.cloudoffice.UI.Search.Adapter;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseTaskAdapter;

/**
 * Creates only the adapter for the given type; the other field stays null.
 */
public class SearchAdapterHolder {
    private Context context;
    private int type = 0;
    private SearchAllResultAdapter allResultAdapter;
    private TaskSearchResultAdapter historyAdapter;


    // type -1 means searching all categories
    public SearchAdapterHolder(Context context, int type) {
        MethodBeat.i(70486);
        this.context = context;
        this.type = type;
        if (type == -1) {
            allResultAdapter = new SearchAllResultAdapter(context);
        } else {
            historyAdapter = new TaskSearchResultAdapter(context);
        }
        MethodBeat.o(70486);
    }

    /**
     * Returns the all-categories adapter for type -1, and the single-category adapter for any
     * other type.
     */
    public BaseTaskAdapter getAdapter() {
        if (type == -1)
            return allResultAdapter;

        return historyAdapter;
    }
}
