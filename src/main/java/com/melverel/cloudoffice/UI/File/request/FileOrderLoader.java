package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileTagInfo;

public class FileOrderLoader extends FileRequestBase<FileTagInfo> {


    @Override
    protected Object createErrorResult(int retCode, String ret) {
        MethodBeat.i(48519);
        FileTagInfo tagInfo = newItem(retCode, ret);
        MethodBeat.o(48519);
        return tagInfo;
    }

    @Override
    protected Object createResult(int retCode, String ret) {
        MethodBeat.i(48520);
        FileTagInfo tagInfo = buildItem(retCode, ret);
        MethodBeat.o(48520);
        return tagInfo;
    }

    protected FileTagInfo buildItem(int retCode, String errorMsg) {
        MethodBeat.i(48515);
        FileTagInfo tagInfo = (FileTagInfo) new FileTagInfo(userOrder, sortOrder).parse(errorMsg);
        MethodBeat.o(48515);
        return tagInfo;
    }

    protected FileTagInfo newItem(int retCode, String ret) {
        MethodBeat.i(48516);
        FileTagInfo tagInfo = new FileTagInfo(false, retCode, ret);
        MethodBeat.o(48516);
        return tagInfo;
    }

    @Override
    public String detach() {
        MethodBeat.i(48517);
        String str = buildApiUrl(R.string.rp);
        MethodBeat.o(48517);
        return str;
    }

    public FileOrderLoader(Context context, String ownerId) {
        super(context, ownerId);
    }


    private String userOrder;
    private int sortOrder;

    public void submitFileOrder(String fileId, String userOrder, int sortOrder, String gid) {
        MethodBeat.i(48518);
        this.userOrder = userOrder;
        this.sortOrder = sortOrder;
        params.put("file_id", fileId);
        params.put("user_order", userOrder);
        params.put("", sortOrder);
        if (!TextUtils.isEmpty(gid)) {
            params.put("group_id", gid);
        }
        super.execute(HttpMethod.Post);
        MethodBeat.o(48518);
    }
}
