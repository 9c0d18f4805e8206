package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleSearchModel extends ApiResponse {

    private int resultCount;
    private List<ScheduleSearchItem> items;

    public void setResultCount(int count) {
        this.resultCount = count;
    }

    public List<ScheduleSearchItem> getItems() {
        return items;
    }

    public void setItems(List<ScheduleSearchItem> items) {
        this.items = items;
    }

    public ScheduleSearchModel(){}

    public ScheduleSearchModel(int state, String msg){
        MethodBeat.i(45586);
        super.setState(state == 1);
        super.setMessage(msg);
        MethodBeat.o(45586);
    }

    /**
     * Only the "data" object is parsed; malformed JSON is printed and leaves the model unchanged.
     */
    public void parseResult(String json){
        MethodBeat.i(45587);
        try{

            JSONObject jsonObject = new JSONObject(json);
            if(jsonObject.has("data")){
                parseData(jsonObject.optJSONObject("data"));
            }

        }catch(JSONException e){
            e.printStackTrace();
        }
        MethodBeat.o(45587);
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(45588);
        if(json != null) {
            setResultCount(json.optInt("count"));
            JSONArray itemArray = json.optJSONArray("list");
            // An empty or missing list leaves items as before, which may be null on a new model.
            if (itemArray != null && itemArray.length() > 0) {
                ScheduleSearchItem item;
                List<ScheduleSearchItem> itemList = new ArrayList<>();
                for(int i = 0 ;i < itemArray.length() ;i++) {
                    item = new ScheduleSearchItem();
                    // A non-object entry gives null here and the next line then throws.
                    JSONObject itemJsonObj = itemArray.optJSONObject(i);
                    item.setUserId(itemJsonObj.optInt("user_id"));
                    item.setCalId(itemJsonObj.optInt("cal_id"));
                    item.setStartTime(itemJsonObj.optLong("start_time"));
                    item.setSubject(itemJsonObj.optString("subject"));
                    item.setMulti(itemJsonObj.optInt("multi"));
                    item.setGid(itemJsonObj.optInt("gid"));
                    item.setAddTime(itemJsonObj.optLong("add_time"));
                    item.setAbstractText(itemJsonObj.optString("abstract"));
                    // Tags come from "toc_list"; when it is absent or empty the item keeps a null
                    // tag list.
                    parseTags(item,itemJsonObj.optJSONArray("toc_list"));
                    item.setContent(itemJsonObj.optString("content"));
                    item.setAvatarUrl(itemJsonObj.optString("avatar_url"));
                    item.setUpdateTime(itemJsonObj.optLong("update_time"));
                    item.setUserName(itemJsonObj.optString("user_name"));
                    item.setFavTime(itemJsonObj.optLong("fav_time"));
                    itemList.add(item);
                }
                setItems(itemList);
            }
        }
        MethodBeat.o(45588);
    }

    private void parseTags(ScheduleSearchItem item, JSONArray array) {
        MethodBeat.i(45589);
        if (item == null || array == null || array.length() <= 0) {
            MethodBeat.o(45589);
            return;
        }
        List<TopicTag> tagList = new ArrayList<TopicTag>();
        TopicTagList mTagList = new TopicTagList();
        TopicTag tag;
        JSONObject tagJSONObj;
        for (int i = 0; i < array.length(); i++) {
            tag = new TopicTag();
            tagJSONObj = array.optJSONObject(i);
            // A null tag entry here throws, as the entry is not checked.
            tag.setColor(tagJSONObj.optString("color"));
            tag.setId(tagJSONObj.optString("toc_id"));
            tag.setName(tagJSONObj.optString("name"));
            tagList.add(tag);
        }
        mTagList.addTags(tagList);
        item.setTagList(mTagList);
        MethodBeat.o(45589);
    }

    public static class ScheduleSearchItem {
        int userId;
        int calId;
        int gid;
        long startTime;
        String subject;
        int multi;
        long addTime;
        String abstractText;
        TopicTagList tagList;
        String content;
        String avatarUrl;
        long updateTime;
        String userName;
        long favTime;


        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getCalId() {
            return calId;
        }

        public void setCalId(int calId) {
            this.calId = calId;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public int getMulti() {
            return multi;
        }

        public void setMulti(int multi) {
            this.multi = multi;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public void setAbstractText(String abstractText) {
            this.abstractText = abstractText;
        }

        public TopicTagList getTagList() {
            return tagList;
        }

        public void setTagList(TopicTagList tagList) {
            this.tagList = tagList;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setFavTime(long favTime) {
            this.favTime = favTime;
        }
    }
}
