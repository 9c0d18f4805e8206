package com.melverel.cloudoffice.UI.File.music.response;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 音乐播放的实体类
 */

public class AudioInfo extends BaseResponse {
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;
    private String fileName;
    private long fileSize;
    private List<SilenceSegment> silenceSegments = new ArrayList<>();//静音片段段落
    private String fileId;

    public List<SilenceSegment> getSilenceSegments() {
        return silenceSegments;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Never returns null: on bad JSON the stack trace is printed and a partly filled object comes
     * back, with the fileId always set.
     */
    public static AudioInfo parse(String json, int code, String fileId) {
        MethodBeat.i(46562);
        AudioInfo audioInfo = new AudioInfo();
        audioInfo.setFileId(fileId);
        try {
            JSONObject object = new JSONObject(json);
            // Status code is set after parseCommon, so the caller's code overrides anything
            // that step may have set.
            parseCommon(audioInfo, object);
            audioInfo.setStatusCode(code);
            JSONObject jsonObject = object.optJSONObject("data");
            // With no "data" object, url and fileName stay null, fileSize stays 0 and the segment
            // list stays empty.
            if (null != jsonObject) {
                audioInfo.setUrl(jsonObject.optString("url"));
                audioInfo.setFileName(jsonObject.optString("file_name"));
                audioInfo.setFileSize(jsonObject.optLong("file_size"));
                // A null array entry throws at optJSONObject(i).optInt, ending the loop; segments
                // already added are kept.
                if (jsonObject.has("silence_segment")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("silence_segment");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        SilenceSegment segment = new SilenceSegment();
                        // A missing start or end becomes -1, so readers must treat -1 as absent.
                        segment.setStart(jsonArray.optJSONObject(i).optInt("start", -1));
                        segment.setEnd(jsonArray.optJSONObject(i).optInt("end", -1));
                        audioInfo.silenceSegments.add(segment);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(46562);
        return audioInfo;
    }

    public static class SilenceSegment {
        private int start;
        private int end;

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }
    }
}
