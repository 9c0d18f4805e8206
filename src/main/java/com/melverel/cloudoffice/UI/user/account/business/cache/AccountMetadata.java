package com.melverel.cloudoffice.UI.user.account.business.cache;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

public class AccountMetadata {

    @Table(name = "raw_account_metadata",
            id = "_id")
    public static class RawAccountMetadata extends Model {
        /**
         * A unique user_id with REPLACE means saving the same user again overwrites the old row
         * instead of adding a duplicate.
         */
        @Column(name = "user_id", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
        private String userId;
        @Column(name = "user_name")
        private String userName;
        @Column(name = "mobile")
        private String mobile;
        @Column(name = "country")
        private String country;
        @Column(name = "email")
        private String email;
        @Column(name = "face_l")
        private String faceL;
        @Column(name = "face_m")
        private String faceM;
        @Column(name = "face_s")
        private String faceS;
        @Column(name = "cookie")
        private String cookie;
        @Column(name = "last_operation")
        private String lastOperationTime;
    }

    @Table(name = "raw_account_user_metadata",
            id = "_id")
    public static class RawAccountUserMetadata extends Model {
        /**
         * Deleting the parent account row cascades and removes this user row as well.
         */
        @Column(name = "raw_account_id", onDelete = Column.ForeignKeyAction.CASCADE)
        RawAccountMetadata rawAccount;
        @Column(name = "user_id", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
        private String userId;
        @Column(name = "user_name")
        private String userName;
        @Column(name = "face_url")
        private String faceUrl;
        @Column(name = "birthday")
        private String birthday;
        @Column(name = "gender")
        private int gender;
        @Column(name = "mobile")
        private String mobile;
        @Column(name = "email")
        private String email;
        @Column(name = "vip")
        private int vip;
    }

    @Table(name = "raw_account_group_metadata",
            id = "_id")
    public static class RawAccountGroupMetadata extends Model {
        /**
         * This table has no unique column, so each save adds a row and duplicates for the same
         * group are kept; rows are removed with the parent account through the cascade.
         */
        @Column(name = "raw_account_id", onDelete = Column.ForeignKeyAction.CASCADE)
        RawAccountMetadata rawAccount;
        @Column(name = "k")
        private String gid;
        @Column(name = "k1")
        private int key;
        @Column(name = "k2")
        private String key2;
        @Column(name = "k3")
        private String key3;
        @Column(name = "k4")
        private String key4;
        @Column(name = "k5")
        private String key5;
        @Column(name = "v")
        private String value;
    }

    @Table(name = "raw_account_config_metadata",
            id = "_id")
    public static class RawAccountConfigMetadata extends Model {
        @Column(name = "raw_account_id", onDelete = Column.ForeignKeyAction.CASCADE)
        RawAccountMetadata rawAccount;
        /**
         * The key is unique across the whole table, not per account, so the same key saved for two
         * accounts keeps only the latest row.
         */
        @Column(name = "key", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
        private String key;
        @Column(name = "value")
        private String value;
    }

    @Table(name = "raw_account_invite_metadata",
            id = "_id")
    public static class RawAccountInviteMetadata extends Model {
        @Column(name = "raw_account_id", onDelete = Column.ForeignKeyAction.CASCADE)
        RawAccountMetadata rawAccount;
        /**
         * A repeated invite_id replaces the earlier invite row, keeping one row per invite.
         */
        @Column(name = "invite_id", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
        private String inviteId;
        @Column(name = "gid")
        private String gid;
        @Column(name = "group_name")
        private String groupName;
        @Column(name = "group_avatar")
        private String groupAvatar;
        @Column(name = "invite_user_name")
        private String inviteUserName;
        @Column(name = "invite_user_mobile")
        private String inviteUserMobile;
        @Column(name = "invite_user_id")
        private String inviteUserId;
        /**
         * Invite and update times are stored as int, so a value must fit in a 32-bit signed
         * integer.
         */
        @Column(name = "invite_time")
        private int inviteTime;
        @Column(name = "invite_count")
        private int inviteCount;
        @Column(name = "update_time")
        private int updateTime;
    }

}
