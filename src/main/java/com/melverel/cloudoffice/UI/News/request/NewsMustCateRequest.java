package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.SuccessResponse;

/**
 * 设置必须看的分类
 */
public class NewsMustCateRequest extends NewsBaseRequest<SuccessResponse> {

    public NewsMustCateRequest(Context context, String gid) {
        super(context, gid);
    }

    @Override
    protected SuccessResponse parseResponse(int state, String result) {
        return SuccessResponse.parse(result);
    }

    @Override
    protected SuccessResponse createResult(int errorCode, String error) {
        return new SuccessResponse(false, errorCode, error);
    }

    @Override
    public String detach() {
        return getStringRes(R.string.oy);
    }

    /**
     * Posts the chosen category id as the must-read category.
     */
    public void loadMustCate(int cateid) {
        // set=1 marks this as a write of the must-read category, with the id in must_news_cate.
        this.params.put("set", 1);
        this.params.put("must_news_cate", cateid);
        super.executeRequest(HttpMethod.Post);
    }
}
