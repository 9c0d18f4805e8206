package com.melverel.cloudoffice.UI.user.setting.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSettingDiff;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSettingResponse;
import com.melverel.cloudoffice.UI.user.setting.model.SettingResponse;
import com.melverel.cloudoffice.UI.user.setting.model.TypesettingResponse;
import com.melverel.cloudoffice.UI.user.setting.repository.SettingRepository;
import com.melverel.cloudoffice.UI.user.setting.service.SettingSaveService;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func4;

/**
 * Presenter for the notice and display settings screens. Every load goes through the repository's
 * single source switch, so each request sets the source immediately before asking the repository
 * for an observable.
 */
public class SettingPresenter extends RxPresenter implements UserSettingContract.UserSettingView {

    private final
    @NonNull
    UserSettingContract.UserSettingPresenter view;
    private final
    @NonNull
    SettingRepository model;

    /**
     * Registers itself with the collaborator at construction time, so the collaborator can call
     * back as soon as this constructor returns.
     */
    public SettingPresenter(@NonNull UserSettingContract.UserSettingPresenter view,
                            @NonNull SettingRepository model) {
        MethodBeat.i(69020);
        this.view = view;
        this.model = model;
        // This runs after both fields are assigned, so a callback made during setPresenter already
        // sees a fully initialised presenter.
        this.view.setPresenter(this);
        MethodBeat.o(69020);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(69021);
        // Source 2 is passed through to the repository unchanged. The per-emission handling below
        // treats local and network results alike.
        loadSettings(2);
        MethodBeat.o(69021);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(69022);
        loadSettings(1);
        MethodBeat.o(69022);
    }

    @Override
    public void showEmpty() {
        MethodBeat.i(69023);
        loadCategory(1);
        MethodBeat.o(69023);
    }

