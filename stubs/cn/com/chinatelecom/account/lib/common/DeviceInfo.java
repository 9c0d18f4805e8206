/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the device parameters added to the page's user agent.
 */
package cn.com.chinatelecom.account.lib.common;

import android.content.Context;
import android.os.Build;

import cn.com.chinatelecom.account.lib.utils.NetworkUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static Map getDeviceParams(Context context) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("model", Build.MODEL);
        params.put("os", "Android" + Build.VERSION.RELEASE);
        params.put("network", NetworkUtils.getNetworkInfo(context));
        return params;
    }
}
