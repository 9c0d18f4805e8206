package com.ut.device;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Static facade that forwards every call to com.ta.utdid2.device.UTDevice; it holds no state of
 * its own, so results depend entirely on that class.
 */
public class UTDevice {

    /**
     * 获取设备UTDID
     *
     * @param context Android Context对象
     * @return 返回UTDID
     */
    public static String getUtdid(Context context) {
        // The i/o calls with the same id bracket the forwarded call; each return path must pass
        // through MethodBeat.o so the pair stays balanced.
        MethodBeat.i(9881);
        String utdid2 = com.ta.utdid2.device.UTDevice.getUtdid(context);
        MethodBeat.o(9881);
        return utdid2;
    }

    /**
     * 获取用于更新的UTDID
     *
     * @param context Android Context对象
     * @return 返回UTDID
     */
    @Deprecated
    public static String getUtdidForUpdate(Context context) {
        MethodBeat.i(9882);
        String utdidForUpdate = com.ta.utdid2.device.UTDevice.getUtdidForUpdate(context);
        MethodBeat.o(9882);
        return utdidForUpdate;
    }

    /**
     * 已废弃，不再获取AID
     *
     * @param context Android Context对象
     * @return 始终返回空字符串
     */
    @Deprecated
    public static String getAid(final String appKey, final String appSecret, Context context) {
        // The key and secret are ignored.
        return "";
    }

    /**
     * 已废弃，不执行任何操作，也不会调用回调
     *
     * @param context Android Context对象
     */
    @Deprecated
    public static void getAidAsync(final String appKey, final String appSecret, Context context, final AidCallback aidCallback) {

    }

}
