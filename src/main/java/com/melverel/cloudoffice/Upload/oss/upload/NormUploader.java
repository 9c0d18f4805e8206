package com.melverel.cloudoffice.Upload.oss.upload;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Upload.model2.UploadFileInfo;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Util.HashUtil;
import com.melverel.cloudoffice.Util.Logger;

import java.io.File;
import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.entity.ContentType;
import org.apache.http.Consts;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Uploads a whole file in one multipart POST. offset is never advanced by this class. cancel only
 * has an effect once upload() has built the request body.
 */
public class NormUploader implements Uploader {

    private String url;
    private File file;
    private UploadFileInfo info;
    private long offset;
    private long fileSize;
    private boolean cancelled;
    private FileUploadBody body;

    /**
     * file.length() is read once here, so fileSize does not follow later changes to the file. A
     * missing file gives 0.
     */
    private NormUploader(File file) {
        this.file = file;
        this.offset = 0;
        this.fileSize = file.length();
        this.cancelled = false;
    }

    public NormUploader(File file, String url, UploadFileInfo info) {
        this(file);
        this.url = url;
        this.info = info;
    }

    @Override
    public long getOffset() {

        return offset;
    }

    @Override
    public void setOffset(long offset) {
        this.offset = offset;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public boolean cancel() {
        // Before upload() builds the body there is nothing to stop, so cancel reports false.
        if (body == null)
            return false;
        cancelled = true;
        body.setCancelled(true);
        return true;
    }

    @Override
    public UploadInfo query(int fileContactType) {
        UploadInfo uploadInfo = new UploadInfo();
        uploadInfo.setResultCode(-1);
        return uploadInfo;
    }

    @Override
    public UploadInfo upload() {
        HttpPost post = this.buildPost();
        return execute(post);
    }

    private void setRetryHandler(DefaultHttpClient httpclient) {
        httpclient.setHttpRequestRetryHandler(new HttpRequestRetryHandler() {
            // Gives up after five attempts. A dropped connection is always retried and an SSL
            // handshake failure never is. Any other error is retried only for requests without a
            // body, so this POST is not resent in those cases.
            public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
                // 设置重连次数
                if (executionCount >= 5) {
                    return false;
                }
                if (exception instanceof NoHttpResponseException) {// 如果服务器断掉了连接，那么就重连
                    return true;
                }
                if (exception instanceof SSLHandshakeException) {// 不要重试SSL握手异常
                    return false;
                }
                boolean idempotent = !(((HttpRequest) context.getAttribute(ExecutionContext.HTTP_REQUEST))
                        instanceof HttpEntityEnclosingRequest);
                return idempotent;
            }
        });
    }

