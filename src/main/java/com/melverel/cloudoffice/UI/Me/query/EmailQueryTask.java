package com.melverel.cloudoffice.UI.Me.query;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.R;

public class EmailQueryTask extends AbstractQueryTask {

    public EmailQueryTask(RequestParams params, Context context, String query, int requestCode, PresenterListener listener) {
        // Passes list type 1, the same as the name and phone query tasks.
        super(params, context, query, 1, requestCode, listener);
    }

    @Override
    public String detach() {
        MethodBeat.i(77127);
        // The title is the query text put into the email search message.
        String formatQuery = getMessage(query, R.string.rs);
        MethodBeat.o(77127);
        return formatQuery;
    }
}
