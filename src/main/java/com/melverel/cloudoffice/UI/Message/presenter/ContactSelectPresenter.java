package com.melverel.cloudoffice.UI.Message.presenter;

import com.melverel.cloudoffice.UI.Message.entity.MemberContact;

import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.ContextProvider;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Header.LocalContactManager;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.Message.business.CrmItemsBusiness;
import com.melverel.cloudoffice.UI.Message.business.GroupMemberListBusiness;
import com.melverel.cloudoffice.UI.Message.business.MemberListTask;
import com.melverel.cloudoffice.UI.Message.business.NoticeMessageBusiness;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageGroupCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageListView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.NetworkView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.TranslateView;
import com.melverel.cloudoffice.UI.Message.model.MemberListModel;
import com.melverel.cloudoffice.UI.Message.model.InviteListResponse;
import com.melverel.cloudoffice.UI.Message.model.DeleteResult;
import com.melverel.cloudoffice.UI.Message.model.UnreadCountEvent;
import com.melverel.cloudoffice.Util.IntParser;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.JsonLogger;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter that loads phone contacts, keeps only those whose mobile the server reports as
 * members, and caches both the raw and the filtered lists in MemoryCache.
 */
public class ContactSelectPresenter extends MvpPresenter {

    private final static String TAG = "SelectContactPresenterImpl";

    /**
     * Key for the raw phone contact list; DATA_KEY holds the filtered result. clearCache drops
     * both.
     */
    public static String CACHE_KEY = TAG + "cache_key";
    public static String DATA_KEY = TAG + "data_key";

    private Subscription subscription;

    @Override
    public void detachView(MvpView viewContext) {
        releaseView(viewContext);
    }

    public void loadPhoneContacts() {
        // Reads from cache or the phone without a network check or loading indicator; the
        // subscription is not stored, so releaseView cannot cancel it.
        Observable.create((Observable.OnSubscribe<List<ContactCard>>) subscriber -> {
            List<ContactCard> list = loadCachedContacts();
            subscriber.onNext(list);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    hideLoading();
                    MessageListView messageView = (MessageListView) getView();
                    if (messageView != null) {
                        messageView.onContactsLoaded(list);
                    }
                }, e -> {
                    Logger.error(TAG, "onError: Throwable e=" + e.toString());
                    hideLoading();
                    MessageListView messageView = (MessageListView) getView();
                    if (messageView != null) {
                        messageView.onContactsError("加载手机联系人失败");
                    }
                });
    }

