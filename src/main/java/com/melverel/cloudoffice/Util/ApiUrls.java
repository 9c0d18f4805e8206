/*
 * Assembles endpoint address strings for the app's services. Each builder starts from a fixed host
 * or the current user's api host, usually appends a path tag taken from string resource cr4 or
 * cr5, then the fixed version segment "26.0.0", an optional id, and string resources looked up
 * through the application instance. Settings read from SettingManager choose between the test and
 * normal host and between the two tags. One instance is shared through a lazy holder; it has no
 * instance fields, so each builder keeps its partial string in a local buffer and calls share no
 * state.
 */
package com.melverel.cloudoffice.Util;

import android.content.Context;

import androidx.annotation.StringRes;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;

public class ApiUrls {

    public static final String CLIENT_TAG;

    static {
        MethodBeat.i(89598);
        // Static initializers run in textual order, so this assignment has to stay above baseUrl's
        // declaration, whose initializer reads CLIENT_TAG.
        CLIENT_TAG = ClientInfo.getClientTag();
        MethodBeat.o(89598);
    }

    /** The User-Agent the app's requests and image loads send. */
    public static final String baseUrl = CLIENT_TAG;

    /**
     * Private so the holder's instance is the only one.
     */
    private ApiUrls() {

    }

    /**
     * The JVM initializes this class on the first getInstance call and only once, under its
     * class-initialization lock, so the singleton is created lazily and a single time even when
     * first calls race.
     */
    private static class InstanceHolder {
        static final ApiUrls instance;

        static {
            MethodBeat.i(89686);
            instance = new ApiUrls();
            MethodBeat.o(89686);
        }
    }

    public static ApiUrls getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The result is the 1.0 api base followed directly by each resource string in argument order,
     * with no separator added; with no arguments it is just the base. The array must not be null,
     * since the loop reads it without a check.
     */
    public synchronized String getApiUrl(int... cor) {
        MethodBeat.i(89578);
        StringBuffer sb = new StringBuffer();
        sb.append("https://proapi.service.example/android/1.0");
        for (int i : cor) {
            sb.append(YYWCloudOfficeApplication.getInstance().getString(i));
        }
        MethodBeat.o(89578);
        return sb.toString();
    }

    public void appendServerPart() {
        MethodBeat.i(89579);
        if (SettingManager.getInstance().getConfigureSettings().isCustomHostEnabled()) {
            handleEvent(SettingManager.getInstance().getConfigureSettings().getCustomHost(),
                    SettingManager.getInstance().getConfigureSettings().getCustomPort());
        } else {
            reset();
        }
        MethodBeat.o(89579);
    }

    /**
     * The caller's flag picks the path tag: true appends string resource cr5, false appends cr4.
     * getFilePath and getUrlForPathFlag use this.
     */
    public void appendFlagTag(StringBuffer sb, boolean flag) {
        MethodBeat.i(89580);
        if (flag) {
            sb.append(YYWCloudOfficeApplication.getInstance().getString(R.string.cr5));
        } else {
            sb.append(YYWCloudOfficeApplication.getInstance().getString(R.string.cr4));
        }
        MethodBeat.o(89580);
    }

    /**
     * Makes the same choice as appendFlagTag, but the alternate-path setting drives it. Every
     * builder that calls it switches tag together when that setting changes.
     */
    public void appendAccountTag(StringBuffer sb) {
        MethodBeat.i(89581);
        if (SettingManager.getInstance().getConfigureSettings().isAlternatePathEnabled()) {
            sb.append(YYWCloudOfficeApplication.getInstance().getString(R.string.cr5));
        } else {
            sb.append(YYWCloudOfficeApplication.getInstance().getString(R.string.cr4));
        }
        MethodBeat.o(89581);
    }

    /**
     * Shape: yun host + tag + "26.0.0" + resource strings. The tag and version sit directly
     * against each other, and the resources follow the version without a slash. A null array is
     * tolerated and gives just the root.
     */
    public String getYunUrl(int... cor) {
        MethodBeat.i(89582);
        StringBuffer sb = new StringBuffer();
        sb.append("https://yun.service.example/");
        appendAccountTag(sb);
        sb.append("26.0.0");
        if (cor != null) {
            for (int i : cor) {
                sb.append(YYWCloudOfficeApplication.getInstance().getString(i));
            }
        }
        MethodBeat.o(89582);
        return sb.toString();
    }

