package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;

public class FileIdLoader extends FileRequestBase<FileDetailResult> {
    @Override
    protected Object createErrorResult(int retCode, String ret) {
        MethodBeat.i(48432);
        FileDetailResult detailResult = newItem(retCode, ret);
        MethodBeat.o(48432);
        return detailResult;
    }

    @Override
    protected Object createResult(int retCode, String ret) {
        MethodBeat.i(48433);
        FileDetailResult detailResult = buildItem(retCode, ret);
        MethodBeat.o(48433);
        return detailResult;
    }

    protected FileDetailResult buildItem(int retCode, String ret)

    {
        MethodBeat.i(48428);
        FileDetailResult detailResult = (FileDetailResult) new FileDetailResult().parse(ret);

        MethodBeat.o(48428);

        return detailResult;
    }

    protected FileDetailResult newItem(int retCode, String ret)

    {
        MethodBeat.i(48429);
        FileDetailResult detailResult = new FileDetailResult(false, retCode, ret);
        MethodBeat.o(48429);

        return detailResult;
    }

    @Override
    public String detach() {
        MethodBeat.i(48430);
        String str = buildApiUrl(R.string.m5);
        MethodBeat.o(48430);
        return str;
    }

    public FileIdLoader(Context context, String ownerId) {
        super(context, ownerId);
    }

    public void toTestDomain(String fol) {
        MethodBeat.i(48431);
        params.put("file_id", fol);
        super.execute(HttpMethod.Post);
        MethodBeat.o(48431);
    }

}
