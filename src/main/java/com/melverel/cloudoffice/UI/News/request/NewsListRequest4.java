package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.News.js.NewsStorage;
import com.melverel.cloudoffice.UI.News.model.NewsItem;
import com.melverel.cloudoffice.UI.News.model.NewsListResponse;
import com.melverel.cloudoffice.Util.NetworkUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests one page of the news list. When asked, it also marks where items already seen end,
 * using the newest id stored for this view.
 */
public class NewsListRequest4 extends NewsBaseRequest<NewsListResponse> {

    private String cateId;

    @Override
    protected Object parseFailureResponse(int status, String res) {
        MethodBeat.i(71757);

        NewsListResponse ret = buildFailure(status, res);

        MethodBeat.o(71757);

        return ret;
    }

    @Override
    protected Object parseError(int status, String res) {
        MethodBeat.i(71758);

        NewsListResponse ret = parseBody(status, res);

        MethodBeat.o(71758);

        return ret;

    }

    public NewsListRequest4(Context context, String view) {
        super(context, view);
    }

    private boolean insertTop;

    /**
     * Parses the list JSON. Only for an uncategorised list with insertTop set, it adds a flagged
     * marker item and saves the new first id. A JSON error returns a failed response with a
     * generic message.
     */
    protected NewsListResponse parseBody(int status, String json) {

        MethodBeat.i(71753);

        NewsListResponse ret = new NewsListResponse();
        try {

            ret.parseJson(new JSONObject(json));

            List<NewsItem> items = ret.getNewsList();
            // Marker and stored id apply only to the uncategorised list with insertTop set, so a
            // category page never changes the stored value.
            if (insertTop && TextUtils.isEmpty(cateId)) {

                String id = NewsStorage.loadValue(getView());

                // idx stays 0 when no id is stored or it is not in this page, and then no marker
                // is added.
                int idx = 0;
                if (!TextUtils.isEmpty(id)) {
                    for (int i = 0, size = items.size(); i < size; i++) {
                        NewsItem news = items.get(i);
                        if (id.equalsIgnoreCase(news.getNewsId())) {
                            idx = i;
                            break;
                        }
                    }
                }

                // Example: if the stored id is at index 3, items 0 to 2 are new and an empty
                // flagged item is inserted at index 3, in front of the one seen before.
                if (idx != 0) {
                    NewsItem item = new NewsItem();
                    String userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
                    String myUserId = items.get(0).getUserId();

                    // No marker is added when the first item's user id equals the current user
                    // code.
                    if (!userId.equals(myUserId)) {
                        item.setFlagged(true);
                        items.add(idx, item);
                    }

                }
                // Saves the first item's id, not the marker's, for the next load. An empty page
                // leaves the stored value as it was.
                if (items.size() > 0) {
                    String newsId = items.get(0).getNewsId();
                    NewsStorage.saveValue(getView(), newsId);
                }

            }

        } catch (JSONException e) {
            ret.setSuccess(false);
            ret.setErrorMessage(context.getString(R.string.c26));
        }

        MethodBeat.o(71753);

        return ret;
    }

    protected NewsListResponse buildFailure(int status, String res) {

        MethodBeat.i(71754);

        NewsListResponse ret = new NewsListResponse();

        ret.setSuccess(false);
        ret.setErrorCode(status);
        ret.setErrorMessage(res);

        MethodBeat.o(71754);

        return ret;
    }

    @Override
    public String detach() {
        MethodBeat.i(71755);
        String detach = getStringRes(R.string.p1);
        MethodBeat.o(71755);
        return detach;
    }

    /**
     * @param cateId 分类ID, 可选
     * @param start  开始Id
     * @param limit  最多返回条数
     */
    public void requestList(String cateId, String kind, int start, int limit, int order, boolean insertTop) {
        MethodBeat.i(71756);

        // Stored so parseBody can tell whether this was an uncategorised insertTop load.
        this.cateId = cateId;
        this.insertTop = insertTop;

        if (!TextUtils.isEmpty(cateId)) {
            putParam("cate_id", cateId);
        }
        if (!TextUtils.isEmpty(kind)) {
            putParam("toc_id", kind);
        }
        putParam("start", start);
        putParam("limit", limit);
        // order is only sent when it equals 1. Any other value leaves it out.
        if (order == 1) {
            putParam("order", order);
        }

        // Offline, only the first page of the uncategorised list goes out, through request with
        // debug mode on. Every other offline call sends nothing.
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (start == 0 && TextUtils.isEmpty(cateId)) {
                setDebugMode(true);
                super.request(HttpMethod.Get);
            }
        } else {
            super.executeRequest(HttpMethod.Get);
        }

        MethodBeat.o(71756);

    }

}
