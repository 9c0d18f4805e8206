package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.activity.GroupAvatarApi;
import com.melverel.cloudoffice.UI.circle.event.NameDetailEvent;
import com.melverel.cloudoffice.UI.circle.model.SettingItem;
import com.melverel.cloudoffice.Upload.UploadCallback;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.Subscriber;

/**
 * Builds circle API requests; every result reaches the given handler as a Message.
 */
public class CircleApiClient {
    private CallbackHolder callbackHolder;
    private Context context;
    private Handler handler;
    // Forwards every result to the handler as a message
    private UploadCallback callback = new UploadCallback() {
        @Override
        public void dispalyResult(int what, Object... objects) {
            MethodBeat.i(87861);
            if (CircleApiClient.this.handler != null) {
                Message message = CircleApiClient.this.handler.obtainMessage();
                message.what = what;
                // Only the first payload object is forwarded; a call with no objects would throw
                // ArrayIndexOutOfBoundsException.
                message.obj = objects[0];
                CircleApiClient.this.handler.sendMessage(message);
            }
            MethodBeat.o(87861);
        }
    };

    /**
     * With this constructor context stays null, so observeSetting sends its request with the
     * application context.
     */
    public CircleApiClient(Handler handler) {
        MethodBeat.i(88048);
        this.handler = handler;
        this.callbackHolder = new CallbackHolder(this.callback);
        MethodBeat.o(88048);
    }

    public CircleApiClient(Handler handler, Context context) {
        MethodBeat.i(88049);
        this.handler = handler;
        this.context = context;
        this.callbackHolder = new CallbackHolder(this.callback);
        MethodBeat.o(88049);
    }

    public void loadMembers(String gid, int cate_id, int start, int offset) {
        MethodBeat.i(88050);
        RequestParams params = new RequestParams();
        params.put("m", "get_members");
        params.put("gid", gid);
        params.put("start", "" + start);
        params.put("page_size", "" + offset);
        params.put("cate_id", "" + cate_id);
        // Category -2 also sends order=1; other categories keep the server's default order.
        if (cate_id == -2) {
            params.put("order", "1");
        }
        new CircleParseRequest(params, YYWCloudOfficeApplication.getInstance(), this.callback).executeRequest(HttpMethod.Get);
        MethodBeat.o(88050);
    }

    /**
     * expire is sent as given; its unit is decided by the server.
     */
    public void banMembers(String gid, String uids, int expire) {
        MethodBeat.i(88051);
        RequestParams params = new RequestParams();
        params.put("m", "manage_members");
        params.put("c", "misc");
        params.put("gid", gid);
        params.put("uids", uids);
        params.put("op", "ban");
        params.put("expire", String.valueOf(expire));
        new CircleStateRequest(params, YYWCloudOfficeApplication.getInstance(), this.callback).executeRequest(HttpMethod.Post);
        MethodBeat.o(88051);
    }

    public void searchMembers(String gid, int cateid, String key, int start, int count) {
        MethodBeat.i(88052);
        RequestParams params = new RequestParams();
        params.put("m", "get_members");
        params.put("gid", String.valueOf(gid));
        params.put("start", "" + start);
        params.put("page_size", "" + count);
        // -1 means no category filter, so cate_id is omitted.
        if (cateid != -1) {
            params.put("cate_id", "" + cateid);
        }
        // An empty or null keyword is left out instead of being sent blank.
        if (!TextUtils.isEmpty(key)) {
            params.put("keyword", key);
        }
        new CircleJsonRequest2(params, YYWCloudOfficeApplication.getInstance(), this.callback).executeRequest(HttpMethod.Get);
        MethodBeat.o(88052);
    }

    public void searchMembersByCategory(String gid, int cateId, String key, int start, int count) {
        MethodBeat.i(88053);
        RequestParams params = new RequestParams();
        params.put("m", "get_members");
        params.put("gid", gid);
        params.put("start", "" + start);
        params.put("page_size", "" + count);
        params.put("cate_id", "" + cateId);
        // Unlike searchMembers, keyword and cate_id are always sent, even when empty.
        params.put("keyword", key);
        if (cateId == -2) {
            params.put("order", "1");
        }
        new CircleJsonRequest2(params, YYWCloudOfficeApplication.getInstance(), this.callback).executeRequest(HttpMethod.Get);
        MethodBeat.o(88053);
    }

    /**
     * Global member lookup that excludes managers, the owner and exactly-banned users.
     */
    public void loadGlobalMembers(String gid, int cateid, String key, int start, int count) {
        MethodBeat.i(88054);
        RequestParams params = new RequestParams();
        params.put("m", "get_members");
        params.put("gid", String.valueOf(gid));
        params.put("start", "" + start);
        params.put("is_global", "1");
        params.put("exclude_manager", "1");
        params.put("page_size", "" + count);
        params.putInt("exclude_owner", 1);
        if (cateid != -1) {
            params.put("cate_id", "" + cateid);
        }
        if (!TextUtils.isEmpty(key)) {
            params.put("keyword", key);
        }
        params.put("exclude_exact_uid_banned", "1");
        new CircleJsonRequest2(params, YYWCloudOfficeApplication.getInstance(), this.callback).executeRequest(HttpMethod.Get);
        MethodBeat.o(88054);
    }

    public void loadPurviews(String gid, String uid) {
        MethodBeat.i(88055);
        RequestParams params = new RequestParams();
        params.put("m", "get_purviews");
        params.put("c", "misc");
        params.put("gid", gid);
        // Without a uid the server is left to pick the user.
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        new CircleUidRequest(params, YYWCloudOfficeApplication.getInstance(), this.callback).executeRequest(HttpMethod.Get);
        MethodBeat.o(88055);
    }

