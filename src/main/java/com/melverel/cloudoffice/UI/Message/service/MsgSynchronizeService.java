package com.melverel.cloudoffice.UI.Message.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageTextCallback;
import com.melverel.cloudoffice.UI.Message.model.MessageListResponse;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.log.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * IntentService that walks every contact and group of the current session user and asks the
 * presenter for each one's latest message page, one target at a time.
 */
public class MsgSynchronizeService extends IntentService implements MessageTextCallback {

    private MessagePresenter presenter;

    public static class SyncItem {
        private String name;
        private String id;

        public SyncItem(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * The presenter is created and bound here rather than in onCreate, so it exists as soon as the
     * instance does; onDestroy detaches it again.
     */
    public MsgSynchronizeService() {
        super(MsgSynchronizeService.class.getName());
        MethodBeat.i(61814);
        presenter = new MessagePresenter();
        presenter.attachView(this);
        MethodBeat.o(61814);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // zip pairs each sync item with one interval tick, so items are released one per 5
        // seconds; the list is emitted once and then completed, so the chain stops when the
        // items run out.
        MethodBeat.i(61815);

        // 每隔 5 秒同步一个会话
        Observable.zip(
                Observable.create((Observable.OnSubscribe<Object>) subscriber -> loadSyncItems(subscriber))
                        .flatMap(o -> toRxList(o)),
                Observable.interval(5, TimeUnit.SECONDS),
                (syncItem, time) -> logSyncTime((SyncItem) syncItem, time)

        ).subscribe(syncItem -> sendSyncItem((SyncItem) syncItem),
                (Action1<Throwable>) Throwable::printStackTrace);

        MethodBeat.o(61815);
    }

    /**
     * Contacts come first, then groups, in one list, so all contacts are synced before any group.
     * An empty result still emits an empty list, which produces no ticks downstream.
     */
    private static void loadSyncItems(Subscriber subscriber) {
        MethodBeat.i(61821);
        List<SyncItem> syncItems = new ArrayList<>();
        SparseArray<CloudContact> sparseArray = CloudContactHelper.getInstance().getContactsByGroup(AccountUtil.getSessionUid());
        for (int i = 0; i < sparseArray.size(); i++) {
            CloudContact contact = sparseArray.get(sparseArray.keyAt(i));
            // For contacts the group id is the name and the user id is the id; for groups the
            // group id and tid are used the same way.
            syncItems.add(new SyncItem(contact.getGid(), contact.getUserId()));
        }

        List<Tgroup> tgroups = TgroupManager.getInstance().getTgroupList();
        for (int i = 0; i < tgroups.size(); i++) {
            Tgroup tgroup = tgroups.get(i);
            syncItems.add(new SyncItem(tgroup.getGid(), tgroup.getTid()));
        }

        subscriber.onNext(syncItems);
        subscriber.onCompleted();
        MethodBeat.o(61821);
    }

    /**
     * Flattens the single emitted list into one emission per SyncItem so zip can pace them
     * individually.
     */
    private static Observable toRxList(Object o) {
        MethodBeat.i(61820);
        Observable observable = Observable.from((List<SyncItem>) o);
        MethodBeat.o(61820);
        return observable;
    }

    private static SyncItem logSyncTime(SyncItem syncItem, Long time) {
        MethodBeat.i(61819);
        LogHelper.debug((Object) ("onHandleIntent time=" + time));
        MethodBeat.o(61819);

        return syncItem;
    }

    private void sendSyncItem(SyncItem syncItem) {
        MethodBeat.i(61818);
        // Requests page 0 with a size of 2000; the callbacks below are empty, so the result is
        // only fetched and not handled here.
        presenter.loadMessagesPage(syncItem.getName(), syncItem.getId(), 0, 2000);
        MethodBeat.o(61818);
    }

    public static void start(Context context) {
        MethodBeat.i(61816);
        context.startService(new Intent(context, MsgSynchronizeService.class));
        MethodBeat.o(61816);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(61817);

        super.onDestroy();

        if (presenter != null) {
            presenter.detachView(this);
        }
        MethodBeat.o(61817);
    }

    @Override
    public void onTextLoaded(MessageListResponse list) {

    }

    @Override
    public void onTextLoadFailed(int code, String message) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
