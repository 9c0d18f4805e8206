package com.melverel.cloudoffice.UI.user.account.provider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SparseArrayCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.UserProfile;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.entity.AccountOld;

import java.util.ArrayList;
import java.util.List;

public class AccountMetadataMapper {
    private static class RecordMapper {

        static AccountMetadata.Record toRecord(UserProfile profile) {
            MethodBeat.i(68450);
            if (profile == null) {
                MethodBeat.o(68450);
                return null;
            }
            AccountMetadata.Record record = new AccountMetadata.Record();
            record.setUserId(profile.getUserId());
            record.setCookie(profile.getCookie());
            MethodBeat.o(68450);
            return record;
        }
    }

    static class AuthDataMapper {
        static AccountMetadata.Auth createAuthItem(int key, String value) {
            MethodBeat.i(68385);
            AccountMetadata.Auth auth = new AccountMetadata.Auth();
            auth.setKey(key);
            auth.setValue(value);
            MethodBeat.o(68385);
            return auth;
        }

        static AccountMetadata.Auth createAuthFlagItem(int key, boolean value) {
            MethodBeat.i(68386);
            AccountMetadata.Auth auth = new AccountMetadata.Auth();
            auth.setKey(key);
            // A flag is written as "1" when true and "0" when false, and toAuthInfo reads it back
            // the same way.
            auth.setValue(String.valueOf(value ? 1 : 0));
            MethodBeat.o(68386);
            return auth;
        }

        static List<AccountMetadata.Auth> authItemsOf(UserProfile authInfo) {
            MethodBeat.i(68387);
            if (authInfo == null) {
                MethodBeat.o(68387);
                return null;
            }

            List<AccountMetadata.Auth> datas = new ArrayList<>();
            datas.add(createAuthItem(1, authInfo.getUserId()));
            datas.add(createAuthItem(2, authInfo.getLinkedUserId()));
            datas.add(createAuthItem(3, authInfo.getEmail()));
            datas.add(createAuthItem(4, authInfo.getMobile()));
            datas.add(createAuthItem(5, authInfo.getOriginalFace()));
            datas.add(createAuthItem(6, authInfo.getSmallFace()));
            datas.add(createAuthItem(7, authInfo.getMediumFace()));
            datas.add(createAuthItem(8, authInfo.getLargeFace()));
            datas.add(createAuthItem(9, authInfo.getCookie()));
            datas.add(createAuthFlagItem(10, authInfo.isConfigured()));
            MethodBeat.o(68387);
            return datas;
        }

        public static UserProfile toAuthInfo(List<AccountMetadata.Auth> source) {
            MethodBeat.i(68388);
            // A null or empty list yields null rather than an empty profile.
            if (source == null || source.isEmpty()) {
                MethodBeat.o(68388);
                return null;
            }

            UserProfile authInfo = new UserProfile();
            // A key that is not recognised is ignored. When a key appears more than once, the last
            // value read wins.
            for (AccountMetadata.Auth data : source) {
                int key = data.getKey();
                String value = data.getValue();
                switch (key) {
                    case 1:
                        authInfo.setUserId(value);
                        continue;
                    case 2:
                        authInfo.setLinkedUserId(value);
                        continue;
                    case 3:
                        authInfo.setEmail(value);
                        continue;
                    case 4:
                        authInfo.setMobile(value);
                        continue;
                    case 5:
                        authInfo.setOriginalFace(value);
                        continue;
                    case 6:
                        authInfo.setSmallFace(value);
                        continue;
                    case 7:
                        authInfo.setMediumFace(value);
                        continue;
                    case 8:
                        authInfo.setLargeFace(value);
                        continue;
                    case 9:
                        authInfo.setCookie(value);
                        continue;
                    case 10: {
                        // flags are stored as "1" / "0"
                        String cfgStr = String.valueOf(1);
                        authInfo.setConfigured(cfgStr.equals(value));
                        continue;
                    }
                }
            }
            MethodBeat.o(68388);
            return authInfo;
        }
    }

    // Config entries use data type 4: record id holds the key, value holds the value.
    public static class ConfigDataMapper {
        static AccountMetadata.Data createConfigItem(String key, String value) {
            MethodBeat.i(68360);
            AccountMetadata.Data data = new AccountMetadata.Data();
            data.setType(4);
            data.setRecId(key);
            data.setValue(value);
            MethodBeat.o(68360);
            return data;
        }

