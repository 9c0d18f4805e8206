package com.melverel.cloudoffice.UI.CRM.feed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Attend.request.CommentRequest;
import com.melverel.cloudoffice.UI.Attend.request.CrmListRequest;
import com.melverel.cloudoffice.UI.Attend.request.CrmStatusRequest;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicPublishRequest;
import com.melverel.cloudoffice.UI.CRM.request.CrmDetailPresenter;
import com.melverel.cloudoffice.UI.CRM.request.CrmTypedPresenter;
import com.melverel.cloudoffice.UI.CRM.feed.request.CommentLoader;
import com.melverel.cloudoffice.UI.CRM.feed.request.CommentPostLoader;
import com.melverel.cloudoffice.UI.CRM.feed.request.CrmTitleLoader;
import com.melverel.cloudoffice.UI.CRM.feed.request.DynamicDetailLoader;
import com.melverel.cloudoffice.UI.CRM.feed.request.DynamicInfoLoader;
import com.melverel.cloudoffice.UI.CRM.feed.request.FeedOpLoader;
import com.melverel.cloudoffice.UI.CRM.api.request.ForwardFeedLoader;
import com.melverel.cloudoffice.UI.CRM.feed.request.StarFeedLoader;
import com.melverel.cloudoffice.UI.CRM.feed.request.FeedStarLoader;
import com.melverel.cloudoffice.UI.CRM.feed.request.DynamicListLoader;
import com.melverel.cloudoffice.UI.CRM.feed.request.DynamicTaskLoader;
import com.melverel.cloudoffice.UI.CRM.feed.request.DynamicOptionLoader;
import com.melverel.cloudoffice.UI.CRM.feed.request.DynamicPostRequest;
import com.melverel.cloudoffice.UI.CRM.feed.request.ActionResultRequest;
import com.melverel.cloudoffice.UI.CRM.feed.request.CommentStatusRequest;
import com.melverel.cloudoffice.UI.CRM.feed.request.FeedStarRequest;
import com.melverel.cloudoffice.UI.CRM.feed.request.FeedDetailRequest;
import com.melverel.cloudoffice.UI.CRM.feed.request.CustomerDetailRequest;
import com.melverel.cloudoffice.UI.CRM.feed.request.FeedListRefreshRequest;
import com.melverel.cloudoffice.UI.CRM.feed.request.FeedListRequest;
import com.melverel.cloudoffice.UI.CRM.feed.request.RelationEditRequest;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.TextUtil;

public class FeedApi {

    private Context context;
    private CRMViewCallback listener;

    public FeedApi(Context context) {
        this.context = context;
    }

    public FeedApi(Context context, CRMViewCallback listener) {
        this.listener = listener;
        this.context = context;
    }

    public void searchFeedList(String customer_ids, String company_ids, int category_id, String gid, int start, String starTime,
                  String endTime, String user_id) {
        MethodBeat.i(52170);
        // company_ids is passed in the keyword slot, and the four int filters are -1 so none of
        // them are sent; type 1 turns on the user and time search.
        requestFeedList(customer_ids, company_ids, -1, -1, -1, -1, gid, category_id, false, start, 1, starTime, endTime, user_id);
        MethodBeat.o(52170);
    }

    public void loadFeedList(int cate_id, String gid) {
        MethodBeat.i(52171);
        loadFeedList(cate_id, gid, true);
        MethodBeat.o(52171);
    }

    public void loadFeedList(int cate_id, String gid, boolean showRfresh) {
        MethodBeat.i(52172);
        // Loads the first page with no filters; cate_id ends up in the start slot of the request,
        // not in any category key.
        requestFeedList("", "", -1, -1, -1, -1, gid, cate_id, showRfresh, 0, 0, "", "", "");
        MethodBeat.o(52172);
    }

    public void loadFeedList(int new_pic, String gid, boolean showRfresh, int start) {
        MethodBeat.i(52173);
        // The int first argument is passed where start is expected and the final start becomes the
        // page size.
        requestFeedList("", "", -1, -1, -1, -1, gid, new_pic, showRfresh, 0, 0, "", "", "", start);
        MethodBeat.o(52173);
    }

