package com.melverel.cloudoffice.UI.circle.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.utils.index.LetterIndexUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor always creates items, letters and sectionMap, so callers can read them without a
 * null check even when parsing fails.
 */
public class CircleMemberList extends BaseResult implements Serializable {

    private String code;
    private int total;
    private int count;
    private ArrayList<Member> items;
    public ArrayList<String> letters;
    public Map<String, ArrayList<Member>> sectionMap;

    public CircleMemberList() {
        MethodBeat.i(87751);
        items = new ArrayList<Member>();
        letters = new ArrayList<String>();
        sectionMap = new HashMap<String, ArrayList<Member>>();
        MethodBeat.o(87751);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<Member> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Parses a member page into items, the ordered section keys in letters and the per-key lists
     * in sectionMap. Calling it again on the same instance adds to the existing contents rather
     * than replacing them.
     */
    public CircleMemberList parseJson(String data) throws JSONException {
        MethodBeat.i(87752);
        JSONObject result = new JSONObject(data);
        this.setSuccess(result.optBoolean("state"));
        this.setMessage(result.optString("message"));
        this.setCode(result.optString("code"));
        // When state is false, only message and code are set and the lists stay as they were; when
        // it is true, a missing "data" object or inner "data" array throws NullPointerException.
        if (isSuccess()) {
            JSONObject mdata = result.optJSONObject("data");
            this.setTotal(mdata.optInt("total"));
            this.setCount(mdata.optInt("count"));
            JSONArray mmdata = mdata.optJSONArray("data");

            for (int i = 0; i < mmdata.length(); i++) {
                ArrayList<Member> stockList;
                JSONObject d = mmdata.optJSONObject(i);
                Member mem = new Member();
                fillMember(mem, d);
                // Section keys come from the server's last_name field, not from sortLetter; a
                // missing last_name yields an empty-string key that sorts before every letter.
                if (!letters.contains(mem.lastName)) {
                    letters.add(mem.lastName);
                }

                if (sectionMap.get(mem.lastName) == null) {
                    stockList = new ArrayList<Member>();
                    sectionMap.put(mem.lastName, stockList);
                }

                // Keep "#" as the last section
                Collections.sort(letters);
                // Only index 0 is checked: ASCII sorting puts "#" ahead of the letters, but any
                // key sorting before "#" (such as an empty string) would stop "#" from being moved
                // to the end.
                if (letters.size() > 0 && letters.get(0).equals("#")) {
                    String mString = letters.remove(0);
                    letters.add(mString);
                }
                stockList = sectionMap.get(mem.lastName);
                stockList.add(mem);
                // Re-sorting on every add keeps each section ordered by sortLetter, which the sort
                // never changes, so members with the same sortLetter keep their arrival order.
                Collections.sort(stockList);

                items.add(mem);
            }
        }
        MethodBeat.o(87752);
        return this;
    }

    public Member fillMember(Member mem, JSONObject d) {
        MethodBeat.i(87753);
        mem.setUid(d.optString("uid"));
        mem.setGid(d.optString("gid"));
        mem.setUserName(d.optString("user_name"));
        mem.setAliasName(d.optString("alias_name"));
        mem.setUserFace(d.optString("user_face"));
        mem.setCateId(d.optString("cate_id"));
        mem.setLevel(d.optString("level"));
        mem.setTopics(d.optInt("topics"));
        mem.setQSex(d.optString("q_sex"));
        mem.setJoinTime(d.optString("join_time"));
        mem.setLastPostTime(d.optString("last_post_time"));
        mem.setLastLoginTime(d.optString("last_login_time"));
        mem.setBanned(d.optInt("is_banned"));
        mem.setBanExpire(d.optString("ban_expire"));
        mem.setBlocked(d.optInt("is_blocked"));
        // The sort letter is derived here from alias or user name, before last_name is read, and
        // is independent of the section key below.
        mem.updateSortLetter(mem.getDisplayName());
        mem.lastName = d.optString("last_name");
        // Only exactly 1 marks a manager, while any positive is_vip value marks a VIP.
        mem.manager = d.optInt("is_manager") == 1;
        mem.vip = d.optInt("is_vip") > 0;
        mem.setAdded(d.optBoolean("is_add"));
        mem.setJoinedGroup(d.optString("joined_gp"));
        mem.role = d.optString("role");
        mem.relationText = d.optString("relation");
        mem.followCircleCount = d.optString("follow_circle_count");
        // optString returns "" rather than null for a missing key, so a missing gender gives ""
        // and not "-1".
        mem.setGender((d.optString("gender") == null) ? "-1" : d.optString("gender"));
        MethodBeat.o(87753);
        return mem;
    }

    public static class Member implements Serializable, Comparable {
        public String lastName;
        private String uid;
        private String gid;
        private String userName;
        private String sortLetter;
        private String aliasName;
        private String userFace;
        private String cateId;
        private String level;
        private int topics;
        private String qSex;
        private String joinTime;
        private String lastPostTime;
        private String lastLoginTime;
        private int banned;
        private String banExpire;
        private int blocked;
        private boolean manager;
        private boolean vip;
        public String joinedGroup;
        private boolean added;
        private String gender;
        private String role = "";
        private String relationText = "";
        private String followCircleCount = "";

        public String getRole() {
            return role;
        }

        public String getRelationText() {
            return relationText;
        }

        public String getFollowCircleCount() {
            return followCircleCount;
        }


        @Override
        public int compareTo(Object another) {
            MethodBeat.i(87649);
            int result = compareByLetter((Member) another);
            MethodBeat.o(87649);
            return result;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * 是否是圈子管理员
         */
        public boolean isManager() {
            return this.manager;
        }

        public String getJoinedGroup() {
            return joinedGroup;
        }

        public void setJoinedGroup(String joinedGroup) {
            this.joinedGroup = joinedGroup;
        }

        public void setManager(boolean manager) {
            this.manager = manager;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setTopics(int topics) {
            this.topics = topics;
        }

        public void setQSex(String q_sex) {
            this.qSex = q_sex;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getSortLetter() {
            return sortLetter;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public String getAliasName() {
            return this.aliasName;
        }

        public void setUserFace(String userFace) {
            this.userFace = userFace;
        }

        public String getUserFace() {
            return this.userFace;
        }

        public void setCateId(String cateId) {
            this.cateId = cateId;
        }

        public String getCateId() {
            return this.cateId;
        }

        public String getLevel() {
            return this.level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setJoinTime(String joinTime) {
            this.joinTime = joinTime;
        }

        public void setLastPostTime(String lastPostTime) {
            this.lastPostTime = lastPostTime;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public int getBanned() {
            return banned;
        }

        public void setBanned(int isBanned) {
            this.banned = isBanned;
        }

        public String getBanExpire() {
            return this.banExpire;
        }

        public void setBanExpire(String banExpire) {
            this.banExpire = banExpire;
        }

        public void setBlocked(int isBlocked) {
            this.blocked = isBlocked;
        }

        public void setSortLetter(String sortLetter) {
            this.sortLetter = sortLetter;
        }

        public String getDisplayName() {
            MethodBeat.i(87644);
            // Falls back to userName when the alias is null or empty.
            String name = TextUtils.isEmpty(this.aliasName) ? this.userName : this.aliasName;
            MethodBeat.o(87644);
            return name;
        }

        public void setAdded(boolean added) {
            this.added = added;
        }

        public void updateSortLetter(String keyword) {
            MethodBeat.i(87645);
            String sortLetter = "#";
            // keyword must not be null, since toUpperCase runs before the emptiness check; an
            // empty keyword leaves "#".
            if (!TextUtils.isEmpty(keyword.toUpperCase())) {
                char letterChar = keyword.charAt(0);
                // Names that start with a digit keep "#" so they fall into the trailing section.
                if (!(letterChar >= '0' && letterChar <= '9')) {// 英文、拼音
                    if ((letterChar >= 'a' && letterChar <= 'z')
                            || (letterChar >= 'A' && letterChar <= 'Z')) {
                        letterChar = Character.toUpperCase(letterChar);
                    } else {
                        // Any other first character goes through LetterIndexUtils.toSortKey, and
                        // the first character of its result is used. Any exception, including an
                        // empty result that fails pz[0], falls back to "#".
                        try {
                            String pinyin = LetterIndexUtils.toSortKey(letterChar + "");
                            final char[] pz = pinyin.toCharArray();
                            if (pz != null) {
                                letterChar = Character.toUpperCase(pz[0]);
                            } else {
                                letterChar = '#';
                            }
                        } catch (Exception ex) {
                            letterChar = '#';
                        }
                    }
                    // The result is always a single character: an uppercase ASCII letter, "#", or
                    // the uppercased first character of the sort key.
                    sortLetter = String.valueOf(letterChar);
                }
            }
            setSortLetter(sortLetter);
            MethodBeat.o(87645);
        }

        /**
         * Identity is the (uid, gid) pair, matching equals; names and other fields are ignored.
         */
        @Override
        public int hashCode() {
            MethodBeat.i(87646);
            int result = 1;
            result = 31 * result + ((uid == null) ? 0 : uid.hashCode());
            result = 31 * result + ((gid == null) ? 0 : gid.hashCode());
            MethodBeat.o(87646);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            MethodBeat.i(87647);
            if (obj == null) {
                MethodBeat.o(87647);
                return false;
            }
            if (obj == this) {
                MethodBeat.o(87647);
                return true;
            }
            if (!(obj instanceof Member)) {
                MethodBeat.o(87647);
                return false;
            }
            Member Member = (Member) obj;
            // Both uid and gid must be non-null on this instance, or this throws
            // NullPointerException; hashCode tolerates nulls.
            boolean equal = (this.uid.equals(Member.uid) && this.gid.equals(Member.gid));
            MethodBeat.o(87647);
            return equal;
        }


        /**
         * Orders by sortLetter with "#" after everything else. Example: "B" vs "#" gives -1, "#"
         * vs "A" gives 1, and "A" vs "C" gives a negative value through String.compareTo.
         * sortLetter must already be set on both members, or this throws NullPointerException.
         */
        public int compareByLetter(Member mem) {
            MethodBeat.i(87648);
            if (this.sortLetter.equals("#")) {
                if (mem.sortLetter.equals("#")) {
                    MethodBeat.o(87648);
                    return 0;
                } else {
                    MethodBeat.o(87648);
                    return 1;
                }
            } else {
                if (mem.sortLetter.equals("#")) {
                    MethodBeat.o(87648);
                    return -1;
                } else {
                    int result = this.sortLetter.compareTo(mem.sortLetter);
                    MethodBeat.o(87648);
                    return result;
                }
            }
        }

    }
}