        static AccountMetadata.Data fromPair(KeyValue pair) {
            MethodBeat.i(68361);
            if (pair == null) {
                MethodBeat.o(68361);
                return null;
            }
            AccountMetadata.Data data = createConfigItem(pair.getKey(), pair.getValue());
            MethodBeat.o(68361);
            return data;
        }

        static List<AccountMetadata.Data> pairsToItems(List<KeyValue> pairs) {
            MethodBeat.i(68362);
            if (pairs == null || pairs.isEmpty()) {
                MethodBeat.o(68362);
                return null;
            }
            List<AccountMetadata.Data> items = new ArrayList<>();
            for (KeyValue pair : pairs) {
                // Null pairs are skipped here, so fromPair never receives null from this loop.
                if (pair == null) {
                    continue;
                }
                items.add(fromPair(pair));
            }
            MethodBeat.o(68362);
            return items;
        }

        static List<KeyValue> itemsToPairs(List<AccountMetadata.Data> items) {
            MethodBeat.i(68363);
            if (items == null || items.isEmpty()) {
                MethodBeat.o(68363);
                return null;
            }
            List<KeyValue> pairs = new ArrayList<>();
            for (AccountMetadata.Data data : items) {
                // Only rows of type 4 become pairs. A non-empty list without any config rows
                // therefore returns an empty list, not null.
                if (data.getType() != 4) {
                    continue;
                }
                pairs.add(new KeyValue(data.getRecId(), data.getValue()));
            }
            MethodBeat.o(68363);
            return pairs;
        }

    }

    // User entries use data type 1 and keep their value in the record id.
    public static class UserDataMapper {
        static AccountMetadata.Data createUserItem(int key, String value) {
            MethodBeat.i(68373);
            AccountMetadata.Data data = new AccountMetadata.Data();
            data.setType(1);
            data.setKey(key);
            // User values are kept in the record id, not in the value field, and toUserInfo reads
            // them from there.
            data.setRecId(value);
            MethodBeat.o(68373);
            return data;
        }

        static List<AccountMetadata.Data> userItemsOf(UserInfo userInfo) {
            MethodBeat.i(68374);
            if (userInfo == null) {
                MethodBeat.o(68374);
                return null;
            }
            List<AccountMetadata.Data> datas = new ArrayList<>();
            datas.add(createUserItem(1, userInfo.getUserId()));
            datas.add(createUserItem(2, userInfo.getUserName()));
            datas.add(createUserItem(3, userInfo.getFace()));
            // Numeric fields are saved as strings. For example, a gender of 2 is stored as "2",
            // and the UserInfo setters receive that string.
            datas.add(createUserItem(4, String.valueOf(userInfo.getVip())));
            datas.add(createUserItem(5, String.valueOf(userInfo.getGender())));
            datas.add(createUserItem(6, userInfo.getBirthday()));
            datas.add(createUserItem(7, userInfo.getMobile()));
            datas.add(createUserItem(8, userInfo.getEmail()));
            datas.add(createUserItem(9, userInfo.getSmallFace()));
            datas.add(createUserItem(10, userInfo.getNickname()));
            MethodBeat.o(68374);
            return datas;
        }

        public static UserInfo toUserInfo(List<AccountMetadata.Data> source) {
            MethodBeat.i(68375);
            if (source == null || source.isEmpty()) {
                MethodBeat.o(68375);
                return null;
            }

            UserInfo userInfo = new UserInfo();
            for (AccountMetadata.Data data : source) {
                // Only rows of type 1 are read. When the list contains no user rows, this still
                // returns an empty UserInfo, not null.
                if (data.getType() != 1) {
                    continue;
                }
                int k = data.getKey();
                String v = data.getRecId();
                switch (k) {
                    case 1:
                        userInfo.setUserId(v);
                        continue;
                    case 2:
                        userInfo.setUserName(v);
                        continue;
                    case 3:
                        userInfo.setFace(v);
                        continue;
                    case 4:
                        userInfo.setVipOrDefault(v);
                        continue;
                    case 5:
                        userInfo.setGenderOrDefault(v);
                        continue;
                    case 6:
                        userInfo.setBirthday(v);
                        continue;
                    case 7:
                        userInfo.setMobile(v);
                        continue;
                    case 8:
                        userInfo.setEmail(v);
                        continue;
                    case 9:
                        userInfo.setSmallFace(v);
                        continue;
                    case 10:
                        userInfo.setNickname(v);
                        continue;
                }
            }
            MethodBeat.o(68375);
            return userInfo;
        }
    }

