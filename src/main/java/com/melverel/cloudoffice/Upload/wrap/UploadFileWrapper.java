/*
 * Uploads one local file to a server, either as a single multipart POST (quick mode) or as a
 * series of chunk POSTs, where each chunk is copied into a temp file and sent with its byte range
 * and uppercase hex SHA-1. upload() chooses the path: quick mode goes through buildFullPost and
 * postForInfo; otherwise a url containing "/resumable" goes through uploadResumable, and any other
 * url through uploadChunks. Each chunk loop moves on using the offset the server returns. It stops
 * when the upload completes, when the server returns an error value, or when pause() sets paused
 * and cancels the current ProgressFileBody. Progress runs from ProgressFileBody through
 * UploadObservable and UploadObserver into setOffset. The temp chunk file is deleted only when
 * upload() returns without throwing.
 */
package com.melverel.cloudoffice.Upload.wrap;

import android.os.Environment;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Upload.model2.UploadFileInfo;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.response.UploadInfoBuilder;
import com.melverel.cloudoffice.Download.New.digest.FileHasher;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.SHA1Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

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
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadFileWrapper {

    /**
     * Static, so every instance shares it. Each non-quick constructor call replaces it, and quick
     * construction keeps whatever value was last set (256 KiB before any non-quick wrapper
     * exists).
     */
    private static int chunkSize = 256 * 1024;
    /**
     * Every ProgressFileBody this wrapper creates reports to this observable; attachObservable
     * registers the single UploadObserver on it.
     */
    UploadObservable observable = new UploadObservable();
    private File file;
    private UploadFileInfo fileInfo;
    /**
     * Progress position, written by UploadObserver. For chunk bodies it is an absolute file
     * position, because ProgressFileBody starts counting at the chunk offset.
     */
    private long offset;
    private long fileLength;
    private String url;
    /**
     * Body of the request currently being built or sent; pause() cancels this one.
     */
    private ProgressFileBody body;
    /**
     * Checked at the top of each pass of the chunk loops. It is set by pause(), including when the
     * retry code gives up after ten failed executes.
     */
    private boolean paused;
    private boolean quick;
    /**
     * One temp file per wrapper, overwritten for every chunk.
     */
    private String tmpPath = "";
    private boolean resumable = false;
    private boolean observerAttached = false;

    private UploadFileWrapper(File file) {
        this.file = file;
        offset = 0;
        // Read once here; later changes to the file's size are not reflected.
        fileLength = file.length();
        paused = false;
    }

    public UploadFileWrapper(File file, String url, UploadFileInfo uploadFileInfo, boolean quick) {
        this(file);
        this.url = url;
        this.fileInfo = uploadFileInfo;
        this.quick = quick;


        // Tiers use fileInfo.fileSize, not file.length(). Examples: exactly 20 MiB gives 128 KiB
        // chunks, 50 MiB gives 1 MiB, 1.5 GiB gives 2 MiB, and 3 GiB gives 4 MiB.
        if (!quick) {
            if (fileInfo.fileSize <= 20 * 1024 * 1024) {
                chunkSize = 128 * 1024;
            }
            else if (fileInfo.fileSize <= 1024 * 1024 * 1024) {
                chunkSize = 1024 * 1024;
            }
            else if (fileInfo.fileSize <= 2L * 1024 * 1024 * 1024) {
                chunkSize = 2 * 1024 * 1024;
            } else {
                chunkSize = 4 * 1024 * 1024;
            }
        }

        // Only the non-resumable name adds this wrapper's identity hash after the millisecond
        // timestamp.
        if(url.contains("/resumable")){
            resumable = true;
            tmpPath = Environment.getExternalStorageDirectory() + File.separator + "ExampleApp/tmp/tmp.part_" + System.currentTimeMillis();
        } else {
            tmpPath = Environment.getExternalStorageDirectory() + File.separator + "ExampleApp/tmp/tmp.part_" + System.currentTimeMillis() + "_" + System.identityHashCode(this);
        }
    }

    public long getOffset() {
        return offset;
    }

    /**
     * Called by UploadObserver on whatever thread is writing the request body.
     */
    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getFileLength() {
        return fileLength;
    }

    /**
     * pause upload
     *
     * @return true if an upload body was in progress
     */
    public boolean pause() {
        // Before any body is built this returns false and leaves paused unset. Otherwise the
        // body's write loop stops after its current buffer, and the chunk loops exit before the
        // next chunk.
        boolean ret = false;
        if (body == null) {
            ret = false;
        } else {
            paused = true;
            body.setCancelled(true);
            ret = true;
        }
        return ret;
    }

    /**
     * Result codes are 0 for done, -1 for failed and 1 for paused. An IOException is rethrown
     * unchanged through sneakyThrow, and in that case the temp file is left in place.
     */
    public UploadInfo upload() {
        try {
            UploadInfo uploadInfo = null;
            if(!quick){
                uploadInfo = new UploadInfo();
                if(resumable){
                    uploadInfo = uploadResumable();
                }else {
                    // The plain chunk path fills in only the result code, never any
                    // server-supplied info.
                    uploadInfo.setResultCode(uploadChunks());
                }

            }else {
                // Sends the whole file in one request; postForInfo sets the result code from the
                // parsed state.
                uploadInfo = postForInfo(buildFullPost());
            }
            //清空临时文件
            File tmp = new File(tmpPath);
            if(tmp.exists() && tmp.isFile()){
                tmp.delete();
            }
            return uploadInfo;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * @return 0: 上传完毕, -1: 上传失败, 1: 上传暂停
     */
    private int uploadChunks() throws IOException {
        // Stays 1 only when the loop ends because paused became true.
        int resultCode = 1;
        // This local shadows the progress field: it is the server-confirmed position, starting
        // from fileInfo.offset.
        long offset = fileInfo.offset;
        long total = fileInfo.fileSize;
        while (!paused) {
            Logger.debug("upload", "断点上传......offset=" + offset);
            // If the server returns each range's end, a 300000-byte file with 131072-byte chunks
            // posts at 0, 131072 and 262144, then receives 300000, which equals total.
            offset = postChunk(buildChunkPost(offset));
            Logger.debug("upload", "return offset: " + offset);
            // Catches -1 (no request, parse failure or non-1 status) as well as 0 and 1. The value
            // 2 from failed retries is not caught; pause() has already set paused, so the loop
            // exits and returns 1.
            if (offset < 2) {
                resultCode = -1;
                return resultCode;
            }else if(offset == total) {
                resultCode = 0;
                return resultCode;
            }
        }
        Logger.debug("upload", "断点上传暂停......");
        return resultCode;
    }

    /**
     * post方式上传文件片
     *
     * @param post httppost
     * @return 服务器返回的offset
     * -1: 未发出请求或解析失败.
     * 2: 重试失败, 上传已暂停.
     */
    private long postChunk(HttpPost post) throws IOException {
        // Builds a fresh client for each chunk, with a 300000 ms connection-manager timeout and
        // the retry handler. A null post, produced when the offset lies past the end of the file,
        // returns -1.
        Logger.debug("common_upload", "post1=" + post);
        if (post != null) {
            DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
            ConnManagerParams.setTimeout(defaultHttpClient.getParams(), 300000L);
            configureClient(defaultHttpClient);

            HttpResponse httpResponse;
            String responseContent = "";
            long offset = -1l;

            int tryTimes = 0;
            // Outer retries on top of the handler's retries: up to ten executes, with 500 ms
            // sleeps between them.
            while (true) {
                tryTimes++;
                Logger.debug("common_upload", "doUpload()...tryTimes: " + tryTimes);
                try {
                    httpResponse = defaultHttpClient.execute(post);
                    break;
                } catch (Exception e) {
                    Logger.error("common_upload", "doUpload()...Exception: ", e);
                    try {
                        TimeUnit.MILLISECONDS.sleep(500);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    if (tryTimes >= 10) {
                        pause();
                        defaultHttpClient.getConnectionManager().shutdown();
                        return 2;
                    } else if (tryTimes >= 10) {
                        httpResponse = null;
                        break;
                    }
                }
            }
            // The response is read fully before the connection manager is shut down.
            responseContent = EntityUtils.toString(httpResponse.getEntity());
            Logger.debug("common_upload", "response content: " + responseContent);
            offset = parseOffset(responseContent);
            defaultHttpClient.getConnectionManager().shutdown();
            return offset;
        }
        return -1;
    }

    /**
     * Registers the observer only once however many posts are built, so each progress event
     * updates offset exactly once.
     */
    private UploadObservable attachObservable(){

        if (!observerAttached) {
            observable.addObserver(new UploadObserver(this));
            observerAttached = true;
        }

        return observable;
    }

    /**
     * The handler is consulted for failures inside each execute. It gives up at five executions
     * and never retries SSL handshake errors. Other IOExceptions are retried only for requests
     * without an entity, and every upload POST here carries one, so those failures fall through to
     * the outer retry loops.
     */
    private void configureClient(DefaultHttpClient httpclient) {
        HttpRequestRetryHandler retryHandler = new HttpRequestRetryHandler() {
            @Override
            public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
                if (executionCount >= 5) {
                    // Do not retry if over max retry count
                    return false;
                }
                if (exception instanceof NoHttpResponseException) {
                    // Retry if the server dropped connection on us
                    return true;
                }
                if (exception instanceof SSLHandshakeException) {
                    // Do not retry on SSL handshake exception
                    return false;
                }
                // Reads the request HttpClient stores in the context under "http.request"; an
                // HttpPost is an entity-enclosing request.
                HttpRequest request = (HttpRequest) context.getAttribute("http.request");
                boolean idempotent = !(request instanceof HttpEntityEnclosingRequest);

                if (idempotent) {
                    // Retry if the request is considered idempotent
                    return true;
                }
                return false;
            }
        };
        httpclient.setHttpRequestRetryHandler(retryHandler);
    }

    /**
     * get chunk multipart entity
     *
     * @param offset chunk offset
     * @return the entity describing the chunk
     */
    private MultipartEntity buildChunkEntity(long offset) throws IOException {
        // Uses a fixed boundary and the fields fileid, quickid, ctrange and cthash. The range and
        // the hash cover the same chunkSize window starting at offset.
        MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, "--------" + "UpsClient.Package", null);
        String fileId = fileInfo.fileId;
        String quickId = fileInfo.quickId;

        String ctRange = buildRange(offset, fileInfo.fileSize);

        String ctHash = computeBlockHash(this.file, offset);

        StringBody fileIdBody = null;
        StringBody quickIdBody = null;
        StringBody ctRangeBody = null;
        StringBody ctHashBody = null;

        fileIdBody = new StringBody(fileId);
        quickIdBody = new StringBody(quickId);
        ctRangeBody = new StringBody(ctRange);
        ctHashBody = new StringBody(ctHash);

        reqEntity.addPart("fileid", fileIdBody);
        reqEntity.addPart("quickid", quickIdBody);
        reqEntity.addPart("ctrange", ctRangeBody);
        reqEntity.addPart("cthash", ctHashBody);

        return reqEntity;
    }

    /**
     * Returns null when writeBlockTmp finds the offset at or past the end of the file. The body
     * reads the temp chunk but is given the chunk offset, so its progress totals are absolute
     * positions in the file.
     */
    private HttpPost buildChunkPost(long offset) throws IOException {
        HttpPost post = null;
        String blockPath = tmpPath;
        if (writeBlockTmp(this.file, offset, blockPath)) {
            //write ok
            UploadObservable observable = attachObservable();
            MultipartEntity reqEntity = buildChunkEntity(offset);
            // 文件
            String fileName = this.file.getName();
            File blockfile = new File(blockPath);
            body = new ProgressFileBody(observable, blockfile, fileName, offset);
            reqEntity.addPart(new FormBodyPart("uploadfile", body));
            post = new HttpPost(this.url);
            post.setEntity(reqEntity);
        }
        return post;
    }

    /**
     * The end is capped at the total. With chunkSize 131072: offset 0 gives "0-131072", and offset
     * 262144 with total 300000 gives "262144-300000". Each end equals the next chunk's start.
     */
    private String buildRange(long offset, long totalLength) {
        if (offset + chunkSize >= totalLength) {
            return offset + "-" + totalLength;
        }
        return offset + "-" + (offset + chunkSize);
    }

    /**
     * write a chunk-sized temp file at the offset
     *
     * @param inFile source file
     * @param offset chunk offset
     * @param path temp file path
     * @return true if the temp file was written, false if offset is past the end
     */
    private boolean writeBlockTmp(File inFile, long offset, String path) {
        boolean isSuccess = false;
        try {
            Logger.debug("common_upload", "createBlockFileTmp offset:" + offset + " inFile.length:" + inFile.length());
            // Compares against the file's current length, not fileInfo.fileSize; no temp file is
            // written past the end.
            if (offset < inFile.length()) {
                RandomAccessFile rf = new RandomAccessFile(inFile, "r");
                rf.seek(offset);

                //创建tmp目录
                String tmp = path.substring(0, path.lastIndexOf(File.separator));
                File f = new File(tmp);
                if (!f.exists()) {
                    f.mkdirs();
                }

                String tmpfile = path;
                File outFile = new File(tmpfile);
                FileOutputStream fileOutputStream = new FileOutputStream(outFile);

                byte[] buffer = new byte[1024];
                // Counts 1024-byte reads; every chunkSize value is a multiple of 1024, so 128 KiB
                // means 128 reads.
                int reamin = chunkSize / 1024;
                for (int i = 0; i < reamin; i++) {
                    int ret = rf.read(buffer);
                    if (ret <= 0) {
                        //readEOF
                        break;
                    } else {
                        fileOutputStream.write(buffer, 0, ret);
                    }
                }

                rf.close();
                fileOutputStream.close();

                isSuccess = true;
            }
        }
        catch (IOException e) {
            throw sneakyThrow(e);
        }
        return isSuccess;
    }

    /**
     * Compute the SHA1 of the chunk at the offset
     *
     * @param inFile source file
     * @param offset chunk offset
     * @return block_sha1
     */
    private String computeBlockHash(File inFile, long offset) {

        // Rereads the same window from the source file rather than the temp copy, then hex-encodes
        // the SHA-1 digest in uppercase.
        String ctHash = null;
        try {
            RandomAccessFile rf = new RandomAccessFile(inFile, "r");
            rf.seek(offset);

            byte[] buffer = new byte[1024];
            MessageDigest sha1 = MessageDigest.getInstance("SHA1");
            int reamin = chunkSize / 1024;
            for (int i = 0; i < reamin; i++) {
                int ret = rf.read(buffer);
                if (ret <= 0) {
                    //readEOF
                    break;
                } else {
                    sha1.update(buffer, 0, ret);
                }
            }
            rf.close();
            byte[] digest = sha1.digest();
            ctHash = FileHasher.toHex(digest).toUpperCase();
        }
        catch (IOException e) {
            throw sneakyThrow(e);
        }
        catch (NoSuchAlgorithmException e) {
            throw sneakyThrow(e);
        }
        return ctHash;
    }

    /**
     * Returns the offset only for status 1. Any other status, or JSON that is malformed or missing
     * a key, gives -1.
     */
    private long parseOffset(String responseJson) {
        long offset = -1;
        try {
            JSONObject jsonObject = new JSONObject(responseJson);
            if (1 == jsonObject.getInt("status")) {
                offset = jsonObject.getLong("offset");
            }
        }
        catch (JSONException e) {
            Logger.error("common_upload", "getOffsetFromJson(): JSONException: ", e);
        }
        return offset;
    }

    /**
     * Makes a single execute with no outer retry loop, so an IOException propagates to upload().
     * State true maps to result code 0 and false to -1.
     */
    private UploadInfo postForInfo(HttpPost post) throws IOException {
        UploadInfo uploadInfo = null;
        DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
        ConnManagerParams.setTimeout(defaultHttpClient.getParams(), 300000L);
        configureClient(defaultHttpClient);
        HttpResponse httpResponse = defaultHttpClient.execute(post);
        String responseContent = EntityUtils.toString(httpResponse.getEntity());
        Logger.debug("common_upload", "response content: " + responseContent);
        uploadInfo = parseUploadInfo(responseContent);
        defaultHttpClient.getConnectionManager().shutdown();
        if (uploadInfo.getState()) {
            uploadInfo.setResultCode(0);
        } else {
            uploadInfo.setResultCode(-1);
        }
        return uploadInfo;
    }

    /**
     * Posts to a fixed host rather than this.url. The whole file goes under "Filedata" with no
     * offset, so progress counts from 0.
     */
    private HttpPost buildFullPost() throws IOException {
        String userId = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
        String token = "YOUR_UPLOAD_KEY";
        String userKey = "YOUR_APP_ID" + userId;
        // ets: now plus two days, in seconds
        String ets = Long.toString(System.currentTimeMillis() / 1000 + 60 * 60 * 24 * 2);
        // The signature is the uppercase SHA-1 of token, ets and userKey joined in that order; it
        // is sent as sig next to ets.
        String sha1Tmp = SHA1Util.sha1(token + ets + userKey).toUpperCase();
        String homeUrl = "http://upload.example/";
        String url = "upload";
        String uriString = homeUrl + url + "?" + "sig=" + sha1Tmp + "&" + "ets=" + ets + "&" + "appid=" + "YOUR_APP_ID" + "&" +
                "userid=" + userId ;

        UploadObservable observable = attachObservable();
        MultipartEntity reqEntity = buildInstantEntity(fileInfo.target);

        // 文件
        String fileName = this.file.getName();
        body = new ProgressFileBody(observable, this.file, fileName);
        reqEntity.addPart(new FormBodyPart("Filedata", body));

        HttpPost post = new HttpPost(uriString);
        post.setEntity(reqEntity);
        return post;
    }

    private MultipartEntity buildInstantEntity(String targetPath) throws IOException {
        MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, "--------" + "UpsClient.Package", null);
        StringBody targetPathBody = new StringBody(targetPath);
        reqEntity.addPart("target", targetPathBody);
        // The range and hash fields are added only for files up to 20 MiB; a 5 MiB file sends
        // "0-5242880". The hash is the precomputed fileInfo.sha1.
        if (this.file.length() <= 20 * 1024 * 1024) {
            String ctRange = "0-" + this.file.length();
            String ctHash = fileInfo.sha1;

            StringBody ctRangeBody = new StringBody(ctRange);
            StringBody ctHashBody = new StringBody(ctHash);

            reqEntity.addPart("ctrange", ctRangeBody);
            reqEntity.addPart("cthash", ctHashBody);
        }
        return reqEntity;
    }

    /**
     * get uploadInfo
     *
     * @param jsonStr response json
     * @return the parsed upload info, or one carrying a failure message
     */
    private UploadInfo parseUploadInfo(String jsonStr) {

        Logger.debug("common_upload", "response json: " + jsonStr);

        // Any exception while parsing yields a fresh UploadInfo carrying a fixed failure message
        // instead of propagating.
        UploadInfo uploadInfo = null;
        UploadInfoBuilder uploadInfoBuilder = new UploadInfoBuilder();
        try {
            JSONObject object = new JSONObject(jsonStr);
            uploadInfo = uploadInfoBuilder.buildUploadInfo(object);

        } catch (Exception e) {
            Logger.error("common_upload", "getUploadInfo(): JSONException: ", e);
            uploadInfo = new UploadInfo();
            uploadInfo.setErrMsg("请求上传失败");
        }
        return uploadInfo;
    }

    private UploadInfo uploadResumable() throws IOException {
        // One ResponseData object is reused for every chunk, and parseResponse updates it in
        // place.
        ResponseData data = new ResponseData();
        long offset = fileInfo.offset;
        UploadInfo uploadInfo = null;
        while (!paused) {
            Logger.debug("upload", "断点上传......offset=" + offset);
            HttpPost post2 = buildResumablePost2(offset);
            data = executeResumable(post2, data);
            Logger.debug("upload", "return offset: " + data.offset);
            // Status 200 marks the final chunk, and data.info holds the success info built by
            // parseResponse.
            if (data.status == 200) {
                uploadInfo = data.info;
                return uploadInfo;
            }else if(data.offset < 1){
                uploadInfo = new UploadInfo();
                if(!TextUtils.isEmpty(data.message)){
                    uploadInfo.setErrMsg(data.message);
                }
                return uploadInfo;
            }

            offset = data.offset;
        }
        Logger.debug("upload", "断点上传暂停......");
        uploadInfo = new UploadInfo();
        // Reached only when paused stops the loop between chunks.
        uploadInfo.setResultCode(1);
        return uploadInfo;
    }

    /**
     * Uses the same retry structure as postChunk, but reports every outcome through data; both the
     * null-post path and the retry-exhausted path set offset to -1.
     */
    private ResponseData executeResumable(HttpPost post, ResponseData data) throws IOException {
        if (post != null) {
            DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
            ConnManagerParams.setTimeout(defaultHttpClient.getParams(), 300000L);
            configureClient(defaultHttpClient);

            HttpResponse httpResponse;
            String responseContent;

            int tryTimes = 0;
            while (true) {
                tryTimes++;
                try {
                    httpResponse = defaultHttpClient.execute(post);
                    break;
                } catch (Exception e) {
                    try {
                        TimeUnit.MILLISECONDS.sleep(500);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    if (tryTimes >= 10) {
                        pause();
                        defaultHttpClient.getConnectionManager().shutdown();
                        data.offset = -1;
                        return data;
                    } else if (tryTimes >= 10) {
                        httpResponse = null;
                        break;
                    }
                }
            }
            responseContent = EntityUtils.toString(httpResponse.getEntity());
            Logger.debug("common_upload", "response content: " + responseContent);
            parseResponse(data, responseContent);

            defaultHttpClient.getConnectionManager().shutdown();

            return data;
        }
        data.offset = -1;
        return data;
    }

    /**
     * Same as buildChunkPost except that the form fields come from buildResumableEntity.
     */
    private HttpPost buildResumablePost2(long offset) throws IOException {
        HttpPost post = null;
        if (writeBlockTmp(this.file, offset, tmpPath)) {
            //write ok
            UploadObservable observable = attachObservable();
            MultipartEntity reqEntity = buildResumableEntity(offset);
            // 文件
            String fileName = this.file.getName();
            File blockfile = new File(tmpPath);
            body = new ProgressFileBody(observable, blockfile, fileName, offset);
            reqEntity.addPart(new FormBodyPart("uploadfile", body));
            Logger.debug("common_upload", "buildResumablePost(): url: " + this.url);
            post = new HttpPost(this.url);
            post.setEntity(reqEntity);
        }
        return post;
    }

    /**
     * Adds filesize and target to the chunk fields and omits quickid.
     */
    private MultipartEntity buildResumableEntity(long offset) throws IOException {
        MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, "--------" + "UpsClient.Package", null);
        String fileId = fileInfo.fileId;
        String fileSize = fileInfo.fileSize + "";

        String ctRange = buildRange(offset, fileInfo.fileSize);
        String ctHash = computeBlockHash(this.file, offset);
        String target = fileInfo.target;

        StringBody fileIdBody = new StringBody(fileId);
        StringBody fileSizeBody = new StringBody(fileSize);
        StringBody ctRangeBody = new StringBody(ctRange);
        StringBody ctHashBody = new StringBody(ctHash);
        StringBody targetBody = new StringBody(target);

        reqEntity.addPart("fileid", fileIdBody);
        reqEntity.addPart("filesize", fileSizeBody);
        reqEntity.addPart("ctrange", ctRangeBody);
        reqEntity.addPart("cthash", ctHashBody);
        reqEntity.addPart("target", targetBody);

        return reqEntity;
    }

    private void parseResponse(ResponseData data, String responseJson) {

        // Reset first so that a response without a success status leaves -1, which ends
        // uploadResumable as a failure.
        data.offset = -1;

        try {
            JSONObject jsonObject = new JSONObject(responseJson);
            data.status = jsonObject.optInt("status");
            // Example: {"status":1,"offset":262144} continues at 262144. A missing status reads as
            // 0 and takes the message branch. A missing offset reads as 0 via optLong.
            if (1 == data.status || 200 == data.status) {
                //offset
                data.offset = jsonObject.optLong("offset");
            } else {
                data.message = jsonObject.optString("message");
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // For status 200 the same JSON is parsed again as UploadInfo, then forced to success with
        // result code 0.
        if(data.status==200){
            data.info = parseUploadInfo(responseJson);
            data.info.setState(true);
            data.info.setResultCode(0);
            data.info.setErrMsg("上传成功");
        }

    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original checked exception is thrown as-is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    /**
     * Status 200 means the upload is finished, and status 1 with a positive offset means send the
     * next chunk from that offset.
     */
    class ResponseData {
        public int status = 0;
        public long offset = -1;
        public String message = "";
        public UploadInfo info = null;
    }
}
