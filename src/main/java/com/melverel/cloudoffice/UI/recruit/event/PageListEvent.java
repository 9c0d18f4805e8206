package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJobDetail;

import java.util.ArrayList;

/**
 * Event with several shapes: page and total, keyword and type, or attached files. Fields not set
 * by the chosen post stay 0 or null.
 */
public class PageListEvent {

    private int page;
    private int total;

    private String keyword;
    private int type;

    private int index;
    private int pageSize;

    public PageListEvent(int page, int total) {
        this.page = page;
        this.total = total;
    }

    public PageListEvent(String keyword, int type) {
        this.keyword = keyword;
        this.type = type;
    }

    /**
     * Page-position form; keyword stays null and pageSize 0.
     */
    public static void post(int page, int total, int index) {
        MethodBeat.i(41174);
        PageListEvent pageListEvent = new PageListEvent(page, total);
        pageListEvent.setIndex(index);
        EventBusUtil.post(pageListEvent);
        MethodBeat.o(41174);
    }

    /**
     * Empty form; every field keeps its default.
     */
    public static void post() {
        MethodBeat.i(41175);
        EventBusUtil.post(new PageListEvent());
        MethodBeat.o(41175);
    }

    /**
     * Search form; page and total stay 0.
     */
    public static void post(String keyword, int type, int index, int pageSize) {
        MethodBeat.i(41176);
        PageListEvent pageListEvent = new PageListEvent(keyword, type);
        pageListEvent.setIndex(index);
        pageListEvent.setPageSize(pageSize);
        EventBusUtil.post(pageListEvent);
        MethodBeat.o(41176);
    }

    /**
     * File-list form; the list is stored as given, not copied.
     */
    public static void post(ArrayList<RecruitJobDetail.JobDetailInfo.MaterialFile> tags, int index) {
        MethodBeat.i(41177);
        PageListEvent pageListEvent = new PageListEvent();
        pageListEvent.setTags(tags);
        pageListEvent.setIndex(index);
        EventBusUtil.post(pageListEvent);
        MethodBeat.o(41177);
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }


    public String getKeyword() {
        return keyword;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private ArrayList<RecruitJobDetail.JobDetailInfo.MaterialFile> tags;

    /**
     * Never returns null: a missing list is replaced by a new empty one, kept for later calls.
     */
    public ArrayList<RecruitJobDetail.JobDetailInfo.MaterialFile> getTags() {
        MethodBeat.i(41178);
        if (null == this.tags) {
            this.tags = new ArrayList<>();
        }
        ArrayList<RecruitJobDetail.JobDetailInfo.MaterialFile> materialFiles = this.tags;
        MethodBeat.o(41178);
        return materialFiles;
    }

    public void setTags(ArrayList<RecruitJobDetail.JobDetailInfo.MaterialFile> tags) {
        this.tags = tags;
    }


    public PageListEvent() {
    }
}