    // Group entries use data type 2, keyed by group id; key 100 holds the list position.
    public static class GroupDataMapper {

        static AccountMetadata.Data createGroupFlagItem(String recId, int k, boolean v) {
            MethodBeat.i(68445);
            AccountMetadata.Data data = createGroupItem(recId, k, String.valueOf(v ? 1 : 0));
            MethodBeat.o(68445);
            return data;
        }

        static AccountMetadata.Data createGroupItem(String recId, int k, String v) {
            MethodBeat.i(68446);
            AccountMetadata.Data data = new AccountMetadata.Data();
            data.setType(2);
            data.setRecId(recId);
            data.setKey(k);
            data.setValue(v);
            MethodBeat.o(68446);
            return data;
        }

        static List<AccountMetadata.Data> groupItemsOf(GroupInfo groupInfo, int index) {
            MethodBeat.i(68447);
            if (groupInfo == null) {
                MethodBeat.o(68447);
                return null;
            }

            List<AccountMetadata.Data> datas = new ArrayList<>();
            String key = groupInfo.getGroupId();
            datas.add(createGroupItem(key, 1, key));
            datas.add(createGroupItem(key, 2, groupInfo.getName()));
            datas.add(createGroupItem(key, 3, groupInfo.getFace()));
            datas.add(createGroupFlagItem(key, 4, groupInfo.isOwner()));
            datas.add(createGroupFlagItem(key, 5, groupInfo.isPublic()));
            datas.add(createGroupFlagItem(key, 6, groupInfo.isMember()));
            datas.add(createGroupFlagItem(key, 7, groupInfo.isMessageEnabled()));
            datas.add(createGroupItem(key, 8, groupInfo.getSettings()));
            datas.add(createGroupFlagItem(key, 9, groupInfo.isValid()));
            datas.add(createGroupItem(key, 10, groupInfo.getCategory()));
            datas.add(createGroupFlagItem(key, 11, groupInfo.isVip()));
            // Key 15 is written between 11 and 12. The order of the rows does not matter, because
            // the reader goes by key.
            datas.add(createGroupFlagItem(key, 15, groupInfo.isDeleted()));
            datas.add(createGroupFlagItem(key, 16, groupInfo.isManager()));
            datas.add(createGroupItem(key, 12, String.valueOf(groupInfo.getMsgType())));
            datas.add(createGroupItem(key, 13, String.valueOf(groupInfo.getUnread())));
            datas.add(createGroupItem(key, 14, String.valueOf(groupInfo.getQid())));
            // Key 100 stores the position of this group in the saved list, which toGroups uses to
            // put the groups back in order.
            datas.add(createGroupItem(key, 100, String.valueOf(index)));
            datas.add(createGroupItem(key, 101, String.valueOf(groupInfo.getMsgId())));
            MethodBeat.o(68447);
            return datas;
        }

        static List<AccountMetadata.Data> groupItemsFromList(List<GroupInfo> groupInfoList) {
            MethodBeat.i(68448);
            if (groupInfoList == null || groupInfoList.isEmpty()) {
                MethodBeat.o(68448);
                return null;
            }
            List<AccountMetadata.Data> datas = new ArrayList<>();
            int index = 0;
            for (GroupInfo groupInfo : groupInfoList) {
                if (groupInfo == null) {
                    continue;
                }
                // The index only increases for non-null groups, so positions are packed together.
                // For example, the list [a, null, b] gives a position 0 and b position 1.
                List<AccountMetadata.Data> items = groupItemsOf(groupInfo, index++);
                datas.addAll(items);
            }
            MethodBeat.o(68448);
            return datas;
        }

