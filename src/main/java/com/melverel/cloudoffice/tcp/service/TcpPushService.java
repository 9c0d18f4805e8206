package com.melverel.cloudoffice.tcp.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.github.a.a.a.TcpClient;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import com.melverel.cloudoffice.tcp.callback.TcpServerCallback;
import com.melverel.cloudoffice.tcp.model.TcpServerAddress;
import com.melverel.cloudoffice.tcp.model.TcpServerListResult;
import com.melverel.cloudoffice.tcp.push.TcpPushPresenterImpl;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取TCP服务器列表，并依次尝试连接.
 */

public class TcpPushService extends Service implements TcpServerCallback {

    /**
     * Counts consecutive server-list failures and is reset on success. The list and currentServer
     * drive the round-robin in reconnect.
     */
    private TcpPushPresenterImpl client;
    private int failCount = 0;
    private List<TcpServerAddress> serverList;
    private TcpServerAddress currentServer;
    /**
     * True while a server-list request is in flight. It stops reconnect from issuing parallel
     * requests.
     */
    private AtomicBoolean connecting = new AtomicBoolean(false);
    // 两秒内重复的启动命令直接忽略
    private long lastStartTime;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Requests the server list immediately. Connecting starts in onServerFinish, not here.
     */
    @Override
    public void onCreate() {
        MethodBeat.i(91748);
        super.onCreate();
        failCount = 0;
        client = new TcpPushPresenterImpl();
        client.attachView(this);
        client.requestTcpServer();
        connecting.set(true);
        Logger.debug("TCP TcpPushService onCreate sync id=" + TcpConnectionManager.getInstance().getSyncId());
        AnrTraceCopier.log(6,"TCP TcpPushService onCreate sync id=" + TcpConnectionManager.getInstance().getSyncId());
        // Also arms the two-second guard, so the onStartCommand that follows creation is ignored.
        lastStartTime = System.currentTimeMillis();
        MethodBeat.o(91748);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(91749);
        super.onDestroy();
        connecting.set(false);
        client.disconnect();
        client.detachView(this);
        Log.i("bin", "TCP TcpPushService onDestroy instance= " + TcpConnectionManager.getInstance().getSyncId());
        AnrTraceCopier.log(6,  "TCP TcpPushService onDestroy instance= " + TcpConnectionManager.getInstance().getSyncId());
        MethodBeat.o(91749);
    }

