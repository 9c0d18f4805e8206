package com.melverel.cloudoffice.UI.Message.notify;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.log.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Turns the screen off through a proximity wake lock when the phone is raised to the head, and
 * reports distance changes to a callback.
 */
public class ProximityScreenController implements SensorEventListener {
    public interface ProximityCallback {
        boolean isActive();

        void onMoveToHeadChanged(boolean isMove);

        void onDistanceChanged(float distance);
    }

    private final Context context;
    private ProximityCallback callback;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor proximitySensor;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private String logTag = "onSensorChanged";

    /**
     * Resting flat, z acceleration is about gravity, 9.8; a reading outside 8.5 to 9.5 counts as
     * movement.
     */
    private float lowerThreshold = 8.5f;
    private float upperThreshold = 9.5f;
    private float zValue;

    /**
     * Atomic flags hold the latest proximity and acceleration state between sensor events.
     */
    private AtomicBoolean accelerating = new AtomicBoolean(false);
    private AtomicBoolean moveToHead = new AtomicBoolean(false);

    private boolean enabled = false;

    public ProximityScreenController(Context context, ProximityCallback callback) {
        MethodBeat.i(54074);
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        initWakeLock();
        this.callback = callback;
        MethodBeat.o(54074);
    }

    private void initWakeLock() {
        MethodBeat.i(54075);
        if (powerManager == null) {
            powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        }
        if (wakeLock == null) {
            // Not reference counted, so a single release undoes any number of acquires and
            // repeated toggles cannot leak the lock.
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, logTag);
            wakeLock.setReferenceCounted(false);
        }
        MethodBeat.o(54075);
    }

    /**
     * Only the proximity sensor is registered; the accelerometer field is never assigned here, so
     * the accelerometer branches stay idle.
     */
    public void start() {
        MethodBeat.i(54076);
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_GAME);
        }
        MethodBeat.o(54076);
    }

    public void stop() {
        MethodBeat.i(54077);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        MethodBeat.o(54077);
    }

    private boolean screenOn = true;

    public boolean getScreenOn() {
        return screenOn;
    }

    /**
     * Acquiring the proximity lock blanks the screen and releasing it restores the screen;
     * failures are logged and swallowed so a sensor event never crashes.
     */
    private void updateWakeLock(boolean on) {
        MethodBeat.i(54078);
        if (wakeLock != null)
            try {
                if (on) {
                    wakeLock.acquire();
                    Logger.debug("screen_toggle", "acquireWakeLockInternal()," + "acquire!");
                } else {
                    wakeLock.release();
                    Logger.debug("screen_toggle", "acquireWakeLockInternal()," + "release!");
                }
            } catch (Exception e) {
                Logger.error("screen_toggle", "onSensorChanged acquireWakeLockInternal()," + "fail!" + " Exception:" + e.toString());
            }
        MethodBeat.o(54078);
    }

    /**
     * Acts only while the callback is active and the screen is still on, so the off count rises
     * once per off transition.
     */
    public void turnScreenOff() {
        MethodBeat.i(54079);
        if (callback != null && callback.isActive() && getScreenOn()) {
            Logger.debug("screen_toggle", "setScreenOff()");
            screenOn = false;
            updateWakeLock(true);
            YYWCloudOfficeApplication.getInstance().increaseScreenOffCount();
        }
        MethodBeat.o(54079);
    }

    /**
     * The screenOn guard keeps a release from being issued when the lock was never acquired.
     */
    public void turnScreenOn() {
        MethodBeat.i(54080);
        if (!screenOn) {
            Logger.debug("screen_toggle", "setScreenOn()");
            screenOn = true;
            updateWakeLock(false);
        }
        MethodBeat.o(54080);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        MethodBeat.i(54081);
        if (callback == null) {
            MethodBeat.o(54081);
            return;
        }

        // While inactive, an accelerometer event just resets the movement flags and reports no
        // distance.
        if (event.values != null && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            if (callback.isActive()) {
                zValue = event.values[2];
                accelerating.set(zValue > upperThreshold || zValue < lowerThreshold);
            } else {
                handleSensorValue(0f, false);
            }
        } else if (event.values != null && event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            if (callback.isActive()) {
                // a reading below the sensor's maximum range means something is close to the device
                moveToHead.set(event.values[0] < proximitySensor.getMaximumRange());

                // Proximity state is always recorded, but listeners hear of it only when the
                // speaker is on (moving to the head switches to the earpiece).
                if (SettingManager.getInstance().getChatSettings().isSpeakerOn()) {

                    dealWithSensorResult();
                }

            } else {
                // While inactive, a proximity reading still goes to the callback and forces the
                // screen back on.
                handleSensorValue(event.values[0], true);
            }
        }
        MethodBeat.o(54081);
    }

    /**
     * Without an accelerometer, proximity alone decides; with one, "near" counts only when
     * movement was also seen.
     */
    private void dealWithSensorResult() {
        MethodBeat.i(54082);
        if (proximitySensor == null) {
            MethodBeat.o(54082);
            return;
        }

        if (accelerometer == null) {
            Logger.debug(logTag, "dealTheSensorResult()" + " isMove2Head=" + moveToHead);
            callback.onMoveToHeadChanged(moveToHead.get());
        } else {
            if (moveToHead.get()) {
                Logger.debug("onSensorChanged", "dealTheSensorResult()" + " isMove2Head=" + moveToHead + ",isAcceler="
                        + accelerating + ",zValue(<8.5||>9.5)=" + zValue);
                if (accelerating.get()) {
                    callback.onMoveToHeadChanged(true);
                } else {
                    // Near but steady is treated as no gesture: both flags are cleared without
                    // notifying the callback.
                    moveToHead.set(false);
                    accelerating.set(false);
                }
            } else {
                callback.onMoveToHeadChanged(false);
                moveToHead.set(false);
                accelerating.set(false);
            }
        }
        MethodBeat.o(54082);
    }

    private void handleSensorValue(float distance, boolean notifyDistance) {
        MethodBeat.i(54083);
        moveToHead.set(false);
        accelerating.set(false);

        if (notifyDistance) {
            callback.onDistanceChanged(distance);
            turnScreenOn();
        }
        MethodBeat.o(54083);
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * After release the wake lock and callback are null, so later events return early and cannot
     * toggle the screen.
     */
    public void release() {
        MethodBeat.i(54084);
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }

        if (powerManager != null) {
            powerManager = null;
        }

        if (callback != null) {
            callback = null;
        }
        MethodBeat.o(54084);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

}
