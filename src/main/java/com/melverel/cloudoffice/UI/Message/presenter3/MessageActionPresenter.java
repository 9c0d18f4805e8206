package com.melverel.cloudoffice.UI.Message.presenter3;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Message.api.ConversationService;
import com.melverel.cloudoffice.UI.Message.api.response.ChatSettingResponse;
import com.melverel.cloudoffice.UI.Message.api.response.FlagResponse;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactsResponse;
import com.melverel.cloudoffice.UI.Message.presenter2.RecentContract;

/**
 * Unlike the weak-reference presenters, this one holds its view strongly and calls it without
 * checking that it is still present.
 */
public class MessageActionPresenter extends RxPresenter implements RecentContract.RecentListener {
    @NonNull
    private final RecentContract.RecentView view;
    @NonNull
    private final ConversationService repository;

    public MessageActionPresenter(@NonNull RecentContract.RecentView view, @NonNull ConversationService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadAll() {
        rx.functions.Action0 complete = new rx.functions.Action0() {
            @Override
            public void call() {
            }
        };
        rx.functions.Action1<ChatSettingResponse> onResult = new rx.functions.Action1<ChatSettingResponse>() {
            @Override
            public void call(ChatSettingResponse response) {
                view.showRecent(response);
            }
        };
        rx.functions.Action1<Throwable> onError = new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Object response = RxSimpleThrowable.unwrap(e);
                if (response != null && response instanceof ChatSettingResponse) {
                    ChatSettingResponse err = (ChatSettingResponse) response;
                    view.showRecentError(err.getStatusCode(), err.getStatusMessage());
                }
            }
        };
        // Switches to io and main schedulers and then also applies ioTransformer, so the final
        // thread is whatever that transformer sets.
        addSubscription(repository.loadUnreadCount()
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .compose(ioTransformer())
                .doOnCompleted(complete)
                .subscribe(onResult, onError));
    }

    @Override
    public void fetchByFlag(boolean clean) {
        rx.functions.Action0 complete = new rx.functions.Action0() {
            @Override
            public void call() {
            }
        };
        rx.functions.Action1<FlagResponse> onResult = new rx.functions.Action1<FlagResponse>() {
            @Override
            public void call(FlagResponse response) {
                view.showRecentItem(response);
            }
        };
        rx.functions.Action1<Throwable> onError = new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Object response = RxSimpleThrowable.unwrap(e);
                if (response != null && response instanceof FlagResponse) {
                    FlagResponse err = (FlagResponse) response;
                    view.showRecentWarning(err.getStatusCode(), err.getStatusMessage());
                }
            }
        };
        // Threading here comes only from ioTransformer; no explicit scheduler calls are made.
        addSubscription(repository.loadByFlag(clean)
                .compose(ioTransformer())
                .doOnCompleted(complete)
                .subscribe(onResult, onError));
    }

    /**
     * Reports through showUpdated and showUpdateError, the same callbacks deleteMessage uses, so
     * the view cannot tell the two operations apart by callback.
     */
    @Override
    public void updateStatus(int gid, int status) {
        rx.functions.Action0 complete = new rx.functions.Action0() {
            @Override
            public void call() {
            }
        };
        rx.functions.Action1<FlagResponse> onResult = new rx.functions.Action1<FlagResponse>() {
            @Override
            public void call(FlagResponse response) {
                view.updateRecentItem(response);
            }
        };
        rx.functions.Action1<Throwable> onError = new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Object response = RxSimpleThrowable.unwrap(e);
                if (response != null && response instanceof FlagResponse) {
                    FlagResponse err = (FlagResponse) response;
                    view.showRecentFailure(err.getStatusCode(), err.getStatusMessage());
                }
            }
        };
        addSubscription(repository.loadPage(gid, status)
                .compose(ioTransformer())
                .doOnCompleted(complete)
                .subscribe(onResult, onError));
    }

    @Override
    public void deleteMessage(int gid) {
        rx.functions.Action0 complete = new rx.functions.Action0() {
            @Override
            public void call() {
            }
        };
        rx.functions.Action1<FlagResponse> onResult = new rx.functions.Action1<FlagResponse>() {
            @Override
            public void call(FlagResponse response) {
                view.updateRecentItem(response);
            }
        };
        rx.functions.Action1<Throwable> onError = new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Object response = RxSimpleThrowable.unwrap(e);
                if (response != null && response instanceof FlagResponse) {
                    FlagResponse err = (FlagResponse) response;
                    view.showRecentFailure(err.getStatusCode(), err.getStatusMessage());
                }
            }
        };
        // Delete goes through loadByType with the gid.
        addSubscription(repository.loadByType(gid)
                .compose(ioTransformer())
                .doOnCompleted(complete)
                .subscribe(onResult, onError));
    }

    @Override
    public void toggleFlag(boolean notDisturb) {
        rx.functions.Action0 complete = new rx.functions.Action0() {
            @Override
            public void call() {
            }
        };
        rx.functions.Action1<FlagResponse> onResult = new rx.functions.Action1<FlagResponse>() {
            @Override
            public void call(FlagResponse response) {
                view.removeRecentItem(response);
            }
        };
        rx.functions.Action1<Throwable> onError = new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Object response = RxSimpleThrowable.unwrap(e);
                if (response != null && response instanceof FlagResponse) {
                    FlagResponse err = (FlagResponse) response;
                    view.showRecentInfo(err.getStatusCode(), err.getStatusMessage());
                }
            }
        };
        addSubscription(repository.loadFlagged(notDisturb)
                .compose(ioTransformer())
                .doOnCompleted(complete)
                .subscribe(onResult, onError));
    }

    /**
     * Failures carrying a RecentContactsResponse show the empty state instead of an error code.
     */
    @Override
    public void clearUnread(int position) {
        rx.functions.Action0 complete = new rx.functions.Action0() {
            @Override
            public void call() {
            }
        };
        rx.functions.Action1<RecentContactsResponse> onResult = new rx.functions.Action1<RecentContactsResponse>() {
            @Override
            public void call(RecentContactsResponse response) {
                view.showRecentList(response.getContacts());
            }
        };
        rx.functions.Action1<Throwable> onError = new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Object response = RxSimpleThrowable.unwrap(e);
                if (response != null && response instanceof RecentContactsResponse) {
                    view.clearRecent();
                }
            }
        };
        // The request is subscribed on the io scheduler and its callbacks are observed on the
        // main thread.
        addSubscription(repository.loadSummary(position)
                .subscribeOn(ioScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnCompleted(complete)
                .subscribe(onResult, onError));
    }


}
