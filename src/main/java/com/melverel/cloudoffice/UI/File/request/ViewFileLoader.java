package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileListConfig;

public class ViewFileLoader extends FileRequestBase<FileListConfig> {

    @Override
    protected Object createErrorResult(int retCode, String ret) {
        MethodBeat.i(48513);
        FileListConfig listConfig = newItem(retCode, ret);
        MethodBeat.o(48513);
        return listConfig;
    }

    @Override
    protected Object createResult(int retCode, String ret) {
        MethodBeat.i(48514);
        FileListConfig listConfig = buildItem(retCode, ret);
        MethodBeat.o(48514);
        return listConfig;
    }

    protected FileListConfig buildItem(int retCode, String errorMsg) {
        MethodBeat.i(48509);
        FileListConfig listConfig = (FileListConfig) new FileListConfig().parse(errorMsg);
        MethodBeat.o(48509);
        return listConfig;
    }

    protected FileListConfig newItem(int retCode, String ret) {
        MethodBeat.i(48510);
        FileListConfig listConfig = new FileListConfig(false, retCode, ret);
        MethodBeat.o(48510);
        return listConfig;
    }

    @Override
    public String detach() {
        MethodBeat.i(48511);
        String str = buildApiUrl(R.string.m6);
        MethodBeat.o(48511);
        return str;
    }

    public ViewFileLoader(Context context, String ownerId) {
        super(context, ownerId);
    }

    public void submitViewFile(HttpMethod method, int viewType) {
        MethodBeat.i(48512);
        if (viewType != -1) {
            params.put("form[view_file]", viewType);
        }

        super.execute(method);
        MethodBeat.o(48512);
    }
}