        public static List<GroupInfo> toGroups(List<AccountMetadata.Data> datas) {
            MethodBeat.i(68449);
            if (datas == null || datas.isEmpty()) {
                MethodBeat.o(68449);
                return null;
            }

            ArrayMap<String, GroupInfo> groups = new ArrayMap<>();
            SparseArrayCompat<String> sorts = new SparseArrayCompat<>();
            for (AccountMetadata.Data data : datas) {
                if (data.getType() != 2) {
                    continue;
                }
                String rec = data.getRecId();
                // Rows are grouped by record id, which is the group id, so the rows for one group
                // may arrive in any order and interleaved with other groups. Every key is applied
                // to the same GroupInfo.
                GroupInfo curInfo = groups.get(rec);
                if (curInfo == null) {
                    curInfo = new GroupInfo();
                    // the stored rows carry no skin: the default one, as GroupInfo(JSONObject) gives it
                    curInfo.setSkin("0");
                    groups.put(rec, curInfo);
                }
                int key = data.getKey();
                String value = data.getValue();
                switch (key) {
                    case 1:
                        curInfo.setGroupId(value);
                        continue;
                    case 2:
                        curInfo.setName(value);
                        continue;
                    case 3:
                        curInfo.setFace(value);
                        continue;
                    case 4:
                        curInfo.setOwnerFromString(value);
                        continue;
                    case 5:
                        curInfo.setPublicFromString(value);
                        continue;
                    case 6:
                        curInfo.setMemberFromString(value);
                        continue;
                    case 7:
                        curInfo.setMessageEnabledFromString(value);
                        continue;
                    case 8:
                        curInfo.setSettings(value);
                        continue;
                    case 9:
                        curInfo.setValidFromString(value);
                        continue;
                    case 10:
                        curInfo.setCategory(value);
                        continue;
                    case 11:
                        curInfo.setVipFromString(value);
                        continue;
                    case 15:
                        curInfo.setDeletedFromString(value);
                        continue;
                    case 16:
                        curInfo.setManagerFromString(value);
                        continue;
                    case 12:
                        curInfo.setMsgType(parseIntOr(value, 0));
                        continue;
                    case 13:
                        curInfo.setUnread(parseIntOr(value, 0));
                        continue;
                    case 14:
                        curInfo.setQid(parseLongOr(value, 0));
                        continue;
                    case 100:
                        // Only the position is recorded, not the group, so two groups with the
                        // same position overwrite each other and the one read first loses its
                        // slot. It is then appended at the end with the unplaced groups. An
                        // unparsable position becomes 0.
                        sorts.put(parseIntOr(value, 0), rec);
                        continue;
                    case 101:
                        curInfo.setMsgId(parseIntOr(value, 0));
                        continue;
                }
            }
            // This is null only when the input contained no group rows at all.
            int count = groups.size();
            if (count == 0) {
                MethodBeat.o(68449);
                return null;
            }
            List<GroupInfo> entities = new ArrayList<>(count);
            for (int i = 0, s = sorts.size(); i < s; ++i) {
                // Positions are visited in ascending order, because SparseArrayCompat keeps its
                // keys sorted, so groups come back in the order they were saved. Removing each one
                // leaves only the groups that had no position entry.
                GroupInfo info = groups.remove(sorts.valueAt(i));
                if (info == null) {
                    continue;
                }
                entities.add(info);
            }

            // groups without a stored position go last
            if ((count = groups.size()) > 0) {
                for (int i = 0; i < count; ++i) {
                    entities.add(groups.valueAt(i));
                }
            }
            MethodBeat.o(68449);
            return entities;
        }
    }

    // Team entries use data type 3, keyed by group id; key 100 holds the list position.
    public static class TeamDataMapper {

        static AccountMetadata.Data createTeamItem(String recId, int k, String v) {
            MethodBeat.i(68398);
            AccountMetadata.Data data = new AccountMetadata.Data();
            data.setType(3);
            data.setRecId(recId);
            data.setKey(k);
            data.setValue(v);
            MethodBeat.o(68398);
            return data;
        }

