package com.melverel.cloudoffice.UI.Message.audio;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

/**
 * Helpers of the voice player: reading loudness from FFT frames, and whether the proximity switch
 * between speaker and earpiece can work on this device.
 */
public class AudioUtils {

    /** An FFT magnitude above this counts as sound rather than noise. */
    private static final int SOUND_THRESHOLD = 8;

    private static Boolean available;

    /**
     * True when the device has a proximity sensor, so holding the phone to the ear can switch the output.
     */
    public static boolean isAvailable() {
        if (available == null) {
            Context context = YYWCloudOfficeApplication.getInstance();
            SensorManager sensorManager = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            available = sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) != null;
        }
        return available;
    }

    /**
     * True when any frequency band of the frame is louder than the noise threshold.
     */
    public static boolean hasSound(byte[] fft) {
        return getAmplitude(fft) > SOUND_THRESHOLD;
    }

    /**
     * The loudest band of an FFT frame (pairs of real and imaginary parts after the DC and Nyquist values).
     */
    public static int getAmplitude(byte[] fft) {
        if (fft == null || fft.length < 2) {
            return 0;
        }
        int max = Math.abs(fft[0]);
        for (int i = 2; i + 1 < fft.length; i += 2) {
            int magnitude = (int) Math.hypot(fft[i], fft[i + 1]);
            if (magnitude > max) {
                max = magnitude;
            }
        }
        return max;
    }
}