    /**
     * The repository source is shared state. It is set here before loadSettings() is called, and
     * it is changed again to 1 inside the callback when a network-flagged setting arrives. Any
     * load started after this method returns sees whatever source was set last.
     */
    private void loadSettings(int src) {
        MethodBeat.i(69024);
        model.setSource(src);
        Observable<NoticeSetting> noticeSettingObservable = model.loadSettings()
                .flatMap(new Func1<NoticeSetting, Observable<NoticeSetting>>() {
                    @Override
                    public Observable<NoticeSetting> call(NoticeSetting noticeSetting) {
                        MethodBeat.i(69078);
                        Observable<NoticeSetting> rc;
                        // A setting flagged as coming from the network is not shown directly. Its
                        // detail is fetched with source 1, and the data field of that response is
                        // what reaches the subscriber. Any other setting is passed through as it
                        // is.
                        if (noticeSetting.isFromNetwork()) {
                            model.setSource(1);
                            rc = model
                                    .loadSettingDetail(noticeSetting)
                                    .flatMap(new Func1<NoticeSettingResponse, Observable<NoticeSetting>>() {
                                        @Override
                                        public Observable<NoticeSetting> call(NoticeSettingResponse networkSetting) {
                                            MethodBeat.i(69018);
                                            // getData() of the response replaces the emitted
                                            // setting. The subscriber never sees the response
                                            // wrapper itself.
                                            Observable observable = Observable.just(networkSetting.getData());
                                            MethodBeat.o(69018);
                                            return observable;
                                        }
                                    });
                        } else {
                            rc = Observable.just(noticeSetting);
                        }
                        MethodBeat.o(69078);
                        return rc;
                    }
                });
        final SettingPresenter presenter = this;
        addSubscription(noticeSettingObservable
                .compose(this.<NoticeSetting>ioTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        onLoadFinished();
                    }
                })
                .subscribe(new Action1<NoticeSetting>() {

                    // This field belongs to this subscriber instance only. The first emission of
                    // each load therefore always reports applied = true, and later emissions
                    // compare against the previous one.
                    private NoticeSetting old;

                    @Override
                    public void call(NoticeSetting noticeSetting) {
                        MethodBeat.i(69054);
                        applySettings(noticeSetting);
                        MethodBeat.o(69054);
                    }

                    public void applySettings(NoticeSetting noticeSetting) {
                        MethodBeat.i(69053);
                        // For example, a cached setting followed by an identical network setting
                        // gives true and then false. A differing network setting gives true both
                        // times.
                        boolean applied = old == null || !old.isSameAs(noticeSetting);
                        old = noticeSetting;
                        presenter.view.setBusy(false);
                        presenter.view.showLoadedDetail(applied, noticeSetting);
                        MethodBeat.o(69053);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleLoadError(throwable);
                    }
                }));
        MethodBeat.o(69024);
    }

    /**
     * The busy flag is always cleared. An error message is shown only when the unwrapped payload
     * is a NoticeSetting. Any other failure, including a null payload, ends silently.
     */
    private void handleLoadError(Throwable err) {
        MethodBeat.i(69052);
        view.setBusy(false);
        Object throwable = RxSimpleThrowable.unwrap(err);
        if (throwable != null && throwable instanceof NoticeSetting) {
            NoticeSetting noticeSetting = (NoticeSetting) throwable;
            view.showDetailError(noticeSetting.getCode(), noticeSetting.getMessage(), noticeSetting);
        }
        MethodBeat.o(69052);
    }

    private void onLoadFinished() {
        MethodBeat.i(69051);
        // This sets busy to true, the opposite of the next and error paths, which both set it to
        // false.
        view.setBusy(true);
        MethodBeat.o(69051);
    }

    /**
     * Same flow as loadSettings, applied to group display settings. A network-flagged item is
     * replaced by the data of loadGroupSettings(item), which is fetched with source 1.
     */
    private void loadCategory(int src) {
        MethodBeat.i(69025);
        model.setSource(src);
        Observable<DisplaySettings> categoryObservable = model.loadGroupSettingList()
                .flatMap(new Func1<DisplaySettings, Observable<DisplaySettings>>() {
                    @Override
                    public Observable<DisplaySettings> call(DisplaySettings groupSetting) {
                        MethodBeat.i(69080);
                        Observable<DisplaySettings> rc;
                        if (groupSetting.isFromNetwork()) {
                            model.setSource(1);
                            rc = model
                                    .loadGroupSettings(groupSetting)
                                    .flatMap(new Func1<SettingResponse, Observable<DisplaySettings>>() {
                                        @Override
                                        public Observable<DisplaySettings> call(SettingResponse setting) {
                                            MethodBeat.i(69082);
                                            Observable observable = Observable.just(setting.getData());
                                            MethodBeat.o(69082);
                                            return observable;
                                        }
                                    });
                        } else {
                            rc = Observable.just(groupSetting);
                        }
                        MethodBeat.o(69080);
                        return rc;
                    }
                });
        final SettingPresenter presenter = this;
        addSubscription(categoryObservable
                .compose(this.<DisplaySettings>ioTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        onCategoryFinished();
                    }
                })
                .subscribe(new Action1<DisplaySettings>() {

                    // This is per subscription, like the field in loadSettings. The first emission
                    // of a load is always shown as applied.
                    private DisplaySettings old;

                    @Override
                    public void call(DisplaySettings displaySettings) {
                        MethodBeat.i(69056);
                        applyCategory(displaySettings);
                        MethodBeat.o(69056);
                    }

                    public void applyCategory(DisplaySettings displaySettings) {
                        MethodBeat.i(69055);
                        boolean applied = old == null || !old.isSameSettings(displaySettings);
                        old = displaySettings;
                        presenter.view.setBusy(false);
                        presenter.view.showLoadedSettings(applied, displaySettings);
                        MethodBeat.o(69055);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleCategoryError(throwable);
                    }
                }));
        MethodBeat.o(69025);
    }


    /**
     * An error message appears only for a DisplaySettings payload. Other errors just clear the
     * busy flag.
     */
    private void handleCategoryError(Throwable err) {
        MethodBeat.i(69050);
        view.setBusy(false);
        Object throwable = RxSimpleThrowable.unwrap(err);
        if (throwable != null && throwable instanceof DisplaySettings) {
            DisplaySettings displaySettings = (DisplaySettings) throwable;
            view.showSaveError(displaySettings.getCode(), displaySettings.getMessage(), displaySettings);
        }
        MethodBeat.o(69050);
    }

    private void onCategoryFinished() {
        MethodBeat.i(69049);
        view.setBusy(true);
        MethodBeat.o(69049);
    }

    @Override
    public void showDetailResult(NoticeSetting noticeSetting) {
        MethodBeat.i(69026);
        model.setSource(1);
        final Observable<NoticeSettingResponse> remoteDetail = model.loadSettingDetail(noticeSetting);

        model.setSource(0);
        Observable<NoticeSettingResponse> localDetail = model.loadSettingDetail(noticeSetting)
                .flatMap(new Func1<NoticeSettingResponse, Observable<NoticeSettingResponse>>() {
                    @Override
                    public Observable<NoticeSettingResponse> call(NoticeSettingResponse res) {
                        MethodBeat.i(69077);
                        // Whatever the local response contains, it is discarded and the remote
                        // observable is used in its place. The subscriber therefore only ever
                        // receives remote detail.
                        Observable<NoticeSettingResponse> observable = remoteDetail;
                        MethodBeat.o(69077);
                        return observable;
                    }
                });
        final SettingPresenter presenter = this;
        addSubscription(localDetail
                        .compose(this.<NoticeSettingResponse>ioTransformer())
                        .doAfterTerminate(() -> presenter.onItemFinished())
                        .subscribe(res -> presenter.showLoadedItem(res),
                           e -> presenter.handleItemError(e))
        );
        MethodBeat.o(69026);
    }

    private void showLoadedItem(NoticeSettingResponse res) {
        MethodBeat.i(69048);
        view.setSaveEnabled(false);
        view.showDetail(res);
        MethodBeat.o(69048);
    }

    /**
     * Saving is disabled on error as well as on success. It is enabled again only in the finish
     * callback.
     */
    private void handleItemError(Throwable err) {
        MethodBeat.i(69047);
        view.setSaveEnabled(false);
        Object throwable = RxSimpleThrowable.unwrap(err);
        if (throwable != null && throwable instanceof NoticeSettingResponse) {
            NoticeSettingResponse res = (NoticeSettingResponse) throwable;
            view.showDetailResponseError(res.getCode(), res.getMessage(), res);
        }
        MethodBeat.o(69047);
    }

    private void onItemFinished() {
        MethodBeat.i(69046);
        view.setSaveEnabled(true);
        MethodBeat.o(69046);
    }

    @Override
    public void showSettingsDetail(Context context, NoticeSetting noticeSetting) {
        MethodBeat.i(69027);
        SettingSaveService.startMsgSetting(context, noticeSetting);
        MethodBeat.o(69027);
    }

    @Override
    public void showSettingsResult(DisplaySettings groupSetting) {
        MethodBeat.i(69028);
        model.setSource(1);
        Observable<SettingResponse> remoteGroup = model.loadGroupSettings(groupSetting);

        model.setSource(0);
        final Observable<SettingResponse> localGroup = model.loadGroupSettings(groupSetting);
        final SettingPresenter presenter = this;
        addSubscription(remoteGroup
                        .flatMap(new Func1<SettingResponse, Observable<SettingResponse>>() {
                            @Override
                            public Observable<SettingResponse> call(SettingResponse res) {
                                MethodBeat.i(69084);
                                Observable<SettingResponse> observable = localGroup;
                                MethodBeat.o(69084);
                                return observable;
                            }
                        })
                        .compose(this.<SettingResponse>ioTransformer())
                        .doAfterTerminate(() -> presenter.onSaveItemFinished())
                        .subscribe(res -> presenter.showSavedItem(res),
                           e -> presenter.handleSaveItemError(e))
        );
        MethodBeat.o(69028);
    }

    private void showSavedItem(SettingResponse res) {
        MethodBeat.i(69045);
        view.setSaveEnabled(false);
        view.showItemResult(res);
        MethodBeat.o(69045);
    }

    private void handleSaveItemError(Throwable e) {
        MethodBeat.i(69044);
        view.setSaveEnabled(false);
        Object throwable = RxSimpleThrowable.unwrap(e);
        if (throwable != null && throwable instanceof SettingResponse) {
            SettingResponse res = (SettingResponse) throwable;
            view.showItemError(res.getCode(), res.getMessage(), res);
        }
        MethodBeat.o(69044);
    }

    private void onSaveItemFinished() {
        MethodBeat.i(69043);
        view.setSaveEnabled(true);
        MethodBeat.o(69043);
    }

    /**
     * 提交显示设置
     */
    @Override
    public void onSettingSaved(DisplaySettings display) {
        MethodBeat.i(69029);
        model.setSource(1);
        Observable<SettingResponse> saving = model.loadGroupSettings(display);
        final SettingPresenter presenter = this;
        addSubscription(saving
                        .compose(this.<SettingResponse>ioTransformer())
                        .doAfterTerminate(() -> presenter.onSaveFinished())
                        .subscribe(res -> presenter.showLoadedCategory(res),
                           e -> presenter.handleSaveError(e))
        );
        MethodBeat.o(69029);
    }

    private void showLoadedCategory(SettingResponse res) {
        MethodBeat.i(69042);
        view.setSaveEnabled(false);
        view.showItemResult(res);
        MethodBeat.o(69042);
    }

    private void handleSaveError(Throwable e) {
        MethodBeat.i(69041);
        view.setSaveEnabled(false);
        Object throwable = RxSimpleThrowable.unwrap(e);
        if (throwable != null && throwable instanceof SettingResponse) {
            SettingResponse res = (SettingResponse) throwable;
            view.showItemError(res.getCode(), res.getMessage(), res);
        }
        MethodBeat.o(69041);
    }

    private void onSaveFinished() {
        MethodBeat.i(69040);
        view.setSaveEnabled(true);
        MethodBeat.o(69040);
    }

    /**
     * 提交设置
     */
    @Override
    public void showSettings(Context context, DisplaySettings display) {
        MethodBeat.i(69030);
        SettingSaveService.startMemberSetting(context, display);
        MethodBeat.o(69030);
    }

    @Override
    public void onFinish() {
        MethodBeat.i(69031);
        model.setSource(2);
        Observable<DisplaySettings> groups = model.loadGroupSettingList()
                .flatMap(new Func1<DisplaySettings, Observable<DisplaySettings>>() {

                    // This tracks the most recent non-network emission. It stays null until one
                    // arrives, so the first network emission is compared against null.
                    private DisplaySettings old;

                    @Override
                    public Observable<DisplaySettings> call(DisplaySettings local) {
                        MethodBeat.i(69008);
                        Observable<DisplaySettings> rc;
                        if (local.isFromNetwork()) {
                            // only the full-screen voice flag is sent when the text settings differ
                            DisplaySettings remote;
                            // When the text settings match the last local copy, the full object is
                            // sent. Otherwise a new object carrying only the full-screen voice
                            // flag is sent. getFullScreenVoice() must not be null here, because
                            // booleanValue() is called on it.
                            if (local.isSameTextSettings(old)) {
                                remote = local;
                            } else {
                                remote = new DisplaySettings();
                                remote.setFullScreenVoice(local.getFullScreenVoice().booleanValue());
                            }
                            model.setSource(1);
                            rc = model.loadGroupSettings(remote).flatMap(new Func1<SettingResponse, Observable<DisplaySettings>>() {
                                @Override
                                public Observable<DisplaySettings> call(SettingResponse groupSettings) {
                                    MethodBeat.i(69010);
                                    // The server response is dropped, and the original
                                    // network-flagged settings are emitted downstream instead.
                                    Observable observable = Observable.just(local);
                                    MethodBeat.o(69010);
                                    return observable;
                                }
                            });
                        } else {
                            old = local;
                            rc = Observable.just(local);
                        }
                        MethodBeat.o(69008);
                        return rc;
                    }
                });
        final SettingPresenter presenter = this;
        addSubscription(groups
                .compose(this.<DisplaySettings>ioTransformer())
                .doAfterTerminate(() -> presenter.onSubmitFinished())
                .subscribe(new Action1<DisplaySettings>() {

                    // This is separate from the field of the same name in the function above. Only
                    // non-network groups are stored here.
                    private DisplaySettings old;

                    @Override
                    public void call(DisplaySettings group) {
                        MethodBeat.i(69058);
                        applyResult(group);
                        MethodBeat.o(69058);
                    }

                    public void applyResult(DisplaySettings group) {
                        MethodBeat.i(69057);
                        // This is true for the first emission and whenever the settings differ
                        // from the last local group. The name does not reflect this, so the value
                        // is what matters.
                        boolean sameSettings = old == null || !old.isSameSettings(group);
                        // This is false until a local group has been seen. After that, it is true
                        // when the text settings differ.
                        boolean textChanged = old != null && !old.isSameTextSettings(group);
                        if (!group.isFromNetwork()) {
                            old = group;
                        }
                        // A network group is passed as linked, with the last local group as old. A
                        // local group is passed as both old and group, and linked is null.
                        DisplaySettings linked = group.isFromNetwork() ? group : null;
                        presenter.view.setBusy(false);
                        presenter.view.showCombinedSettings(sameSettings, textChanged, old, linked);
                        MethodBeat.o(69057);
                    }
                }, e -> presenter.handleSubmitError(e)));
        MethodBeat.o(69031);
    }

    /**
     * The error message is shown only for a DisplaySettings payload.
     */
    private void handleSubmitError(Throwable err) {
        MethodBeat.i(69039);
        view.setBusy(false);
        Object throwable = RxSimpleThrowable.unwrap(err);
        if (throwable != null && throwable instanceof DisplaySettings) {
            DisplaySettings displaySettings = (DisplaySettings) throwable;
            view.showSettingsError(displaySettings.getCode(), displaySettings.getMessage(), displaySettings);
        }
        MethodBeat.o(69039);
    }

    private void onSubmitFinished() {
        MethodBeat.i(69038);
        view.setBusy(true);
        MethodBeat.o(69038);
    }

    @Override
    public void refresh() {
        MethodBeat.i(69032);
        model.setSource(0);
        Observable<NoticeSetting> localNoticeSetting = model.loadSettings();
        Observable<DisplaySettings> localGroupSetting = model.loadGroupSettingList();
        model.setSource(1);
        final Observable<NoticeSetting> remoteNoticeSetting = model.loadSettings();
        final Observable<DisplaySettings> remoteGroupSetting = model.loadGroupSettingList();
        addSubscription(Observable
                .zip(localNoticeSetting, localGroupSetting, remoteNoticeSetting, remoteGroupSetting, new Func4<NoticeSetting, DisplaySettings, NoticeSetting, DisplaySettings, NoticeSettingDiff>() {
                    @Override
                    public NoticeSettingDiff call(NoticeSetting noticeSetting, DisplaySettings displaySettings, NoticeSetting noticeSetting2, DisplaySettings displaySettings2) {
                        return combineResults(noticeSetting, displaySettings, noticeSetting2, displaySettings2);
                    }
                })
                .doOnNext(new Action1<NoticeSettingDiff>() {
                    @Override
                    public void call(NoticeSettingDiff diff) {
                        MethodBeat.i(69015);
                        persist(diff);
                        MethodBeat.o(69015);
                    }

                    // This runs for each combined diff, before the result reaches the view. The
                    // local notice setting is always written with source 1.
                    public void persist(NoticeSettingDiff diff) {
                        MethodBeat.i(69014);
                        model.setSource(1);
                        model.buildSettingDetail(diff.getLocalSetting());
                        model.setSource(1);
                        // When anything changed, the whole local group is written. Otherwise only
                        // its full-screen voice flag is sent, which must not be null.
                        if (diff.isAnyChanged()) {
                            model.buildGroupSetting(diff.getLocalGroup());
                        } else {
                            DisplaySettings group = new DisplaySettings();
                            group.setFullScreenVoice(diff.getLocalGroup().getFullScreenVoice().booleanValue());
                            model.buildGroupSetting(group);
                        }
                        MethodBeat.o(69014);
                    }
                })
                .compose(this.<NoticeSettingDiff>ioTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        MethodBeat.i(69007);
                        view.setBusy(true);
                        MethodBeat.o(69007);
                    }
                })
                .subscribe(new Action1<NoticeSettingDiff>() {
                    @Override
                    public void call(NoticeSettingDiff diff) {
                        MethodBeat.i(69013);
                        applyDiff(diff);
                        MethodBeat.o(69013);
                    }

                    public void applyDiff(NoticeSettingDiff diff) {
                        MethodBeat.i(69012);
                        view.setBusy(false);
                        view.showDiff(diff.isNoticeChanged(), diff.isGroupChanged(), diff);
                        MethodBeat.o(69012);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MethodBeat.i(69017);
                        handleError(throwable);
                        MethodBeat.o(69017);
                    }

                    // Notice errors are checked before group errors. A payload of any other type
                    // only clears the busy flag.
                    public void handleError(Throwable err) {
                        MethodBeat.i(69016);
                        view.setBusy(false);
                        Object throwable = RxSimpleThrowable.unwrap(err);
                        if (throwable != null) {
                            if (throwable instanceof NoticeSetting) {
                                NoticeSetting noticeSetting = (NoticeSetting) throwable;
                                view.showDetailError(noticeSetting.getCode(), noticeSetting.getMessage(), noticeSetting);
                            } else if (throwable instanceof DisplaySettings) {
                                DisplaySettings displaySettings = (DisplaySettings) throwable;
                                view.showSaveError(displaySettings.getCode(), displaySettings.getMessage(), displaySettings);
                            }
                        }
                        MethodBeat.o(69016);
                    }
                }));
        MethodBeat.o(69032);
    }

    /**
     * Only copies the four values into a new diff. Any comparison is done by the NoticeSettingDiff
     * getters.
     */
    private static NoticeSettingDiff combineResults(NoticeSetting localSetting, DisplaySettings localGroup, NoticeSetting remoteSetting, DisplaySettings remoteGroup) {
        MethodBeat.i(69037);
        NoticeSettingDiff diff = new NoticeSettingDiff();
        diff.setLocalSetting(localSetting);
        diff.setRemoteSetting(remoteSetting);
        diff.setLocalGroup(localGroup);
        diff.setRemoteGroup(remoteGroup);
        MethodBeat.o(69037);
        return diff;
    }

    @Override
    public void showSettingsItem(TypesettingResponse.TypesettingConfig config) {
        MethodBeat.i(69033);
        model.setSource(0);
        Observable<TypesettingResponse> settingsItem = model.loadSettingList(config);
        final SettingPresenter presenter = this;
        addSubscription(settingsItem
                        .compose(this.<TypesettingResponse>ioTransformer())
                        .doAfterTerminate(() -> presenter.onRefreshFinished())
                        .subscribe(res -> presenter.showRefreshedData(res),
                           e -> presenter.handleRefreshError(e))
        );
        MethodBeat.o(69033);
    }

    private void showRefreshedData(TypesettingResponse typesettingResponse) {
        MethodBeat.i(69036);
        view.setSaveEnabled(false);
        view.showItem(typesettingResponse);
        MethodBeat.o(69036);
    }

    /**
     * This uses the two-argument showError. The response object is not passed to the view here.
     */
    private void handleRefreshError(Throwable e) {
        MethodBeat.i(69035);
        view.setSaveEnabled(false);
        Object throwable = RxSimpleThrowable.unwrap(e);
        if (throwable != null && throwable instanceof TypesettingResponse) {
            TypesettingResponse res = (TypesettingResponse) throwable;
            view.showError(res.getCode(), res.getMessage());
        }
        MethodBeat.o(69035);
    }

    /**
     * Here the finish callback changes visibility, not the busy or save flags.
     */
    private void onRefreshFinished() {
        MethodBeat.i(69034);
        view.setVisible(true);
        MethodBeat.o(69034);
    }
}
