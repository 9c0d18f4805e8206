package com.melverel.cloudoffice.UI.File.callback;

/**
 * 某个cid的列表参数和列表数据
 */
public class ListPair {
    FileListParams listParams;
    FileListResult3 list;
    boolean checked = false;
    private int rangeStart;
    private int rangeEnd;

    /**
     * Stores a copy of the params and copies searchValue explicitly, so later changes to the
     * caller's params do not affect this pair; the result list is kept by reference.
     */
    public ListPair(FileListParams listParams, FileListResult3 list) {
        this.listParams = new FileListParams(listParams);
        this.listParams.setSearchValue(listParams.getSearchValue());
        this.list = list;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public FileListParams getListParams() {
        return listParams;
    }

    public FileListResult3 getList() {
        return list;
    }

    public void setRange(int start, int end) {
        this.rangeStart = start;
        this.rangeEnd = end;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }

    /**
     * Appends the next page into the stored list and advances the offset; params other than offset
     * are not updated.
     */
    public void mergeFrom(FileListParams listParams, FileListResult3 result) {
        this.list.getFiles().addAll(result.getFiles());
        this.listParams.setOffset(listParams.getOffset());
    }

    /**
     * A null stored cid never matches; the argument must be non-null.
     */
    public boolean matches(FileListParams listParams) {
        return this.listParams != null && this.listParams.getCid() != null &&
                this.listParams.getCid().equals(listParams.getCid());
    }

    /** Marks the saved list as stale: it is reloaded when shown again. */
    public void setNeedRefresh(boolean needRefresh) {
        setChecked(needRefresh);
    }

    /** The first visible row saved with the list. */
    public int getPosition() {
        return rangeStart;
    }

    /** The offset of that row from the top of the list. */
    public int getTop() {
        return rangeEnd;
    }
}
