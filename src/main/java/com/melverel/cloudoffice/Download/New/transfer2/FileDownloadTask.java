package com.melverel.cloudoffice.Download.New.transfer2;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.File.request.DownloadUrlApi;
import com.melverel.cloudoffice.Download.New.db.DownloadDao;
import com.melverel.cloudoffice.Download.New.db.DownloadFolderDao;
import com.melverel.cloudoffice.Download.New.db.DownloadInfoDao;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.Download.New.digest.FileHasher;
import com.melverel.cloudoffice.Download.New.task.DownloadBatch;
import com.melverel.cloudoffice.Download.New.task.DownloadStatus;
import com.melverel.cloudoffice.Download.New.task.DownloadTask;
import com.melverel.cloudoffice.Download.New.task.FileInfo;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.New.transfer.DownloadException;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileListParser;
import com.melverel.cloudoffice.UI.File.request.FileCloudClient;
import com.melverel.cloudoffice.UI.File.request.PickCodeLoader;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads one file (or a folder, or a file split into ts segments) on its own worker thread. A
 * SegmentThread moves the bytes, and this class polls it once a second to report progress, restart
 * it or finish.
 */
public class FileDownloadTask extends AbstractDownloadTask {

    private TransferFile task = null;  // 文件下载条

    // 已下载的数据长度
    private long downloadedBytes = 0;
    private long lastDownloadedBytes = 0;

    // 工作线程
    private Thread workerThread = null;

    private DownloadInfoDao callbackStore;
    private DownloadDao progressStore;
    private DownloadFolderDao taskStore = null;

    // 临时文件
    private File localFile = null;

    // 下载器-计算速度
    private LinkedList<Long> speedSamples = new LinkedList<Long>();
    private final int maxSpeedSamples = 10;

    private String url;     // 下载需要的Url
    private SegmentThread segmentThread;
    private int retryCount = 0;    // 重试次数
    private boolean segmentRunning; // 下载状态
    private boolean stopped;    // 下载终止标志符
    private long totalSize; // 文件的总大小

    public FileDownloadTask(TransferFile task, DownloadInfoDao store) {
        this.task = task;
        this.callbackStore = store;
    }

    private long folderDownloadedSize = 0;//已经下载的长度
    boolean folderFinished = false;

    public boolean isThreadAlive() {
       return workerThread != null && workerThread.isAlive();
    }

    public void setTask(TransferFile task) {
        this.task = task;
    }

    public TransferFile getTask() {
        return task;
    }

    public void addDownloadedBytes(int len) {
        this.downloadedBytes += len;
    }

    public void saveProgress(int isSegment, long downloadedBytes, String pickcode, String tempPath) {
        callbackStore.updateDownSize(pickcode, isSegment, downloadedBytes, tempPath);
    }

    private void syncProgressWithFile() {
        this.downloadedBytes = localFile.length();
        this.lastDownloadedBytes = downloadedBytes;
    }

    private void updateProgress(TransferFile task, long completedSize) {
        if (!isStopped()) {
            // The poll loop calls this about once a second, so each sample is roughly the bytes
            // moved in one second.
            addSpeedSample(completedSize - lastDownloadedBytes);
            double aveSpeed = getAverageSpeed();
            if (aveSpeed < 0) {
                aveSpeed = 0.0;
            }
            // 转化为KB/s或MB/s的字符串速度
            String speedStr = "";
            // Below 1 MB/s the speed is shown in KB/s to two decimals: 1536 B/s becomes "1.5KB/s".
            if(aveSpeed < 1024 * 1024){
                speedStr = Math.round(aveSpeed / 1024 * 100) / 100.0 + "KB/s";
            }else {
                speedStr = Math.round(aveSpeed / 1024 / 1024 * 100) / 100.0 + "MB/s";
            }
            task.setVelocity(speedStr);
            // The ratio is rounded to two decimals, so 0.456 becomes 0.46. If totalSize is 0 the
            // division gives NaN or infinity rather than throwing.
            double percent = Math.round(completedSize / (double) totalSize * 100) / 100.0;
            if(task.getTsDownloadCount() > 0){
                // With ts segments, the percentage spans the whole file. The finished segments
                // count fully and the current one by its share: index 2 of 4 at 0.5 gives 2/4 +
                // 0.5 * 1/4 = 0.625.
                percent = (task.getTsDownloadIndex() * 1.0) / (task.getTsDownloadCount() *1.0) + percent * (1.0/(task.getTsDownloadCount()*1.0));
                task.setPercent(percent);
            }else{
                task.setPercent(percent);
            }
            lastDownloadedBytes = completedSize;
        } else {
            task.setVelocity("");
        }
        // With ts segments, the stored download size is the index of the current segment, not a
        // byte count.
        if(task.getTsDownloadCount() > 0){
            task.setDownloadSize(task.getTsDownloadIndex());
        }else{
            task.setDownloadSize(completedSize);
        }
        task.setMsg("");
        //更新数据库
        getProgressStore().updateProgress(task.getPickcode(), task.getFileName(), task.getDownloadSize(), task.getPercent());
    }

