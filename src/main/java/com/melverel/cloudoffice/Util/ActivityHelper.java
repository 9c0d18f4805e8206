package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;

import com.tencent.matrix.trace.core.MethodBeat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.File;

/**
 * Sends WeChat share requests through one IWXAPI per instance. Each public share method checks
 * isApiAvailable first; when that fails it shows a toast and sends nothing.
 */
public class ActivityHelper {
    private IWXAPI wxApi;

    Context context;

    /**
     * The app is registered right after the API is created, so sendReq can be called as soon as
     * the constructor returns.
     */
    public ActivityHelper(Context context) {
        MethodBeat.i(89666);
        this.context = context;
        this.wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        MethodBeat.o(89666);
    }

    /**
     * Registers the app with WeChat once at start, so WeChat's replies reach the app before any
     * share has been sent.
     */
    public static void init(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Keeps at most the first 512 chars, so a 600-char title becomes its first 512. A null title
     * throws.
     */
    private String truncateTitle(String title) {
        MethodBeat.i(89667);
        String result = title.length() > 512 ? title.substring(0, 512) : title;
        MethodBeat.o(89667);
        return result;
    }

    /**
     * Same rule as truncateTitle, with a 1024-char cap.
     */
    private String truncateDescription(String description) {
        MethodBeat.i(89668);
        String result = description.length() > 1024 ? description.substring(0, 1024) : description;
        MethodBeat.o(89668);
        return result;
    }

    /**
     * There is no description parameter here, so the stripped title doubles as the description.
     */
    public void shareWebpageResThumb(String url, int res, String title, int scene) {
        MethodBeat.i(89669);
        title = stripHtml(title);
        if (isApiAvailable()) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = truncateTitle(title);
            msg.description = truncateDescription(title);
            msg.thumbData = BitmapUtils.toPngBytes(BitmapFactory.decodeResource(context.getResources(), res), true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransactionId("webpage");
            req.message = msg;
            // Scene 0 sends to a chat and 1 to the timeline, per the SDK's scene constants. Any
            // other value falls back to the timeline.
            if (scene == 0 || scene == 1)
                req.scene = scene;
            else
                req.scene = 1;
            wxApi.sendReq(req);
        } else {
            ToastUtils.show(context, getShareErrorMessage(), 1);
        }
        MethodBeat.o(89669);
    }

    /**
     * Only the title is stripped of HTML. desc goes in as given and is only truncated.
     */
    public void shareWebpageResThumbDesc(String url, int res, String title, String desc, int scene) {
        MethodBeat.i(89670);
        title = stripHtml(title);
        if (isApiAvailable()) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = truncateTitle(title);
            msg.description = truncateDescription(desc);
            msg.thumbData = BitmapUtils.toPngBytes(BitmapFactory.decodeResource(context.getResources(), res), true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransactionId("webpage");
            req.message = msg;
            if (scene == 0 || scene == 1)
                req.scene = scene;
            else
                req.scene = 1;
            wxApi.sendReq(req);
        } else {
            ToastUtils.show(context, getShareErrorMessage(), 1);
        }
        MethodBeat.o(89670);
    }

    /**
     * Uses the title as both the title and the description.
     */
    public void shareWebpageBitmapThumb(String url, Bitmap thumb, String title, int scene) {
        MethodBeat.i(89671);
        shareWebpageBitmap(url, thumb, title, title, scene);
        MethodBeat.o(89671);
    }

    public void shareWebpageBitmap(String url, Bitmap thumb, String title, String desc, int scene) {
        MethodBeat.i(89672);
        title = stripHtml(title);
        if (isApiAvailable()) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = truncateTitle(title);
            msg.description = truncateDescription(desc);
            // A recycled bitmap can't be scaled, so the share is redone with a bundled drawable
            // thumbnail. The early return still closes the trace with MethodBeat.o. A null thumb
            // throws here.
            if (thumb.isRecycled()) {
                shareWebpageResThumbDesc(url, R.drawable.a4w, title, desc, scene);
                MethodBeat.o(89672);
                return;
            }
            // Any source size is scaled to 75x75 before PNG encoding.
            msg.thumbData = BitmapUtils.toPngBytes(Bitmap.createScaledBitmap(thumb, 75, 75, true), true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransactionId("webpage");
            req.message = msg;
            if (scene == 0 || scene == 1)
                req.scene = scene;
            else
                req.scene = 1;
            wxApi.sendReq(req);
        } else {
            ToastUtils.show(context, getShareErrorMessage(), 1);
        }
        MethodBeat.o(89672);
    }

    /**
     * Turns HTML into plain text, so "<b>Q3</b> plan" gives "Q3 plan". On API 24+ the flag
     * overload is needed, and legacy mode keeps the older parsing behaviour.
     */
    private String stripHtml(String src) {
        MethodBeat.i(89673);
        String result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(src, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            result = Html.fromHtml(src).toString();
        }
        MethodBeat.o(89673);
        return result;
    }

    /**
     * Any exception while decoding or sending is logged and shown as a toast rather than thrown.
     */
    public void shareImage(String imagePath, String desc, int scene) {
        MethodBeat.i(89674);
        if (isApiAvailable()) {
            try {
                Bitmap bmp = BitmapFactory.decodeFile(imagePath);
                WXImageObject imgObj = new WXImageObject(bmp);
                WXMediaMessage msg = new WXMediaMessage(imgObj);
                msg.description = truncateDescription(desc);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = createTransactionId("img");
                req.message = msg;
                if (scene == 0 || scene == 1)
                    req.scene = scene;
                else
                    req.scene = 1;
                wxApi.sendReq(req);
            } catch (Exception e) {
                Logger.debug("send", e.toString());
                ToastUtils.show(context, context.getString(R.string.dg9), 2);
            }
        } else {
            ToastUtils.show(context, getShareErrorMessage(), 1);
        }
        MethodBeat.o(89674);
    }

    /**
     * Returns type followed by the current time in millis. Two calls in the same millisecond
     * produce the same id. A null type gives digits only.
     */
    private String createTransactionId(String type) {
        MethodBeat.i(89675);
        String id;
        if (type == null) {
            id = String.valueOf(System.currentTimeMillis());
        } else {
            id = type + System.currentTimeMillis();
        }
        MethodBeat.o(89675);
        return id;
    }

    public boolean isApiAvailable() {
        MethodBeat.i(89676);
        // WeChat must be installed and support at least this API version
        boolean available = wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= 553779201;
        MethodBeat.o(89676);
        return available;
    }

    /**
     * Meant for after isApiAvailable fails. "Not installed" is tested first so it wins; an app
     * that is installed but too old gets the second message. Returns "OK" when sharing is
     * possible.
     */
    public String getShareErrorMessage() {
        MethodBeat.i(89677);
        if (!wxApi.isWXAppInstalled()) {
            String errorMsg = context.getString(R.string.dga);
            MethodBeat.o(89677);
            return errorMsg;
        } else if (!isApiAvailable()) {
            String errorMsg = context.getString(R.string.dgf);
            MethodBeat.o(89677);
            return errorMsg;
        }
        MethodBeat.o(89677);
        return "OK";
    }

    /**
     * Title and description are both the file name, so ".../docs/report.pdf" gives "report.pdf". A
     * null path throws inside the try and ends in the error toast.
     */
    public void shareFile(String path, int scene) {
        MethodBeat.i(89678);
        if (isApiAvailable()) {
            try {
                File file = new File(path);
                String name = file.getName();
                WXFileObject wxFileObject = new WXFileObject();
                wxFileObject.setFilePath(path);

                WXMediaMessage wxMediaMessage = new WXMediaMessage(wxFileObject);
                wxMediaMessage.description = name;
                wxMediaMessage.title = name;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = createTransactionId("file");
                req.message = wxMediaMessage;
                if (scene == 0 || scene == 1)
                    req.scene = scene;
                else
                    req.scene = 1;
                wxApi.sendReq(req);
            } catch (Exception e) {
                Logger.debug("send", e.toString());
                ToastUtils.show(context, context.getString(R.string.dg9), 2);
            }
        } else {
            ToastUtils.show(context, getShareErrorMessage(), 1);
        }
        MethodBeat.o(89678);
    }
}
