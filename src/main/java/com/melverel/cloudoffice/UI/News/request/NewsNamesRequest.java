package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TagListResult;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.List;

public class NewsNamesRequest extends NewsBaseRequest<TagListResult> {
    public NewsNamesRequest(Context context, String cid, List<String> tags, int tp) {
        super(context, cid);
        // Tags are joined into one value before sending; the type is sent unchanged.
        putParam("names", DisplayUtil.join(tags));
        putParam("type", tp);
    }

    @Override
    protected TagListResult parseBody(int code, String body) {
        // The body goes to the parser with no error handling here.
        return TagListResult.fromJson(body);
    }

    @Override
    protected TagListResult newErrorResult(int code, String body) {
        TagListResult result = new TagListResult();
        result.setSuccess(false);
        result.setCode(code);
        result.setMessage(body);
        return result;
    }

    @Override
    public String detach() {
        return getStringRes(R.string.pj);
    }
}
