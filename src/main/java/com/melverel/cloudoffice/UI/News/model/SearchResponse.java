package com.melverel.cloudoffice.UI.News.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.KeywordHighlighter;
import com.melverel.cloudoffice.UI.Search.Model.SearchHighlight;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索结果解析 Entity
 */
public class SearchResponse extends BaseResponse {

    private int count;
    private ArrayList<SearchItem> list = new ArrayList<>();
    private String keyword;
    private int searchType = 0;

    public SearchResponse() {
        MethodBeat.i(72900);
        list = new ArrayList<>();
        MethodBeat.o(72900);
    }

    public SearchResponse(boolean state, int code, String message) {
        super(state, code, message);
        MethodBeat.i(72901);
        list = new ArrayList<>();
        MethodBeat.o(72901);
    }

    /**
     * The keyword is stored even when it is empty. Highlighting runs only for a non-empty keyword,
     * and each item then keeps its own copy. Items are appended, so reusing an instance
     * accumulates results.
     */
    public SearchResponse parseJson(String json, String keyword, int type) throws JSONException {
        MethodBeat.i(72902);
        this.keyword = keyword;
        JSONObject jsonObject = new JSONObject(json);
        parseData(this, jsonObject);
        JSONObject data = jsonObject.optJSONObject("data");
        if (data != null) {
            count = data.optInt("count");
            JSONArray array = data.optJSONArray("list");
            if (array != null) {
                for (int i = 0, size = array.length(); i < size; i++) {
                    JSONObject jsonObject1 = array.getJSONObject(i);
                    SearchItem searchItem = new SearchItem();
                    searchItem.setUserId(jsonObject1.optString("user_id"));
                    searchItem.setSubject(jsonObject1.optString("subject"));
                    searchItem.setAbstract(jsonObject1.optString("abstract"));
                    searchItem.setGid(jsonObject1.optString("gid"));
                    searchItem.setNewsId(jsonObject1.optString("news_id"));
                    searchItem.setPostTime(jsonObject1.optLong("post_time"));
                    searchItem.setReplyTime(jsonObject1.optLong("reply_time"));
                    searchItem.setUserFace(jsonObject1.optString("user_face"));
                    searchItem.setUserName(jsonObject1.optString("user_name"));
                    searchItem.setCateName(jsonObject1.optString("cate_name"));
                    searchItem.setReplyUname(jsonObject1.optString("reply_uname"));
                    searchItem.setRelated(jsonObject1.optInt("is_related") == 1);
                    JSONArray tocIdsArray = jsonObject1.optJSONArray("toc_ids");
                    JSONObject tocNamesObject = jsonObject1.optJSONObject("toc_names");
                    ArrayList<String> tocIds = new ArrayList<>();
                    if (tocIdsArray != null) {
                        for (int j = 0, t = tocIdsArray.length(); j < t; j++) {
                            tocIds.add(tocIdsArray.optString(j));
                        }
                    }
                    // tocIds is set even when the array is missing, as an empty list, so getTocIds
                    // is non-null after parsing.
                    searchItem.setTocIds(tocIds);
                    ArrayList<String> tocNames = new ArrayList<>();
                    ArrayList<TopicTag> tocInfos = new ArrayList<>();
                    // tocNames and tocInfos are set only when "toc_names" exists. Without it,
                    // getTocNames stays null and tocInfos stays null.
                    if (tocNamesObject != null) {
                        for (String id : tocIds) {
                            JSONObject tocObject = tocNamesObject.optJSONObject(id);
                            if (tocObject != null) {
                                // An object entry must contain "name", otherwise getString throws
                                // and aborts the whole parse. A plain string entry is taken as the
                                // name itself. A missing entry adds "" in that position, so
                                // tocNames stays aligned index by index with tocIds.
                                tocNames.add(tocObject.getString("name"));
                                // tocInfos only gets the object-form entries, so its indexes can
                                // fall out of step with tocIds.
                                tocInfos.add(new TopicTag(tocObject));
                            } else {
                                tocNames.add(tocNamesObject.optString(id));
                            }
                        }
                        searchItem.setTocNames(tocNames);
                        searchItem.tocInfos = tocInfos;
                    }
                    if (!TextUtils.isEmpty(keyword)) {
                        searchItem.setKeyword(keyword);
                        searchItem.applyHighlight(searchItem.getSubject(), keyword, type);
                    }
                    list.add(searchItem);
                }
            }
        }
        MethodBeat.o(72902);
        return this;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<SearchItem> getList() {
        return list;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public static class SearchItem extends SearchHighlight {
        private String newsId;
        private String userId;
        private String userName;
        private String gid;
        private String userFace;
        private String subject;
        private String cateName;
        private String abstractText;
        private boolean isRelated;
        private String replyUname;
        private long postTime;
        private long replyTime;
        private ArrayList<String> tocIds;
        private ArrayList<String> tocNames;
        String keyword;
        public ArrayList<TopicTag> tocInfos;
        public String[] tags;

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getSubject() {
            return subject;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }


        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setAbstract(String abstractText) {
            this.abstractText = abstractText;
        }

        public void setUserFace(String userFace) {
            this.userFace = userFace;
        }

        public long getPostTime() {
            return postTime;
        }

        public void setPostTime(long postTime) {
            this.postTime = postTime;
        }

        public long getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(long replyTime) {
            this.replyTime = replyTime;
        }

        public ArrayList<String> getTocIds() {
            return tocIds;
        }

        public void setTocIds(ArrayList<String> tocIds) {
            this.tocIds = tocIds;
        }

        public ArrayList<String> getTocNames() {
            return tocNames;
        }

        public void setTocNames(ArrayList<String> tocNames) {
            this.tocNames = tocNames;
        }

        public boolean isRelated() {
            return isRelated;
        }

        public void setRelated(boolean related) {
            isRelated = related;
        }

        public String getReplyUname() {
            return replyUname;
        }

        public void setReplyUname(String replyUname) {
            this.replyUname = replyUname;
        }

        /**
         * Falls back to the plain subject when the highlighter returns null.
         */
        public CharSequence getHighlightedSubject() {
            MethodBeat.i(72807);
            CharSequence sequence = KeywordHighlighter.getInstance().highlight(getSubject(), keyword, 0);
            if (sequence != null) {
                MethodBeat.o(72807);
                return sequence;
            }
            MethodBeat.o(72807);
            return subject;
        }

        /**
         * Unlike the subject getter, this has no fallback, so the result may be null.
         */
        public CharSequence getHighlightedAbstract() {
            MethodBeat.i(72808);
            CharSequence sequence = KeywordHighlighter.getInstance().highlight(abstractText, keyword, 0);
            MethodBeat.o(72808);
            return sequence;
        }
    }
}
