package com.melverel.cloudoffice.UI.Message.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.ContactsContract;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.Message.presenter.ContactSelectPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageListView;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * Started service that reloads phone contacts whenever the contacts provider reports a change.
 */
public class ContactSyncService extends Service implements MessageListView {

    private ContactSyncHandler handler = null;
    private ContactSelectPresenter syncPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info("ContactSyncService", "onStartCommand");
        syncPresenter = new ContactSelectPresenter();
        syncPresenter.attachView(this);
        // Must exist before the observer is registered; the observer drops changes while handler
        // is null.
        handler = new ContactSyncHandler(this);
        registerContactObserver();
        syncPresenter.loadPhoneContacts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterContactObserver();
        if (syncPresenter != null) {
            syncPresenter.detachView(this);
        }
    }

    private void registerContactObserver() {
        // Descendant notifications are on, so edits to individual contacts also trigger a reload.
        getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactObserver);
    }

    private void unregisterContactObserver() {
        if (handler != null) {
            // Drops any pending delayed reload and disables the observer path, so no refresh runs
            // after destroy.
            handler.removeMessages(0);
            handler = null;
        }
        getContentResolver().unregisterContentObserver(contactObserver);
    }

    private void refreshContacts() {
        // The cache is cleared first so the reload reads fresh provider data.
        ContactSelectPresenter.clearCache();
        syncPresenter.loadPhoneContacts();
    }

    /**
     * new Handler() binds to the thread constructing the service, the main thread.
     */
    public ContentObserver contactObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            if (handler != null) {
                // Debounce: each change restarts a 2 s timer, so a burst of edits causes one
                // reload 2 s after the last change.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 2000);
            }
        }
    };

    private static class ContactSyncHandler extends Handler {

        /**
         * Weak reference so a pending message does not keep a destroyed service alive.
         */
        private WeakReference<ContactSyncService> serviceRef;

        ContactSyncHandler(ContactSyncService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                runSync();
            }
        }

        private void runSync() {
            if (serviceRef != null && serviceRef.get() != null) {
                serviceRef.get().refreshContacts();
            }
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If killed, the system recreates the service, and onCreate loads contacts again.
        return Service.START_STICKY;
    }

    @Override
    public void onCrmListLoaded(List<ContactCard> list) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading9() {
    }

    @Override
    public void showMessage(String error) {
    }

    /**
     * Requests both permissions; the service starts only if WRITE_CONTACTS is among the granted
     * ones.
     */
    public static void startWithPermission(final Context context) {
        PermissionRequester requester = new PermissionRequester(context);
        // 读联系人
        requester.addPermission(Manifest.permission.READ_CONTACTS, context.getString(R.string.c4d));
        // 写联系人
        requester.addPermission(Manifest.permission.WRITE_CONTACTS, context.getString(R.string.c4d));
        requester.setListener(new PermissionRequester.PermissionDeniedListener() {
            @Override
            public boolean onDenied(PermissionRequester requester, String[] permissions, int requestCode, int deniedCount) {
                return false;
            }

            @Override
            public boolean onGranted(PermissionRequester requester, String[] permissions, int requestCode, int deniedCount,
                                     boolean isGetContacts) {
                Logger.debug("onPermissionGranted permission=" + permissions);
                if (permissions != null && Arrays.asList(permissions).contains(Manifest.permission.WRITE_CONTACTS)) {
                    Intent service = new Intent(context, ContactSyncService.class);
                    DisplayUtil.startServiceSafely(context, service);
                }
                return false;
            }
        });
        requester.start();
    }


}
