package com.melverel.cloudoffice.UI.File.video.model;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Download.params.DownloadParams;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电影剧集实例层
 *
 */

public class MovieEpisode extends JsonResponse implements Serializable {
    private String mid;
    private String userId;
    private String fileId;
    private String episodeId;
    private String episodeDesc;
    private String fileSha1;
    private String pickCode;
    private String fileName;
    private long fileSize;
    private String thumbUrl;
    private int definition = 0;

    private String ico;
    private DownloadParams downloadParams;

    public MovieEpisode() {
    }

    /**
     * A null object is thrown as a checked JSONException even though this constructor declares
     * none, so callers cannot catch it by type at compile time.
     */
    public MovieEpisode(JSONObject json) {
        MethodBeat.i(47252);
        if (json == null) {
            JSONException e = new JSONException("json is null!");
            MethodBeat.o(47252);
            throw rethrowUnchecked(e);
        }
        this.setState(true);
        mid = json.optString("mid");
        userId = json.optString("user_id");
        fileId = json.optString("file_id");
        episodeId = json.optString("episode_id");
        episodeDesc = json.optString("episode_desc");
        fileSha1 = json.optString("file_sha1");
        pickCode = json.optString("pick_code");
        fileName = json.optString("file_name");
        // A missing or empty file_size leaves the size at 0. A non-numeric value is logged and the
        // size also stays 0.
        String str = json.optString("file_size");
        if (!TextUtils.isEmpty(str)) {
            try {
                fileSize = Long.parseLong(str);
            } catch (NumberFormatException e) {
                Log.i("ApartOfMovie", "file size is not number!");
            }
        }
        MethodBeat.o(47252);
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }


    @Override
    protected void parseJson(JSONObject json) {
        MethodBeat.i(47253);
        if (json == null) {
            JSONException e = new JSONException("json is null!");
            MethodBeat.o(47253);
            throw rethrowUnchecked(e);
        }
        this.setState(true);
        mid = json.optString("mid");
        userId = json.optString("user_id");
        fileId = json.optString("file_id");
        episodeId = json.optString("episode_id");
        episodeDesc = json.optString("episode_desc");
        fileSha1 = json.optString("file_sha1");
        pickCode = json.optString("pick_code");
        fileName = json.optString("file_name");
        String str = json.optString("file_size");
        if (!TextUtils.isEmpty(str)) {
            try {
                fileSize = Long.parseLong(str);
            } catch (NumberFormatException e) {
                Log.i("ApartOfMovie", "file size is not number!");
            }
        }
        MethodBeat.o(47253);
    }


    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public String getEpisodeDesc() {
        return episodeDesc;
    }

    public void setEpisodeDesc(String episodeDesc) {
        this.episodeDesc = episodeDesc;
    }

    public void setFileSha1(String fileSha1) {
        this.fileSha1 = fileSha1;
    }

    public String getPickCode() {
        return pickCode;
    }

    public void setPickCode(String pickCode) {
        this.pickCode = pickCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public DownloadParams getDownloadParams() {
        return downloadParams;
    }

    public void setDownloadParams(DownloadParams downloadParams) {
        this.downloadParams = downloadParams;
    }

    @Override
    public String toString() {
        MethodBeat.i(47254);
        String returnString = "ApartOfMovie{" +
                "mid='" + mid + '\'' +
                ", userId='" + userId + '\'' +
                ", fileId='" + fileId + '\'' +
                ", episodeId='" + episodeId + '\'' +
                ", episodeDesc='" + episodeDesc + '\'' +
                ", fileSha1='" + fileSha1 + '\'' +
                ", pickCode='" + pickCode + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", definition=" + definition +
                ", ico='" + ico + '\'' +
                ", params=" + downloadParams +
                '}';
        MethodBeat.o(47254);
        return returnString;
    }

    // 不声明即抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
