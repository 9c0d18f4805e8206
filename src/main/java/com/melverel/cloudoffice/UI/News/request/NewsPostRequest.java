package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsIdResult;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.List;

public class NewsPostRequest extends NewsBaseRequest<NewsIdResult> {

    private String cateId;

    public NewsPostRequest(Context context, String gid, String cateId, String subject, String content, String image,
                           List<String> allowUids, List<String> allowGroups, List<String> tocNames, int h5_ueditor, String pickcodes,int enforce_post) {
        super(context, gid);
        // No retries for posting, so a timeout cannot submit the same item twice.
        this.retryCount = 0;
        // Kept so the parsed result can carry the category id back to the caller.
        this.cateId = cateId;
        // Each optional text field is sent only when non-empty; the lists are joined first and
        // skipped if the joined text is empty.
        if (!TextUtils.isEmpty(subject))
            this.params.put("subject", subject);
        if (!TextUtils.isEmpty(content))
            this.params.put("content", content);
        if (!TextUtils.isEmpty(image))
            this.params.put("image", image);
        if (!TextUtils.isEmpty(cateId))
            this.params.put("cate_id", cateId);

        String strAllow = DisplayUtil.joinList(allowUids);
        if (!TextUtils.isEmpty(strAllow))
            this.params.put("allow_uids", strAllow);

        String strAllowGroups = DisplayUtil.joinList(allowGroups);
        if (!TextUtils.isEmpty(strAllowGroups))
            this.params.put("allow_groups", strAllowGroups);

        String strTocNames = DisplayUtil.joinList(tocNames);
        if (!TextUtils.isEmpty(strTocNames))
            this.params.put("toc_names", strTocNames);

        // Zero means the field is omitted; any other value is sent.
        if (h5_ueditor != 0) this.params.put("h5_ueditor", h5_ueditor);

        if (!TextUtils.isEmpty(pickcodes)) {
            // A list with several codes is reversed before sending, for example "a,b,c" becomes
            // "c,b,a"; a single code goes as is.
            if (pickcodes.contains(","))
                this.params.put("pickcodes", resolveHost(pickcodes));
            else
                this.params.put("pickcodes", pickcodes);
        }
        // enforce_post is always sent, including 0.
        this.params.put("enforce_post", enforce_post);
    }

    /**
     * Reverses the comma-separated order; empty pieces between commas are kept, while trailing
     * empty ones are dropped by split.
     */
    private String resolveHost (String codes) {
        StringBuilder stringBuilder = new StringBuilder();
        String[] strs = codes.split(",");
        for (int i = strs.length - 1; i >= 0; i-- ) {
            stringBuilder.append(strs[i]).append(",");
        }
        // Removes the trailing comma left by the loop.
        if (stringBuilder.length() > 0)
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
        return stringBuilder.toString();
    }

    @Override
    protected NewsIdResult parseResponse(int state, String result) {
        NewsIdResult newsIdResult = NewsIdResult.fromJson(result);
        newsIdResult.newsTypeId = cateId;
        return newsIdResult;
    }

    @Override
    protected NewsIdResult createResult(int errorCode, String error) {
        NewsIdResult newsIdResult = new NewsIdResult();
        newsIdResult.setSuccess(false);
        newsIdResult.setCode(errorCode);
        newsIdResult.setMessage(error);
        return newsIdResult;
    }

    @Override
    public String detach() {
        return getStringRes(R.string.ok);
    }
}