        static List<AccountMetadata.Data> teamItemsOf(InviteInfo inviteInfo, int index) {
            MethodBeat.i(68399);
            if (inviteInfo == null) {
                MethodBeat.o(68399);
                return null;
            }

            String key = inviteInfo.getGroupId();
            List<AccountMetadata.Data> datas = new ArrayList<>();
            datas.add(createTeamItem(key, 1, key));
            datas.add(createTeamItem(key, 2, inviteInfo.getCardId()));
            datas.add(createTeamItem(key, 3, inviteInfo.getGroupName()));
            datas.add(createTeamItem(key, 4, inviteInfo.getRelation()));
            datas.add(createTeamItem(key, 5, inviteInfo.getIdentity()));
            datas.add(createTeamItem(key, 6, inviteInfo.getExtInfo()));
            datas.add(createTeamItem(key, 7, inviteInfo.getCaller()));
            datas.add(createTeamItem(key, 8, String.valueOf(inviteInfo.getStatus())));
            datas.add(createTeamItem(key, 9, String.valueOf(inviteInfo.getState())));
            datas.add(createTeamItem(key, 10, String.valueOf(inviteInfo.getVipFlag())));
            datas.add(createTeamItem(key, 100, String.valueOf(index)));
            MethodBeat.o(68399);
            return datas;
        }

        static List<AccountMetadata.Data> teamItemsFromList(List<InviteInfo> inviteInfoList) {
            MethodBeat.i(68400);
            if (inviteInfoList == null || inviteInfoList.isEmpty()) {
                MethodBeat.o(68400);
                return null;
            }
            List<AccountMetadata.Data> datas = new ArrayList<>();
            int index = 0;
            for (InviteInfo invite : inviteInfoList) {
                if (invite == null) {
                    continue;
                }
                List<AccountMetadata.Data> items = teamItemsOf(invite, index++);
                datas.addAll(items);
            }
            MethodBeat.o(68400);
            return datas;
        }

        public static List<InviteInfo> toTeams(List<AccountMetadata.Data> datas) {
            MethodBeat.i(68401);
            if (datas == null || datas.isEmpty()) {
                MethodBeat.o(68401);
                return null;
            }

            ArrayMap<String, InviteInfo> teams = new ArrayMap<>();
            SparseArrayCompat<String> sorts = new SparseArrayCompat<>();
            for (AccountMetadata.Data data : datas) {
                if (data.getType() != 3) {
                    continue;
                }
                String rec = data.getRecId();
                InviteInfo curInfo = teams.get(rec);
                if (curInfo == null) {
                    curInfo = new InviteInfo();
                    teams.put(rec, curInfo);
                }
                int key = data.getKey();
                String value = data.getValue();
                switch (key) {
                    case 1:
                        curInfo.setGroupId(value);
                        continue;
                    case 2:
                        curInfo.setCardId(value);
                        continue;
                    case 3:
                        curInfo.setGroupName(value);
                        continue;
                    case 4:
                        curInfo.setRelation(value);
                        continue;
                    case 5:
                        curInfo.setIdentity(value);
                        continue;
                    case 6:
                        curInfo.setExtInfo(value);
                        continue;
                    case 7:
                        curInfo.setCaller(value);
                        continue;
                    case 8:
                        curInfo.setStatus(value, 0);
                        continue;
                    case 9:
                        curInfo.setState(value, 0);
                        continue;
                    case 10:
                        // Unlike the cases above, this uses break instead of continue. It has the
                        // same effect here because nothing follows the switch inside the loop.
                        curInfo.setVipFlag(value, 0);
                        break;
                    case 100:
                        // Duplicate or unparsable positions behave as they do for groups: an
                        // unparsable value becomes 0, and a later team with the same position
                        // takes the slot.
                        sorts.put(parseIntOr(value, 0), rec);
                        break;
                }
            }
            int count = teams.size();
            if (count == 0) {
                MethodBeat.o(68401);
                return null;
            }
            List<InviteInfo> entities = new ArrayList<>(count);
            for (int i = 0, s = sorts.size(); i < s; ++i) {
                // Teams are taken in ascending stored position and removed from the map, so
                // whatever is left afterwards had no position entry.
                InviteInfo info = teams.remove(sorts.valueAt(i));
                if (info == null) {
                    continue;
                }
                entities.add(info);
            }
            // teams without a stored position go last
            if ((count = teams.size()) > 0) {
                for (int i = 0; i < count; ++i) {
                    entities.add(teams.valueAt(i));
                }
            }
            MethodBeat.o(68401);
            return entities;
        }
    }