    public void setManager(String gid, String uid, int type) {
        MethodBeat.i(88056);
        RequestParams params = new RequestParams();
        params.put("m", "set_manager");
        params.put("c", "misc");
        params.put("gid", gid);
        params.put("uid", uid);
        params.put("type", String.valueOf(type));
        new TypedJsonResultRequest(params, YYWCloudOfficeApplication.getInstance(), this.callback).executeRequest(HttpMethod.Post);
        MethodBeat.o(88056);
    }

    public void updateCard(String gid, int istop, int privacy) {
        MethodBeat.i(88057);
        RequestParams params = new RequestParams();
        params.put("m", "update_card");
        params.put("c", "misc");
        params.put("gid", gid);
        // Only 0 or 1 is sent; any other value leaves that setting unchanged by not sending it.
        if (istop == 0 || istop == 1) {
            params.put("istop", "" + istop);
        }
        if (privacy == 0 || privacy == 1) {
            params.put("privacy", "" + privacy);
        }
        new JsonResultRequest(params, YYWCloudOfficeApplication.getInstance(), this.callback).executeRequest(HttpMethod.Post);
        MethodBeat.o(88057);
    }

    public void updateCategory(String gid, int parentCateId, int cateId) {
        MethodBeat.i(88058);
        RequestParams params = new RequestParams();
        params.put("c", "misc");
        params.put("m", "q_setting");
        params.put("gid", gid);
        params.put("form[parent_cid]", String.valueOf(parentCateId));
        params.put("form[cid]", String.valueOf(cateId));
        new JsonStatusRequest(params, YYWCloudOfficeApplication.getInstance(), this.callback).executeRequest(HttpMethod.Post);
        MethodBeat.o(88058);
    }

    /**
     * Runs on a new thread; the callback posts to the handler, so UI code still runs on the
     * handler's thread.
     */
    public void fetchCircleDetail(final String url, final String name) {
        MethodBeat.i(88059);
        new Thread(new Runnable() {
            public void run() {
                MethodBeat.i(87812);
                try {
                    SettingItem item = GroupAvatarApi.getInstance().uploadAvatar(url, name);
                    // Selected items report 154 and also post a NameDetailEvent; otherwise 155
                    // carries the item's title as the message.
                    if (item.isSelected()) {
                        CircleApiClient.this.callback.dispalyResult(154, item);
                        EventBus.getDefault().postSticky(new NameDetailEvent(url, item));
                    } else {
                        CircleApiClient.this.callback.dispalyResult(155, item.getTitle());
                    }
                } catch (Exception e) {
                    CircleApiClient.this.callback.dispalyResult(155, YYWCloudOfficeApplication.getInstance().getString(R.string.bt_));
                    Log.d("networkerrorfail", "无网络");
                }
                MethodBeat.o(87812);
            }
        }).start();
        MethodBeat.o(88059);
    }

    public void setFollow(String gid, boolean follow) {
        MethodBeat.i(88060);
        RequestParams params = new RequestParams();
        params.put("c", "misc");
        if (follow) {
            params.put("m", "follow");
        } else {
            params.put("m", "unfollow");
        }
        params.put("gid", gid);
        new CircleStateDataRequest(params, YYWCloudOfficeApplication.getInstance(), this.callback).executeRequest(HttpMethod.Post);
        MethodBeat.o(88060);
    }

    public void loadQuickCategories(boolean net) {
        MethodBeat.i(88061);
        RequestParams params = new RequestParams();
        params.put("m", "get_qcates");
        // net=true sends match=1, false sends 0.
        params.put("match", net ? "1" : "0");
        new CircleResultRequest(params, YYWCloudOfficeApplication.getInstance(), this.callback).executeRequest(HttpMethod.Get);
        MethodBeat.o(88061);
    }

    public void loadCategories(String gid) {
        MethodBeat.i(88062);
        RequestParams params = new RequestParams();
        params.put("m", "get_categories");
        params.put("gid", gid);
        params.putInt("commend", 1);
        new CircleGidRequest(params, YYWCloudOfficeApplication.getInstance(), this.callback).executeRequest(HttpMethod.Get);
        MethodBeat.o(88062);
    }

    /**
     * Cold observable: each subscription sends one new POST and emits a single result, then
     * completes.
     */
    public Observable<ApiResult> observeSetting(final String groupId, final int value, final boolean enable) {
        MethodBeat.i(88063);
        Observable observable = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                CircleApiClient.this.requestSetting(groupId, value, enable, subscriber);
            }
        });
        MethodBeat.o(88063);
        return observable;
    }

    private void requestSetting(String gid, int value, boolean enable, final Subscriber subscriber) {
        MethodBeat.i(88064);
        RequestParams params = new RequestParams();
        params.put("c", "misc");
        params.put("m", "q_setting");
        params.put("gid", gid);
        // Type 1 toggles recommendations, anything else toggles topics
        if (value == 1) {
            params.putInt("form[allow_commend]", enable ? 1 : 0);
        } else {
            params.putInt("form[allow_topic]", enable ? 1 : 0);
        }
        CircleJsonRequest task = new CircleJsonRequest(params, this.context != null ? this.context : YYWCloudOfficeApplication.getInstance());
        task.setCallback(result -> deliverResult(subscriber, (ApiResult) result));
        task.execute(HttpMethod.Post);
        MethodBeat.o(88064);
    }

    /**
     * Emits exactly one value, then completes; errors are never signalled through onError.
     */
    private static void deliverResult(Subscriber subscriber, ApiResult result) {
        MethodBeat.i(88065);
        subscriber.onNext(result);
        subscriber.onCompleted();
        MethodBeat.o(88065);
    }
}
