/*
 * Keeps one streaming HTTP request to the message server open on a background thread. The text it
 * reads goes into KeepAliveJSONDataParse, which calls back onDataReceived with each packet it
 * assembles, and each packet is handed to a fresh KeepAliveDataParse. setRunning(true) must come
 * before startConnection(). The loop reconnects five seconds after each error or end of stream. It
 * ends when disconnect() clears the flag and interrupts the thread, or when the stored server
 * address or session id is empty, in which case it posts a ReSinginEvent.
 */
package com.melverel.cloudoffice.push;

import android.text.TextUtils;

import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.SettingUtil;
import com.melverel.cloudoffice.push.event.KeepAliveSuccCallbackEvent;
import com.melverel.cloudoffice.push.event.ReSinginEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The keep-alive (heartbeat) connection to the message server that the sign-in returned: a long
 * HTTP response whose length-prefixed packets go through KeepAliveJSONDataParse into
 * KeepAliveDataParse. It runs on its own thread until disconnect().
 */
public class KeepAliveBusiness implements KeepAliveJSONDataParse.KeepAliveDataListener {

    private static final String TAG = "KeepAliveBusiness";
    private static final int CONNECT_TIMEOUT = 15000;
    /**
     * A read that waits longer than 90 s throws SocketTimeoutException, an IOException, so a
     * silent server leads to a reconnect.
     */
    private static final int READ_TIMEOUT = 90000;
    private static final long RETRY_DELAY = 5000;

    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile KeepAliveBusiness instance;

    private final KeepAliveJSONDataParse dataParse = new KeepAliveJSONDataParse();
    private volatile boolean running;
    private Thread worker;
    /**
     * Written by the worker in readStream and read by disconnect() on the caller's thread, which
     * closes it to break a blocked connect or read.
     */
    private volatile HttpURLConnection connection;

    private KeepAliveBusiness() {
        dataParse.setListener(this);
    }

    public static KeepAliveBusiness getInstance() {
        if (instance == null) {
            synchronized (KeepAliveBusiness.class) {
                if (instance == null) {
                    instance = new KeepAliveBusiness();
                }
            }
        }
        return instance;
    }

    /**
     * Set after a successful sign-in; the heartbeat only runs while this is true.
     */
    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Opens the heartbeat connection on a worker thread, unless one is already open or no sign-in
     * has succeeded.
     */
    public synchronized void startConnection() {
        if (!running) {
            Debug.writeLog(Debug.logType, "KeepAliveConnection: startConnection without signin\n");
            return;
        }
        if (worker != null && worker.isAlive()) {
            return;
        }
        // Only one worker at a time; a new thread is made only after the previous one has ended.
        worker = new Thread(this::loop, "keep-alive");
        worker.start();
    }

    /**
     * Closes the connection and stops the worker; a new sign-in is needed before the next start.
     */
    public synchronized void disconnect() {
        // Clearing the flag lets both loops exit. Closing the connection makes a blocked read
        // throw, and the interrupt ends a retry sleep.
        running = false;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        dataParse.reset();
    }

    private void loop() {
        while (running && !Thread.currentThread().isInterrupted()) {
            String server = SettingUtil.getInstance().getServerAddress();
            String sessionId = SettingUtil.getInstance().getSessionId();
            if (TextUtils.isEmpty(server) || TextUtils.isEmpty(sessionId)) {
                // the session is gone: ask for a new sign-in
                running = false;
                EventBus.getDefault().post(new ReSinginEvent());
                return;
            }
            try {
                readStream(server, sessionId);
            } catch (IOException e) {
                Debug.writeLog(Debug.logType, "KeepAliveConnection: connection error " + e.getMessage() + "\n");
            } finally {
                HttpURLConnection conn = connection;
                if (conn != null) {
                    conn.disconnect();
                }
                connection = null;
                dataParse.reset();
            }
            if (!running) {
                return;
            }
            try {
                // An interrupt from disconnect() during the 5 s wait ends the thread instead of
                // reconnecting.
                Thread.sleep(RETRY_DELAY);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void readStream(String server, String sessionId) throws IOException {
        String address = server.contains("://") ? server : "http://" + server;
        String url = address + (address.contains("?") ? "&" : "?") + "session_id=" + URLEncoder.encode(sessionId, "UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        conn.setUseCaches(false);
        // Stored before getResponseCode blocks, so disconnect() can already abort the connect.
        connection = conn;
        int code = conn.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("keep-alive http " + code);
        }
        Debug.writeLog(Debug.logType, "KeepAliveConnection: connected\n");
        EventBus.getDefault().post(new KeepAliveSuccCallbackEvent());
        InputStream in = conn.getInputStream();
        Reader reader = new InputStreamReader(in, "UTF-8");
        char[] buf = new char[4096];
        int n;
        // Chunks of up to 4096 chars are passed on as read, leaving packet boundaries to the
        // parser. The running check before each read stops reading after disconnect().
        while (running && (n = reader.read(buf)) != -1) {
            dataParse.parseData(new String(buf, 0, n));
        }
        reader.close();
    }

    /**
     * One complete packet: either the message array itself, or an object holding it under "mts"
     * with the message flag under "flag".
     */
    @Override
    public void onDataReceived(String data) {
        // Malformed JSON or a dispatch failure is logged and the packet dropped, so the exception
        // never reaches the parser's caller.
        try {
            String trimmed = data.trim();
            KeepAliveDataParse parse = new KeepAliveDataParse();
            // A bare array is dispatched with an empty flag. An object without an mts array, or
            // text that starts with anything else, is ignored.
            if (trimmed.startsWith("[")) {
                parse.dispatchMessages(trimmed, "");
            } else if (trimmed.startsWith("{")) {
                JSONObject json = new JSONObject(trimmed);
                JSONArray mts = json.optJSONArray("mts");
                if (mts != null) {
                    parse.dispatchMessages(mts.toString(), json.optString("flag"));
                }
            }
        } catch (Exception e) {
            Logger.debug(TAG, "keep-alive packet error " + e.getMessage());
        }
    }
}