    /**
     * Returns START_NOT_STICKY, so the system does not restart a killed service. Restarts come
     * from the alarm and the wake receivers.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MethodBeat.i(91750);
        // Alarm ticks and connectivity broadcasts can arrive together. Commands within 2000 ms of
        // the last one handled are dropped.
        if (System.currentTimeMillis() - lastStartTime < 2000) {
            MethodBeat.o(91750);
            return START_NOT_STICKY;
        }
        lastStartTime = System.currentTimeMillis();
        Logger.debug("TCP TcpPushService onStartCommand");
        AnrTraceCopier.log(6,"TCP TcpPushService onStartCommand");
        // A tick arriving after unregister means this instance is stale. Stop the alarm and
        // receivers and drop the socket, but leave the service itself running.
        if (!TcpConnectionManager.getInstance().isRegistered()) {
            Logger.debug("TCP TcpPushService onStartCommand is not register");
            AnrTraceCopier.log(6,"TCP TcpPushService onStartCommand is not register");
            TcpConnectionManager.getInstance().cancelHeartbeat(this);
            connecting.set(false);
            TcpConnectionManager.getInstance().unregisterReceivers();
            client.disconnect();
        }else{
            Logger.debug("TCP TcpPushService onStartCommand onReconnect");
            AnrTraceCopier.log(6,"TCP TcpPushService onStartCommand onReconnect");
            reconnect();
        }
        MethodBeat.o(91750);
        return START_NOT_STICKY;
    }

    /**
     * Starts the service off the main thread. The result is discarded, and errors go to the crash
     * log only.
     */
    public static void start(final Context context) {
        MethodBeat.i(91751);
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            startPushService(subscriber);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> discard(aBoolean),
                        throwable -> logError(throwable));
        MethodBeat.o(91751);
    }

    private static void startPushService(Subscriber<? super Object> subscriber) {
        MethodBeat.i(91758);
        // The application instance can be null very early in process start. The start request is
        // then skipped silently.
        if (YYWCloudOfficeApplication.getInstance() != null) {
            DisplayUtil.startService(YYWCloudOfficeApplication.getInstance(),
                    new Intent(YYWCloudOfficeApplication.getInstance(), TcpPushService.class));
        }
        MethodBeat.o(91758);
    }

    private static void discard(Object t) {

    }

    private static void logError(Throwable throwable) {
        MethodBeat.i(91757);
        BuglyLog.d(TcpPushService.class.getSimpleName(), throwable.getMessage());
        MethodBeat.o(91757);
    }

    public static void stop(Context context) {
        MethodBeat.i(91752);
        YYWCloudOfficeApplication.getInstance().stopService(new Intent(YYWCloudOfficeApplication.getInstance(), TcpPushService.class));
        MethodBeat.o(91752);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onServerFinish(TcpServerListResult res) {
        MethodBeat.i(91753);
        connecting.set(false);
        failCount = 0;
        AnrTraceCopier.log(6,"TCP TcpPushService onImTcpServerFinish");
        // Calls res.getServers() before any null check on res, so a null result throws.
        if (null != res.getServers() && res.getServers().size() > 0) {
            serverList = res.getServers();
            for(int i=0;i<serverList.size();i++){
                Logger.debug("TCP TcpPushService onImTcpServerFinish server's list "+serverList.get(i).getHost()+" ,port="+serverList.get(i).getPort());
                AnrTraceCopier.log(6,"TCP TcpPushService onImTcpServerFinish server's list "+serverList.get(i).getHost()+" ,port="+serverList.get(i).getPort());
            }
            currentServer = res.getServers().get(0);
            client.connect(currentServer);
            Logger.debug("TCP TcpPushService onImTcpServerFinish servers!=null");
            AnrTraceCopier.log(6,"TCP TcpPushService onImTcpServerFinish servers!=null");
        }
        Logger.debug("TCP TcpPushService onImTcpServerFinish");
        AnrTraceCopier.log(6,"TCP TcpPushService onImTcpServerFinish");
        MethodBeat.o(91753);
    }

    /**
     * After three consecutive failures the service stops itself. Only the next alarm or wake
     * broadcast starts it again.
     */
    @Override
    public void onServerFail(int action, String errMsg) {
        MethodBeat.i(91754);
        connecting.set(false);
        Logger.debug("TCP TcpPushService onImTcpServerFail");
        AnrTraceCopier.log(6,"TCP TcpPushService onImTcpServerFail");
        failCount++;
        if (failCount < 3) {
            client.requestTcpServer();
            Logger.debug("TCP TcpPushService onImTcpServerFail getTcpServer");
            AnrTraceCopier.log(6,"TCP TcpPushService onImTcpServerFail getTcpServer");
        } else {
            this.stopSelf();
            Logger.debug("TCP TcpPushService onImTcpServerFail stopSelf");
            AnrTraceCopier.log(6,"TCP TcpPushService onImTcpServerFail stopSelf");
        }
        MethodBeat.o(91754);
    }

    @Override
    public void reconnect() {
        MethodBeat.i(91755);
        if (!TcpClient.getInstance().isConnected()) {
            if (null != serverList && serverList.size() > 0) {
                for(int i=0;i<serverList.size();i++){
                    Logger.debug("TCP TcpPushService reconnect server's list "+serverList.get(i).getHost()+" ,port="+serverList.get(i).getPort());
                    AnrTraceCopier.log(6,"TCP TcpPushService reconnect server's list "+serverList.get(i).getHost()+" ,port="+serverList.get(i).getPort());
                }
                if (null !=currentServer) {
                    int index = serverList.indexOf(currentServer);
                    if (index > -1) {
                        // Moves through at most the first three entries, indices 0, 1 and 2,
                        // before asking for a fresh list. At index 2 or later, or at the last
                        // entry, the list is re-requested. For example, with five servers it tries
                        // 0, 1 and 2, then requests a new list.
                        if (index < serverList.size() - 1) {
                            if (index < 2) {
                                currentServer = serverList.get(index + 1);
                                client.connect(currentServer);
                                Logger.debug("TCP TcpPushService reconnect connect next server host="+ currentServer.getHost()+" ,port="+currentServer.getPort());
                                AnrTraceCopier.log(6,"TCP TcpPushService reconnect connect next server host="+ currentServer.getHost()+" ,port="+currentServer.getPort());
                            } else {
                                Logger.debug("TCP TcpPushService reconnect current server is limited ,get tcp server ");
                                AnrTraceCopier.log(6,"TCP TcpPushService reconnect current server is limited ,get tcp server ");
                                if(!connecting.get()) {
                                    client.requestTcpServer();
                                    connecting.set(true);
                                }
                            }
                        }else{
                            Logger.debug("TCP TcpPushService reconnect current server is the last ,get tcp server ");
                            AnrTraceCopier.log(6,"TCP TcpPushService reconnect current server is the last ,get tcp server ");
                            if(!connecting.get()) {
                                client.requestTcpServer();
                                connecting.set(true);
                            }
                        }
                    }else{
                        // currentServer is not in the list, for example after the list was
                        // replaced, so restart from the first entry.
                        currentServer = serverList.get(0);
                        client.connect(currentServer);
                        Logger.debug("TCP TcpPushService reconnect current server find the index fail ,connect the first server host="+ currentServer.getHost()+" ,port="+currentServer.getPort());
                        AnrTraceCopier.log(6,"TCP TcpPushService reconnect current server find the index fail ,connect the first server host="+ currentServer.getHost()+" ,port="+currentServer.getPort());
                    }
                }else{
                    currentServer = serverList.get(0);
                    client.connect(currentServer);
                    Logger.debug("TCP TcpPushService reconnect current server is null ,connect the first server host="+ currentServer.getHost()+" ,port="+currentServer.getPort());
                    AnrTraceCopier.log(6,"TCP TcpPushService reconnect current server is null ,connect the first server host="+ currentServer.getHost()+" ,port="+currentServer.getPort());
                }
            }else{
                Logger.debug("TCP TcpPushService reconnect server list is null ,get tcp server ");
                AnrTraceCopier.log(6,"TCP TcpPushService reconnect server list is null ,get tcp server ");
                if(!connecting.get()) {
                    client.requestTcpServer();
                    connecting.set(true);
                }
            }
        }else{
            Logger.debug("TCP TcpPushService isConnect true");
            AnrTraceCopier.log(6,"TCP TcpPushService isConnect true");
        }
        MethodBeat.o(91755);
    }

    @Override
    public void resetConnecting() {
        MethodBeat.i(91756);
        // connecting is final in practice and assigned at construction, so the check never fails
        // here.
        if(connecting!=null){
            connecting.set(false);
        }
        MethodBeat.o(91756);
    }

}
