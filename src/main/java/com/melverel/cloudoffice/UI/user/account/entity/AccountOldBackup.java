package com.melverel.cloudoffice.UI.user.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.melverel.cloudoffice.Base.Failable;

/**
 * 存储用户信息
 */
@Table(name = "account")
public class AccountOldBackup extends Model implements Failable {
    /**
     * A new row with an existing userId replaces the old row instead of failing, so there is at
     * most one row per user.
     */
    @Column(name = "userId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private String userId;
    @Column(name = "cookies")
    private String cookie;
    @Column(name = "state")
    private boolean state;
    @Column(name = "last_update_time")
    private long lastUpdateTime;
    /**
     * New objects default to 1 until a stored value is loaded.
     */
    @Column(name = "ssl_status")
    private int sslStatus = 1;


    private String guestToken = null;
    private String guestName = null;
    private String guestAvatar = null;

    @Column(name = "errorCode")
    private int errorCode;
    @Column(name = "errorMessage")
    private String errorMessage;

    @Column(name = "introduce_url")
    private String introduceUrl;
    @Column(name = "lastOperationTime")
    private String lastOperationTime;

    @Column(name = "member_config_voice")
    private int memberConfigVoice;
    @Column(name = "member_config_language")
    private String memberConfigLanguage;
    @Column(name = "member_config_text_size")
    private int memberConfigTextSize;

    @Column(name = "img_prefix")
    private String imgPrefix;
    @Column(name = "img_domain_url")
    private String imgDomainUrl;
    @Column(name = "msgPrefix")
    private String msgPrefix;
    @Column(name = "thumbPrefix")
    private String thumbPrefix;
    @Column(name = "facePrefix")
    private String facePrefix;
    @Column(name = "qrcodeDomain")
    private String qrcodeDomain;
    @Column(name = "uploadDomain")
    private String uploadDomain;
    @Column(name = "idc_config")
    private String idcConfig;

    /**
     * The account counts as inactive whenever the stored state column is false, including the
     * false default of a new object.
     */
    @Override
    public boolean isInactive() {
        return !state;
    }

    @Table(name = "account_user")
    public static class User extends Model {
        /**
         * REPLACE on conflict keeps one user row per userId. Deleting the parent account row also
         * deletes this row through the cascade.
         */
        @Column(name = "userId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
        private String userId;

        @Column(name = "userName")
        private String userName;

        @Column(name = "faceUrl")
        private String faceUrl;

        @Column(name = "account", onDelete = Column.ForeignKeyAction.CASCADE)
        private AccountOldBackup account;

        @Column(name = "mobile")
        private String mobile;

        @Column(name = "email")
        private String email;
        @Column(name = "gender")
        private int gender;
        @Column(name = "vip")
        private int vip;
        @Column(name = "birthday")
        private String birthday;
    }

    /**
     * Only Parcelable fields travel between components. The account link is neither parceled nor
     * restored, so it is null after unparceling.
     */
    @Table(name = "account_group")
    public static class Group extends Model implements Parcelable {
        @Column(name = "gid")
        private String gid;

        @Column(name = "name")
        private String name;

        @Column(name = "avatar")
        private String avatar;

        @Column(name = "current")
        private boolean current;

        @Column(name = "member")
        private boolean member;
        @Column(name = "manager")
        private boolean manager;
        @Column(name = "owner")
        private boolean owner;

        @Column(name = "mobile_skin")
        private String mobile_skin;
        @Column(name = "unreads")
        private int unreads;
        @Column(name = "finger_print_switch")
        private boolean fingerPrintSwitch;  //指纹开关
        @Column(name = "finger_print_url")
        private String fingerPrintUrl;
        @Column(name = "is_valid")
        private boolean isValid;
        @Column(name = "is_forbid")
        private boolean isForbid;

        /**
         * Marked transient as well as being a column. Deleting the parent account deletes the
         * group rows.
         */
        @Column(name = "account", onDelete = Column.ForeignKeyAction.CASCADE)
        private transient AccountOldBackup account;
        /**
         * These three fields are not columns. They survive parceling but are lost when the row is
         * saved and loaded.
         */
        private int sortOrder;
        private int memberCount;
        private long lastAccessTime;

        public Group() {
        }

        /**
         * Fields must be read in exactly the order writeToParcel writes them. Any reorder or type
         * change on one side misaligns every field after it.
         */
        protected Group(Parcel in) {
            gid = in.readString();
            name = in.readString();
            avatar = in.readString();
            // Booleans are carried as single bytes, 0 for false and anything else for true.
            current = in.readByte() != 0;
            member = in.readByte() != 0;
            manager = in.readByte() != 0;
            owner = in.readByte() != 0;
            mobile_skin = in.readString();
            sortOrder = in.readInt();
            memberCount = in.readInt();
            unreads = in.readInt();
            fingerPrintSwitch = in.readByte() != 0;
            fingerPrintUrl = in.readString();
            isValid = in.readByte() != 0;
            isForbid = in.readByte() != 0;
            lastAccessTime = in.readLong();
        }

        public static final Creator<Group> CREATOR = new Creator<Group>() {
            @Override
            public Group createFromParcel(Parcel in) {
                return new Group(in);
            }

            @Override
            public Group[] newArray(int size) {
                return new Group[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here defines the wire format for the constructor above. Change both
         * together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(gid);
            dest.writeString(name);
            dest.writeString(avatar);
            // Writes 1 or 0 for each boolean, matching the readByte() != 0 checks.
            dest.writeByte((byte) (current ? 1 : 0));
            dest.writeByte((byte) (member ? 1 : 0));
            dest.writeByte((byte) (manager ? 1 : 0));
            dest.writeByte((byte) (owner ? 1 : 0));
            dest.writeString(mobile_skin);
            dest.writeInt(sortOrder);
            dest.writeInt(memberCount);
            dest.writeInt(unreads);
            dest.writeInt(fingerPrintSwitch ? 1 : 0);
            dest.writeString(fingerPrintUrl);
            dest.writeByte((byte) (isValid ? 1 : 0));
            dest.writeByte((byte) (isForbid ? 1 : 0));
            dest.writeLong(lastAccessTime);
        }
    }

    @Table(name = "account_invite")
    public static class Invite extends Model {
        /**
         * These rows have no unique constraint, so saving the same invite twice stores two rows.
         */
        @Column(name = "invite_id")
        private String inviteId;

        @Column(name = "invite_name")
        private String inviteName;

        @Column(name = "invite_mobile")
        private String inviteMobile;

        @Column(name = "gid")
        private String gid;

        @Column(name = "name")
        private String name;

        @Column(name = "avatar")
        private String avatar;

        /**
         * Deleting the parent account row also deletes this invite row.
         */
        @Column(name = "account", onDelete = Column.ForeignKeyAction.CASCADE)
        private AccountOldBackup account;
    }
}
