package com.melverel.cloudoffice.UI.user.account.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.UserGroupRecord;
import com.melverel.cloudoffice.UI.user.account.util.PhoneSaver;
import com.melverel.cloudoffice.UI.user.contact.export.ContactExporter;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Writes a fixed contact name and phone list from resources into the device contacts once, then
 * stops.
 */
public class SavePhoneService extends Service {
    /**
     * Static so that the flag is shared across service instances and an overlapping start does not
     * save twice.
     */
    private static AtomicBoolean saving;

    static {
        MethodBeat.i(68930);
        saving = new AtomicBoolean(false);
        MethodBeat.o(68930);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void savePhone(String name, String[] phones) {
        MethodBeat.i(68924);
        // The separate get and set are not atomic, so two concurrent callers could both pass this
        // check.
        if (!saving.get()) {
            if (ContactExporter.canWriteContacts()) {
                saving.set(true);
                UserGroupRecord record = new UserGroupRecord();
                record.setName(name);
                // The contact is saved first; the phones are then attached to the same record.
                PhoneSaver.saveContact(this, record);
                PhoneSaver.savePhones(this, record, phones);
            }
        }
        MethodBeat.o(68924);
    }

    @Override
    public void onCreate() {
        MethodBeat.i(68925);
        super.onCreate();
        // A save already in progress leaves this instance running with nothing to do.
        if (saving.get()) {
            MethodBeat.o(68925);
            return;
        }
        String name = getString(R.string.cvl);
        String[] phones = getResources().getStringArray(R.array.bv);
        SavePhoneService service = this;
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            service.savePhoneInBackground(name, phones, subscriber);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> service.onSaveDone(o), e -> {
                    service.onSaveError(e);
                });
        MethodBeat.o(68925);
    }

    private void savePhoneInBackground(String name, String[] phones, Subscriber subscriber) {
        MethodBeat.i(68929);
        savePhone(name, phones);
        // Emits null just to signal completion to onSaveDone; the value is not used.
        subscriber.onNext((Object) null);
        subscriber.onCompleted();
        MethodBeat.o(68929);
    }

    private void onSaveDone(Object o) {
        MethodBeat.i(68928);
        saving.set(false);
        stopSelf();
        MethodBeat.o(68928);
    }

    /**
     * Failure also clears the flag, so a later start can try again.
     */
    private void onSaveError(Throwable error) {
        MethodBeat.i(68927);
        error.printStackTrace();
        saving.set(false);
        stopSelf();
        MethodBeat.o(68927);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(68926);
        super.onDestroy();
        MethodBeat.o(68926);
    }
}