    public void pause() {
        if (segmentThread != null) {
            segmentThread.cancel();
            segmentThread =null;
        }
        // Only a task that is currently downloading moves to state 2, so a finished or failed
        // state is not overwritten.
        if (task != null && task.isDownloading()) {
            task.setState(2);
        }
    }

    public void cancel() {
        if (segmentThread != null) {
            segmentThread.cancel();
            segmentThread =null;
        }
        // Same as pause(), but sets state 3.
        if (task != null && task.isDownloading()) {
            task.setState(3);
        }
    }

    class ProbeResult {
        int responseCode = -1;
        long contentLength = -1;
    }

    private ProbeResult probeUrl(String url) throws IOException {
        ProbeResult result = new ProbeResult();
        HttpURLConnection conn = null;

        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestMethod("HEAD");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Accept-Encoding", "*");
            HttpHeaderProvider.applyHeaders(conn);
            conn.connect();

            result.responseCode = conn.getResponseCode();

            if (result.responseCode == 200) {
                result.contentLength = conn.getContentLength();
                // getContentLength() returns -1 when the header is missing or does not fit in an
                // int. The raw header is then parsed as a long, which covers files larger than 2
                // GB.
                if (result.contentLength == -1) {
                    Map<String, String> headers = getLowerCaseHeaders(conn);
                    String contentLength = headers.get("content-length");
                    if (contentLength != null && !contentLength.equals("")) {
                        result.contentLength = Long.valueOf(contentLength);
                    }
                }
            }
        } catch (IOException e) {
            // Any I/O failure is rethrown with a fixed message, and the original cause is dropped.
            throw new IOException("connect exception!");
        } finally {
            disconnectQuietly(conn);
        }