    private UploadInfo execute(HttpPost post) {
        DefaultHttpClient httpclient = new DefaultHttpClient();
        // 5 * 60 * 1000 = 300000 ms, the wait allowed for obtaining a connection from the manager.
        ConnManagerParams.setTimeout(httpclient.getParams(), 5 * 60 * 1000);// 设置请求超时300s
        setRetryHandler(httpclient);

        HttpResponse response;
        String result;
        try {
            response = httpclient.execute(post);
            result = EntityUtils.toString(response.getEntity());
        } catch (IOException e) {
            // Network failures reach the caller as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
        Logger.debug("common_upload", "response content: " + result);
        UploadInfo uploadInfo = parseResponse(result);
        // Each call builds its own client and shuts it down after the response is parsed.
        httpclient.getConnectionManager().shutdown();
        // Only 0 or -1 are set here. Callers should read getState or getResultCode, because
        // isSuccess() is true only for 1.
        if (uploadInfo.getState()) {
            uploadInfo.setResultCode(0);
        } else {
            uploadInfo.setResultCode(-1);
        }
        return uploadInfo;
    }


    private HttpPost buildPost() {
        String baseUrl = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUploadHost() + "/upload";
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
        // Expiry in epoch seconds, two days ahead: now + 172800. For example, 1000000000 becomes
        // 1000172800.
        String ets = Long.toString(System.currentTimeMillis() / 1000 + 60 * 60 * 24 * 2); //ets
        String separator = "n";
        String appId = "111111";

        // The signature covers appId, ets, separator and userId, concatenated in that order and
        // then uppercased. Changing any part, or the order, changes sig.
        String sig = HashUtil.hash(appId + ets + separator + userId).toUpperCase();

        StringBuffer sb = new StringBuffer().append(baseUrl)
                .append("?")
                .append("sig=").append(sig)
                .append("&")
                .append("ets=").append(ets)
                .append("&")
                .append("appid=").append(separator)
                .append("&")
                .append("userid=").append(userId);//params

        String url = sb.toString();
        MultipartEntity entity = buildBody(info.target);
        String filename = file.getName();

        // Kept in a field so cancel() can reach it. Each upload() call replaces it.
        body = new FileUploadBody(this, file, filename);

        // The file content goes in the part named Filedata.
        entity.addPart(new FormBodyPart("Filedata", body));
        HttpPost post = new HttpPost(url);
        post.setEntity(entity);
        return post;
    }


    //FIXME 如需支持分片传输在此处调整
    private static final ContentType TEXT_ASCII = ContentType.create("text/plain", Consts.ASCII);

    private MultipartEntity buildBody(String ossBucket) {
        // The boundary string is fixed, and the target part is always added first.
        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE,
                "--------UpsClient.Package", null);
        StringBody target = new StringBody(ossBucket, TEXT_ASCII);
        entity.addPart("target", target);

        // files up to 20 MB also send their content range and hash
        if (file.length() <= 20971520L) {
            // 20971520 bytes is 20 MB (20 * 1024 * 1024), and the limit is inclusive. The range is
            // written as 0-length, so a 100-byte file gives "0-100".
            String range = "0-" + file.length();
            String hash = info.sha1;
            target = new StringBody(range, TEXT_ASCII);
            StringBody hashTarget = new StringBody(hash, TEXT_ASCII);
            entity.addPart("ctrange", target);
            entity.addPart("cthash", hashTarget);
        }

        return entity;
    }

    /**
     * Any parse failure replaces the result with a fresh failed UploadInfo that carries its own
     * message. If data is missing, the file fields stay unset.
     */
    private UploadInfo parseResponse(String result) {
        Logger.debug("common_upload", "response json: " + result);
        UploadInfo uploadInfo = new UploadInfo();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optBoolean yields false when state is absent, so such a response counts as failed.
            uploadInfo.setState(jsonObject.optBoolean("state"));
            if (!uploadInfo.getState()) {
                uploadInfo.setErrMsg(jsonObject.optString("message"));
            } else {
                uploadInfo.setErrMsg("上传成功");
            }
            JSONObject info = jsonObject.optJSONObject("data");
            if (info != null) {
                uploadInfo.setPickCode(info.optString("pick_code"));
                uploadInfo.setSha1(info.optString("sha1"));
                uploadInfo.setFileId(info.optString("file_id"));
                uploadInfo.setFileName(info.optString("file_name"));
                uploadInfo.setFileSize(info.optLong("file_size"));
                uploadInfo.setFilePtime(info.optLong("file_ptime"));
                uploadInfo.setThumbUrl(info.optString("thumb_url"));
                uploadInfo.setFileStatus(info.optInt("file_status"));
                uploadInfo.setSp(info.optInt("sp"));
                uploadInfo.setAid(info.optString("aid"));
                uploadInfo.setCid(info.optString("cid"));
                Logger.debug("upload", uploadInfo.toString());
            }
        } catch (Exception e) {
            Logger.error("common_upload", "getUploadInfo(): JSONException: ", e);
            uploadInfo = new UploadInfo();
            uploadInfo.setErrMsg("请求上传失败");
        }
        return uploadInfo;
    }
}