    public void loadUserFeedList(int user_id, String gid, int start) {
        MethodBeat.i(52174);
        // Only the user filter is set; the other filters stay -1 and are left out.
        requestFeedList("", -1, -1, -1, user_id, gid, start);
        MethodBeat.o(52174);
    }

    public void loadCompanyFeedList(int company_id, int cate_id, String gid, int start) {
        MethodBeat.i(52175);
        // company_id is sent as company_id and cate_id as cate_id.
        requestFeedList("", -1, company_id, cate_id, -1, gid, start);
        MethodBeat.o(52175);
    }

    public void loadCompanyFeedList(int company_id, String gid, int start) {
        MethodBeat.i(52176);
        // company_id is sent as company_id.
        requestFeedList("", -1, company_id, -1, -1, gid, start);
        MethodBeat.o(52176);
    }

    public void loadCustomerFeedList(int cate_id, String gid, int start) {
        MethodBeat.i(52177);
        // cate_id lands in the keyword slot of the 14-argument form is not reached; here it is the
        // company_id argument of the 7-argument form and goes out as customer_id.
        requestFeedList("", cate_id, -1, -1, -1, gid, start);
        MethodBeat.o(52177);
    }

    /**
     * Shorthand with no keyword, no ordering, no search and no refresh indicator.
     */
    public void requestFeedList(String customer_ids, int company_id, int category_id, int star, int user_id, String gid, int start) {
        MethodBeat.i(52178);
        requestFeedList(customer_ids, "", company_id, category_id, star, user_id, gid, start, false, 0, 0, "", "", "");
        MethodBeat.o(52178);
    }

    /**
     * Builds one feed list page of 15 items; any int filter left at -1 and any empty string filter
     * is omitted from the request.
     */
    public void requestFeedList(String customer_ids, String key, int company_id, int category_id, int star, int user_id, String gid, int start, boolean showRefresh, int order, int type, String muid, String stime, String etime) {
        MethodBeat.i(52179);
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(customer_ids))
            params.put("toc_names", customer_ids);
        if (!TextUtils.isEmpty(key))
            params.put("keyword", key);
        // The company_id argument goes out as customer_id, category_id as company_id and star as
        // cate_id; callers must pass values in parameter order, not by key name.
        if (company_id != -1)
            params.putInt("customer_id", company_id);
        if (category_id != -1)
            params.putInt("company_id", category_id);

        if (star != -1)
            params.putInt("cate_id", star);

        if (user_id != -1)
            params.putInt("user_id", user_id);
        params.put("new_pic", "1");

