package com.amap.cell;

import android.content.Context;
import android.text.TextUtils;

import com.amap.location.config.LocationConfig;
import com.amap.location.device.DeviceInfo;
import com.amap.location.device.sensor.SensorData;
import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Listens for cached config pushed through LocatorManager and applies its "c" section to the
 * shared LocationConfig. The callback fires only when a value actually changed.
 */
public class LocationConfigUpdater {

    private static final String TAG;

    static {
        MethodBeat.i(979);
        TAG = LocationConfigUpdater.class.getSimpleName();
        MethodBeat.o(979);
    }

    private Context context;
    private LocationConfig config;
    private SensorData reporter;
    private ConfigCallback callback;

    private LocatorManager controller;
    /**
     * A failed config fetch is ignored, so the current options stay as they are.
     */
    private LocatorListener listener = new LocatorListener() {
        @Override
        public void onConfigReceived(CacheConfig config) {
            MethodBeat.i(971);
            onConfigJson(config.getContent());
            MethodBeat.o(971);
        }

        @Override
        public void onConfigFailed() {
        }
    };

    public LocationConfigUpdater(Context context, LocationConfig config,
                                 SensorData reporter, ConfigCallback callback) {
        MethodBeat.i(972);
        this.context = context;
        this.config = config;
        this.reporter = reporter;
        this.callback = callback;
        MethodBeat.o(972);
    }

    /**
     * An empty string, invalid JSON, or an exception thrown inside applyConfig or the callback is
     * swallowed, which leaves the config as far as it got.
     */
    private void onConfigJson(String json) {
        MethodBeat.i(975);
        if (TextUtils.isEmpty(json)) {
            MethodBeat.o(975);
            return;
        }

        try {
            JSONObject o = new JSONObject(json);
            if (applyConfig(o) && callback != null) {
                callback.onChanged();
            }
        } catch (Throwable e) {
            // ignore
        }
        MethodBeat.o(975);
    }

    /**
     * Every key defaults to the current value, so an absent key never marks the config dirty. All
     * four keys are checked even after one change, and the result is true if any of them changed.
     */
    private boolean applyConfig(JSONObject o) {
        MethodBeat.i(976);
        boolean dirty = false;

        JSONObject c = o.optJSONObject("c");
        if (c == null) {
            MethodBeat.o(976);
            return false;
        }

        boolean enableCell = c.optBoolean("cls", config.getCellOptions().isCellEnabled());
        if (enableCell != config.getCellOptions().isCellEnabled()) {
            config.getCellOptions().setCellEnabled(enableCell);
            dirty = true;
        }

        boolean enableToy = c.optBoolean("cts", config.getToyOptions().isToyEnabled());
        if (enableToy != config.getToyOptions().isToyEnabled()) {
            config.getToyOptions().setToyEnabled(enableToy);
            dirty = true;
        }

        // This flag is read as an int, so only the value 1 enables it. A JSON true does not parse
        // as 1; optInt then falls back to the current value.
        boolean enableCheat = getBooleanFlag(c, "cnwuss", config.getCheatOptions().isCheatEnabled());
        if (enableCheat != config.getCheatOptions().isCheatEnabled()) {
            config.getCheatOptions().setCheatEnabled(enableCheat);
            dirty = true;
        }

        boolean enableFusion = c.optBoolean("cfup", config.getCellOptions().isFusionEnabled());
        if (enableFusion != config.getCellOptions().isFusionEnabled()) {
            config.getCellOptions().setFusionEnabled(enableFusion);
            dirty = true;
        }

        MethodBeat.o(976);
        return dirty;
    }

    private boolean getBooleanFlag(JSONObject o, String key, boolean defaultValue) {
        MethodBeat.i(977);
        if (o.optInt(key, defaultValue ? 1 : 0) == 1) {
            MethodBeat.o(977);
            return true;
        } else {
            MethodBeat.o(977);
            return false;
        }
    }

    /**
     * The listener is always registered, but LocatorManager is started only for product id 4.
     * Other products receive config only if something else starts the manager.
     */
    public void start() {
        MethodBeat.i(973);
        controller = LocatorManager.getInstance();
        controller.addListener(listener);
        if (config.getProductId() == 4) {
            LocatorConfig config = new LocatorConfig();
            config.setProductId(this.config.getProductId());
            config.setProductVersion(this.config.getProductVersion());
            config.setChannel(this.config.getChannel());
            config.setLicense(this.config.getLicense());
            config.setAppKey(this.config.getAppKey());
            config.setOaid(DeviceInfo.fetchOaid(context));
            config.setSensorData(reporter);
            controller.start(context, config);
        }
        MethodBeat.o(973);
    }

    /**
     * Must be called after start(), since controller is assigned there; otherwise this throws a
     * NullPointerException.
     */
    public void stop() {
        MethodBeat.i(974);
        controller.removeListener(listener);
        if (config.getProductId() == 4) {
            controller.stop();
        }
        MethodBeat.o(974);
    }

    public interface ConfigCallback {

        void onChanged();
    }
}