    /**
     * Any parse failure, including a null value or a number out of int range such as "3000000000",
     * returns defval instead of throwing.
     */
    private static int parseIntOr(String value, int defval) {
        MethodBeat.i(68433);
        int val;
        try {
            val = Integer.parseInt(value);
        } catch (Exception e) {
            MethodBeat.o(68433);
            return defval;
        }
        MethodBeat.o(68433);
        return val;
    }

    /**
     * Behaves like parseIntOr but for long values, so large ids such as qid stay exact.
     */
    private static long parseLongOr(String value, long defval) {
        MethodBeat.i(68434);
        long val;
        try {
            val = Long.parseLong(value);
        } catch (Exception e) {
            MethodBeat.o(68434);
            return defval;
        }
        MethodBeat.o(68434);
        return val;
    }

    /**
     * Builds the persisted form: the record, the auth items, and the data rows of types 1 (user),
     * 2 (groups), 3 (teams) and 4 (config). Sections that are null or empty contribute nothing.
     * accountInfo must not be null.
     */
    public static AccountMetadata buildMetadata(UserProfile authInfo, AccountBundle accountInfo) {
        MethodBeat.i(68429);
        AccountMetadata data = new AccountMetadata();
        data.setRecord(RecordMapper.toRecord(authInfo));
        data.addAuths(AuthDataMapper.authItemsOf(authInfo));
        data.addDatas(UserDataMapper.userItemsOf(accountInfo.getAccount()));
        data.addDatas(GroupDataMapper.groupItemsFromList(accountInfo.getGroups()));
        data.addDatas(TeamDataMapper.teamItemsFromList(accountInfo.getMembers()));
        data.addDatas(ConfigDataMapper.pairsToItems(accountInfo.getKeyValues()));
        MethodBeat.o(68429);
        return data;
    }

    public static AccountMetadata mergeMetadata(UserProfile authInfo,
                                                @Nullable AccountBundle newAccountInfo,
                                                @NonNull AccountInfo oldAccountInfo) {
        MethodBeat.i(68430);
        AccountBundle bundle = new AccountBundle();
        AccountBundle old = oldAccountInfo.getExtras();
        // With no old extras, a missing new bundle leaves nothing to build, so this returns null
        // instead of empty metadata.
        if (old == null) {
            if (newAccountInfo == null) {
                MethodBeat.o(68430);
                return null;
            }
            bundle.mergeFrom(newAccountInfo);
        } else if (oldAccountInfo.hasUserName()) {
            if (oldAccountInfo.isUserLoaded()) {
                bundle.setAccount(old.getAccount());
            } else if (newAccountInfo != null) {
                bundle.setAccount(newAccountInfo.getAccount());
            }
            if (oldAccountInfo.isConfigLoaded()) {
                bundle.addKeyValues(old.getKeyValues());
            } else if (newAccountInfo != null) {
                bundle.addKeyValues(newAccountInfo.getKeyValues());
                // Config pairs are added from the new bundle first and then from the old one, so
                // both sets go into the bundle.
                if (oldAccountInfo.hasExtras()) {
                    bundle.addKeyValues(old.getKeyValues());
                }
            }
            if (oldAccountInfo.isGroupsLoaded()) {
                bundle.addGroups(old.getGroups());
            } else if (newAccountInfo != null) {
                bundle.addGroups(newAccountInfo.getGroups());
            }
            if (oldAccountInfo.isInvitesLoaded()) {
                bundle.addMembers(old.getMembers());
            } else if (newAccountInfo != null) {
                bundle.addMembers(newAccountInfo.getMembers());
            }
        } else {
            bundle.mergeFrom(old);
        }
        AccountMetadata data = buildMetadata(authInfo, bundle);
        MethodBeat.o(68430);
        return data;
    }

