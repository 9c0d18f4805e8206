package com.melverel.cloudoffice.UI.user.setting.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server reply carrying the typesetting configuration. isValid always returns false, so callers
 * checking it never treat this reply as valid.
 */
public class TypesettingResponse implements Parcelable, Validatable {

    /**
     * Values of sch_typesetting_option and msg_typesetting_option: 0 off, 1 line feed only, 2 auto
     * only, 3 both.
     */
    public static final int CLOSE_TAG = 0;
    public static final int ONLY_LINE_FEED_TAG = 1;
    public static final int ONLY_AUTO_TAG = 2;
    public static final int AUTO_AND_LINE_FEED_TAG = 3;

    private boolean state;
    private int code;
    private String message;
    private int user_id;
    private TypesettingConfig data;

    public static final Creator<TypesettingResponse> CREATOR = new Creator<TypesettingResponse>() {
        @Override
        public TypesettingResponse createFromParcel(Parcel in) {
            MethodBeat.i(69085);
            TypesettingResponse response = new TypesettingResponse(in);
            MethodBeat.o(69085);
            return response;
        }

        @Override
        public TypesettingResponse[] newArray(int size) {
            return new TypesettingResponse[size];
        }
    };

    @Override
    public boolean isValid() {
        return false;
    }

    /**
     * Never throws and never returns null. Malformed JSON yields an object with defaults (false,
     * 0, null) for fields not yet set when parsing stopped. state is true only when "state" is
     * exactly 1.
     */
    public static TypesettingResponse fromJson(String json) {
        MethodBeat.i(69146);
        TypesettingResponse classroomForum = new TypesettingResponse();
        try {
            JSONObject object = new JSONObject(json);
            classroomForum.setState(object.optInt("state") == 1);
            classroomForum.setCode(object.optInt("code"));
            classroomForum.setMessage(object.optString("message"));
            // The nested config is parsed from the raw "data" text. A missing "data" gives an
            // empty string, which TypesettingConfig.fromJson turns into a default config rather
            // than null.
            classroomForum.setData(TypesettingConfig.fromJson(object.optString("data")));
            classroomForum.setUserId(object.optInt("user_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(69146);
        return classroomForum;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    public TypesettingConfig getData() {
        return data;
    }

    public void setData(TypesettingConfig data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly. Reordering either side shifts
     * every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(69147);
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeInt(this.user_id);
        // Writes the class name before the body, so the reader must use a loader that can see
        // TypesettingConfig.
        dest.writeParcelable(this.data, flags);
        MethodBeat.o(69147);
    }

    public TypesettingResponse() {
    }

    protected TypesettingResponse(Parcel in) {
        MethodBeat.i(69148);
        this.state = in.readByte() != 0;
        this.code = in.readInt();
        this.message = in.readString();
        this.user_id = in.readInt();
        this.data = in.readParcelable(TypesettingConfig.class.getClassLoader());
        MethodBeat.o(69148);
    }

    /**
     * Typesetting options for schedules, messages and posts. Lists of rule strings are kept as
     * sent by the server, and the dbc2sbc and sbc2dbc entries are held as sets, so duplicates are
     * dropped and order is lost.
     */
    public static class TypesettingConfig implements Parcelable {

        private int auto_typesetting;
        private int page_size;
        private int sort_type;
        private int list_type;
        private int video_play_mode;
        private int video_progress_bar;
        private int sch_auto_typesetting;//日程是否打开自动排版 *
        private int msg_auto_typesetting;//留言是否打开自动排版 *
        private int sch_typesetting_option;// 日程自动排版选项 0：关闭*、1：只换行格式化、2：只自动排版、3：自动排版+换行格式化； *
        private int msg_typesetting_option;// 消息自动排版选项 0：关闭*、1：只换行格式化、2：只自动排版、3：自动排版+换行格式化； *
        private int display_week;//日程显示周 *
        private int reply_align;
        private Set<String> dbc2sbc;
        private Set<String> sbc2dbc;
        private List<String> line_wrap;
        private int del_spaces;
        private int del_row;
        private int paragraph_spaces;
        private int paragraph_row;
        private List<String> p_sbc2dbc;
        private List<String> p_dbc2sbc;
        private List<String> p_line_wrap;
        private boolean isPost;

        public List<String> getPSbc2dbc() {
            return p_sbc2dbc;
        }

        public void setPSbc2dbc(List<String> p_sbc2dbc) {
            this.p_sbc2dbc = p_sbc2dbc;
        }

        public List<String> getPDbc2sbc() {
            return p_dbc2sbc;
        }

        public void setPDbc2sbc(List<String> p_dbc2sbc) {
            this.p_dbc2sbc = p_dbc2sbc;
        }

        public List<String> getPLineWrap() {
            return p_line_wrap;
        }

        public void setPLineWrap(List<String> p_line_wrap) {
            this.p_line_wrap = p_line_wrap;
        }

        public int getDelSpaces() {
            return del_spaces;
        }

        public void setDelSpaces(int del_spaces) {
            this.del_spaces = del_spaces;
        }

        public int getDelRow() {
            return del_row;
        }

        public void setDelRow(int del_row) {
            this.del_row = del_row;
        }

        public int getParagraphSpaces() {
            return paragraph_spaces;
        }

        public void setParagraphSpaces(int paragraph_spaces) {
            this.paragraph_spaces = paragraph_spaces;
        }

        public int getParagraphRow() {
            return paragraph_row;
        }

        public void setParagraphRow(int paragraph_row) {
            this.paragraph_row = paragraph_row;
        }

        public int getAutoTypesetting() {
            return auto_typesetting;
        }

        public void setAutoTypesetting(int auto_typesetting) {
            this.auto_typesetting = auto_typesetting;
        }

        public int getReplyAlign() {
            return reply_align;
        }

        public void setReplyAlign(int reply_align) {
            this.reply_align = reply_align;
        }

        /**
         * Returns null when the set is null or empty, unlike the p_ variants and joinLineWrap,
         * which return "". Callers must handle both. Join order follows HashSet iteration, so it
         * is not the order the server sent.
         */
        public String joinSbc2dbc() {
            MethodBeat.i(69150);
            if (sbc2dbc != null && !sbc2dbc.isEmpty()) {
                String s = TextUtils.join(",", sbc2dbc);
                MethodBeat.o(69150);
                return s;
            } else {
                MethodBeat.o(69150);
                return null;
            }
        }

        /**
         * Empty string, not null, when there are no entries. For example, ["a","b"] gives "a,b".
         */
        public String joinPSbc2dbc() {
            MethodBeat.i(69151);
            if (p_sbc2dbc != null && !p_sbc2dbc.isEmpty()) {
                String s = TextUtils.join(",", p_sbc2dbc);
                MethodBeat.o(69151);
                return s;
            } else {
                MethodBeat.o(69151);
                return "";
            }
        }

        public void setSbc2dbc(Set<String> sbc2dbc) {
            this.sbc2dbc = sbc2dbc;
        }

        /**
         * Returns null when empty, matching joinSbc2dbc. Element order is not fixed.
         */
        public String joinDbc2sbc() {
            MethodBeat.i(69152);
            if (dbc2sbc != null && !dbc2sbc.isEmpty()) {
                String s = TextUtils.join(",", dbc2sbc);
                MethodBeat.o(69152);
                return s;
            } else {
                MethodBeat.o(69152);
                return null;
            }
        }

        public String joinPDbc2sbc() {
            MethodBeat.i(69153);
            if (p_dbc2sbc != null && !p_dbc2sbc.isEmpty()) {
                String s = TextUtils.join(",", p_dbc2sbc);
                MethodBeat.o(69153);
                return s;
            } else {
                MethodBeat.o(69153);
                return "";
            }
        }

        public void setDbc2sbc(Set<String> dbc2sbc) {
            this.dbc2sbc = dbc2sbc;
        }

        public String joinLineWrap() {
            MethodBeat.i(69154);
            if (line_wrap != null && !line_wrap.isEmpty()) {
                String s = TextUtils.join(",", line_wrap);
                MethodBeat.o(69154);
                return s;
            } else {
                MethodBeat.o(69154);
                return "";
            }
        }

        public String joinPLineWrap() {
            MethodBeat.i(69155);
            if (p_line_wrap != null && !p_line_wrap.isEmpty()) {
                String s = TextUtils.join(",", p_line_wrap);
                MethodBeat.o(69155);
                return s;
            } else {
                MethodBeat.o(69155);
                return "";
            }
        }

        public void setLineWrap(List<String> line_wrap) {
            this.line_wrap = line_wrap;
        }

        public static String TAG = TypesettingConfig.class.getSimpleName();

        /**
         * Parsing also writes auto_typesetting, msg_typesetting_option and display_week into
         * SettingManager, so every call changes cached settings. If parsing throws first, the
         * cache is not updated and the partly filled config is still returned.
         */
        public static TypesettingConfig fromJson(String json) {
            MethodBeat.i(69156);
            TypesettingConfig config = new TypesettingConfig();
            try {
                JSONObject object = new JSONObject(json);
                config.setListType(object.optInt("list_type"));
                config.setPageSize(object.optInt("page_size"));
                config.setSortType(object.optInt("sort_type"));
                config.setVideoPlayMode(object.optInt("video_play_mode"));
                config.setVideoProgressBar(object.optInt("video_progress_bar"));
                config.setSchAutoTypesetting(object.optInt("sch_auto_typesetting"));
                config.setMsgAutoTypesetting(object.optInt("msg_auto_typesetting"));
                config.setSchTypesettingOption(object.optInt("sch_typesetting_option"));
                config.setMsgTypesettingOption(object.optInt("msg_typesetting_option"));
                config.setDisplayWeek(object.optInt("display_week"));
                config.setReplyAlign(object.optInt("reply_align"));
                // A key that is absent or not an array leaves the field null instead of an empty
                // list. The join methods treat both the same way.
                if (object.has("line_wrap") && object.optJSONArray("line_wrap") != null) {
                    List<String> list = new ArrayList<String>();
                    JSONArray optJSONArray = object.optJSONArray("line_wrap");
                    for (int i = 0; i < optJSONArray.length(); ++i)
                        list.add(optJSONArray.optString(i));
                    config.setLineWrap(list);
                }
                if (object.has("dbc2sbc") && object.optJSONArray("dbc2sbc") != null) {
                    // A set collapses repeated server entries, so ["a","a"] is stored as one
                    // element.
                    Set<String> list = new HashSet<String>();
                    JSONArray optJSONArray = object.optJSONArray("dbc2sbc");
                    for (int i = 0; i < optJSONArray.length(); ++i)
                        list.add(optJSONArray.optString(i));
                    config.setDbc2sbc(list);
                }

                if (object.has("sbc2dbc") && object.optJSONArray("sbc2dbc") != null) {
                    Set<String> list = new HashSet<String>();
                    JSONArray optJSONArray = object.optJSONArray("sbc2dbc");
                    for (int i = 0; i < optJSONArray.length(); ++i)
                        list.add(optJSONArray.optString(i));
                    config.setSbc2dbc(list);
                }

                // Missing integer keys become 0 through optInt.
                config.setDelSpaces(object.optInt("del_spaces"));

                config.setDelRow(object.optInt("del_row"));

                config.setParagraphSpaces(object.optInt("paragraph_spaces"));

                config.setParagraphRow(object.optInt("paragraph_row"));


                config.setAutoTypesetting(object.optInt("auto_typesetting"));

                if (object.has("p_sbc2dbc") && object.optJSONArray("p_sbc2dbc") != null) {
                    List<String> list = new ArrayList<String>();
                    JSONArray optJSONArray = object.optJSONArray("p_sbc2dbc");
                    for (int i = 0; i < optJSONArray.length(); ++i)
                        list.add(optJSONArray.optString(i));
                    config.setPSbc2dbc(list);
                }

                if (object.has("p_dbc2sbc") && object.optJSONArray("p_dbc2sbc") != null) {
                    List<String> list = new ArrayList<String>();
                    JSONArray optJSONArray = object.optJSONArray("p_dbc2sbc");
                    for (int i = 0; i < optJSONArray.length(); ++i)
                        list.add(optJSONArray.optString(i));
                    config.setPDbc2sbc(list);
                }

                if (object.has("p_line_wrap") && object.optJSONArray("p_line_wrap") != null) {
                    List<String> list = new ArrayList<String>();
                    JSONArray optJSONArray = object.optJSONArray("p_line_wrap");
                    for (int i = 0; i < optJSONArray.length(); ++i)
                        list.add(optJSONArray.optString(i));
                    config.setPLineWrap(list);
                }

                // 把配置写入缓存
                SettingManager.getInstance().getChatSettings().setChatTypeMode(config.getAutoTypesetting());
                SettingManager.getInstance().getChatSettings().setChatViewTypeMode(config.getMsgTypesettingOption());
                // The cache stores display_week as a boolean: only the value 1 turns it on, and
                // any other number turns it off.
                SettingManager.getInstance().getGlobalSettings().setDisplayWeek(config.getDisplayWeek() == 1);

            } catch (Exception e) {
                e.printStackTrace();
            }
            MethodBeat.o(69156);
            return config;
        }

        public int getSchTypesettingOption() {
            return sch_typesetting_option;
        }

        public void setSchTypesettingOption(int sch_typesetting_option) {
            this.sch_typesetting_option = sch_typesetting_option;
        }

        public int getMsgTypesettingOption() {
            return msg_typesetting_option;
        }

        public void setMsgTypesettingOption(int msg_typesetting_option) {
            this.msg_typesetting_option = msg_typesetting_option;
        }

        public int getDisplayWeek() {
            return display_week;
        }

        public void setDisplayWeek(int display_week) {
            this.display_week = display_week;
        }

        public int getPageSize() {
            return page_size;
        }

        public void setPageSize(int page_size) {
            this.page_size = page_size;
        }

        public void setSortType(int sort_type) {
            this.sort_type = sort_type;
        }

        public int getListType() {
            return list_type;
        }

        public void setListType(int list_type) {
            this.list_type = list_type;
        }

        public void setVideoPlayMode(int video_play_mode) {
            this.video_play_mode = video_play_mode;
        }

        public void setVideoProgressBar(int video_progress_bar) {
            this.video_progress_bar = video_progress_bar;
        }

        public int getSchAutoTypesetting() {
            return sch_auto_typesetting;
        }

        public void setSchAutoTypesetting(int sch_auto_typesetting) {
            this.sch_auto_typesetting = sch_auto_typesetting;
        }

        public int getMsgAutoTypesetting() {
            return msg_auto_typesetting;
        }

        public void setMsgAutoTypesetting(int msg_auto_typesetting) {
            this.msg_auto_typesetting = msg_auto_typesetting;
        }

        public boolean isPost() {
            return isPost;
        }

        public void setPost(boolean post) {
            isPost = post;
        }

        public TypesettingConfig() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order must match the Parcel constructor. isPost is parcelled, but reply_align is
         * not, so it reads back as 0 after unparcelling.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(69157);
            dest.writeInt(this.page_size);
            dest.writeInt(this.sort_type);
            dest.writeInt(this.list_type);
            dest.writeInt(this.video_play_mode);
            dest.writeInt(this.video_progress_bar);
            dest.writeInt(this.sch_auto_typesetting);
            dest.writeInt(this.msg_auto_typesetting);
            dest.writeInt(this.sch_typesetting_option);
            dest.writeInt(this.msg_typesetting_option);
            dest.writeInt(this.display_week);
            dest.writeByte(this.isPost ? (byte) 1 : (byte) 0);
            dest.writeList(this.line_wrap);
            // sets are written as lists
            dest.writeList(this.dbc2sbc == null ? null : new ArrayList<String>(this.dbc2sbc));
            dest.writeList(this.sbc2dbc == null ? null : new ArrayList<String>(this.sbc2dbc));
            dest.writeInt(this.del_spaces);
            dest.writeInt(this.del_row);
            dest.writeInt(this.paragraph_spaces);
            dest.writeInt(this.paragraph_row);
            dest.writeInt(this.auto_typesetting);
            dest.writeList(this.p_dbc2sbc);
            dest.writeList(this.p_sbc2dbc);
            dest.writeList(this.p_line_wrap);
            MethodBeat.o(69157);
        }

        protected TypesettingConfig(Parcel in) {
            MethodBeat.i(69158);
            this.page_size = in.readInt();
            this.sort_type = in.readInt();
            this.list_type = in.readInt();
            this.video_play_mode = in.readInt();
            this.video_progress_bar = in.readInt();
            this.sch_auto_typesetting = in.readInt();
            this.msg_auto_typesetting = in.readInt();
            this.sch_typesetting_option = in.readInt();
            this.msg_typesetting_option = in.readInt();
            this.display_week = in.readInt();
            this.isPost = in.readByte() != 0;
            // Lists come back as ArrayList instances even if a different List type was written.
            this.line_wrap = in.readArrayList(TypesettingResponse.class.getClassLoader());
            List<String> dbc2sbcList = in.readArrayList(TypesettingResponse.class.getClassLoader());
            // Rebuilding the set drops order, and the null stays null to match what was written.
            this.dbc2sbc = dbc2sbcList == null ? null : new HashSet<String>(dbc2sbcList);
            List<String> sbc2dbcList = in.readArrayList(TypesettingResponse.class.getClassLoader());
            this.sbc2dbc = sbc2dbcList == null ? null : new HashSet<String>(sbc2dbcList);
            this.del_spaces = in.readInt();
            this.del_row = in.readInt();
            this.paragraph_spaces = in.readInt();
            this.paragraph_row = in.readInt();
            this.auto_typesetting = in.readInt();
            this.p_dbc2sbc = in.readArrayList(TypesettingResponse.class.getClassLoader());
            this.p_sbc2dbc = in.readArrayList(TypesettingResponse.class.getClassLoader());
            this.p_line_wrap = in.readArrayList(TypesettingResponse.class.getClassLoader());
            MethodBeat.o(69158);
        }

        public static final Creator<TypesettingConfig> CREATOR = new Creator<TypesettingConfig>() {
            @Override
            public TypesettingConfig createFromParcel(Parcel in) {
                MethodBeat.i(69123);
                TypesettingConfig typesettingConfig = new TypesettingConfig(in);
                MethodBeat.o(69123);
                return typesettingConfig;
            }

            @Override
            public TypesettingConfig[] newArray(int size) {
                return new TypesettingConfig[size];
            }
        };
    }
}
