package com.melverel.cloudoffice.UI.user.setting.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.setting.event.SettingFinishEvent;
import com.melverel.cloudoffice.UI.user.setting.event.SettingRequestEvent;
import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;
import com.melverel.cloudoffice.UI.user.setting.presenter.SettingPresenter;
import com.melverel.cloudoffice.UI.user.setting.presenter.UserSettingContract;
import com.melverel.cloudoffice.UI.user.setting.repository.CompositeSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.ContextSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.LocalSettingRepository;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.rxbus.RxBus;

import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 在后台保存消息和成员设置的服务
 */
public class SettingSaveService extends Service {
    /**
     * These accumulators persist across onStartCommand calls so successive requests are merged
     * before being saved.
     */
    private final NoticeSetting msgSetting;
    private final DisplaySettings memberSetting;
    private CompositeSubscription subscriptions;
    private UserSettingContract.UserSettingPresenter callback;
    private UserSettingContract.UserSettingView presenter;

    public SettingSaveService() {
        MethodBeat.i(69195);
        msgSetting = new NoticeSetting();
        memberSetting = new DisplaySettings();
        // This is an empty listener: the service saves in the background and ignores results.
        callback = new UserSettingContract.PresenterWrapper() {};
        MethodBeat.o(69195);
    }

    @Override
    public void onCreate() {
        MethodBeat.i(69196);
        super.onCreate();
        // Subscriptions must exist before any onStartCommand posts to RxBus, or those posts would
        // be lost.
        subscribeEvents();
        CompositeSettingRepository repository = new CompositeSettingRepository(
                new ContextSettingRepository(this),
                new LocalSettingRepository());
        presenter = new SettingPresenter(callback, repository);
        MethodBeat.o(69196);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MethodBeat.i(69197);
        // The intent is null when the system restarts a sticky service; in that case nothing is
        // merged.
        if (intent != null) {
            handleMsgSetting((NoticeSetting) intent.getParcelableExtra("msg_setting"));
            handleMemberSetting((DisplaySettings) intent.getParcelableExtra("member_setting"));
        }
        int i = super.onStartCommand(intent, flags, startId);
        MethodBeat.o(69197);
        return i;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(69198);
        super.onDestroy();
        // This unregisters the EventBus registration made in subscribeEvents, so the destroyed
        // service gets no more finish events.
        EventBus.getDefault().unregister(this);
        presenter.destroy();
        subscriptions.unsubscribe();
        System.out.println("SettingSaveService onDestroy");
        MethodBeat.o(69198);
    }

    /**
     * 收到结束事件后停止服务
     */
    public void onEventMainThread(SettingFinishEvent event) {
        MethodBeat.i(69199);
        stopSelf();
        MethodBeat.o(69199);
    }

    // 监听消息设置、成员设置和停止事件
    private void subscribeEvents() {
        MethodBeat.i(69200);
        subscriptions = new CompositeSubscription();

        // The 1000 ms window coalesces bursts of message-setting posts, and only the last merged
        // copy per window is saved.
        Subscription msgSubscription = RxBus.getDefault()
                .toObservable(NoticeSetting.class)
                .debounce(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeSetting>() {
                    @Override
                    public void onNext(NoticeSetting noticeSetting) {
                        MethodBeat.i(69190);
                        onMsgSettingChanged(noticeSetting);
                        MethodBeat.o(69190);
                    }

                    public void onMsgSettingChanged(NoticeSetting noticeSetting) {
                        MethodBeat.i(69189);
                        // The accumulator is cleared before saving, so later requests start a
                        // fresh merge. The posted copy carries the full merged state.
                        msgSetting.clearAll();
                        presenter.showDetailResult(noticeSetting);
                        MethodBeat.o(69189);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // The empty onError means a failure ends this subscription silently, and later
                    // message changes would no longer be saved.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
        subscriptions.add(msgSubscription);
        Subscription memberSubscription = RxBus.getDefault()
                .toObservable(DisplaySettings.class)
                .debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DisplaySettings>() {
                    @Override
                    public void onNext(DisplaySettings displaySettings) {
                        MethodBeat.i(69194);
                        onMemberSettingChanged(displaySettings);
                        MethodBeat.o(69194);
                    }

                    public void onMemberSettingChanged(DisplaySettings displaySettings) {
                        MethodBeat.i(69193);
                        memberSetting.reset();
                        presenter.showSettingsResult(displaySettings);
                        MethodBeat.o(69193);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        subscriptions.add(memberSubscription);
        // 请求事件经 30s 处理后停止服务
        Subscription stopSubscription = RxBus.getDefault()
                .toObservable(SettingRequestEvent.class)
                .debounce(30, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SettingRequestEvent>() {

                    @Override
                    public void onNext(SettingRequestEvent requestEvent) {
                        MethodBeat.i(69192);
                        onStopRequested(requestEvent);
                        MethodBeat.o(69192);
                    }

                    public void onStopRequested(SettingRequestEvent stopEvent) {
                        MethodBeat.i(69191);
                        stopSelf();
                        MethodBeat.o(69191);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        subscriptions.add(stopSubscription);
        EventBus.getDefault().register(this);
        MethodBeat.o(69200);
    }

    // 合并请求
    private void handleMsgSetting(NoticeSetting request) {
        MethodBeat.i(69201);
        if (request == null) {
            MethodBeat.o(69201);
            return;
        }
        // A copy is posted so the debounced save never sees the accumulator while it is being
        // cleared or merged again.
        msgSetting.mergeFrom(request);
        RxBus.getDefault().post(msgSetting.copy());
        // This also resets the idle-stop timer.
        RxBus.getDefault().post(new SettingRequestEvent());
        MethodBeat.o(69201);
    }

    private void handleMemberSetting(DisplaySettings request) {
        MethodBeat.i(69202);
        if (request == null) {
            MethodBeat.o(69202);
            return;
        }
        memberSetting.mergeFrom(request);
        RxBus.getDefault().post(memberSetting.copy());
        RxBus.getDefault().post(new SettingRequestEvent());
        MethodBeat.o(69202);
    }

    /**
     * Each call starts or reuses the single service instance, whose onStartCommand merges the
     * setting into pending state.
     */
    public static void startMsgSetting(Context context, NoticeSetting setting) {
        MethodBeat.i(69203);
        Intent service = new Intent(context, SettingSaveService.class);
        service.putExtra("msg_setting", setting);
        DisplayUtil.startService(context, service);
        MethodBeat.o(69203);
    }

    public static void startMemberSetting(Context context, DisplaySettings setting) {
        MethodBeat.i(69204);
        Intent service = new Intent(context, SettingSaveService.class);
        service.putExtra("member_setting", setting);
        DisplayUtil.startService(context, service);
        MethodBeat.o(69204);
    }
}