    /**
     * Unlike getYunUrl, this honours the test-server setting and switches to the plain-http rc
     * host. The id has a slash before it, but the resource string follows the id directly, whereas
     * getYunUrlWithPath puts a slash on both sides of the id.
     */
    public String getFileUrl(int resId, String cid) {
        MethodBeat.i(89583);
        StringBuffer sb = new StringBuffer();
        if (SettingManager.getInstance().getConfigureSettings().isTestServer()) {
            sb.append("http://yun.service-rc.example/");
        } else {
            sb.append("https://yun.service.example/");
        }
        appendAccountTag(sb);
        sb.append("26.0.0");
        String urlString = sb.append("/").append(cid)
                .append(YYWCloudOfficeApplication.getInstance().getString(resId)).toString();
        MethodBeat.o(89583);
        return urlString;
    }

    public String getYunUrlWithPath(int resId, String cid) {
        MethodBeat.i(89584);
        StringBuffer sb = new StringBuffer();
        sb.append("https://yun.service.example/");
        appendAccountTag(sb);
        sb.append("26.0.0");
        String urlString = sb.append("/" + cid + "/").append(YYWCloudOfficeApplication.getInstance().getString(resId))
                .toString();
        MethodBeat.o(89584);
        return urlString;
    }

    /**
     * The host comes from the current user's api host rather than a fixed one, and the tag is
     * always cr4 whatever the settings say. Example: host H, cid 42 and resource text R give "H/"
     * + cr4 + "26.0.0/42/R".
     */
    public String getBaseUrlWithPath(int resId, String cid) {
        MethodBeat.i(89585);
        StringBuffer sb = new StringBuffer();
        sb.append(YYWCloudOfficeApplication.getInstance().getCurrentUser().getApiHost()).append("/");
        sb.append(YYWCloudOfficeApplication.getInstance().getString(R.string.cr4));
        sb.append("26.0.0");
        String urlString = sb.append("/" + cid + "/").append(YYWCloudOfficeApplication.getInstance().getString(resId))
                .toString();
        MethodBeat.o(89585);
        return urlString;
    }

    /**
     * The path is appended as given after a single slash. The tag comes from isNormal, and the
     * host from the test-server setting, as in getFileUrl.
     */
    public String getFilePath(String path, boolean isNormal) {
        MethodBeat.i(89586);
        StringBuffer sb = new StringBuffer();
        if (SettingManager.getInstance().getConfigureSettings().isTestServer()) {
            sb.append("http://yun.service-rc.example/");
        } else {
            sb.append("https://yun.service.example/");
        }
        appendFlagTag(sb, isNormal);
        sb.append("26.0.0");
        String urlString = sb.append("/").append(path).toString();

        MethodBeat.o(89586);
        return urlString;
    }

    /**
     * The id segment is the current user's current cid, so the result follows whichever cid is
     * current at call time. The single resource is placed after the trailing slash.
     */
    public String getUserUrl(int cor) {
        MethodBeat.i(89587);
        StringBuffer sb = new StringBuffer();
        sb.append("https://yun.service.example/");
        appendAccountTag(sb);
        sb.append("26.0.0");
        String urlString = sb.append("/" + YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentCid() + "/")
                .append(YYWCloudOfficeApplication.getInstance().getString(cor)).toString();
        MethodBeat.o(89587);
        return urlString;
    }

