package com.melverel.cloudoffice.UI.Search.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * A file hit. The file name is highlighted with the search keyword.
 */
public class SearchFile extends SearchHighlight {

    private int id;

    private String filename;

    private String sha1;

    private long fileId;

    private long atime;

    /**
     * Parsed with optInt, so a file size above Integer.MAX_VALUE does not fit; a non-numeric value
     * becomes 0.
     */
    private int fileSize;
    private int schType;
    private int schId;
    private int gid;
    private int itemType;
    private int showLine;
    private String pickcode;

    public void setId(int i) {
        this.id = i;
    }

    public int getSchType() {
        return this.schType;
    }

    public void setSchType(int i) {
        this.schType = i;
    }

    public int getSchId() {
        return this.schId;
    }

    public void setSchId(int i) {
        this.schId = i;
    }

    public int getGid() {
        return this.gid;
    }

    public void setGid(int i) {
        this.gid = i;
    }

    public String getFilename() {
        return this.filename;
    }

    public void setFilename(String str) {
        this.filename = str;
    }

    public String getSha1() {
        return this.sha1;
    }

    public void setSha1(String str) {
        this.sha1 = str;
    }

    public long getFileId() {
        return this.fileId;
    }

    public void setFileId(long j) {
        this.fileId = j;
    }

    public void setItemType(int i) {
        this.itemType = i;
    }

    public int getShowLine() {
        return this.showLine;
    }

    /** 0 hides the divider under the row. */
    public int getDividerFlag() {
        return getShowLine();
    }

    public void setShowLine(int i) {
        this.showLine = i;
    }

    public long getAtime() {
        return this.atime;
    }

    public void setAtime(long j) {
        this.atime = j;
    }

    public int getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(int i) {
        this.fileSize = i;
    }

    public String getPickcode() {
        return this.pickcode;
    }

    public void setPickcode(String str) {
        this.pickcode = str;
    }

    /**
     * str is the keyword and i is passed through to the highlighter. A missing "filename" yields
     * "" from optString rather than null, so highlighting still gets a string.
     */
    public static SearchFile parse(JSONObject jSONObject, String str, int i) {
        MethodBeat.i(70629);
        SearchFile searchFile = new SearchFile();
        searchFile.setId(jSONObject.optInt("id"));
        searchFile.setSchType(jSONObject.optInt("sch_type"));
        searchFile.setSchId(jSONObject.optInt("sch_id"));
        searchFile.setGid(jSONObject.optInt("gid"));
        searchFile.setFilename(jSONObject.optString("filename"));
        // Must come after setFilename, because the highlight is built from the stored name.
        searchFile.applyHighlight(searchFile.getFilename(), str, i);
        searchFile.setSha1(jSONObject.optString("sha1"));
        // fileid is read as a long, unlike the int ids, so large ids survive parsing.
        searchFile.setFileId(jSONObject.optLong("fileid"));
        searchFile.setItemType(jSONObject.optInt("item_type"));
        searchFile.setShowLine(jSONObject.optInt("show_line"));
        searchFile.setAtime(jSONObject.optLong("atime"));
        searchFile.setFileSize(jSONObject.optInt("filesize"));
        searchFile.setPickcode(jSONObject.optString("pickcode"));
        MethodBeat.o(70629);
        return searchFile;
    }
}
