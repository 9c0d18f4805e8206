package com.melverel.cloudoffice.UI.Me.entity.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

import com.melverel.cloudoffice.Base.response.AbstractJsonParser;

/**
 * 路径文件对象， 用于记录文件夹路径的绝对路径文件夹列表项
 */
public class FilePathModel extends AbstractJsonParser implements Parcelable, Cloneable {
    /**
     * -1 marks sysdir as never set. Parsing, filllFrom and the parcel code never touch it, so it
     * holds -1 unless setSysdir is called.
     */
    private int sysdir = -1;
    private String grid;
    private String name;
    private int aid;
    private String cid;
    private String pid;
    private String piCode;
    private int cm;
    /** 路径某一级目录的等级 */
    private int level;

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSysdir() {
        return sysdir;
    }

    public void setSysdir(int sysdir) {
        this.sysdir = sysdir;
    }

    public String getGrid() {
        return grid;
    }

    public void setGrid(String grid) {
        this.grid = grid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPiCode(String piCode) {
        this.piCode = piCode;
    }

    public int getCm() {
        return cm;
    }

    public void setCm(int cm) {
        this.cm = cm;
    }

    /**
     * Leaves out sysdir and grid.
     */
    @Override
    public String toString() {
        MethodBeat.i(76678);
        String obj = "FilePathModel{" +
                "name='" + name + '\'' +
                ", aid=" + aid +
                ", cid='" + cid + '\'' +
                ", pid='" + pid + '\'' +
                ", piCode='" + piCode + '\'' +
                ", cm=" + cm +
                '}';
        MethodBeat.o(76678);
        return obj;
    }

    /**
     * Parses into a new object and leaves this one unchanged. filllFrom below writes the same keys
     * into this instance instead. "pc" maps to piCode.
     */
    @Override
    protected Object parseObject(JSONObject object) {
        MethodBeat.i(76675);
        FilePathModel model = new FilePathModel();
        model.setName(object.optString("name"));
        model.setAid(object.optInt("aid"));
        model.setCid(object.optString("cid"));
        model.setPid(object.optString("pid"));
        model.setPiCode(object.optString("pc"));
        model.setCm(object.optInt("cm"));
        MethodBeat.o(76675);
        return model;
    }

    /**
     * Fills this instance in place and returns it, so calls can be chained. Only the six parsed
     * fields are overwritten; sysdir and grid keep their current values.
     */
    public FilePathModel filllFrom(JSONObject object) {
        MethodBeat.i(76676);
        this.setName(object.optString("name"));
        this.setAid(object.optInt("aid"));
        this.setCid(object.optString("cid"));
        this.setPid(object.optString("pid"));
        this.setPiCode(object.optString("pc"));
        this.setCm(object.optInt("cm"));

        MethodBeat.o(76676);
        return this;
    }

    /**
     * This is a shallow copy, which is enough because every field is a primitive or an immutable
     * String. If super.clone throws, the exception is only printed and null is returned.
     */
    @Override
    public Object clone() {
        MethodBeat.i(76677);
        FilePathModel model = null;
        try {
            model = (FilePathModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        MethodBeat.o(76677);
        return model;
    }

    public FilePathModel() {
    }

    /**
     * The read order must match writeToParcel exactly: name, aid, cid, pid, piCode, cm. sysdir and
     * grid are not parceled, so after unparceling they are -1 and null.
     */
    protected FilePathModel(Parcel in) {
        MethodBeat.i(76680);
        name = in.readString();
        aid = in.readInt();
        cid = in.readString();
        pid = in.readString();
        piCode = in.readString();
        cm = in.readInt();
        MethodBeat.o(76680);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(76679);
        dest.writeString(name);
        dest.writeInt(aid);
        dest.writeString(cid);
        dest.writeString(pid);
        dest.writeString(piCode);
        dest.writeInt(cm);
        MethodBeat.o(76679);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilePathModel> CREATOR = new Creator<FilePathModel>() {

        public FilePathModel createFromParcel(Parcel in) {
            MethodBeat.i(76635);
            FilePathModel result = new FilePathModel(in);
            MethodBeat.o(76635);
            return result;
        }

        public FilePathModel[] newArray(int size) {
            MethodBeat.i(76636);
            FilePathModel[] result = createArray(size);
            MethodBeat.o(76636);
            return result;
        }

        public FilePathModel[] createArray(int size) {
            return new FilePathModel[size];
        }
    };
}
