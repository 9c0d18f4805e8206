package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Parses the file list view settings.
 */
public class FileListConfig extends BaseFileResult {
    private ViewSettings settings;

    public FileListConfig() {
    }

    public FileListConfig(boolean state, int code, String message) {
        super(state, code, message);
    }

    @Override
    public <M extends JsonResponse> M parse(String json) {
        MethodBeat.i(50266);
        M m = super.<M>parse(json);
        MethodBeat.o(50266);
        return m;
    }

    public ViewSettings getSettings() {
        return settings;
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        MethodBeat.i(50267);
        settings = new ViewSettings();
        if (jsonObject.has("page_size")) {
            settings.pageSize = jsonObject.optInt("page_size");
        }
        if (jsonObject.has("sort_type")) {
            settings.sortType = jsonObject.optString("sort_type");
        }
        if (jsonObject.has("list_type")) {
            settings.listType = jsonObject.optString("list_type");
        }
        if (jsonObject.has("video_play_mode")) {
            settings.videoPlayMode = jsonObject.optString("video_play_mode");
        }
        if (jsonObject.has("video_progress_bar")) {
            settings.videoProgressBar = jsonObject.optString("video_progress_bar");
        }
        if (jsonObject.has("view_file")) {
            settings.viewFile = jsonObject.optInt("view_file");
        }
        MethodBeat.o(50267);
    }


    public static final class ViewSettings {
        public int pageSize;
        public String sortType;
        public String listType;
        public String videoPlayMode;
        public String videoProgressBar;
        /**
         * Defaults to 1 when the response has no "view_file".
         */
        public int viewFile = 1;

    }
}