    public static AccountMetadata fromOldAccount(AccountOld old) {
        MethodBeat.i(68431);
        if (old == null) {
            MethodBeat.o(68431);
            return null;
        }

        AccountMetadata item = new AccountMetadata();
        AccountMetadata.Record record = new AccountMetadata.Record();
        record.setUserId(old.getUserId());
        record.setCookie(old.getRawCookie());
        // Only migrated records have their last-operation time refreshed here. buildMetadata does
        // not do this.
        record.refreshLastOperation();
        item.setRecord(record);

        List<AccountMetadata.Auth> auths = new ArrayList<>();
        auths.add(AuthDataMapper.createAuthItem(1, old.getUserId()));
        auths.add(AuthDataMapper.createAuthItem(2, old.getLinkedUserId()));
        auths.add(AuthDataMapper.createAuthItem(9, old.getCookie()));
        // A migrated account is always stored as not configured.
        auths.add(AuthDataMapper.createAuthFlagItem(10, false));

        AccountOld.User user = old.getUser();
        if (user != null) {
            auths.add(AuthDataMapper.createAuthItem(3, user.getEmail()));
            auths.add(AuthDataMapper.createAuthItem(4, user.getMobile()));
            // Keys 6, 7 and 8 all get the same face URL with the face prefix added in front. Key 5
            // (original face) is never written here.
            auths.add(AuthDataMapper.createAuthItem(6, old.getFacePrefix() +
                    user.getFaceUrl()));
            auths.add(AuthDataMapper.createAuthItem(7, old.getFacePrefix() +
                    user.getFaceUrl()));
            auths.add(AuthDataMapper.createAuthItem(8, old.getFacePrefix() +
                    user.getFaceUrl()));
        }
        item.addAuths(auths);

        List<AccountMetadata.Data> datas = new ArrayList<>();
        // When there is no user, no user rows are written, and toUserInfo will then return an
        // empty UserInfo rather than null.
        if (user != null) {
            datas.add(UserDataMapper.createUserItem(1, user.getUserId()));
            datas.add(UserDataMapper.createUserItem(2, user.getUserName()));
            datas.add(UserDataMapper.createUserItem(3, user.getFaceUrl()));
            datas.add(UserDataMapper.createUserItem(4, String.valueOf(user.getVip())));
            datas.add(UserDataMapper.createUserItem(5, String.valueOf(user.getGender())));
            datas.add(UserDataMapper.createUserItem(6, user.getBirthday()));
            datas.add(UserDataMapper.createUserItem(7, user.getMobile()));
            datas.add(UserDataMapper.createUserItem(8, user.getEmail()));
            item.addDatas(datas);
            // The list is cleared after each addDatas call so that the next section starts empty.
            // Because addDatas is called before the clear, it must not keep this list object
            // itself.
            datas.clear();
        }

        List<AccountOld.Group> groups = old.getGroups();
        // The position of each group is simply its index in the old list, and unlike groupItemsOf
        // no key 101 message id is written. A null group list would throw here.
        for (int i = 0, curSort; i < groups.size(); ++i) {
            AccountOld.Group group = groups.get(i);
            String rec = group.getGid();
            curSort = i;
            datas.add(GroupDataMapper.createGroupItem(rec, 1, rec));
            datas.add(GroupDataMapper.createGroupItem(rec, 2, group.getName()));
            datas.add(GroupDataMapper.createGroupItem(rec, 3, group.getAvatar()));
            datas.add(GroupDataMapper.createGroupFlagItem(rec, 4, group.isOwner()));
            datas.add(GroupDataMapper.createGroupFlagItem(rec, 6, group.isMember()));
            datas.add(GroupDataMapper.createGroupFlagItem(rec, 9, group.isValid()));
            // The old group record has no public, message, settings, category, vip, deleted,
            // message-type or qid columns; those keys are not written and read back as defaults.
            datas.add(GroupDataMapper.createGroupItem(rec, 13, String.valueOf(group.getUnreads())));
            // The position is written as a decimal string. For example, the third group gets the
            // value "2".
            datas.add(GroupDataMapper.createGroupItem(rec, 100, String.valueOf(curSort)));
        }
        item.addDatas(datas);
        datas.clear();

        datas.add(ConfigDataMapper.createConfigItem("face_prefix", old.getFacePrefix()));
        datas.add(ConfigDataMapper.createConfigItem("msg_prefix", old.getMsgPrefix()));
        datas.add(ConfigDataMapper.createConfigItem("thumb_prefix", old.getThumbPrefix()));
        datas.add(ConfigDataMapper.createConfigItem("img_prefix", old.getImgPrefix()));
        datas.add(ConfigDataMapper.createConfigItem("intro_url", old.getIntroduceUrl()));
        datas.add(ConfigDataMapper.createConfigItem("ssl_status", String.valueOf(old.getSslStatus())));
        datas.add(ConfigDataMapper.createConfigItem("idc_config", old.getIdcConfig()));
        datas.add(ConfigDataMapper.createConfigItem("qrcode_config", old.getQrcodeDomain()));
        datas.add(ConfigDataMapper.createConfigItem("upload_config_domain", old.getUploadDomain()));
        datas.add(ConfigDataMapper.createConfigItem("upload_config_img_domain", old.getImgDomainUrl()));
        item.addDatas(datas);
        MethodBeat.o(68431);
        return item;
    }