    /**
     * Delegates with the current user's code as the id, so it equals
     * getUrlForPath(currentUserCode, cor).
     */
    public String getDefaultUrl(int... cor) {
        MethodBeat.i(89588);
        String urlString = getUrlForPath(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), cor);
        MethodBeat.o(89588);
        return urlString;
    }

    /**
     * The id follows one slash, and the resource strings follow the id with no separator. A null
     * array yields the root plus the id.
     */
    public String getUrlForPath(String uid, int... cors) {
        MethodBeat.i(89589);
        StringBuffer sb = new StringBuffer();
        sb.append("https://yun.service.example/");
        appendAccountTag(sb);
        sb.append("26.0.0");
        sb.append("/");
        sb.append(uid);
        if (cors != null) {
            for (int i : cors) {
                sb.append(YYWCloudOfficeApplication.getInstance().getString(i));
            }
        }
        MethodBeat.o(89589);
        return sb.toString();
    }

    /**
     * Same layout as getUrlForPath, but the caller's flag picks the tag instead of the setting.
     * getBaseUrl calls it with no resources.
     */
    public String getUrlForPathFlag(String uid, boolean flag, int... cors) {
        MethodBeat.i(89590);
        StringBuffer sb = new StringBuffer();
        sb.append("https://yun.service.example/");
        appendFlagTag(sb, flag);
        sb.append("26.0.0");
        sb.append("/");
        sb.append(uid);
        if (cors != null) {
            for (int i : cors) {
                sb.append(YYWCloudOfficeApplication.getInstance().getString(i));
            }
        }
        MethodBeat.o(89590);
        return sb.toString();
    }

    /**
     * Same layout as getUrlForPath with the tag fixed to cr4, so the alternate-path setting has no
     * effect here.
     */
    public String getCloudUrl(String uid, int... cor) {
        MethodBeat.i(89591);
        StringBuffer sb = new StringBuffer();
        sb.append("https://yun.service.example/");
        sb.append(YYWCloudOfficeApplication.getInstance().getString(R.string.cr4));
        sb.append("26.0.0");
        sb.append("/");
        sb.append(uid);
        if (cor != null) {
            for (int i : cor) {
                sb.append(YYWCloudOfficeApplication.getInstance().getString(i));
            }
        }
        MethodBeat.o(89591);
        return sb.toString();
    }

    public String getDefaultHost() {
        MethodBeat.i(89592);
        String generateMessageId = MessageUtils.generateMessageId();
        MethodBeat.o(89592);
        return generateMessageId;
    }

    /**
     * Message-service counterpart of getYunUrlWithPath: it uses its own host, fixes the tag to cr4
     * and puts a slash on both sides of the id.
     */
    public String getMsgUrlWithPath(int resId, String cid) {
        MethodBeat.i(89593);
        StringBuffer sb = new StringBuffer();
        sb.append("https://yunmsg.service.example/");
        sb.append(YYWCloudOfficeApplication.getInstance().getString(R.string.cr4));
        sb.append("26.0.0");
        String urlString = sb.append("/" + cid + "/").append(YYWCloudOfficeApplication.getInstance().getString(resId))
                .toString();
        MethodBeat.o(89593);
        return urlString;
    }

    /**
     * Joins the parts in order with no separator. StringBuffer appends a null element as the text
     * "null", and a null array throws in the loop.
     */
    public synchronized String concat(String... sets) {
        MethodBeat.i(89594);
        StringBuffer sb = new StringBuffer();
        for (String s : sets) {
            sb.append(s);
        }
        String stringBuffer = sb.toString();
        MethodBeat.o(89594);
        return stringBuffer;
    }

    /**
     * Same as getApiUrl with the 2.0 base. The synchronized block covers the whole build, and like
     * getApiUrl it needs a non-null array.
     */
    public String getApiUrlV2(int... cor) {
        MethodBeat.i(89595);
        synchronized (this) {
            StringBuffer sb = new StringBuffer();
            sb.append("https://proapi.service.example/android/2.0");
            for (int i : cor) {
                sb.append(YYWCloudOfficeApplication.getInstance().getString(i));
            }
            MethodBeat.o(89595);
            return sb.toString();
        }
    }

    /**
     * Built entirely from resources: a02, then a03, then the version segment, then resource cor,
     * with nothing inserted between them.
     */
    public String getAppUrl(@StringRes int cor) {
        MethodBeat.i(89596);
        synchronized (this) {
            Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
            StringBuffer sbffer = new StringBuffer();
            sbffer.append(context.getString(R.string.a02))
                    .append(context.getString(R.string.a03))
                    .append("26.0.0")                //version
                    .append(context.getString(cor));

            MethodBeat.o(89596);
            return sbffer.toString();
        }
    }

    /**
     * Starts from resource b_r and appends each given resource directly; with no arguments the
     * result is b_r alone.
     */
    public String getResourceUrl(int... cor) {
        MethodBeat.i(89597);
        synchronized (this) {
            StringBuffer sb = new StringBuffer(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.b_r));
            for (int i : cor) {
                sb.append(YYWCloudOfficeApplication.getInstance().getResources().getString(i));
            }
            MethodBeat.o(89597);
            return sb.toString();
        }
    }

    private void handleEvent(String host, int port) {
    }

    public void release() {
    }

    public void reset() {
    }

    public String getDefaultValue() {
        return "";
    }

    /** The parts joined into one url. */
    public String buildUrl(String... parts) {
        return concat(parts);
    }

    /** The api root of organisation cid ("https://yun.../<tag>26.0.0/<cid>"), with the flag tag as in getUrlForPathFlag. */
    public String getBaseUrl(String cid, boolean flag) {
        return getUrlForPathFlag(cid, flag);
    }
}