    /**
     * 加载手机联系人
     */
    public void loadLocalContacts() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            //无网络
            ToastUtils.showNoNetwork(getContext());
            return;
        }
        JsonLogger logger = new JsonLogger("loadLocalContact", ">>>");
        showLoading();
        // Stored so releaseView can unsubscribe; a second call overwrites the field and the
        // earlier subscription can no longer be cancelled from here.
        this.subscription = Observable.create((Observable.OnSubscribe<List<ContactCard>>) subscriber -> {
            List<ContactCard> list = loadCachedContacts();
            logger.log("获取本地的手机通讯联系人");
            subscriber.onNext(list);
        })
                .flatMap(list -> queryServerContacts(list))
                .flatMap(memberList -> {
                    logger.log("获取服务端Nimbus+成员对应的手机号，state=" + memberList.getState());
                    List<ContactCard> list = filterMatchedContacts(memberList);
                    logger.log("剔除不是Nimbus+成员的联系人手机号码");
                    return Observable.just(list);
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    logger.log("加载完成");
                    logger.end();
                    // Only a non-empty result is cached, so an empty match leaves any earlier
                    // DATA_KEY entry in place.
                    cacheContacts(list, DATA_KEY);
                    hideLoading();
                    MessageListView messageView = (MessageListView) getView();
                    if (messageView != null) {
                        messageView.onContactsLoaded(list);
                    }
                }, e -> {
                    logger.log("加载失败");
                    logger.end();
                    Logger.error(TAG, "onError: Throwable e=" + e.toString());
                    hideLoading();
                    MessageListView messageView = (MessageListView) getView();
                    if (messageView != null) {
                        messageView.onContactsError("加载手机联系人失败");
                    }
                });
    }

    /**
     * 按手机号请求服务器获取联系人对应的成员情况
     */
    private Observable<? extends MemberListModel> queryServerContacts(List<ContactCard> list) {
        // An empty contact list skips the network and yields an empty model, which
        // filterMatchedContacts turns into an empty list.
        if (list.isEmpty()) {
            return Observable.just(new MemberListModel());
        } else if (list.size() <= 1500) {
            String mobiles = joinMobiles(list);
            // 获取服务端成员对应的手机号
            return requestContactsByMobiles(new ContactQuery(list, mobiles));
        } else {
            // 获取服务端成员对应的手机号，超过1500个，需要分段请求
            List<Observable<? extends MemberListModel>> requests = new ArrayList<>(16);
            // Chunks of 1500: for 3200 contacts the ranges are 0-1500, 1500-3000 and 3000-3200.
            // The size check admits at most 17 requests, so contacts past 25500 are never queried.
            for (int i = 0; i < list.size(); i = i + 1500) {
                if (requests.size() <= 16) {
                    // Chunk requests pass null contacts; mergeResults attaches the full list once
                    // instead.
                    String mobiles = joinMobiles(list.subList(i, Math.min(1500, list.size() - i) + i));
                    requests.add(requestContactsByMobiles(
                            new ContactQuery(null, mobiles)));
                }
            }
            // Combines all chunk responses into one model after every request has emitted.
            return Observable.zip(requests, datas -> mergeResults(list, datas));
        }
    }

    /**
     * Result always has state 1 and the full contact list, whatever the chunk states; only
     * contacts from MemberListModel results are concatenated.
     */
    private static MemberListModel mergeResults(List<ContactCard> list, Object[] datas) {
        MemberListModel memberList = new MemberListModel();
        memberList.setCrmItems(list);
        memberList.setState(1);
        for (Object object : datas) {
            if (object instanceof MemberListModel) {
                memberList.getContacts().addAll(((MemberListModel) object).getContacts());
            }
        }
        return memberList;
    }

    /**
     * 通过手机号码列表，上传服务器获取其成员情况
     */
    private Observable<? extends MemberListModel> requestContactsByMobiles(ContactQuery query) {
        RequestParams params = new RequestParams();
        params.put("mobiles", query.mobiles);
        CrmItemsBusiness business = new CrmItemsBusiness(params, getContext());
        business.setItems(query.contacts);
        return business.toObservable();
    }

    /**
     * 筛选符合的手机联系人：既要存在于本地手机通讯里面，也要是组织成员
     */
    private List<ContactCard> filterMatchedContacts(MemberListModel memberList) {
        List<ContactCard> list = new ArrayList<>();
        List<ContactCard> crmItems = memberList.getCrmItems();
        if (crmItems == null || crmItems.isEmpty()) {
            return list;
        }
        for (ContactCard contact : memberList.getCrmItems()) {
            if (contact != null && !TextUtils.isEmpty(contact.getPhoneNumber())) {
                for (MemberListModel.MemberContact state : memberList.getContacts()) {
                    if (state.member && contact.getPhoneNumber().equals(state.mobile)) {
                        boolean exist = false;
                        for (ContactCard item : list) {
                            // Duplicates are judged by identity hash, so two contacts with the
                            // same mobile but different hashes are both kept.
                            if (item.getIdentityHash() == contact.getIdentityHash()) {
                                exist = true;
                            }
                            if (exist) {
                                break;
                            }
                        }
                        if (!exist) {
                            list.add(contact);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Joins non-empty mobiles with commas, e.g. "138,139". Returns null when nothing was appended.
     */
    private String joinMobiles(List<ContactCard> crmItems) {
        StringBuilder sb = new StringBuilder();
        for (ContactCard contact : crmItems) {
            if (contact != null && !TextUtils.isEmpty(contact.getPhoneNumber())) {
                sb.append(contact.getPhoneNumber());
                sb.append(",");
            }
        }
        String mobiles = null;
        // Strips the trailing comma. With one number, e.g. "5,", the comma index is 1 and the
        // result is "5".
        if (sb.lastIndexOf(",") > 0) {
            mobiles = sb.substring(0, sb.length() - 1);
        }
        return mobiles;
    }

    /**
     * A cached list is used only when non-empty; otherwise the phone is read again and the result
     * cached.
     */
    private List<ContactCard> loadCachedContacts() {
        List<ContactCard> list = (List<ContactCard>) MemoryCache.getInstance().get(CACHE_KEY);
        if (list == null || list.size() < 1) {
            list = LocalContactManager.getInstance().loadPhoneContacts(getContext());
            cacheContacts(list, CACHE_KEY);
        }
        return list;
    }


    public void showLoading() {
        MessageListView messageView = (MessageListView) getView();
        if (messageView != null) {
            messageView.showLoading();
        }
    }

    public void hideLoading() {
        MessageListView messageView = (MessageListView) getView();
        if (messageView != null) {
            messageView.hideLoading();
        }
    }

    public void requestGroupSettings() {
        GroupMemberListBusiness business = new GroupMemberListBusiness(new RequestParams(), getContext(), YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        business.setCallback(data -> {
            MessageGroupCallback groupView = (MessageGroupCallback) getView();
            if (groupView != null) {
                if (((InviteListResponse) data).isSuccess()) {
                    groupView.onGroupsLoaded(((InviteListResponse) data).getInvites());
                } else {
                    groupView.onGroupError(((InviteListResponse) data).getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Get);
    }

    public void updateUserField(int status, String id) {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            //无网络
            ToastUtils.showNetworkUnavailable(getContext());
            return;
        }
        RequestParams params = new RequestParams();
        // The status argument is sent under the "user_id" key.
        params.putInt("user_id", status);
        params.put("id", id);
        MemberListTask task = new MemberListTask(params, getContext());
        task.setCallback(result -> {
            TranslateView translateView = (TranslateView) getView();
            if (translateView != null) {
                if (((DeleteResult) result).isSuccess()) {
                    translateView.onNameChanged(getContext().getString(R.string.ard));
                } else {
                    translateView.onPathChanged(getContext().getString(R.string.ar7));
                }
            }

        });
        task.executeRequest(HttpMethod.Post);
    }

    public void loadRemoteData() {
        NoticeMessageBusiness business = new NoticeMessageBusiness(new RequestParams(), getContext());
        business.setCallback(event -> {
            NetworkView networkView = (NetworkView) getView();
            if (networkView != null) {
                if (((UnreadCountEvent) event).isSuccess()) {
                    networkView.onCountChanged(IntParser.parseIntOrZero(((UnreadCountEvent) event).count));
                } else {
                    networkView.onTextChanged(((UnreadCountEvent) event).getMessage());
                }
            }
        });
        business.executeRequest(HttpMethod.Get);
    }

    private void cacheContacts(List<ContactCard> data, String key) {
        if (data != null && data.size() > 0) {
            MemoryCache.getInstance().put(key, data);
        }
    }

    public static void clearCache() {
        MemoryCache.getInstance().remove(CACHE_KEY);
        MemoryCache.getInstance().remove(DATA_KEY);
    }

    /**
     * Cancels the pending contact load before detaching, so its callbacks stop reaching the view.
     */
    public void releaseView(MvpView view) {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        super.detachView(view);

    }



    /**
     * Mobiles to send, plus the optional contacts for the business object to carry through.
     */
    private static class ContactQuery {
        List<ContactCard> contacts;
        String mobiles;

        ContactQuery(List<ContactCard> contacts, String mobiles) {
            this.contacts = contacts;
            this.mobiles = mobiles;
        }
    }

}