    /**
     * 旧登录接口返回的帐号(login.entity.Account)转成 AccountManager2：用户资料、组织、邀请、cookie
     * 和头像前缀。旧接口不带组织的有效标记，列出的组织都按有效处理。
     */
    public static AccountManager2 fromLoginAccount(com.melverel.cloudoffice.UI.user.login.entity.Account login) {
        if (login == null) {
            return null;
        }
        UserProfile authInfo = new UserProfile();
        authInfo.setUserId(login.getUserId());
        authInfo.setUserName(login.getUserName());
        authInfo.setCookie(login.getCookie());

        AccountBundle bundle = new AccountBundle();
        com.melverel.cloudoffice.UI.user.login.entity.Account.User user = login.getUser();
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(login.getUserId());
        userInfo.setUserName(login.getUserName());
        if (user != null) {
            userInfo.setFaceUrl(user.getFaceUrl());
            userInfo.setVip(user.getVip());
            userInfo.setGender(user.getGender());
            userInfo.setBirthday(user.getBirthday());
            userInfo.setMobile(user.getMobile());
            userInfo.setEmail(user.getEmail());
            authInfo.setMobile(user.getMobile());
            authInfo.setEmail(user.getEmail());
            authInfo.setLargeFace(user.getFaceUrl());
        }
        bundle.setAccount(userInfo);

        for (com.melverel.cloudoffice.UI.user.login.entity.Account.Group g : login.getGroups()) {
            GroupInfo group = new GroupInfo();
            group.setGid(g.getGid());
            group.setName(g.getName());
            group.setAvatar(g.getAvatar());
            group.setCurrent(g.getCurrent());
            group.setManager(g.getManager());
            group.setOwner(g.getOwner());
            group.setValid(true);
            // the old reply carries no skin: the default one, as GroupInfo(JSONObject) gives it
            group.setSkin("0");
            bundle.addGroup(group);
        }
        for (com.melverel.cloudoffice.UI.user.login.entity.Account.Invite i : login.getInvites()) {
            InviteInfo invite = new InviteInfo();
            invite.setInviteId(i.getInviteId());
            invite.setGid(i.getGid());
            invite.setGroupName(i.getName());
            invite.setAvatar(i.getAvatar());
            bundle.addMember(invite);
        }
        bundle.putValue("face_prefix", login.getFacePrefix());
        bundle.putValue("thumb_prefix", login.getThumbPrefix());
        return new AccountManager2(authInfo, bundle);
    }

    /**
     * Rebuilds the profile and the bundle from stored metadata. Each mapper picks out only the
     * rows of its own data type from the shared data list.
     */
    public static AccountManager2 toEntity(AccountMetadata data) {
        MethodBeat.i(68432);
        if (data == null) {
            MethodBeat.o(68432);
            return null;
        }
        UserProfile authInfo = AuthDataMapper.toAuthInfo(data.getAuths());
        AccountBundle accountInfo = new AccountBundle();
        accountInfo.setAccount(UserDataMapper.toUserInfo(data.getDatas()));
        accountInfo.addGroups(GroupDataMapper.toGroups(data.getDatas()));
        accountInfo.addMembers(TeamDataMapper.toTeams(data.getDatas()));
        accountInfo.addKeyValues(ConfigDataMapper.itemsToPairs(data.getDatas()));
        AccountManager2 am2 = new AccountManager2(authInfo, accountInfo);
        MethodBeat.o(68432);
        return am2;
    }
}
