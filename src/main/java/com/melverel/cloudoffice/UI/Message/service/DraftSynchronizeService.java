package com.melverel.cloudoffice.UI.Message.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.Draft;
import com.melverel.cloudoffice.UI.Message.helper.DraftManager;
import com.melverel.cloudoffice.Util.LogUtil;
import com.melverel.cloudoffice.Util.ServiceCompatUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves or deletes one draft for each intent, on the worker thread of the IntentService.
 */
public class DraftSynchronizeService extends IntentService {
    private DraftManager draftManager;

    public DraftSynchronizeService() {
        super(DraftSynchronizeService.class.getName());
        MethodBeat.i(54227);
        draftManager = new DraftManager(this);
        MethodBeat.o(54227);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        MethodBeat.i(54228);
        // An intent without extras does nothing. With a draft it is synced; with no draft, the
        // draft for tid is deleted.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Draft draft = bundle.getParcelable("draft");
            String tid = bundle.getString("tid");
            if (draft != null) {
                draftManager.syncDraft(draft);
            } else
                draftManager.deleteDraft(tid);
        }
        MethodBeat.o(54228);
    }

    public static void startSync(Context context, String tid, Draft msg) {
        MethodBeat.i(54229);
        // The service is started from the computation scheduler. The subscriber is never called,
        // so onSyncDone never runs; only an exception thrown while starting is logged.
        Observable.create(subscriber -> {
            startService(context, msg, tid, subscriber);
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onSyncDone(o),
                        throwable -> showError(throwable));
        MethodBeat.o(54229);
    }

    private static void showError(Throwable throwable) {
        MethodBeat.i(54230);
        LogUtil.log(throwable.getMessage());
        MethodBeat.o(54230);
    }

    /**
     * A null msg is sent on purpose: it turns the intent into a delete for tid.
     */
    private static void startService(Context context, Draft msg, String tid, Subscriber subscriber) {
        MethodBeat.i(54231);
        Intent intent = new Intent(context, DraftSynchronizeService.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("draft", msg);
        bundle.putString("tid", tid);
        intent.putExtras(bundle);
        ServiceCompatUtil.startService(context, intent);
        MethodBeat.o(54231);
    }


    private static void onSyncDone(Object s) {

    }
}
