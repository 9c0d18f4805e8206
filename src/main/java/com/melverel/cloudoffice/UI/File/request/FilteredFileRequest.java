package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.callback.GroupFileParser;

/**
 * Lists files with a FileListParams filter and passes the search value to the parser together with
 * a color resource.
 */
public class FilteredFileRequest extends FileRequestBase<FileListResult3> {

    private FileListParams filter;
    private String searchValue;

    @Override
    protected Object parseFailureResponse(int code, String content) {
        MethodBeat.i(48493);
        FileListResult3 result = buildPlainResult(code, content);
        MethodBeat.o(48493);
        return result;
    }

    @Override
    protected Object parseError(int code, String content) {
        MethodBeat.i(48494);
        FileListResult3 result = buildColoredResult(code, content);
        MethodBeat.o(48494);
        return result;
    }

    public FilteredFileRequest(Context context, String view) {
        super(context, view);
    }

    /**
     * Uses the filter stored by applyFilter. If applyFilter has not run, the filter is null.
     */
    protected FileListResult3 buildColoredResult(int code, String content) {
        MethodBeat.i(48489);
        FileListResult3 result = (FileListResult3) new GroupFileParser(searchValue,
                context.getResources().getColor(R.color.nc)).setListParams(filter).parse(content);
        MethodBeat.o(48489);
        return result;
    }

    protected FileListResult3 buildPlainResult(int code, String content) {
        MethodBeat.i(48490);
        FileListResult3 result = new GroupFileParser(false, code, content).setListParams(filter);
        MethodBeat.o(48490);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(48491);
        String key = buildKey(new int[]{R.string.mz});
        MethodBeat.o(48491);
        return key;
    }

    /**
     * The filter must not be null, because it is dereferenced at once.
     */
    public void applyFilter(FileListParams filter) {
        MethodBeat.i(48492);
        this.filter = filter;
        params.putInt("offset", filter.getOffset());
        params.putInt("limit", filter.getLimit());
        // search_value is sent only when non-empty, and an earlier value stays in both params and
        // searchValue.
        if (!TextUtils.isEmpty(filter.getSearchValue())) {
            searchValue = filter.getSearchValue();
            params.put("search_value", searchValue);
        }
        super.execute(HttpMethod.Get);
        MethodBeat.o(48492);
    }
}
