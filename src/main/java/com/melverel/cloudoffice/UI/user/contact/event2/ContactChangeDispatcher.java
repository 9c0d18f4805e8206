package com.melverel.cloudoffice.UI.user.contact.event2;

import android.content.Context;
import android.util.SparseArray;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactManagePresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupInfo;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.GroupInfoView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.StaffView;
import com.melverel.cloudoffice.Util.NetworkUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Dispatches the contact / group change callbacks to every registered listener. Any listener hashCode is
 * registered in {@link #listeners} and receives the same callback invocations as other listeners.
 */
public class ContactChangeDispatcher {
    private static ContactChangeDispatcher instance;

    /**
     * Double-checked lazy creation under the class lock; the first call builds the presenter and
     * attaches the callback exactly once.
     */
    public static ContactChangeDispatcher getInstance() {
        MethodBeat.i(62429);
        if (instance == null) {
            synchronized (ContactChangeDispatcher.class) {
                if (instance == null) {
                    instance = new ContactChangeDispatcher();
                }
            }
        }

        // Returns the instance through a local so the field is read once after the null checks.
        ContactChangeDispatcher result = instance;
        MethodBeat.o(62429);
        return result;
    }

    /**
     * The presenter reports to SyncCallback, which forwards every result to the registered
     * listeners, so no screen has to attach itself as the presenter's view.
     */
    private ContactChangeDispatcher() {
        MethodBeat.i(62430);
        pending = new AtomicBoolean(false);
        loader = new ContactPresenter();
        callback = new SyncCallback();
        loader.attachView(callback);
        listeners = new SparseArray<>(10);
        MethodBeat.o(62430);
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////  FIELD /////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private SparseArray<ContactListener> listeners;
    private ContactManagePresenter loader;
    /**
     * Set while a group request is in flight; cleared by dispatchGroup on both success and
     * failure.
     */
    private AtomicBoolean pending;
    private SyncCallback callback;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////// API    ////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public void addListener(ContactListener listener) {
        MethodBeat.i(62431);
        if (listener != null) {
            listeners.put(listener.hashCode(), listener);
        }
        MethodBeat.o(62431);
    }

    /**
     * Removes whatever entry has this listener's hashCode, which may be a different listener with
     * an equal hashCode.
     */
    public void removeListener(ContactListener listener) {
        MethodBeat.i(62432);
        if (listener != null) {
            listeners.remove(listener.hashCode());
        }
        MethodBeat.o(62432);
    }

    /**
     * Does nothing when the network is unavailable: no request is sent and no listener is called
     * back.
     */
    public void refreshContacts(String cid) {
        MethodBeat.i(62433);
        if (!NetworkUtils.isNetworkAvailable(getAppContext())) {
            MethodBeat.o(62433);
            return;
        }
        this.loader.loadStaff(cid, true, true, true, true);
        MethodBeat.o(62433);
    }

    /**
     * At most one group request runs at a time; a call made while one is pending, or while
     * offline, is dropped without any callback.
     */
    public void requestRemoteSearch(String keyword) {
        MethodBeat.i(62434);
        if (!NetworkUtils.isNetworkAvailable(getAppContext())) {
            MethodBeat.o(62434);
            return;
        }
        if (pending.get()) {
            MethodBeat.o(62434);
            return;
        }
        pending.set(true); // 锁住，避免重复发送请求，收到群组结果后解锁
        this.loader.loadGroupInfo(keyword);
        MethodBeat.o(62434);
    }



    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////// DISPATCH ////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void dispatchContact(ContactResponse response) {
        MethodBeat.i(62435);
        forEachListener((ListenerAction<ContactListener>) listener -> notifyContact(response, listener));
        MethodBeat.o(62435);
    }

    private static void notifyContact(ContactResponse response, ContactListener listener) {
        MethodBeat.i(62440);
        listener.onContactChange(response.isSuccess(), response.getErrorCode(), response.getErrorMessage(), response.getGroupId(), response);
        MethodBeat.o(62440);
    }

    /**
     * The pending flag is cleared before listeners run, so a listener may start a new search from
     * inside onGroupChange.
     */
    private void dispatchGroup(GroupInfo groupInfo) {
        MethodBeat.i(62436);
        pending.set(false);
        forEachListener((ListenerAction<ContactListener>) listener -> notifyGroup(groupInfo, listener));
        MethodBeat.o(62436);
    }

    private static void notifyGroup(GroupInfo groupInfo, ContactListener listener) {
        MethodBeat.i(62439);
        listener.onGroupChange(groupInfo.isSuccess(), groupInfo.getErrorCode(), groupInfo.getErrorMessage(), groupInfo.getGroupId(), groupInfo);
        MethodBeat.o(62439);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////// UTIL ////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void forEachListener(ListenerAction<ContactListener> action) {
        MethodBeat.i(62437);
        SparseArray<ContactListener> snapshot = listeners.clone();
        int size = snapshot.size();
        if (size == 0) {
            MethodBeat.o(62437);
            return;
        }
        for (int i = 0; i < size; i++) {
            ContactListener listener = snapshot.valueAt(i);
            if (listener != null) {
                action.onExecute(listener);
            }
        }
        MethodBeat.o(62437);
    }

    /**
     * The application context is used so this long-lived singleton holds no Activity.
     */
    private Context getAppContext() {
        MethodBeat.i(62438);
        Context applicationContext = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        MethodBeat.o(62438);
        return applicationContext;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////// CLASS ///////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private class SyncCallback implements StaffView, GroupInfoView {

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public Context getViewContext() {
            MethodBeat.i(62450);
            Context context = getAppContext();
            MethodBeat.o(62450);
            return context;
        }

        @Override
        public void onSuccess(GroupInfo groupInfo) {
            MethodBeat.i(62451);
            dispatchGroup(groupInfo);
            MethodBeat.o(62451);
        }

        @Override
        public void onFailure(GroupInfo groupInfo) {
            MethodBeat.i(62452);
            dispatchGroup(groupInfo);
            MethodBeat.o(62452);
        }

        @Override
        public void onSuccess(ContactResponse result) {
            MethodBeat.i(62453);
            dispatchContact(result);
            MethodBeat.o(62453);
        }

        @Override
        public void onFailure(ContactResponse result) {
            MethodBeat.i(62454);
            dispatchContact(result);
            MethodBeat.o(62454);
        }

        public void showProgress() {
        }

        public void hideProgress() {
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////// INTERFACE ///////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public interface ContactListener {

        /**
         * Receives the response's success flag, error code, message and group id, followed by the
         * response itself.
         */
        void onContactChange(boolean success, int pb, String sha1, String groupId, ContactResponse response);

        void onGroupChange(boolean success, int pb, String sha1, String groupId, GroupInfo group);
    }

    public interface ListenerAction<T> {
        void onExecute(T listener);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////// Implement ///////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public static class NoOpContactListener implements ContactListener {
        @Override
        public void onContactChange(boolean success, int pb, String sha1, String groupId,
                                    ContactResponse response) {
            //Empty
        }

        @Override
        public void onGroupChange(boolean success, int pb, String sha1, String groupId, GroupInfo group) {
            //Empty
        }
    }
}
