package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMember;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参与人列表数据模型
 *
 */

public class UserListResult extends BaseResponse {

    public ArrayList<UserItem> userList;

    public UserListResult() {

    }

    /**
     * The same envelope rules. userList stays null when state fails or when "data" or "list" is
     * missing, so check for null before use.
     */
    public UserListResult(String resultDesc) throws JSONException {
        MethodBeat.i(83351);
        JSONObject json = new JSONObject(resultDesc);
        state = (json.optInt("state") == 1);
        message = json.optString("message");
        code = json.optInt("code");
        if (!state) {
            MethodBeat.o(83351);
            return;
        }

        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            JSONArray itemJsonArray = data.optJSONArray("list");
            if (itemJsonArray != null) {
                int size = itemJsonArray.length();
                userList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // A null or incomplete entry throws JSONException and aborts the entire list,
                    // not just that item.
                    UserItem item = new UserItem(itemJsonArray.optJSONObject(i));
                    userList.add(item);
                }
            }
        }
        MethodBeat.o(83351);
    }


    /**
     * Always returns a non-null list, empty when there are no users.
     */
    public ArrayList<CrossGroupMember> toCrossGroupUsers() {
        MethodBeat.i(83352);
        if (userList != null && userList.size() > 0) {
            ArrayList<CrossGroupMember> groups = new ArrayList<>(userList.size());
            for (UserItem item : userList) {
                CrossGroupMember member = new CrossGroupMember();
                member.setUserName(item.getName());
                member.setUserId(item.getId());
                member.setUserFace(item.getFaceL());
                member.setRemarkPinYin(item.getPinyin());
                member.setPinYinOrder(item.getOrder());
                // Three pinyin forms are derived from the name for search, while the first letter
                // comes from the server-supplied pinyin.
                member.setAllCharacter(PinyinUtil.toPinyinSafe(item.getName()));
                member.setFirstCharacter(PinyinUtil.getFirstLetter(item.getPinyin()));
                member.setHeaderCharacter(PinyinUtil.toPinyinPlain(item.getName()));
                member.setCateName(item.getCateName());
                groups.add(member);
            }
            MethodBeat.o(83352);
            return groups;
        } else {
            ArrayList<CrossGroupMember> groups = new ArrayList<>();
            MethodBeat.o(83352);
            return groups;
        }
    }

    private class UserItem {
        private String name;
        private String id;
        private String cateIds;
        private String cateId;
        private String order;
        private String pinyin;
        private String gender;
        private int level;
        private String faceL;
        private String cateNameText;

        public UserItem(JSONObject jsonObject) throws JSONException {
            MethodBeat.i(83448);
            if (jsonObject == null) {
                JSONException e = new JSONException("json is null");
                MethodBeat.o(83448);
                throw e;
            }
            // Only "user_name" is optional. Every other key below is required, and any missing one
            // throws.
            name = jsonObject.optString("user_name");
            id = jsonObject.getString("user_id");
            cateIds = jsonObject.getString("cate_ids");
            cateId = jsonObject.getString("cate_id");
            order = jsonObject.getString("order");
            pinyin = jsonObject.getString("pinyin");
            gender = jsonObject.getString("gender");
            level = jsonObject.getInt("level");
            faceL = jsonObject.getString("face_l");
            cateNameText = jsonObject.getString("cate_name");
            MethodBeat.o(83448);
        }

        public String getCateName() {
            return cateNameText;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getOrder() {
            return order;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getFaceL() {
            return faceL;
        }
    }
}