        params.putInt("start", start);
        params.putInt("limit", 15);
        // order is sent only when it equals 1; every other value leaves the key out.
        if (order == 1) {
            params.putInt("order", order);
        }
        if (type == 1) {

            // search_type is sent only when type is 1 and at least one of muid, stime or etime is
            // non-blank; type 1 with all three blank sends no search keys.
            if (!TextUtil.isBlank(muid)
                    || !TextUtil.isBlank(stime)
                    || !TextUtil.isBlank(etime)
                    ) {
                params.putInt("search_type", type);
            }
            if (!TextUtil.isBlank(muid))
                params.put("search_uid", muid);
            if (!TextUtil.isBlank(stime))
                params.put("stime", stime);
            if (!TextUtil.isBlank(etime))
                params.put("etime", etime);
        }
        FeedListRequest listRequest = new FeedListRequest(params, context, listener);
        listRequest.resolveHost(gid);
        boolean isFirst = start == 0;
        // The refresh flag is set for the first page, or for any page while the network is down;
        // showRefresh false never sets it.
        boolean networkStatus = !NetworkUtil.isNetworkAvailable(context);
        // Example: start 30 with the network up gives no refresh even when showRefresh is true;
        // start 0 with showRefresh true always does.
        listRequest.setRefresh(showRefresh && (isFirst || networkStatus));
        listRequest.checkViewAttached();
        MethodBeat.o(52179);

    }

    /**
     * Same request as the 14-argument form, except the page size comes from limit instead of the
     * fixed 15.
     */
    public void requestFeedList(String customer_ids, String key, int company_id, int category_id, int star, int user_id, String gid, int start, boolean showRefresh, int order, int type, String muid, String stime, String etime, int limit) {
        MethodBeat.i(52180);
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(customer_ids))
            params.put("toc_names", customer_ids);
        if (!TextUtils.isEmpty(key))
            params.put("keyword", key);
        if (company_id != -1)
            params.putInt("customer_id", company_id);
        if (category_id != -1)
            params.putInt("company_id", category_id);

        if (star != -1)
            params.putInt("cate_id", star);

        if (user_id != -1)
            params.putInt("user_id", user_id);
        params.put("new_pic", "1");

        params.putInt("start", start);
        params.putInt("limit", limit);
        if (order == 1) {
            params.putInt("order", order);
        }
        if (type == 1) {

            if (!TextUtil.isBlank(muid)
                    || !TextUtil.isBlank(stime)
                    || !TextUtil.isBlank(etime)
                    ) {
                params.putInt("search_type", type);
            }
            if (!TextUtil.isBlank(muid))
                params.put("search_uid", muid);
            if (!TextUtil.isBlank(stime))
                params.put("stime", stime);
            if (!TextUtil.isBlank(etime))
                params.put("etime", etime);
        }
        FeedListRequest listRequest = new FeedListRequest(params, context, listener);
        listRequest.resolveHost(gid);
        boolean isFirst = start == 0;
        boolean networkStatus = !NetworkUtil.isNetworkAvailable(context);
        listRequest.setRefresh(showRefresh && (isFirst || networkStatus));
        listRequest.checkViewAttached();
        MethodBeat.o(52180);

    }

    public void publishFeed(DynamicPublishRequest request, String gid) {
        MethodBeat.i(52181);

        DynamicPostRequest postRequest = new DynamicPostRequest(request.toRequestParams(), context);
        postRequest.resolveHost(gid);
        postRequest.executeRequest(HttpMethod.Post);
        MethodBeat.o(52181);
    }

    /**
     * The comment text is taken from fromAmid; comment_id is sent only when non-empty, and gid
     * also selects the host.
     */
    public void sendComment(String feedId, int gid, String commentId, String fromAmid) {
        MethodBeat.i(52182);
        RequestParams params = new RequestParams();
        params.put("feed_id", feedId);
        params.putInt("gid", gid);
        params.put("content", fromAmid);
        if (!TextUtils.isEmpty(commentId))
            params.put("comment_id", commentId);
        CommentLoader commentLoader = new CommentLoader(params, context);
        commentLoader.resolveHost(String.valueOf(gid));
        commentLoader.executeRequest(HttpMethod.Post);
        MethodBeat.o(52182);
    }

    /**
     * 收藏一条动态
     *
     * @param feedId 动态 [唯一]
     * @param muid   请求所用的 host
     */
    public void addFavorite(String feedId, String muid) {
        MethodBeat.i(52183);
        RequestParams params = new RequestParams();
        params.put("feed_id", feedId);
        params.put("op", "add");

        FeedStarLoader feedStarLoader = new FeedStarLoader(params, context);
        feedStarLoader.resolveHost(muid);
        feedStarLoader.executeRequest(HttpMethod.Post);
        MethodBeat.o(52183);
    }

    /**
     * 取消收藏
     *
     * @param feedId 动态 [唯一]
     * @param muid   请求所用的 host
     */
    public void removeFavorite(String feedId, String muid) {
        MethodBeat.i(52184);
        RequestParams params = new RequestParams();
        params.put("feed_id", feedId);
        params.put("op", "del");
        FeedStarLoader feedStarLoader = new FeedStarLoader(params, context);
        feedStarLoader.resolveHost(muid);
        feedStarLoader.executeRequest(HttpMethod.Post);
        MethodBeat.o(52184);
    }

    /**
     * 动态列表 [刷新]
     *
     * @param start 起始位置
     * @param muid  请求所用的 host
     */
    public void refreshFeedList(int start, String muid, boolean showRef) {
        MethodBeat.i(52185);
        RequestParams params = new RequestParams();
        params.putInt("start", start);
        params.put("new_pic", "1");
        // type is 2 when showRef is true and 1 otherwise.
        int type = 1 + (showRef ? 1 : 0);
        params.putInt("type", type);
        FeedListRefreshRequest refreshRequest = new FeedListRefreshRequest(params, context, listener);
        refreshRequest.resolveHost(muid);
        refreshRequest.checkViewAttached();
        MethodBeat.o(52185);
    }

    public void loadFeedInfo(String feedId, String muid) {
        MethodBeat.i(52186);
        RequestParams params = new RequestParams();
        params.put("feed_id", feedId);
        params.put("new_pic", "1");
        DynamicInfoLoader infoLoader = new DynamicInfoLoader(params, context, listener);
        // An empty muid leaves the loader's default host in place.
        if (!TextUtils.isEmpty(muid)) infoLoader.resolveHost(muid);
        infoLoader.executeRequest(HttpMethod.Get);
        MethodBeat.o(52186);
    }

    public void loadDynamicOptions(String muid, int start, int limi) {
        MethodBeat.i(52187);
        RequestParams params = new RequestParams();
        params.putInt("start", start);
        // A limit of -1 leaves the key out so the server's own page size applies.
        if (limi != -1) {
            params.putInt("limit", limi);
        }
        params.put("new_pic", "1");
        DynamicOptionLoader infoLoader = new DynamicOptionLoader(params, context, listener);
        if (!TextUtils.isEmpty(muid)) infoLoader.resolveHost(muid);
        infoLoader.executeRequest(HttpMethod.Get);
        MethodBeat.o(52187);
    }

    public void loadDynamicTasks() {
        MethodBeat.i(52188);
        RequestParams params = new RequestParams();
        DynamicTaskLoader taskLoader = new DynamicTaskLoader(params, context);
        taskLoader.executeRequest(HttpMethod.Get);
        MethodBeat.o(52188);
    }

    public void loadCrmDetail(String keyword, String gid) {
        MethodBeat.i(52189);
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("new_pic", "1");
        CrmDetailPresenter detailPresenter = new CrmDetailPresenter(params, context, listener);
        detailPresenter.toTestDomain(gid);
        detailPresenter.executeRequest(HttpMethod.Get);

        MethodBeat.o(52189);
    }

    /**
     * new_pic is sent as start, pageSize is passed on as the presenter's type and muid as its gid.
     */
    public void loadCrmTypedList(int new_pic, String keyword, String muid, int pageSize) {
        MethodBeat.i(52190);
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.putInt("start", new_pic);
        params.put("new_pic", "1");

        CrmTypedPresenter presenter = new CrmTypedPresenter(params, context, listener);
        presenter.setType(pageSize);
        presenter.toTestDomain(muid);

        presenter.executeRequest(HttpMethod.Get);
        MethodBeat.o(52190);
    }

    public void loadDynamicList() {
        MethodBeat.i(52191);
        DynamicListLoader optionLoader = new DynamicListLoader(context, listener);
        optionLoader.executeRequest(HttpMethod.Get);
        MethodBeat.o(52191);
    }

    /**
     * 动态操作, op 为 1
     *
     * @param feedId 对应动态
     * @param muid   请求所用的 host
     */
    public void e(String feedId, String muid) {
        MethodBeat.i(52192);
        RequestParams params = new RequestParams();
        params.put("feed_id", feedId);
        params.putInt("op", 1);
        FeedOpLoader opLoader = new FeedOpLoader(params, context);
        opLoader.resolveHost(muid);
        opLoader.executeRequest(HttpMethod.Post);
        MethodBeat.o(52192);
    }

    /**
     * 动态操作, op 为 2
     *
     * @param feedId 对应动态
     * @param muid   请求所用的 host
     */
    public void f(String feedId, String muid) {
        MethodBeat.i(52193);
        RequestParams params = new RequestParams();
        params.put("feed_id", feedId);
        params.putInt("op", 2);
        FeedOpLoader opLoader = new FeedOpLoader(params, context);
        opLoader.resolveHost(muid);
        opLoader.executeRequest(HttpMethod.Post);

        MethodBeat.o(52193);
    }

    /**
     * @param start 动态 对应的 feed_id
     * @param muid  请求所用的 host
     */
    public void starFeed(String start, String muid) {
        MethodBeat.i(52194);
        RequestParams params = new RequestParams();
        params.put("feed_id", start);
        params.put("new_pic", "1");
        FeedStarRequest starRequest = new FeedStarRequest(params, context);
        starRequest.resolveHost(muid);
        starRequest.executeRequest(HttpMethod.Post);
        MethodBeat.o(52194);
    }

    /**
     * @param fId     请求所用的 host
     * @param set     set 参数
     * @param feedDel feed_del, -1 时不传
     * @param coDel   customer_del, -1 时不传
     * @param open    customer_open, -1 时不传
     * @param cDel    feed_comment_del, -1 时不传
     */
    public void saveSettings(String fId, int set, int feedDel,
                  int coDel, int open, int cDel) {
        MethodBeat.i(52195);
        saveSettings(fId, set, feedDel, coDel, open, cDel, 0);
        MethodBeat.o(52195);
    }

    /**
     * @param fId     请求所用的 host
     * @param set     set 参数
     * @param feedDel feed_del, -1 时不传
     * @param coDel   customer_del, -1 时不传
     * @param open    customer_open, -1 时不传
     * @param cDel    feed_comment_del, -1 时不传
     */
    public void saveSettings(String fId, int set, int feedDel,
                  int coDel, int open, int cDel,int appId) {
        MethodBeat.i(52196);
        RequestParams params = new RequestParams();
        params.putInt("set", set);
        if (feedDel != -1) {
            params.putInt("feed_del", feedDel);
        }
        if (coDel != -1) {
            params.putInt("customer_del", coDel);
        }
        if (open != -1) {
            params.putInt("customer_open", open);
        }
        if (cDel != -1) {
            params.putInt("feed_comment_del", cDel);
        }
        CustomerDetailRequest detailRequest = new CustomerDetailRequest(params, context, listener, appId);
        detailRequest.resolveHost(fId);
        detailRequest.executeRequest(HttpMethod.Post);
        MethodBeat.o(52196);
    }

    public void loadSettings(String feedId) {
        MethodBeat.i(52197);
        RequestParams params = new RequestParams();
        FeedDetailRequest feedDetailRequest = new FeedDetailRequest(params, context, listener);
        // feedId is used as the host and no feed_id key is sent.
        feedDetailRequest.resolveHost(feedId);
        feedDetailRequest.executeRequest(HttpMethod.Get);
        MethodBeat.o(52197);
    }

    public void deleteReply(String feedId, String cmtId, String gid) {
        MethodBeat.i(52198);
        RequestParams requestParams = new RequestParams();
        requestParams.put("feed_id", feedId);
        requestParams.put("comment_id", cmtId);
        CommentStatusRequest commentStatusRequest = new CommentStatusRequest(requestParams, context);
        commentStatusRequest.resolveHost(gid);
        commentStatusRequest.executeRequest(HttpMethod.Post);
        MethodBeat.o(52198);
    }

    public void deleteComment(String feed_id, String comment_id, String gid) {
        MethodBeat.i(52199);
        RequestParams requestParams = new RequestParams();
        requestParams.put("feed_id", feed_id);
        requestParams.put("comment_id", comment_id);
        CommentPostLoader commentPostLoader = new CommentPostLoader(requestParams, context);
        commentPostLoader.resolveHost(gid);
        commentPostLoader.executeRequest(HttpMethod.Post);
        MethodBeat.o(52199);
    }

    /**
     * 关联 / 取消关联动态
     *
     * @param feedId  feed_id  动态ID
     * @param op      add / del
     * @param relId   rel_id  客户ID
     * @param relType rel_type  客户类型
     * @param host    gid
     */
    private void editFeedRelation(String feedId, String op, String relId, int relType, String host) {
        MethodBeat.i(52200);
        RequestParams requestParams = new RequestParams();
        requestParams.put("feed_id", feedId);
        requestParams.put("op", op);
        requestParams.put("rel_id", relId);
        requestParams.putInt("rel_type", relType);

        RelationEditRequest relationEditRequest = new RelationEditRequest(requestParams, context);
        relationEditRequest.resolveHost(host);
        relationEditRequest.executeRequest(HttpMethod.Post);
        MethodBeat.o(52200);
    }

    /**
     * 关联客户
     *
     * @param feedId  feed_id  动态ID
     * @param relId   rel_id  客户ID
     * @param relType rel_type  客户类型
     * @param host    gid
     */
    public void addFeedRelation(String feedId, String relId, int relType, String host) {
        MethodBeat.i(52201);
        editFeedRelation(feedId, "add", relId, relType, host);
        MethodBeat.o(52201);
    }

    /**
     * 取消关联客户
     *
     * @param feedId  feed_id  动态ID
     * @param relId   rel_id  客户ID
     * @param relType rel_type  客户类型
     * @param host    gid
     */
    public void removeFeedRelation(String feedId, String relId, int relType, String host) {
        MethodBeat.i(52202);
        editFeedRelation(feedId, "del", relId, relType, host);
        MethodBeat.o(52202);
    }

    /**
     * 分享 复制动态
     *
     * @param feed_id   动态 Id
     * @param fromgid   源 群id
     * @param destGid   转发目的 群id
     */
    public void forwardFeed(String feed_id, String fromgid, String destGid) {
        MethodBeat.i(52203);
        RequestParams requestParams = new RequestParams();
        requestParams.put("feed_id", feed_id);
        requestParams.put("fromgid", fromgid);
        requestParams.put("togid", destGid);

        ForwardFeedLoader forwardFeedLoader = new ForwardFeedLoader(requestParams, context);
        // The host comes from the source group, not the destination.
        forwardFeedLoader.resolveHost(fromgid);
        forwardFeedLoader.executeRequest(HttpMethod.Post);
        MethodBeat.o(52203);
    }

    public void setFeedAllowed(String feed_id, String allow_types, String allow_user, String host) {
        MethodBeat.i(52204);
        RequestParams params = new RequestParams();
        params.put("feed_id", feed_id);
        params.put("allow_groups", allow_types);
        params.put("allow_uids", allow_user);
        ActionResultRequest resultRequest = new ActionResultRequest(params, context);
        resultRequest.resolveHost(host);
        resultRequest.executeRequest(HttpMethod.Post);
        MethodBeat.o(52204);
    }

    public void starFeedCustomers(String feed_id, String name, TopicTagList feedCallback, String host) {
        MethodBeat.i(52205);
        RequestParams params = new RequestParams();
        params.put("feed_id", feed_id);
        params.put("toc_names", name);
        StarFeedLoader starFeedLoader = new StarFeedLoader(params, context);
        starFeedLoader.setFeedCallback(feedCallback);
        starFeedLoader.resolveHost(host);
        starFeedLoader.executeRequest(HttpMethod.Post);
        MethodBeat.o(52205);
    }

    /**
     * 加载动态详情
     */
    public void loadFeedDetails(String feed_id, String gid) {
        MethodBeat.i(52206);
        // An empty feed_id sends no request and leaves the listener uncalled.
        if (!TextUtils.isEmpty(feed_id)) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("feed_ids", feed_id);

            DynamicDetailLoader detailLoader = new DynamicDetailLoader(requestParams, context, listener);
            detailLoader.resolveHost(gid);
            detailLoader.executeRequest(HttpMethod.Get);
        }
        MethodBeat.o(52206);
    }

    /**
     * 加载考勤相关的客户列表
     */
    public void loadAttendCrmList(String user_id, String uid, String startTime, String endTime, int start, boolean showDialog) {
        MethodBeat.i(52207);
        RequestParams requestParams = new RequestParams();
        // The user_id key carries uid, while the user_id argument selects the host.
        if (!TextUtils.isEmpty(uid)) {
            requestParams.put("user_id", uid);
        }
        // start 0 or below is left out, so the first page sends no start key.
        if (start > 0) {
            requestParams.putInt("start", start);
        }
        if (!TextUtils.isEmpty(startTime)) {
            requestParams.put("stime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            requestParams.put("etime", endTime);
        }

        // showDialog decides is_statistics: 1 when true, 0 when false.
        requestParams.putInt("is_statistics", showDialog ? 1 : 0);
        CrmListRequest crmListRequest = new CrmListRequest(requestParams, context, listener);
        crmListRequest.resolveHost(user_id);
        crmListRequest.checkViewAttached();
        MethodBeat.o(52207);
    }

    /**
     * 加载考勤客户详情
     */
    public void loadAttendCrmStatus(String aoid, String userId) {
        MethodBeat.i(52208);
        RequestParams requestParams = new RequestParams();
        requestParams.put("aoid", aoid);

        CrmStatusRequest crmDetailRequest = new CrmStatusRequest(requestParams, context, listener);
        // An empty userId leaves the request's default host in place.
        if (!TextUtils.isEmpty(userId)) {
            crmDetailRequest.resolveHost(userId);
        }
        crmDetailRequest.executeRequest(HttpMethod.Get);
        MethodBeat.o(52208);
    }

    /**
     * 考勤评论
     */
    public void sendAttendComment(String aoid, int gid, String comment_id, String content) {
        MethodBeat.i(52209);
        RequestParams params = new RequestParams();
        params.put("aoid", aoid);
        params.putInt("gid", gid);
        params.put("content", content);
        if (!TextUtils.isEmpty(comment_id))
            params.put("comment_id", comment_id);
        CommentRequest commentRequest = new CommentRequest(params, context);
        // The int gid is used both as a form value and, as text, as the host.
        commentRequest.resolveHost(String.valueOf(gid));
        commentRequest.executeRequest(HttpMethod.Post);
        MethodBeat.o(52209);
    }

    /**
     * 考勤 添加关联
     */
    public void addAttendRelation(String aoid, String rel_id, int relType, String gid) {
        MethodBeat.i(52210);
        editAttendRelation(aoid, "add", rel_id, relType, gid);
        MethodBeat.o(52210);
    }

    /**
     * 考勤 删除关联
     */
    public void removeAttendRelation(String aoid, String rel_id, int relType, String gid) {
        MethodBeat.i(52211);
        editAttendRelation(aoid, "del", rel_id, relType, gid);
        MethodBeat.o(52211);
    }

    /**
     * 成员关联Crm
     * 参数说明：
     * aoid	考勤ID
     * op	操作类型 add / del
     * rel_id	关联客户ID
     * rel_type	关联客户类型
     * uid 为空时使用应用当前的 host
     */
    private void editAttendRelation(String aoid, String op, String rel_id, int relType, String uid) {
        MethodBeat.i(52212);
        // An empty uid falls back to the current group id from the application.
        if (TextUtils.isEmpty(uid)) uid = YYWCloudOfficeApplication.getInstance().getCurrentGroupId();
        RequestParams params = new RequestParams();
        params.put("aoid", aoid);
        params.put("op", op);
        params.put("rel_id", rel_id);
        params.putInt("rel_type", relType);
        CrmTitleLoader titleLoader = new CrmTitleLoader(params, context);
        titleLoader.resolveHost(uid);
        titleLoader.executeRequest(HttpMethod.Post);
        MethodBeat.o(52212);
    }
}
