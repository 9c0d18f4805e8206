package com.melverel.cloudoffice.UI.File.video.subtitle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 视频字幕信息
 */
public class MovieSrtData extends BaseItem {
    private ArrayList<MovieSrtItem> srtList;
    private MovieSrtItem autoLoadItem;

    /**
     * srtList starts empty, so getSrtList never returns null for an object built by this
     * constructor.
     */
    public MovieSrtData() {
        MethodBeat.i(46850);
        srtList = new ArrayList<>();
        MethodBeat.o(46850);
    }

    public ArrayList<MovieSrtItem> getSrtList() {
        return srtList;
    }

    public MovieSrtItem getAutoLoadItem() {
        return autoLoadItem;
    }

    @Override
    public String toString() {
        MethodBeat.i(46851);
        String str = "MovieSrtData{" +
                "MovieSrtList=" + srtList +
                ", autoLoadItem=" + autoLoadItem +
                '}';
        MethodBeat.o(46851);
        return str;
    }

    /**
     * Serializable so lists of items can be stored in SubtitleState.
     */
    public static class MovieSrtItem implements Serializable {
        private String sid;
        private String language;
        private String title;
        private String url;
        private String type;
        private int position;


        public String getType() {
            return type;
        }

        public String getSid() {
            return sid;
        }

        public String getLanguage() {
            return language;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getPosition() {
            return position;
        }

        /**
         * position is the only field with a setter; the others are set only from outside this
         * code, for example by deserialization.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public String toString() {
            MethodBeat.i(46849);
            String str = "MovieSrtItem{" +
                    "Srt_sid='" + sid + '\'' +
                    ", Srt_languate='" + language + '\'' +
                    ", Srt_title='" + title + '\'' +
                    ", Srt_url='" + url + '\'' +
                    ", Srt_type='" + type + '\'' +
                    ", position=" + position +
                    '}';
            MethodBeat.o(46849);
            return str;
        }
    }

}
