package com.melverel.cloudoffice.UI.Me.query;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.file.FileItem;

public class PickCodeTask extends ListPresenter {

    private String pickCode;
    private String token;

    public PickCodeTask(Context context) {
        super(context);
    }

    protected FileItem parseEntity(int statusCode, String responseString) {
        MethodBeat.i(77130);
        // The code and token stored by requestPickCode are placed in the item before parsing, so
        // they must be set first.
        FileItem tmp = new FileItem(pickCode, token);
        tmp = (FileItem) tmp.parse(responseString);
        MethodBeat.o(77130);
        return tmp;
    }

    protected FileItem createEntity(int statusCode, String responseString) {
        MethodBeat.i(77131);
        // Builds a failed item that holds the status code and raw body, and nothing is parsed.
        FileItem tmp = new FileItem(false, statusCode, responseString);
        MethodBeat.o(77131);
        return tmp;
    }

    @Override
    public String getTitle() {
        MethodBeat.i(77132);
        String formatQuery = buildKey(R.string.lq);
        MethodBeat.o(77132);
        return formatQuery;
    }

    public void requestPickCode(String groupId, int t, String code, String token) {
        MethodBeat.i(77133);
        // All three fields are set before the request runs, because parseEntity reads pickCode and
        // token.
        this.groupId = groupId;
        pickCode = code;
        this.token = token;

        // The int is sent as text; for example t = 2 sends from=2.
        params.put("from", String.valueOf(t));
        params.put("pick_code", code);

        super.executeRequest(HttpMethod.Get);
        MethodBeat.o(77133);
    }

    @Override
    protected Object createErrorEntity(int statusCode, String responseString) {
        MethodBeat.i(77134);
        FileItem fileItem = createEntity(statusCode, responseString);
        MethodBeat.o(77134);
        return fileItem;
    }

    @Override
    protected Object parseSuccessEntity(int statusCode, String responseString) {
        MethodBeat.i(77135);
        FileItem fileItem = parseEntity(statusCode, responseString);
        MethodBeat.o(77135);
        return fileItem;
    }
}
