package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class GroupHeadResult extends BaseResponse {
    private int headerId;
    private PageHead pageHead;

    public PageHead getPageHead() {
        MethodBeat.i(36819);
        if (pageHead == null)
            pageHead = new PageHead();
        PageHead head = pageHead;
        MethodBeat.o(36819);
        return head;
    }

    public void setPageHead(PageHead pageHead) {
        this.pageHead = pageHead;
    }

    public int getHeaderId() {
        return headerId;
    }

    public void setHeaderId(int headerId) {
        this.headerId = headerId;
    }

    @Override
    protected void parseJsonObject(JSONObject objects) {
        MethodBeat.i(36820);
        if (objects != null) {
            setHeaderId(objects.optInt(""));
            JSONObject object = objects.optJSONObject("page_head");
            if (object != null) {
                PageHead pageHead = new PageHead();
                pageHead.setGroupFace(object.optString("group_face"));
                pageHead.setGroupName(object.optString("group_name"));
                pageHead.setIndustry(object.optString("industry"));
                pageHead.setNumber(object.optString("number"));
                pageHead.setType(object.optString("type"));
                pageHead.setSlogan(object.optString("slogan"));
                setPageHead(pageHead);
            }
        }
        MethodBeat.o(36820);
    }

    public static class PageHead {
        private String groupFace;
        private String groupName;
        private String type;
        private String number;
        private String industry;

        public String getGroupFace() {
            return groupFace;
        }

        public void setGroupFace(String groupFace) {
            this.groupFace = groupFace;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        private String slogan;

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }
    }
}
