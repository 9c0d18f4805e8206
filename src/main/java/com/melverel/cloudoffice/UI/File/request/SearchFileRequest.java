package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileListResult2;

/**
 * Search request for files; the results are built with the keyword passed to the parser together
 * with a color resource.
 */
public class SearchFileRequest extends FileRequestBase<FileListResult2> {

    private String keyword;

    /**
     * The parseFailureResponse path builds a plain result from the code and content. The keyword-aware
     * parsing happens only in parseError.
     */
    @Override
    protected Object parseFailureResponse(int code, String content) {
        MethodBeat.i(48569);
        FileListResult2 result = buildPlainResult(code, content);
        MethodBeat.o(48569);
        return result;
    }

    @Override
    protected Object parseError(int code, String content) {
        MethodBeat.i(48570);
        FileListResult2 result = buildColoredResult(code, content);
        MethodBeat.o(48570);
        return result;
    }

    public SearchFileRequest(Context context, String view) {
        super(context, view);
    }

    /**
     * Parses the content with the last non-empty keyword and the R.color.nc color. If search was
     * never given a key, keyword stays null.
     */
    protected FileListResult2 buildColoredResult(int code, String content) {
        MethodBeat.i(48565);
        FileListResult2 result = (FileListResult2) new FileListResult2(keyword, context.getResources()
                .getColor(R.color.nc))
                .parse(content);

        MethodBeat.o(48565);
        return result;
    }

    protected FileListResult2 buildPlainResult(int code, String content) {
        MethodBeat.i(48566);
        FileListResult2 result = new FileListResult2(false, code, content);
        MethodBeat.o(48566);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(48567);
        String key = buildKey(new int[]{R.string.pp});
        MethodBeat.o(48567);
        return key;
    }

    /**
     * Any key left unset here keeps its previous value in params, and so does keyword, because an
     * empty cid or key does not remove an earlier entry.
     */
    public void search(int offset, int limit, String cid, String key) {
        MethodBeat.i(48568);
        params.putInt("start", offset);
        params.putInt("limit", limit);
        if (!TextUtils.isEmpty(cid))
            params.put("t_gid", cid);
        // The keyword is kept only when non-empty, so a later empty search still parses with the
        // earlier keyword.
        if (!TextUtils.isEmpty(key)) {
            keyword = key;
            params.put("keyword", keyword);
        }
        super.execute(HttpMethod.Get);
        MethodBeat.o(48568);
    }
}
