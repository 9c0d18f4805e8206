package com.amap.api.services.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备Id管理器
 */
public final class DeviceIdManager {
    private static DeviceIdManager instance;
    private final Context context;
    private List<String> ids;
    private final Handler handler;
    private String keyName;

    /**
     * Lazy singleton with double-checked creation. The field is not volatile. The Context passed
     * on later calls is ignored.
     */
    public static DeviceIdManager getInstance(Context context) {
        MethodBeat.i(8320);
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                try {
                    if (instance == null) {
                        instance = new DeviceIdManager(context);
                    }
                } catch (Throwable t) {
                    MethodBeat.o(8320);
                    throw t;
                }
            }
        }
        DeviceIdManager manager = instance;
        MethodBeat.o(8320);
        return manager;
    }

    private DeviceIdManager(Context context) {
        MethodBeat.i(8321);
        this.context = context.getApplicationContext();
        // On a thread without a Looper, the handler is bound to the main looper so that write-back
        // messages still have a queue.
        if (Looper.myLooper() == null) {
            this.handler = new WriteHandler(Looper.getMainLooper(), this);
        } else {
            this.handler = new WriteHandler(this);
        }
        MethodBeat.o(8321);
    }

    public void setKeyName(String str) {
        this.keyName = str;
    }

    /**
     * The list is recomputed only when it is missing, empty, or its first entry is empty.
     * Otherwise the cached list is returned.
     */
    public List<String> getIds() {
        MethodBeat.i(8322);
        if (this.ids == null || this.ids.size() <= 0 || TextUtils.isEmpty(this.ids.get(0))) {
            this.ids = readIds();
            List list = this.ids;
            MethodBeat.o(8322);
            return list;
        }
        List list2 = this.ids;
        MethodBeat.o(8322);
        return list2;
    }

    /**
     * The list is replaced only if it already exists. 273 is 0x111, so the value is written to all
     * three stores.
     */
    public void saveId(String str) {
        MethodBeat.i(8323);
        if (this.ids != null) {
            this.ids.clear();
            this.ids.add(str);
        }
        writeId(str, 273);
        MethodBeat.o(8323);
    }

    /**
     * Reads the id from system settings, e_2 and SharedPreferences, preferring them in that order.
     * It returns distinct non-empty values with the preferred one first, or null when all three
     * are empty.
     */
    private List<String> readIds() {
        MethodBeat.i(8324);
        String string;
        String systemId;
        String prefsValue;
        try {
            string = Settings.System.getString(this.context.getContentResolver(), this.keyName);
            systemId = TextUtils.isEmpty(string) ? "" : i.c(string);
        } catch (Exception e) {
            systemId = "";
        }
        string = e_2.a(this.context, this.keyName);
        String storeId = TextUtils.isEmpty(string) ? "" : i.c(string);
        prefsValue = this.context.getSharedPreferences("SharedPreferenceAdiu", 0).getString(this.keyName, null);
        String prefsId = TextUtils.isEmpty(prefsValue) ? "" : i.c(prefsValue);
        List arrayList = new ArrayList(3);
        int i;
        // The flags mark the stores that are missing or disagree with the chosen id. The handler
        // then writes the chosen id back into them.
        if (!TextUtils.isEmpty(systemId)) {
            arrayList.add(systemId);
            if (TextUtils.isEmpty(storeId)) {
                i = 16;
            } else if (!TextUtils.equals(storeId, systemId)) {
                arrayList.add(storeId);
                i = 16;
            } else {
                i = 0;
            }
            if (TextUtils.isEmpty(prefsId)) {
                i |= 256;
            } else if (!TextUtils.equals(prefsId, systemId)) {
                if (!TextUtils.equals(prefsId, storeId)) {
                    arrayList.add(prefsId);
                }
                i |= 256;
            }
            if (i > 0) {
                this.handler.sendMessage(this.handler.obtainMessage(i, systemId));
            }
            MethodBeat.o(8324);
            return arrayList;
        } else if (!TextUtils.isEmpty(storeId)) {
            arrayList.add(storeId);
            if (TextUtils.isEmpty(prefsId)) {
                i = 256;
            } else if (!TextUtils.equals(prefsId, storeId)) {
                arrayList.add(prefsId);
                i = 256;
            } else {
                i = 0;
            }
            // When the system setting is empty, 0x1 is always set so the system setting gets
            // written. Example: store "x" and prefs empty gives 256|1 = 257.
            this.handler.sendMessage(this.handler.obtainMessage(i | 1, storeId));
            MethodBeat.o(8324);
            return arrayList;
        } else if (TextUtils.isEmpty(prefsId)) {
            MethodBeat.o(8324);
            return null;
        } else {
            arrayList.add(prefsId);
            // 17 is 0x11, so the system setting and e_2 are filled from the prefs value.
            this.handler.sendMessage(this.handler.obtainMessage(17, prefsId));
            MethodBeat.o(8324);
            return arrayList;
        }
    }

    // flags 位: 0x1 写入系统设置, 0x10 写入 e_2, 0x100 写入 SharedPreferences
    private synchronized void writeId(final String str, final int flags) {
        MethodBeat.i(8325);
        // On the main thread the writes run on a new thread, which keeps settings and storage I/O
        // off the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread() {
                @Override
                public void run() {
                    MethodBeat.i(8316);
                    String b = i.b(str);
                    if (!TextUtils.isEmpty(b)) {
                        if ((flags & 1) > 0) {
                            try {
                                if (Build.VERSION.SDK_INT >= 23) {
                                    // A failure to write the setting is ignored, so the other
                                    // stores are still written.
                                    Settings.System.putString(DeviceIdManager.this.context.getContentResolver(), DeviceIdManager.this.keyName, b);
                                } else {
                                    Settings.System.putString(DeviceIdManager.this.context.getContentResolver(), DeviceIdManager.this.keyName, b);
                                }
                            } catch (Exception e) {
                            }
                        }
                        if ((flags & 16) > 0) {
                            e_2.a(DeviceIdManager.this.context, DeviceIdManager.this.keyName, b);
                        }
                        if ((flags & 256) > 0) {
                            SharedPreferences.Editor edit = DeviceIdManager.this.context.getSharedPreferences("SharedPreferenceAdiu", 0).edit();
                            edit.putString(DeviceIdManager.this.keyName, b);
                            if (Build.VERSION.SDK_INT >= 9) {
                                edit.apply();
                            } else {
                                edit.commit();
                            }
                        }
                    }
                    MethodBeat.o(8316);
                }
            }.start();
        } else {
            String b = i.b(str);
            if (!TextUtils.isEmpty(b)) {
                if ((flags & 1) > 0) {
                    try {
                        if (Build.VERSION.SDK_INT >= 23) {
                            Settings.System.putString(this.context.getContentResolver(), this.keyName, b);
                        } else {
                            Settings.System.putString(this.context.getContentResolver(), this.keyName, b);
                        }
                    } catch (Exception e) {
                    }
                }
                if ((flags & 16) > 0) {
                    e_2.a(this.context, this.keyName, b);
                }
                if ((flags & 256) > 0) {
                    SharedPreferences.Editor edit = this.context.getSharedPreferences("SharedPreferenceAdiu", 0).edit();
                    edit.putString(this.keyName, b);
                    if (Build.VERSION.SDK_INT >= 9) {
                        edit.apply();
                    } else {
                        edit.commit();
                    }
                }
            }
        }
        MethodBeat.o(8325);
    }

    /**
     * Holds the owner weakly. Messages arriving after the owner has been collected, or carrying a
     * null obj, are dropped.
     */
    private static final class WriteHandler extends Handler {
        private final WeakReference<DeviceIdManager> ownerRef;

        WriteHandler(DeviceIdManager owner) {
            super();
            MethodBeat.i(8317);
            this.ownerRef = new WeakReference(owner);
            MethodBeat.o(8317);
        }

        WriteHandler(Looper looper, DeviceIdManager owner) {
            super(looper);
            MethodBeat.i(8318);
            this.ownerRef = new WeakReference(owner);
            MethodBeat.o(8318);
        }

        @Override
        public void handleMessage(Message message) {
            MethodBeat.i(8319);
            DeviceIdManager owner = this.ownerRef.get();
            if (owner == null) {
                MethodBeat.o(8319);
            } else if (message == null || message.obj == null) {
                MethodBeat.o(8319);
            } else {
                // message.what carries the store flags.
                owner.writeId((String) message.obj, message.what);
                MethodBeat.o(8319);
            }
        }
    }
}
