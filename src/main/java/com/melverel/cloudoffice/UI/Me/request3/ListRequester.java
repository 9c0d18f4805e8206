package com.melverel.cloudoffice.UI.Me.request3;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.query.EmailQueryTask;
import com.melverel.cloudoffice.UI.Me.query.NameQueryTask;
import com.melverel.cloudoffice.UI.Me.query.PhoneQueryTask;
import com.melverel.a.http.RequestParams;

/**
 * Builds paged list queries. index becomes "offset" on the wire, while the offset argument goes to
 * the task itself.
 */
public class ListRequester {
    private PresenterListener presenter;
    private Context context;

    public ListRequester(Context context, PresenterListener presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * flag is sent as "is_asc"; order is sent as "o".
     */
    public void loadSortedList(int offset, String alias, int type, int index, int length, int flag, String order) {
        MethodBeat.i(76895);
        RequestParams params = new RequestParams();
        params.put("type", String.valueOf(type));
        params.put("offset", String.valueOf(index));
        params.put("limit", String.valueOf(length));
        params.put("is_asc", String.valueOf(flag));
        params.put("o", order);
        new NameQueryTask(params, context, alias, offset, presenter).executeRequest(HttpMethod.Get);
        MethodBeat.o(76895);
    }

    /**
     * Only offset, limit, cid and show_sysdir=1 are sent.
     */
    public void loadDirectory(int offset, String cid, int index, int length, String alias,
                              int type, String hotHeight, int listSize, int columnSize, boolean textBackground, boolean audio) {
        MethodBeat.i(76896);
        RequestParams params = new RequestParams();
        params.put("offset", String.valueOf(index));
        params.put("limit", String.valueOf(length));
        params.put("cid", alias);
        params.putInt("show_sysdir", 1);
        new PhoneQueryTask(params, context, cid, offset, presenter).executeRequest(HttpMethod.Get);
        MethodBeat.o(76896);
    }

    public void searchList(int offset, String cid, int index, int length, String site, int memberId) {
        MethodBeat.i(76897);
        RequestParams params = new RequestParams();
        params.put("offset", String.valueOf(index));
        params.put("limit", String.valueOf(length));
        params.put("search_value", site);
        // -1 means no type filter, so "type" is left out.
        if (memberId != -1) {
            params.put("type", String.valueOf(memberId));
        }
        new EmailQueryTask(params, context, cid, offset, presenter).executeRequest(HttpMethod.Get);
        MethodBeat.o(76897);
    }


}
