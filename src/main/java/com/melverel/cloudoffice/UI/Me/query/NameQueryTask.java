package com.melverel.cloudoffice.UI.Me.query;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.R;

public class NameQueryTask extends AbstractQueryTask {

    public NameQueryTask(RequestParams params, Context context, String query, int requestCode, PresenterListener listener) {
        // Passes list type 1, the same as the phone and email query tasks.
        super(params, context, query, 1, requestCode, listener);
    }

    @Override
    public String detach() {
        MethodBeat.i(77128);
        // The title is the query text put into the name search message.
        String formatQuery = getMessage(query, R.string.lk);
        MethodBeat.o(77128);
        return formatQuery;
    }
}
