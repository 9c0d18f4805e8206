package com.melverel.cloudoffice.tcp.push;

import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.jni.ec115;
import com.g.a.ReadHeader;
import com.github.a.a.a.ConnectionListener;
import com.github.a.a.a.RequestCallback;
import com.github.a.a.a.TcpClient;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import com.melverel.cloudoffice.tcp.business.ContactSyncBusiness;
import com.melverel.cloudoffice.tcp.business.OfflineMsgDealBusiness;
import com.melverel.cloudoffice.tcp.business.TcpResponseBusiness;
import com.melverel.cloudoffice.tcp.business.TcpServerBusiness;
import com.melverel.cloudoffice.tcp.callback.TcpServerCallback;
import com.melverel.cloudoffice.tcp.model.TcpEmptyResult;
import com.melverel.cloudoffice.tcp.model.TcpMessageItem;
import com.melverel.cloudoffice.tcp.model.TcpServerAddress;
import com.melverel.cloudoffice.tcp.model.TcpServerListResult;
import com.melverel.cloudoffice.tcp.model.TcpStringResult;
import com.melverel.cloudoffice.tcp.model.TcpSyncResult;
import com.melverel.cloudoffice.tcp.support.IntByteConverter;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;
import com.melverel.util.IoUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class TcpPushPresenterImpl extends MvpPresenter {
    private static ExecutorService executor;

    private CountDownTimer heartbeatTimer;
    private ec115 codec;
    private byte[] pendingBytes;

    private String noticeId;
    private long lastHeartbeatSendTime;
    private long lastResponseTime;
    private boolean awaitingHeartbeatReply;
    private AtomicBoolean isSyncing = new AtomicBoolean(false);
    private Handler mainHandler;
    private ArrayList<TcpMessageItem> pushDataList;
    private Map<String, Integer> pushIdMap;

    public TcpPushPresenterImpl() {
        awaitingHeartbeatReply = false;
        codec = new ec115();
        mainHandler = new Handler(Looper.getMainLooper());
        pushDataList = new ArrayList<>();
        pushIdMap = new HashMap<>();
        // Sends, sync requests and heartbeats run on this pool so they never block the caller's
        // thread. The queue has no bound, so tasks are never rejected, and threads beyond the core
        // 6 are not created. The field is static, so each new presenter replaces the shared pool.
        executor = new ThreadPoolExecutor(6, 14, 0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>());
        // A 20 s countdown with no tick work. Each onFinish decides whether to send a heartbeat or
        // reconnect, then restarts the timer, except on the reconnect path, where the timer stays
        // stopped.
        heartbeatTimer = new CountDownTimer(20000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // A send time of 0 means no heartbeat has gone out since connect or since the last
                // reconnect reset, so a single heartbeat is sent without checking for a reply.
                if (lastHeartbeatSendTime == 0) {
                    Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onFinish first send heart");
                    AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onFinish first send heart");
                    awaitingHeartbeatReply = false;
                    lastHeartbeatSendTime = System.currentTimeMillis();
                    sendHeartbeat();
                    heartbeatTimer.start();
                } else {
                    // There was no reply since the last heartbeat, counted as no response yet or a
                    // response more than 20 s away from the send time. The first such timeout
                    // sends a burst of three heartbeats. A second one in a row gives up and
                    // reconnects.
                    if (lastResponseTime == 0 || Math.abs(lastResponseTime - lastHeartbeatSendTime) > 20000) {
                        if (awaitingHeartbeatReply) {
                            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onFinish  send heart three times no response");
                            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onFinish  send heart three times no response");
                            // Both times are reset so that, after the reconnect, the next
                            // countdown is treated as a first heartbeat.
                            lastHeartbeatSendTime = 0;
                            lastResponseTime = 0;
                            scheduleReconnect();
                        } else {
                            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onFinish  send heart three times");
                            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onFinish  send heart three times");
                            lastHeartbeatSendTime = System.currentTimeMillis();
                            for (int i = 0; i < 3; i++) {
                                sendHeartbeat();
                            }
                            // Set after the burst, so the next silent 20 s countdown takes the
                            // reconnect branch.
                            awaitingHeartbeatReply = true;
                            heartbeatTimer.start();
                        }
                    } else {
                        Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onFinish  send heart");
                        AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onFinish  send heart");
                        awaitingHeartbeatReply = false;
                        lastHeartbeatSendTime = System.currentTimeMillis();
                        sendHeartbeat();
                        heartbeatTimer.start();
                    }
                }
            }
        };
    }

    public void requestTcpServer() {
        Logger.debug("TCP TcpPushService begin getTcpServer");
        AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " getTcpServer begin");
        final RequestParams params = new RequestParams();
        TcpServerBusiness business = new TcpServerBusiness(params, getContext());
        business.setCallback(this::handleServerResponse);
        business.execute(HttpMethod.Get);
        AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " getTcpServer end");
    }

    /**
     * A reply that arrives after the view is detached is dropped.
     */
    private void handleServerResponse(TcpServerListResult result) {
        TcpServerCallback view = (TcpServerCallback) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onServerFinish(result);
            } else {
                view.onServerFail(result.getCode(), result.getMessage());
            }
        }
    }

    /**
     * Connects to the given host and port. The listener handles the connection lifecycle and
     * parses incoming push frames.
     */
    public void connect(final TcpServerAddress serverAddress) {
        try {
            TcpClient.getInstance().connect(serverAddress.getHost(),
                    serverAddress.getPort(),
                    new ConnectionListener() {

                        // On connect, the heartbeat countdown starts over and login is sent. The
                        // sync starts only after the login reply arrives.
                        @Override
                        public void onConnectSuccess() {
                            heartbeatTimer.cancel();
                            heartbeatTimer.start();
                            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onConnectSuccess");
                            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onConnectSuccess");
                            login();
                        }

                        @Override
                        public void onConnectFail(Exception e) {
                            scheduleReconnect();
                            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onConnectFail exception:" + e.getMessage());
                            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onConnectFail exception:" + e.getMessage());
                        }

                        @Override
                        public void onDataAvailable(ReadHeader header, byte[] data) {
                            // Any received data lets the view clear its connecting state.
                            TcpServerCallback view = (TcpServerCallback) getView();
                            if (view != null) {
                                view.resetConnecting();
                            }
                            byte[] renderData;
                            // Bytes left over from the previous read hold the start of a frame
                            // that was cut off, so they are put in front of the new data before
                            // parsing.
                            if (pendingBytes != null && pendingBytes.length > 0) {
                                byte[] temp = new byte[pendingBytes.length + data.length];
                                System.arraycopy(pendingBytes, 0, temp, 0, pendingBytes.length);
                                System.arraycopy(data, 0, temp, pendingBytes.length, data.length);
                                renderData = temp;
                                Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onDataAvailable exit renderData");
                                AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onDataAvailable exit renderData");
                            } else {
                                renderData = new byte[data.length];
                                System.arraycopy(data, 0, renderData, 0, data.length);
                                Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onDataAvailable not exit renderData");
                                AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onDataAvailable not exit renderData");
                            }
                            // Cleared before parsing so that only a partial frame found in this
                            // read can set it again; a handler that stores a tail returns
                            // renderData.length, which ends the loop.
                            pendingBytes = null;
                            int index = 0;

                            // Frames are parsed back to back from the buffer; each handler returns
                            // the index of the next frame, or renderData.length once it has
                            // stashed a partial frame or given up on the rest.
                            while (index < renderData.length) {
                                int remaining = renderData.length - index;
                                if (remaining >= 4) {
                                    int type = IntByteConverter.fromBytes(renderData, index);
                                    // Any frame with a readable type counts as a sign of life from
                                    // the server, even when its body is still incomplete.
                                    lastResponseTime = System.currentTimeMillis();
                                    Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onDataAvailable " + " type=" + type + " length=" + renderData.length + " mResponseTime=" + lastResponseTime);
                                    AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onDataAvailable " + " type=" + type + " length=" + renderData.length + " mResponseTime=" + lastResponseTime);
                                    switch (type) {
                                        case 1397706570:
                                            index = handleImPushResponse(renderData, index);
                                            break;
                                        case 1397706571:
                                            index = handleImPushMsg(renderData, index);
                                            // Incoming pushes restart the heartbeat countdown on
                                            // the main thread, so a busy connection sends no
                                            // heartbeat while pushes keep arriving.
                                            postResetHeartbeatTimer();
                                            break;
                                        case 1397706572:
                                            index = handleImNewPushMsg(renderData, index);
                                            postResetHeartbeatTimer();
                                            break;
                                        // heartbeat packet, only the 4-byte type
                                        case 1397706567:
                                            index += 4;
                                            break;
                                        default:
                                            // An unknown type gives no length to skip by, so the
                                            // rest of the buffer is dropped. The index jumps past
                                            // the end, which also ends the loop.
                                            index += renderData.length;
                                            break;
                                    }
                                } else {
                                    pendingBytes = new byte[remaining];
                                    System.arraycopy(renderData, index, pendingBytes, 0, pendingBytes.length);
                                    Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onDataAvailable data less than 4 byte");
                                    AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onDataAvailable data less than 4 byte");
                                    break;
                                }
                            }
                        }


                        @Override
                        public void onClosedSuccess() {
                            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onClosedSuccess");
                            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onClosedSuccess");
                        }

                        @Override
                        public void onClosedException(Exception e) {
                            scheduleReconnect();
                            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onClosedException e=" + e.getMessage());
                            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onClosedException e=" + e.getMessage());
                        }

                        @Override
                        public void onEndSuccess() {
                            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onEndSuccess");
                            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onEndSuccess");
                        }

                        @Override
                        public void onEndException(Exception e) {
                            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onEndException e=" + e.getMessage());
                            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " onEndException e=" + e.getMessage());
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CountDownTimer is created with the main looper, and the frames are parsed on the
     * connection's callback thread, so the reset is posted to the main thread.
     */
    private void postResetHeartbeatTimer() {
        mainHandler.post(this::resetHeartbeatTimer);
    }

    private void resetHeartbeatTimer() {
        Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " resetCountTimer");
        AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " resetCountTimer");
        heartbeatTimer.cancel();
        heartbeatTimer.start();
    }

    private int handleImPushResponse(byte[] renderData, int i) {
        int remaining = renderData.length - i;
        // The fixed 16-byte header is needed before the body length can be read. A shorter tail is
        // kept whole, starting from its 4-byte type, so the next read can parse it again.
        if (remaining < 16) {
            pendingBytes = new byte[remaining];
            System.arraycopy(renderData, i, pendingBytes, 0, pendingBytes.length);
            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse data less than 16 byte");
            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse data less than 16 byte");
            return renderData.length;
        }

        // the body length sits in the last 4 bytes of the 16-byte header
        int bodyLength = IntByteConverter.fromBytes(renderData, i + 12);
        Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse body data length =" + bodyLength);
        AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse body data length =" + bodyLength);
        // A negative length means the stream can no longer be framed, so the connection is rebuilt
        // instead of skipping ahead.
        if (bodyLength < 0) {
            scheduleReconnect();
            return renderData.length;
        }
        int remainingAfterHeader = renderData.length - i - 16;
        // The body has not fully arrived. The header and partial body are kept together, 16 +
        // remainingAfterHeader bytes, so the whole frame parses on the next read.
        if (remainingAfterHeader < bodyLength) {
            pendingBytes = new byte[remainingAfterHeader + 16];
            System.arraycopy(renderData, i, pendingBytes, 0, pendingBytes.length);
            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse body data is not completed");
            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse body data is not completed");
            return renderData.length;
        }

        byte[] headerData = new byte[16];
        byte[] bodyData = new byte[bodyLength];
        System.arraycopy(renderData, i, headerData, 0, 16);
        System.arraycopy(renderData, i + 16, bodyData, 0, bodyLength);
        String responseText = "";
        int cmdKey;

        try {
            byte[] decodedData = codec.MsgDecode(getContext(), headerData, bodyData);
            if (decodedData != null && decodedData.length > 0) {
                responseText = IoUtils.decodeUtf8(decodedData);
            }
            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse response=" + responseText);
            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse response=" + MessageUtils.removeIgnoredKeys(responseText));

            JSONObject jsonObject = new JSONObject(responseText);
            // A missing cmd_key falls back to the same key that syncPushData sends, so such a
            // reply is routed to the sync branch below. A missing "data" object throws and
            // triggers a reconnect.
            cmdKey = jsonObject.optJSONObject("data").optInt("cmd_key", 16781314);
        } catch (Exception e) {
            e.printStackTrace();
            scheduleReconnect();
            return renderData.length;
        }

        // Key 0 is the reply to login. Any other key is treated as a sync-data reply.
        if (cmdKey == 0) {
            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse CMD_MSG_LOGIN");
            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse CMD_MSG_LOGIN");
            TcpResponseBusiness business = new TcpResponseBusiness(getContext(), responseText);
            business.setListener(this::handleLoginResult);
            business.start();
        } else {
            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse CMD_MSG_GET_PUSH");
            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse CMD_MSG_GET_PUSH");
            ContactSyncBusiness business = new ContactSyncBusiness(getContext(), responseText, pushIdMap);
            business.setListener(this::handleSyncResult);
            business.start();
        }
        Logger.debug("imPushResponse response=" + responseText);

        // Next frame starts after the 16-byte header and the body, for example i = 0 and
        // bodyLength 100 gives 116.
        return i + 16 + bodyLength;
    }

    private void handleLoginResult(TcpEmptyResult result) {
        if (result.isSuccess()) {
            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse login finish and sync data");
            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse login finish and sync data");
            syncPushData(TcpConnectionManager.getInstance().getSyncId());
        } else {
            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse login fail and reconnect");
            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse login fail and reconnect");
            scheduleReconnect();
        }
    }

    private void handleSyncResult(TcpSyncResult result) {
        if (result.isSuccess()) {
            // When the server has more data, the next page is requested from the page's max id
            // while the items collected so far are kept. Only the last page hands the full list to
            // offline processing.
            if (result.getHasMore()) {
                syncPushData(result.getMaxId());
                pushDataList.addAll(result.getItems());
                Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse sync success and continue sync data");
                AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse sync success and continue sync data");
            } else {
                pushDataList.addAll(result.getItems());
                OfflineMsgDealBusiness business = new OfflineMsgDealBusiness(getContext(), result.getMaxId(), pushDataList, pushIdMap);
                business.setListener(this::handleFactoryPushResult);
                business.start();
                Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse sync success");
                AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse sync success");
            }
        } else {
            // A failed page throws away all partial results and frees the sync flag, so the next
            // push notice can start a fresh sync.
            isSyncing.set(false);
            pushDataList.clear();
            pushIdMap.clear();
            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse sync fail");
            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse sync fail");
        }
    }

    private void handleFactoryPushResult(TcpStringResult result) {
        if (result.isSuccess()) {
            pushDataList.clear();
            pushIdMap.clear();
            isSyncing.set(false);
        }
        // Notice and sync ids are compared as strings. If the latest push notice id is still
        // greater than the id the offline processing reached, another sync round is started to
        // catch up. Otherwise syncing ends.
        if (TextUtils.isEmpty(noticeId) ||
                TextUtils.isEmpty(result.getValue()) ||
                noticeId.compareTo(result.getValue()) <= 0) {
            isSyncing.set(false);
        } else {
            syncPushData(result.getValue());
        }
        Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse FactoryPushData success");
        AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushResponse FactoryPushData success");
    }

    private int handleImPushMsg(byte[] renderData, int i) {
        int bodyLength;
        try {
            // A tail shorter than the 16-byte header, or a frame whose body has not fully arrived,
            // is kept whole from its type for the next read, as with the response frame. A
            // negative body length drops the rest of the data.
            if (renderData.length - i < 16) {
                pendingBytes = new byte[renderData.length - i];
                System.arraycopy(renderData, i, pendingBytes, 0, pendingBytes.length);
                return renderData.length;
            }
            bodyLength = IntByteConverter.fromBytes(renderData, i + 12);
            if (bodyLength < 0) {
                return renderData.length;
            }
            if (bodyLength > renderData.length - i - 16) {
                pendingBytes = new byte[renderData.length - i];
                System.arraycopy(renderData, i, pendingBytes, 0, pendingBytes.length);
                return renderData.length;
            }
            byte[] headerData = new byte[16];
            byte[] bodyData = new byte[bodyLength];
            System.arraycopy(renderData, i, headerData, 0, 16);
            System.arraycopy(renderData, i + 16, bodyData, 0, bodyLength);
            byte[] decodedData = codec.MsgDecode(getContext(), headerData, bodyData);
            String responseText = "";
            if (decodedData != null && decodedData.length > 0) {
                responseText = IoUtils.decodeUtf8(decodedData);
            }
            JSONObject jsonObject = new JSONObject(responseText);
            int type = jsonObject.optInt("mt");
            // Stored for handleFactoryPushResult, which compares it against the id the offline
            // processing reached.
            noticeId = jsonObject.optJSONObject("data").optString("notice_id");
            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushMsg response=" + responseText);
            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushMsg response=" + MessageUtils.removeIgnoredKeys(responseText));

            if (type == 50332160) {
                Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushMsg MT_SYNC_PUSH_DATA");
                AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushMsg MT_SYNC_PUSH_DATA");
                // Only one sync runs at a time. A new one starts only when no sync id is stored
                // yet or the notice is newer than the stored id, compared as strings.
                if (!isSyncing.get()) {
                    Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushMsg !isAsync.get()");
                    AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushMsg !isAsync.get()");
                    if (TextUtils.isEmpty(TcpConnectionManager.getInstance().getSyncId()) ||
                            noticeId.compareTo(TcpConnectionManager.getInstance().getSyncId()) > 0) {
                        String syncId = TcpConnectionManager.getInstance().getSyncId();
                        pushDataList.clear();
                        pushIdMap.clear();
                        syncPushData(syncId);
                    }
                }
            }

            Logger.debug("imPushMsg response=" + responseText + " mt=" + type);
        } catch (Exception e) {
            e.printStackTrace();
            return renderData.length;
        }
        return i + 16 + bodyLength;
    }

    private int handleImNewPushMsg(byte[] renderData, int i) {
        try {
            // This frame is a fixed 12 bytes, a 4-byte type and an 8-byte body. A shorter tail is
            // kept for the next read.
            if (renderData.length - i < 12) {
                pendingBytes = new byte[renderData.length - i];
                System.arraycopy(renderData, i, pendingBytes, 0, pendingBytes.length);
                Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imNewPushMsg data less than 12 byte");
                AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imNewPushMsg data less than 12 byte");
                return renderData.length;
            }
            byte[] headerData = new byte[4];
            byte[] bodyData = new byte[8];
            System.arraycopy(renderData, i, headerData, 0, 4);
            System.arraycopy(renderData, i + 4, bodyData, 0, 8);
            byte[] decodedData = codec.MsgDecode(getContext(), headerData, bodyData);
            String responseText = "";
            if (decodedData != null && decodedData.length > 0) {
                responseText = IoUtils.decodeUtf8(decodedData);
            }
            JSONObject jsonObject = new JSONObject(responseText);
            int type = jsonObject.optInt("mt");
            noticeId = jsonObject.optJSONObject("data").optString("notice_id");
            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushMsg response=" + responseText);
            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushMsg response=" + MessageUtils.removeIgnoredKeys(responseText));

            if (type == 50332160) {
                Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushMsg MT_SYNC_PUSH_DATA");
                AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushMsg MT_SYNC_PUSH_DATA");
                if (!isSyncing.get()) {
                    Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushMsg !isAsync.get()");
                    AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " imPushMsg !isAsync.get()");
                    if (TextUtils.isEmpty(TcpConnectionManager.getInstance().getSyncId()) ||
                            noticeId.compareTo(TcpConnectionManager.getInstance().getSyncId()) > 0) {
                        String syncId = TcpConnectionManager.getInstance().getSyncId();
                        pushDataList.clear();
                        pushIdMap.clear();
                        syncPushData(syncId);
                    }
                }
            }

            Logger.debug("imPushMsg response=" + responseText + " mt=" + type);
        } catch (Exception e) {
            e.printStackTrace();
            return renderData.length;
        }
        // Always advances exactly 12 bytes, because this frame carries no length field.
        return i + 4 + 8;
    }

    public void login() {
        try {
            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " loginTcpServer");
            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " loginTcpServer");
            // The session cookie is sent with ";" turned into "&" and device id and channel
            // appended, all URL-encoded as one value. There is no "&" between the cookie and
            // device_id, so one is needed only if the cookie already ends with a separator.
            String cookieString = "cookie=" + URLEncoder.encode(
                    (YYWCloudOfficeApplication.getInstance().getCurrentUser().getCookie()
                            .replaceAll(";", "&"))
                            + "device_id=" + DisplayUtil.getDeviceId(getContext())
                            + "&"
                            + "channel=xiaoMiPush",
                    "UTF-8");
            Logger.debug("[Client] cookie=***");
            int remoteAddr = DisplayUtil.getAddress(getContext()).hashCode();
            // Throws NumberFormatException for a user id that is not numeric. The catch below then
            // skips login without scheduling a reconnect.
            int uid = Integer.parseInt(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
            byte[] msg = codec.MsgFirstReqEncode(getContext(), 3, remoteAddr, uid, 1150, 0, cookieString);
            sendInBackground(msg, new RequestCallback() {
                @Override
                public void onRequestException(Exception e) {
                    Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " login requestException");
                    AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " login requestException");
                }

                @Override
                public void onRequestComplete() {
                    Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " login requestComplete");
                    AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " login requestComplete");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void syncPushData(String id) {
        try {
            // Set before sending so concurrent push notices do not start a second sync. Every
            // failure path below clears it again.
            isSyncing.set(true);
            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " syncPushData syncId=" + id);
            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " syncPushData syncId=" + id);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            byte[] msg = encodeNormalRequest(1151, 16781314, jsonObject.toString());
            sendInBackground(msg, new RequestCallback() {
                @Override
                public void onRequestException(Exception e) {
                    Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " syncPushData requestException");
                    AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " syncPushData requestException");
                    isSyncing.set(false);
                }

                @Override
                public void onRequestComplete() {
                    Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " syncPushData requestComplete");
                    AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " syncPushData requestComplete");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            isSyncing.set(false);
        }
    }

    private byte[] encodeNormalRequest(int cmd, int cmdKey, String content) {
        return codec.MsgNormalReqEncode(getContext(), cmd, cmdKey, content);
    }

    private void sendInBackground(byte[] data, RequestCallback callback) {
        new PushSendTask(data, callback).executeOnExecutor(executor);
    }

    /**
     * Runs one send on the shared pool. It is skipped entirely when the data or the callback is
     * null.
     */
    public class PushSendTask extends AsyncTask<Void, Void, Void> {
        private byte[] data;
        private RequestCallback callback;

        public PushSendTask(byte[] data, RequestCallback callback) {
            this.data = data;
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (data != null && callback != null) {
                TcpClient.getInstance().send(data, callback);
            }
            return null;
        }
    }

    /**
     * A heartbeat is just its 4-byte type, the same value the parser skips by 4 when the server
     * sends it back. The result of sending it is ignored.
     */
    private void sendHeartbeat() {
        sendInBackground(IntByteConverter.toBytes(1397706567), new RequestCallback() {
            @Override
            public void onRequestException(Exception e) {

            }

            @Override
            public void onRequestComplete() {

            }
        });
    }

    /**
     * The reconnect runs on the main thread. The leftover partial frame is dropped now, because it
     * belongs to the old stream.
     */
    private void scheduleReconnect() {
        mainHandler.post(this::reconnect);
        pendingBytes = null;
    }

    private void reconnect() {
        // Only reconnects while the connection manager is registered, so after the connection has
        // been unregistered a failure does not reopen it.
        if (TcpConnectionManager.getInstance().isRegistered()) {
            Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " reconnect");
            AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " reconnect");
            TcpClient.getInstance().disconnect();
            TcpServerCallback view = (TcpServerCallback) getView();
            if (view != null) {
                view.reconnect();
            }
            // The timer stays stopped until the new connection's connect callback starts it again.
            heartbeatTimer.cancel();
        }
    }

    /**
     * Closes the connection and stops the heartbeat. The sync state and collected push data are
     * left untouched.
     */
    public void disconnect() {
        Logger.debug("TCP " + TcpPushPresenterImpl.class.getSimpleName() + " disconnect");
        AnrTraceCopier.log(6, "TCP " + TcpPushPresenterImpl.class.getSimpleName() + " disconnect");
        TcpClient.getInstance().disconnect();
        pendingBytes = null;
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
        }
    }

}
