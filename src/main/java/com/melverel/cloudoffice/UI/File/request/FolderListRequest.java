package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.callback.FileStarredList;
import com.melverel.cloudoffice.Util.AccountUtil;

/**
 * 文件夹文件列表请求
 */
public class FolderListRequest extends FileRequestBase<FileListResult3> {

    /*包含搜索*/
    private boolean hasSearch = false;
    private FileListParams params3;
    private int listType;


    @Override
    protected Object parseFailureResponse(int statusCode, String body) {
        MethodBeat.i(48417);
        FileListResult3 listResult3 = buildFolderListRequest(statusCode, body);
        MethodBeat.o(48417);
        return listResult3;
    }

    @Override
    protected Object parseError(int errorType, String errorInfo) {
        MethodBeat.i(48418);
        FileListResult3 listResult3 = buildFolderListResult(errorType, errorInfo);
        MethodBeat.o(48418);
        return listResult3;
    }

    public FolderListRequest(Context context, String groupId) {
        super(context, groupId);
    }

    protected FileListResult3 buildFolderListResult(int statusCode, String body) {
        MethodBeat.i(48413);
        FileListResult3 result3;
        if (hasSearch) {
            result3 = new FileStarredList(params3.getSearchValue(), context.getResources().getColor(R.color.nc)).setListParams(params3);
            result3.parse(body);
        } else {
            result3 = new FileStarredList().setListParams(params3);
            result3.parse(body);
        }


        MethodBeat.o(48413);
        return result3;
    }

    protected FileListResult3 buildFolderListRequest(int statusCode, String body) {
        MethodBeat.i(48414);
        FileListResult3 result3 = new FileStarredList(false, statusCode, body).setListParams(params3);
        MethodBeat.o(48414);
        return result3;

    }

    @java.lang.Override
    public String getTitle() {
        MethodBeat.i(48415);
        String string;
        if (hasSearch) {
            string = context.getString(R.string.rk);
            MethodBeat.o(48415);
            return string;
        }
        if (listType == 3) {
            string = context.getString(R.string.rg);
            MethodBeat.o(48415);
            return string;
        } else {
            string = context.getString(R.string.rj);
            MethodBeat.o(48415);
            return string;
        }

    }

    public void setFolderParams(FileListParams params) {
        MethodBeat.i(48416);
        this.params3 = params;
        this.params.putInt("offset", params.getOffset());
        this.params.putInt("limit", params.getLimit());
        this.hasSearch = !TextUtils.isEmpty(params.getSearchValue());
        listType = params.getFileType();

        if (listType == 3) {
            this.params.putInt("type", 3);
            this.params.put("user_id", AccountUtil.getCurrentUid());
            super.executeRequest(HttpMethod.Get);
            MethodBeat.o(48416);
            return;
        }

        if (hasSearch) {
            this.params.put("search_value", params.getSearchValue());
            this.params.put("", params.getCid());
        } else {
            this.params.put("", params.getCid());
            this.params.putInt("show_dir", 1);
        }


        if (params.getFileCategory() == 2) {
            this.params.putInt("", 1);
            this.params.putInt("show_dir", 1);
            if (hasSearch) {
                this.params.putInt("", 1);
            }
        } else {
            if (params.getStdir() == 1) {
                this.params.putInt("stdir", 1);
            }
            if (params.getType() != 0) {
                this.params.putInt("type", params.getType());
            }
        }

        if (params.getFields() != null && !"".equals(params.getFields())) {
            this.params.put("fields", params.getFields());
        }

        if (params.getCurrent() == 1) {
            this.params.putInt("cur", params.getCurrent());
        }

        if (!TextUtils.isEmpty(params.getOrder()))
            this.params.put("", params.getOrder());

        this.params.putInt("star", params.isStar() ? 1 : 0);
        this.params.put("", params.getAsc());
        this.params.put("custom_order", params.getCustomOrder());
        if (!TextUtils.isEmpty(params.getSuffix())) {
            this.params.put("suffix", params.getSuffix());
        }

        super.executeRequest(HttpMethod.Get);
        MethodBeat.o(48416);
    }
}