        return result;
    }

    // 开始下载
    public void initDownload(String url, TaskListener listener) throws InterruptedException, IOException {
        File folder = new File(task.getSaveDir());
        Logger.debug("initDownload 下载 路径=" + task.getSaveDir());
        if (!folder.exists()) {
            folder.mkdirs();
        }

        ProbeResult probe = new ProbeResult();
        // 设置重试次数
        for (int index = 0; index <= 2; index++) {
            probe = probeUrl(url);
            if (probe.responseCode == HttpURLConnection.HTTP_OK) {
                break;
            }
            Thread.sleep(2000);
        }

        if (probe.responseCode == HttpURLConnection.HTTP_OK) {
            try {
                TimeUnit.MILLISECONDS.sleep(200);
            } catch (InterruptedException ignored) {

            }

            totalSize = probe.contentLength;

            // 设置文件长度大小错误异常
            if (totalSize < 0) {
                task.setState(4);
                task.setMsg(YYWCloudOfficeApplication.getInstance().getString(R.string.ays));
                listener.onDownloadError(task);
            } else {
                task.setFileSize(totalSize);
                // 分段下载
                if(task.getTsDownloadCount()>0){
                    int num = task.getTsDownloadIndex() + 1;
                    String cont = "(" + num + "/" + task.getTsDownloadCount() + ")";
                    task.setTsSizeInfo(ChannelInfo.formatFileSizeString(String.valueOf(totalSize)) + "  " + cont);
                }
                getProgressStore().updateName(task, task.getFileName());
                localFile = new File(task.getTempPath());
                // A stored resume record without its temp file is stale, so it is removed before
                // an empty file is created.
                if (!localFile.exists()) {
                    // 存在历史断点记录，删除。
                    if (callbackStore.exists(task.getPickcode(), task.getTempPath())) {
                        Logger.debug("断点表中存在记录,删除");
                        callbackStore.delete2(task.getPickcode(), task.getTempPath());
                    }
                    try {
                        localFile.createNewFile();
                    } catch (IOException e) {
                        task.setMsg(YYWCloudOfficeApplication.getInstance().getString(R.string.ay8));
                        task.setState(4);
                        listener.onDownloadError(task);
                        return;
                    }
                }

                try {
                    TimeUnit.MILLISECONDS.sleep(150);
                } catch (InterruptedException ignored) {

                }
                // 同步断点文件跟进度
                syncProgressWithFile();
                clearSpeedSamples();
                downloadSegments(listener);
            }
        } else {
            task.setState(4);
            task.setMsg(YYWCloudOfficeApplication.getInstance().getString(R.string.ayp, probe.responseCode));
            if (listener != null) {
                listener.onDownloadError(task);
            }
        }
    }

    // 进行下载
    public void downloadSegments(TaskListener listener) throws IOException {
        URL u = new URL(url);

        // A new record is inserted only for a fresh start (empty temp file). A resumed download
        // keeps its existing record.
        if (downloadedBytes == 0) {
            callbackStore.insert(task.getPickcode(), 1, downloadedBytes, task.getTempPath());
            if (listener != null) {
                listener.onDownloadStart(task);
            }
        }

        // When the temp file already holds totalSize bytes, no thread is started and the loop ends
        // after one pass, going straight to completion.
        if (downloadedBytes < totalSize) {
            segmentThread = new SegmentThread(this, u, localFile, totalSize, downloadedBytes, 1,task.getPickcode(),task.getTempPath());
            segmentThread.setPriority(Thread.NORM_PRIORITY - 1);
            segmentThread.start();
        } else {
            segmentThread = null;
        }
        segmentRunning = true;
        // Polls every 1000 ms until the segment thread finishes or the task is stopped.
        // segmentRunning is cleared each pass and set again only while the thread is still
        // working.
        while (segmentRunning && !isStopped()) {
            // If the temp file disappears mid-download, the task is stopped and marked with state
            // 4. The loop then ends because isStopped() is true.
            if(!localFile.exists()){
                stopped = true;
                task.setState(4);
                task.setMsg(YYWCloudOfficeApplication.getInstance().getString(R.string.ayf));
                if (listener != null) {
                    listener.onDownloadError(task);
                }
            }
            try {
                TimeUnit.MILLISECONDS.sleep(1000);
            } catch (InterruptedException ignored) {

            }
            segmentRunning = false;
            // 当分段下载线程没有完成
            if (segmentThread != null && !segmentThread.isFinished()) {
                segmentRunning = true;
                if (segmentThread.isFailed()) {
                    // A failed SegmentThread is restarted from the current downloadedBytes up to 8
                    // times. The ninth failure stops the task and throws.
                    if (++retryCount > 8) {
                        stopped = true;
                        throw new IOException(segmentThread.getErrorMessage());
                    }
                    segmentThread = new SegmentThread(this, u, localFile, totalSize, downloadedBytes, 1,task.getPickcode(),task.getTempPath());
                    segmentThread.setPriority(Thread.NORM_PRIORITY - 1);
                    segmentThread.start();
                }
            }
            updateProgress(task, downloadedBytes);
            if (listener != null) {
                listener.onDownloadProgress(task);
            }
        }

        // 当下载完成后，重名名文件，更新UI
        if (downloadedBytes >= totalSize) {
            callbackStore.delete2(task.getPickcode(), task.getTempPath());
            Logger.debug(task.getFileName() + " : 下载完成");
            if(task.getTsDownloadCount() > 0){
                //重命名文件
                String saveFilePath = task.getTempPath();
                File f = new File(saveFilePath);
                if (f.exists() && f.isFile()) {
                    String newPath = task.generateSavePath();
                    File file = new File(newPath);
                    boolean renameTo = f.renameTo(file);
                    Logger.debug("====download===renameTo====flag=" + renameTo + "===="+file.getAbsolutePath()+" : 分段下载完成");
                    if (renameTo) {
                        ChannelInfo.scanMediaFile(YYWCloudOfficeApplication.getInstance().getApplicationContext(), file.getAbsolutePath());
                    }
                }
                //最后一个时更新状态
                if(task.getTsDownloadIndex() + 1 == task.getTsDownloadCount()){
                    //统计已下载文件的大小
                    Logger.debug("====download=====全部下载完成===" + task.getSaveDir());
                    File folder = new File(task.getSaveDir());
                    if (folder.exists() && folder.isDirectory()) {
                        // The final size is the sum of every regular file in the save directory,
                        // not only this task's segments.
                        long count = 0;
                        for (File file : folder.listFiles()) {
                            if (file.isFile()) {
                                count += file.length();
                            }
                        }
                        task.setFileSize(count);
                        task.setDownloadSize(count);
                    }
                    task.setState(5);
                    if (listener != null) {
                        listener.onDownloadCompleted(task);
                    }
                }else{
                    task.setTsDownloadIndex(task.getTsDownloadIndex() + 1);
                }
            }else {
                if (listener != null) {
                    listener.onDownloadCompleted(task);
                }
            }
        } else {
            //没有完成
            Logger.debug(task.getFileName() + " : 下載未完成");
        }
    }

    public static Map<String, String> getLowerCaseHeaders(HttpURLConnection conn) {
        Map<String, String> headers = new LinkedHashMap<>();
        // Iterates header fields by index until getHeaderField returns null. Entries with a null
        // key (the status line) are skipped. Later duplicates overwrite earlier ones under the
        // lower-cased key.
        for (int i = 0; ; ++i) {
            String value = conn.getHeaderField(i);
            if (value == null) {
                break;
            }
            String key = conn.getHeaderFieldKey(i);
            if (key != null) {
                headers.put(key.toLowerCase(), value);
            }
        }
        return headers;
    }


    // 开始下载任务
    public void startDownloadTask(final TaskListener listener) {
        setStopped(false);
        retryCount = 0;               // 重试次数
        // A new worker is started only when none is alive, so calling this twice does not run two
        // downloads at once.
        if (workerThread == null || !workerThread.isAlive()) {
            workerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (isStopped()) {
                        return;
                    }
                    if (task.isFolder()) {
                        downloadFolder(task, listener);
                        return;
                    }
                    if (isAlreadyDownloaded(task)) {
                        if (listener != null) {
                            listener.onDownloadCompleted(task);
                        }
                        return;
                    }
                    DownloadStatus result = new DownloadStatus();
                    try {
                        result = buildRequest(task);
                        // For origins 0x80000000 and 8, the request result is JSON and the link is
                        // read from "download_url". Other origins return the link string directly.
                        if(task.getFrom() == 0x80000000 || task.getFrom() == 8){
                            JSONObject downloadObj = new JSONObject(result.getData().toString());
                            if(downloadObj.has("download_url")){
                                url = downloadObj.optString("download_url");
                            }
                        }else {
                            url = (String) result.getData();
                        }
                    } catch (JSONException e) {
                        url = null;
                        task.setMsg(getParseErrorMessage());
                        Logger.error("getDownloadUrl IOException : " + (e == null ? "" : e.getMessage()));
                    } catch (IOException e) {
                        url = null;
                        task.setMsg(getIoErrorMessage());
                        Logger.error("getDownloadUrl IOException : " + (e == null ? "" : e.getMessage()));
                    } catch (DownloadException e) {
                        url = null;
                        task.setMsg(e.getMessage());
                    } catch (Exception e) {
                        url = null;
                        Logger.error("getDownloadUrl Exception : " + (e == null ? "" : e.getMessage()));
                        task.setMsg(YYWCloudOfficeApplication.getInstance().getString(R.string.d9k));
                    }

                    // 判断返回的下载链接是否为空，如果为空，设置状态为出错。
                    if (TextUtils.isEmpty(url)) {
                        url = null;
                        task.setState(4);
                        task.setMsg(result.getError());
                        if (TextUtils.isEmpty(task.getMsg())) {
                            task.setMsg(YYWCloudOfficeApplication.getInstance().getString(R.string.ayt));
                        }
                        if (listener != null) {
                            listener.onDownloadError(task);
                        }
                    }

                    if(url == null || "".equals(url)){
                        // 判断链接是否为空，是则退出
                        return;
                    }
                    Logger.debug("下载Url : " + url);
                    try {
                        TimeUnit.MILLISECONDS.sleep(200);
                    } catch (InterruptedException ignored) {

                    }

                    try {
                        if(task.getTsDownloadCount() == 0){
                            //直接下载
                            initDownload(url, listener);
                        }else {
                            //分段下载
                            while (!isStopped() && task.getTsDownloadIndex() < task.getTsDownloadCount()) {
                                downloadedBytes = 0;
                                lastDownloadedBytes = 0;
                                retryCount = 0;
                                Logger.debug("=======ts index===="+task.getTsDownloadIndex());
                                url = task.getTsDownloadUrl(task.getTsDownloadIndex());
                                task.setDownloadUrl(url);

                                initDownload(url, listener);

                                if(task.isFinished()){
                                    //finish
                                    Logger.debug("=======ts download====下载完成:" + task.getTsDownloadIndex());
                                    break;
                                }else if( task.isFailed() ){
                                    //失败
                                    Logger.debug("=======ts download====下载出错:" + task.getTsDownloadIndex() +":"+task.getMsg());
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // 捕获下载线程的异常
                        Logger.error(task.getFileName() + " : 下載出错  :" + e.getMessage());
                        String msg = toUserMessage(e.getMessage());
                        task.setState(4);
                        task.setMsg(msg);
                        if (listener != null) {
                            listener.onDownloadError(task);
                        }
                    }
                }
            });
            workerThread.start();
        }
    }

    //暂停下载文件
    public void stopDownload() {
        pause();
        setStopped(true);
    }

    //删除任务
    public void deleteTask(TaskListener listener) {
        Logger.debug("删除下载任务" + task.getFileName());
        stopDownload();
        listener.onDownloadDeleted(task);
    }

    private DownloadStatus buildRequest(TransferFile file) throws IOException, JSONException, DownloadException {
        return sendRequest(file.getFrom(), file.getGid(), file.getChatGroupId(), file.getPickcode(), file.getSchId(), file.getSchType());
    }

    private DownloadStatus sendRequest(int from, String gid, String chatGroupId, String pickcode, String param, int schType) throws IOException, JSONException, DownloadException {
        DownloadStatus downloadUrl;
        DownloadParams downloadParams = new DownloadParams();
        downloadParams.setPickCode(pickcode);
        downloadParams.setFrom(from);
        downloadParams.setChatGroupId(chatGroupId);
        downloadParams.setGid(gid);
        downloadParams.setSchId(param);
        downloadParams.setSchType(schType);
        // Origins 0x80000000 and 8 are resolved through FileCloudClient by pickcode only. All
        // other origins send the full parameter set through DownloadUrlApi.
        if (downloadParams.getFrom() == 0x80000000 || downloadParams.getFrom() == 8) {
            downloadUrl = new FileCloudClient(YYWCloudOfficeApplication.getInstance()).fetchByPickCode(downloadParams.getPickCode());
        } else {
            downloadUrl = new DownloadUrlApi(YYWCloudOfficeApplication.getInstance()).fetchDownloadUrl(downloadParams);
        }
        return downloadUrl;
    }


    /**
     * Same routing as sendRequest, but without the sch fields. It is used for individual files
     * inside a folder.
     */
    private DownloadStatus sendSimpleRequest(int from, String gid, String chatGroupId, String pickcode) throws IOException, JSONException {
        DownloadStatus downloadUrl;
        DownloadParams downloadParams = new DownloadParams();
        downloadParams.setPickCode(pickcode);
        downloadParams.setFrom(from);
        downloadParams.setChatGroupId(chatGroupId);
        downloadParams.setGid(gid);
        if (downloadParams.getFrom() == 0x80000000 || downloadParams.getFrom() == 8) {
            downloadUrl = new FileCloudClient(YYWCloudOfficeApplication.getInstance()).fetchByPickCode(downloadParams.getPickCode());
        } else {
            downloadUrl = new DownloadUrlApi(YYWCloudOfficeApplication.getInstance()).fetchDownloadUrl(downloadParams);
        }
        return downloadUrl;
    }

    public synchronized boolean isStopped() {
        return stopped;
    }

    public synchronized void setStopped(boolean stopped) {
        this.stopped = stopped;
    }


    /**
     * 是否已经存在源文件：
     * 1、本地文件名跟服务器一致；
     * 2、本地文件sha1 跟服务器一致
     */
    public boolean isAlreadyDownloaded(TransferFile file) {
        String fileName = file.getFileName();
        String sha1 = file.getSha1();
        // Without both a name and a sha1 the check cannot be made, so the file is downloaded.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(sha1)) {
            return false;
        }
        String saveDir = ChannelInfo.getDownloadDirectory();
        File f = new File(saveDir, fileName);
        // A local file counts only when it has the same name in the download directory and its
        // sha1 matches (case-insensitive). On a match, the task is pointed at that file with its
        // full size.
        if (f.isFile() && f.exists()) {
            boolean sameSha1 = sha1.equalsIgnoreCase(FileHasher.sha1(f.getAbsolutePath()));
            if (sameSha1) {
                file.setSavePath(f.getAbsolutePath());
                file.setDownloadSize(f.length());
            }
            return sameSha1;
        }
        return false;
    }

    /**
     * 解析下载清单
     */
    public DownloadStatus fetchFileList(String pickcode, String chatGroupId, int from, String gid) {
        HashMap<String, String> params = new HashMap<>();
        putHeaders(params);
        params.put("pickcode", pickcode);
        DownloadStatus result = new DownloadStatus();
        try {
            String json = new PickCodeLoader(YYWCloudOfficeApplication.getInstance()).fetchPickCodeJson(pickcode, chatGroupId, from, gid);
            if (!TextUtils.isEmpty(json)) {
                JSONObject obj = new JSONObject(json);
                // The server reports success as "state" == 1. Any other value is treated as
                // failure, with its "msg" as the error.
                result.setState(obj.optInt("state") == 1);
                if (result.isState()) {
                    result.setData(new FileListParser().parseFileDetail(obj));
                } else {
                    result.setError(obj.optString("msg"));
                }
            } else {
                result.setState(false);
                result.setError(getIoErrorMessage());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result.setState(false);
            result.setError(getParseErrorMessage());
        } catch (Exception e) {
            e.printStackTrace();
            result.setState(false);
            result.setError(getUnknownErrorMessage());
        }
        return result;
    }

    /**
     * 获取下载文件清单
     */
    public DownloadBatch fetchFolderTree(String saveDir, String pickcode, String chatGroupId, int from, String gid, String fileName) throws DownloadException {
        DownloadStatus result = fetchFileList(pickcode, chatGroupId, from, gid);
        if (result.isState()) {
            DownloadBatch downloadBatch = (DownloadBatch) result.getData();
            // 如果文件夹的名字包含括号，根据规则重新设置文件路径
            if(!TextUtils.isEmpty(fileName) && fileName.contains("(") && fileName.contains(")")){
                ArrayList<FileInfo> files = downloadBatch.getFiles();
                if(files != null && files.size() > 0){
                    for (FileInfo f : files) {
                        if(!TextUtils.isEmpty(f.getHash()) && f.getHash().contains("/")){
                            int pos = f.getHash().indexOf("/");
                            f.setHash(fileName + f.getHash().substring(pos));
                        }else{
                            f.setHash(fileName);
                        }
                    }
                }
            }
            boolean success = getTaskStore().saveFiles(pickcode, saveDir, downloadBatch.getFiles());
            // The file list is cleared after it is saved to the database, so the returned batch
            // carries only its totals. Files are read back from the store later.
            downloadBatch.getFiles().clear();
            if (!success) {
                // Error code 22 means the file list could not be saved. Error code 20 below means
                // the list request failed without a message.
                throw new DownloadException(YYWCloudOfficeApplication.getInstance().getString(R.string.ayp, 22));
            }
            return downloadBatch;
        } else {
            String msg = result.getError();
            if (TextUtils.isEmpty(msg)) {
                msg = YYWCloudOfficeApplication.getInstance().getString(R.string.ayp, 20);
            }
            throw new DownloadException(msg);
        }
    }

    public void downloadFolder(final TransferFile folder, final TaskListener listener) {
        folderDownloadedSize = 0;
        folderFinished = false;
        final String pickcode = folder.getPickcode();
        final String uid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUid();
        String saveDir = folder.getSaveDir();
        // A folder already in the task store is resumed. Its stored download size becomes the
        // base, and failed entries are reset so they are retried.
        if (!getTaskStore().hasTask(pickcode, uid)) {
            //保存下载目录、获取下载的文件列表
            try {
                // The listing is always requested with origin 1, whatever the folder's own origin
                // is.
                DownloadBatch downloadBatch = fetchFolderTree(saveDir, pickcode,
                        folder.getChatGroupId(), 1, folder.getGid(), folder.getFileName());
                folder.setFileSize(downloadBatch.getTotalSize());
                folder.setSavePath(saveDir + "/" + folder.getFileName());
                getProgressStore().updateName(folder, folder.getFileName());
                File saveFoler = new File(folder.getSavePath());
                if (!saveFoler.exists()) {
                    saveFoler.mkdirs();
                }
            } catch (DownloadException e) {
                folder.setState(4);
                folder.setMsg(e.getMessage());
                listener.onDownloadError(folder);
                return;
            }
        } else {
            folderDownloadedSize = folder.getDownloadSize();
            Logger.debug("初始化记录folderDownloadedSize=" + folderDownloadedSize);
            if (getTaskStore().countFailed(pickcode, uid) > 0) {
                getTaskStore().resetFailed(pickcode, uid);
            }
        }
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onProgress(TransferFile task) {
                if (listener != null) {
                    listener.onDownloadProgress(task);
                }
            }

            @Override
            public void onComplete(DownloadTask task) {
                // A null task means the store has no pending file left. The folder completes only
                // if no file was marked failed. Otherwise the number of failures is reported as an
                // error.
                if (task == null) {
                    folderFinished = true;
                    int failCount = getTaskStore().countFailed(pickcode, uid);
                    if (failCount == 0) {
                        listener.onDownloadCompleted(folder);
                    } else {
                        FileDownloadTask.this.task.setState(4);
                        FileDownloadTask.this.task.setMsg(YYWCloudOfficeApplication.getInstance().getString(R.string.ayl, failCount));
                        listener.onDownloadError(FileDownloadTask.this.task);
                    }
                } else {
                    // A finished file adds its full size to the folder total and is marked with
                    // state 1 in the task store.
                    folderDownloadedSize += task.getFileSize();
                    getTaskStore().updateLocalNameAndState(pickcode, uid, task.getPickCode(), task.getFileName(), 1);
                    getProgressStore().updateName(folder, folder.getFileName());
                }
            }

            @Override
            public void onError(DownloadTask task, String error) {
                // Any file error ends the whole folder download, and the file is marked with state
                // 2 in the store.
                folderFinished = true;
                getTaskStore().updateState(pickcode, uid, task.getPickCode(), 2);
                if (listener != null) {
                    FileDownloadTask.this.task.setState(4);
                    FileDownloadTask.this.task.setMsg(error);
                    listener.onDownloadError(FileDownloadTask.this.task);
                }
            }
        };
        // Takes one pending file per pass until a callback sets folderFinished or the task is
        // stopped.
        while (!folderFinished && !isStopped()) {
            Logger.debug("folderDownload=====startDownloadFileTask==========");
            downloadFileTask(folder, callback, getTaskStore());
        }
        //更新下载大小
        try {
            TimeUnit.MILLISECONDS.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Stores the final folder size, including the bytes of a file left partly downloaded.
        folder.setDownloadSize(folderDownloadedSize + downloadedBytes);
        getProgressStore().updateProgress(folder.getPickcode(), folder.getFileName(), folder.getDownloadSize(), folder.getPercent());
    }

    private void downloadFileTask(TransferFile fileTask, DownloadCallback callback, DownloadFolderDao store) {
        DownloadTask task = store.getPendingTask(fileTask.getPickcode(), YYWCloudOfficeApplication.getInstance().getCurrentUser().getUid());
        if (task == null) {
            callback.onComplete(task);
        } else {
            try {
                // The result holds the file's download link, which is stored in the task's temp
                // path. It also holds a size that is used below when the HEAD response has no
                // length.
                DownloadStatus result = sendSimpleRequest(fileTask.getFrom(), AccountUtil.getSessionUid(), fileTask.getChatGroupId(), task.getPickCode());
                if (result == null) {
                    throw new DownloadException(YYWCloudOfficeApplication.getInstance().getString(R.string.ays));
                }
                // From here on, getTempPath() holds the URL and getLocalPath() holds the file on
                // disk.
                task.setTempPath((String) result.getData());
                task.setDownloadedSize(result.getSize());
                downloadFile(task, callback);
            } catch (JSONException e) {
                callback.onError(task, getParseErrorMessage());
            } catch (IOException e) {
                callback.onError(task, getIoErrorMessage());
            } catch (DownloadException e) {
                callback.onError(task, e.getMessage());
            } catch (Exception e) {
                callback.onError(task, e.getMessage());
            }
        }
    }


    public void downloadFile(DownloadTask task, DownloadCallback callback) throws DownloadException {
        URL u = null;
        HttpURLConnection conn = null;
        int responseCode = -1;
        long totalLength = -1;
        downloadedBytes = 0;
        lastDownloadedBytes = 0;
        retryCount = 0;
        // 确保文件路径存在
        File saveDir = new File(task.getTargetDir());
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        try {
            u = new URL(task.getTempPath());
            conn = (HttpURLConnection) u.openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestMethod("HEAD");
            conn.setRequestProperty("Charset", "UTF-8");
            HttpHeaderProvider.applyHeaders(conn);
            conn.connect();

            responseCode = conn.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                totalLength = conn.getContentLength();
                if (totalLength == -1) {
                    Map<String, String> headers = getLowerCaseHeaders(conn);
                    String contentLengthStr = headers.get("content-length");
                    if (contentLengthStr != null && !contentLengthStr.equals("")) {
                        totalLength = Long.valueOf(contentLengthStr);
                    } else if (task.getDownloadedSize() > 0) {
                        totalLength = task.getDownloadedSize();
                    }
                }

                if (totalLength < 0) {
                    throw new DownloadException(YYWCloudOfficeApplication.getInstance().getString(R.string.ays));
                }
            }
        } catch (MalformedURLException e) {
            throw new DownloadException(YYWCloudOfficeApplication.getInstance().getString(R.string.ays));
        } catch (IOException e) {
            throw new DownloadException(getIoErrorMessage());
        } finally {
            disconnectQuietly(conn);
        }

        try {
            TimeUnit.MILLISECONDS.sleep(200);
        } catch (InterruptedException ignored) {

        }

        // 如果服务器返回的状态码不是200，则报错
        if (responseCode != HttpURLConnection.HTTP_OK) {
            throw new DownloadException(YYWCloudOfficeApplication.getInstance().getString(R.string.ayp, responseCode));
        }

        totalSize = totalLength;
        localFile = new File(task.getLocalPath());
        if (!localFile.exists()) {
            // 存在历史断点记录，删除。
            if (callbackStore.exists(task.getPickCode(), task.getLocalPath())) {
                Logger.debug("断点表中存在记录,删除");
                callbackStore.delete2(task.getPickCode(), task.getLocalPath());
            }
            try {
                localFile.createNewFile();
            } catch (IOException e) {
                throw new DownloadException(YYWCloudOfficeApplication.getInstance().getString(R.string.ay8));
            }
        }
        try {
            TimeUnit.MILLISECONDS.sleep(150);
        } catch (InterruptedException ignored) {

        }
        // 同步断点文件跟进度
        syncProgressWithFile();
        Logger.debug("已经下载长度folderDownloadedSize=" + folderDownloadedSize);
        // When a file resumes from a partial temp file, completedSize already includes those
        // bytes. Subtracting them here keeps them from being counted twice in folderDownloadedSize
        // + completedSize. The guard stops the total going negative.
        if (downloadedBytes > 0 && folderDownloadedSize >= downloadedBytes) {
            folderDownloadedSize -= downloadedBytes;
        }
        Logger.debug("已经下载长度，校正后folderDownloadedSize=" + folderDownloadedSize);
        clearSpeedSamples();
        downloadFileSegments(task, this.task, callback);
    }

    public void downloadFileSegments(DownloadTask task, TransferFile parentTask, DownloadCallback callback) throws DownloadException {
        URL u = null;
        try {
            u = new URL(task.getTempPath());
        } catch (MalformedURLException e) {
            throw new DownloadException(YYWCloudOfficeApplication.getInstance().getString(R.string.ays));
        }

        if (downloadedBytes == 0) {
            callbackStore.insert(task.getPickCode(), 1, downloadedBytes, task.getLocalPath());
        }

        if (downloadedBytes < totalSize) {
            segmentThread = new SegmentThread(this, u, localFile, totalSize, downloadedBytes, 1, task.getPickCode(), task.getLocalPath());
            segmentThread.setPriority(Thread.NORM_PRIORITY - 1);
            segmentThread.start();
        } else {
            segmentThread = null;
        }

        segmentRunning = true;
        while (segmentRunning && !isStopped()) {
            try {
                TimeUnit.MILLISECONDS.sleep(1000);
            } catch (InterruptedException ignored) {

            }
            segmentRunning = false;
            if (segmentThread != null && !segmentThread.isFinished()) {
                segmentRunning = true;
                if (segmentThread.isFailed()) {
                    // Same retry limit as the single-file loop: 8 restarts, then the task stops
                    // with a user-facing message.
                    if (++retryCount > 8) {
                        stopped = true;
                        throw new DownloadException(toUserMessage(segmentThread.getErrorMessage()));
                    }
                    segmentThread = new SegmentThread(this, u, localFile, totalSize, downloadedBytes, 1, task.getPickCode(), task.getLocalPath());
                    segmentThread.setPriority(Thread.NORM_PRIORITY - 1);
                    segmentThread.start();
                }
            }
            updateFolderProgress(parentTask, downloadedBytes);
            if (callback != null) {
                callback.onProgress(parentTask);
            }
        }
        // On success, the resume record is dropped and the temp file is renamed to its final path.
        // The media scan runs only when the rename works. The file is reported complete even if
        // the rename fails.
        if (downloadedBytes >= totalSize) {
            callbackStore.delete2(task.getPickCode(), task.getLocalPath());
            Logger.debug(task.getSaveDir() + " : 下载完成");
            //重命名文件
            String saveFilePath = task.getLocalPath();
            File f = new File(saveFilePath);
            if (f.exists() && f.isFile()) {
                String newPath = task.generateFinishPath();
                File file = new File(newPath);
                boolean renameTo = f.renameTo(file);
                Logger.debug("====download===renameTo====flag=" + renameTo + "==" + file.getAbsolutePath());
                if (renameTo) {
                    ChannelInfo.scanMediaFile(YYWCloudOfficeApplication.getInstance().getApplicationContext(), file.getAbsolutePath());
                }
            }
            if (callback != null) {
                callback.onComplete(task);
            }
        } else {
            Logger.debug(task.getSaveDir() + " : 下載未完成");
        }
    }

    private void updateFolderProgress(TransferFile task, long completedSize) {
        if (!isStopped()) {
            addSpeedSample(completedSize - lastDownloadedBytes);
            double aveSpeed = getAverageSpeed();
            if (aveSpeed < 0) {
                aveSpeed = 0.0;
            }
            // 转化为KB/s或MB/s的字符串速度
            String speedStr = "";
            if(aveSpeed < 1024 * 1024){
                speedStr = Math.round(aveSpeed / 1024 * 100) / 100.0 + "KB/s";
            }else {
                speedStr = Math.round(aveSpeed / 1024 / 1024 * 100) / 100.0 + "MB/s";
            }
            task.setVelocity(speedStr);

            // Folder progress covers the bytes of finished files plus the bytes of the current
            // file. It is floored, not rounded, so 0.999 shows as 0.99 and 100% appears only when
            // every byte is in.
            double percent = Math.floor((folderDownloadedSize + completedSize) / (double) task.getFileSize() * 100) / 100.0;
            task.setPercent(percent);
            LogUtil.debug("downloadedSize：" + completedSize + "----downloadedOldSize：" + lastDownloadedBytes + "---percent："
                    + percent + "---getFileSize：" + task.getFileSize() + "---folderDownloadedSize：" + folderDownloadedSize);
            lastDownloadedBytes = completedSize;
        } else {
            task.setVelocity("");
        }
        task.setDownloadSize(folderDownloadedSize + completedSize);
        task.setMsg("");
        //更新数据库
        getProgressStore().updateProgress(task.getPickcode(), task.getFileName(), task.getDownloadSize(), task.getPercent());
    }

    /**
     * Lazily created on first use. The double check keeps the worker thread and callers from each
     * creating their own store.
     */
    private DownloadFolderDao getTaskStore() {
        if (taskStore == null) {
            synchronized (this) {
                if (taskStore == null) {
                    taskStore = new DownloadFolderDao(YYWCloudOfficeApplication.getInstance());
                }
            }
        }
        return taskStore;
    }

    private DownloadDao getProgressStore() {
        if (progressStore == null) {
            synchronized (this) {
                if (progressStore == null) {
                    progressStore = new DownloadDao(YYWCloudOfficeApplication.getInstance());
                }
            }
        }
        return progressStore;
    }


    public String toUserMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return YYWCloudOfficeApplication.getInstance().getString(R.string.d9k);
        }
        // Order matters. "too large for defined data type" must be tested before the plain "too
        // large" match, or it would get the disk-full message.
        if (message.contains("connect") || message.contains("host")) {
            return YYWCloudOfficeApplication.getInstance().getString(R.string.ayo);
        }
        if (message.contains("too large for defined data type")) {
            return YYWCloudOfficeApplication.getInstance().getString(R.string.ayh);
        }
        if (message.contains("too large") || message.contains("ENOSPC")) {
            return YYWCloudOfficeApplication.getInstance().getString(R.string.ayr);
        }
        if (message.contains("name too long")) {
            return YYWCloudOfficeApplication.getInstance().getString(R.string.ayg);
        }
        // Anything unrecognised is shown with the raw message embedded.
        return YYWCloudOfficeApplication.getInstance().getString(R.string.ayd, message);
    }

    private void disconnectQuietly(HttpURLConnection conn) {
        try {
            if (conn != null) {
                conn.disconnect();
            }
        } catch (Exception e) {
            // 关闭连接出错，可以直接忽略。
        }
    }


    /**
     * Keeps only the last 10 samples. The oldest is dropped first, so the speed is a moving
     * average over about ten seconds.
     */
    void addSpeedSample(long len) {
        if (speedSamples.size() < maxSpeedSamples) {
            speedSamples.addLast(len);
        } else {
            speedSamples.removeFirst();
            speedSamples.addLast(len);
        }
    }

    /**
     * Plain mean of the stored samples. For example, 1000, 3000 and 2000 bytes give 2000 B/s. It
     * returns 0 when empty, and can be negative if downloadedBytes ever dropped below the previous
     * value.
     */
    double getAverageSpeed() {
        long sum = 0;
        double retSpeed = 0;
        int size = speedSamples.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                sum += speedSamples.get(i);
            }
            retSpeed = sum / (double) size;
        }
        return retSpeed;
    }

    void clearSpeedSamples() {
        speedSamples.clear();
    }
}
