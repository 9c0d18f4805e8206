package com.melverel.greenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "group_chat_logs".
 */
public class BaseMessageDao extends AbstractDao<ChatMessage3, String> {

    public static final String TABLENAME = "group_chat_logs";

    /**
     * Properties of entity ChatMessage3.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each property's ordinal must equal its column position in createTable, its cursor offset
         * in readEntity, and its bind index minus one. For example, PrimaryKeyId is ordinal 17,
         * read at offset + 17 and bound at index 18. Reordering any one of these without the
         * others shifts every later column.
         */
        public final static Property
                Type = new Property(0, int.class, "type", false, "type");
        public final static Property QuoteType = new Property(1, int.class, "quoteType", false, "quoteType");
        public final static Property Mid = new Property(2, String.class, "mid", false, "mid");
        public final static Property From_id = new Property(3, String.class, "from_id", false, "from_id");
        public final static Property State = new Property(4, int.class, "state", false, "send_state");
        public final static Property Friend_read = new Property(5, boolean.class, "friend_read", false, "is_read");
        public final static Property Send_time = new Property(6, long.class, "send_time", false, "send_time");
        public final static Property ReadTime = new Property(7, long.class, "readTime", false, "read_time");
        public final static Property ReadCount = new Property(8, int.class, "readCount", false, "read_count");
        public final static Property UnReadCount = new Property(9, int.class, "unReadCount", false, "unread_count");
        public final static Property From_type = new Property(10, int.class, "from_type", false, "from_type");
        public final static Property AttReceived = new Property(11, boolean.class, "attReceived", false, "att_received");
        public final static Property To_id = new Property(12, String.class, "to_id", false, "to_id");
        public final static Property Body = new Property(13, String.class, "body", false, "body");
        public final static Property BodyJson = new Property(14, String.class, "bodyJson", false, "body_json");
        public final static Property ChatId = new Property(15, String.class, "chatId", false, "chat_id");
        public final static Property DbId = new Property(16, String.class, "dbId", false, "db_mid");
        /**
         * The only property flagged as key; it is the TEXT primary_id column, not the SQLite
         * rowid.
         */
        public final static Property PrimaryKeyId = new Property(17, String.class, "primaryKeyId", true, "primary_id");
        public final static Property Gid = new Property(18, String.class, "gid", false, "gid");
        public final static Property UserId = new Property(19, String.class, "userId", false, "user_id");
        public final static Property IsHasAt = new Property(20, int.class, "isHasAt", false, "is_has_at");
        public final static Property AtAll = new Property(21, boolean.class, "atAll", false, "at_all");
        public final static Property Old = new Property(22, String.class, "old", false, "old");
        public final static Property Last_mid = new Property(23, String.class, "last_mid", false, "last_mid");
        public final static Property Last_userid = new Property(24, String.class, "last_userid", false, "last_userid");
        public final static Property Last_user_name = new Property(25, String.class, "last_user_name", false, "last_user_name");
        public final static Property Last_user_content = new Property(26, String.class, "last_user_content", false, "last_user_content");
        public final static Property Last_send_time = new Property(27, long.class, "last_send_time", false, "last_send_time");
        public final static Property Edit_time = new Property(28, long.class, "edit_time", false, "edit_time");
        public final static Property Role = new Property(29, int.class, "role", false, "role");
    }


    public BaseMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        MethodBeat.i(33729);
        // With ifNotExists true the statement is a no-op on an existing table; false makes it fail
        // if the table is present.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here is the contract the bind and read methods rely on. Booleans are stored
        // as INTEGER 0/1, and every INTEGER column is NOT NULL, so entities always bind a value
        // for them.
        db.execSQL("CREATE TABLE " + constraint + "\"group_chat_logs\" (" + //
                "\"type\" INTEGER NOT NULL ," + // 0: type
                "\"quoteType\" INTEGER NOT NULL ," + // 1: quoteType
                "\"mid\" TEXT," + // 2: mid
                "\"from_id\" TEXT," + // 3: from_id
                "\"send_state\" INTEGER NOT NULL ," + // 4: state
                "\"is_read\" INTEGER NOT NULL ," + // 5: friend_read
                "\"send_time\" INTEGER NOT NULL ," + // 6: send_time
                "\"read_time\" INTEGER NOT NULL ," + // 7: readTime
                "\"read_count\" INTEGER NOT NULL ," + // 8: readCount
                "\"unread_count\" INTEGER NOT NULL ," + // 9: unReadCount
                "\"from_type\" INTEGER NOT NULL ," + // 10: from_type
                "\"att_received\" INTEGER NOT NULL ," + // 11: attReceived
                "\"to_id\" TEXT," + // 12: to_id
                "\"body\" TEXT," + // 13: body
                "\"body_json\" TEXT," + // 14: bodyJson
                "\"chat_id\" TEXT," + // 15: chatId
                "\"db_mid\" TEXT," + // 16: dbId
                "\"primary_id\" TEXT PRIMARY KEY NOT NULL ," + // 17: primaryKeyId
                "\"gid\" TEXT," + // 18: gid
                "\"user_id\" TEXT," + // 19: userId
                "\"is_has_at\" INTEGER NOT NULL ," + // 20: isHasAt
                "\"at_all\" INTEGER NOT NULL ," + // 21: atAll
                "\"old\" TEXT," + // 22: old
                "\"last_mid\" TEXT," + // 23: last_mid
                "\"last_userid\" TEXT," + // 24: last_userid
                "\"last_user_name\" TEXT," + // 25: last_user_name
                "\"last_user_content\" TEXT," + // 26: last_user_content
                "\"last_send_time\" INTEGER NOT NULL ," + // 27: last_send_time
                "\"edit_time\" INTEGER NOT NULL ," + // 28: edit_time
                "\"role\" INTEGER NOT NULL );"); // 29: role
        MethodBeat.o(33729);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        MethodBeat.i(33730);
        // With ifExists false, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"group_chat_logs\"";
        db.execSQL(sql);
        MethodBeat.o(33730);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessage3 entity) {
        MethodBeat.i(33732);
        // Same reason as stmt.c() above: skipped null strings must come out NULL, not stale.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());
        stmt.bindLong(2, entity.getQuoteType());

        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(3, mid);
        }

        String from_id = entity.getFromId();
        if (from_id != null) {
            stmt.bindString(4, from_id);
        }
        stmt.bindLong(5, entity.getState());
        stmt.bindLong(6, entity.isFriendRead() ? 1L : 0L);
        stmt.bindLong(7, entity.getSendTime());
        stmt.bindLong(8, entity.getReadTime());
        stmt.bindLong(9, entity.getReadCount());
        stmt.bindLong(10, entity.getUnReadCount());
        stmt.bindLong(11, entity.getFromType());
        stmt.bindLong(12, entity.isAttReceived() ? 1L : 0L);

        String to_id = entity.getToId();
        if (to_id != null) {
            stmt.bindString(13, to_id);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(14, body);
        }

        String bodyJson = entity.getBodyJson();
        if (bodyJson != null) {
            stmt.bindString(15, bodyJson);
        }

        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(16, chatId);
        }

        String dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindString(17, dbId);
        }

        String primaryKeyId = entity.getPrimaryKeyId();
        if (primaryKeyId != null) {
            stmt.bindString(18, primaryKeyId);
        }

        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(19, gid);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(20, userId);
        }
        stmt.bindLong(21, entity.getIsHasAt());
        stmt.bindLong(22, entity.isAtAll() ? 1L : 0L);

        String old = entity.getOld();
        if (old != null) {
            stmt.bindString(23, old);
        }

        String last_mid = entity.getLastMid();
        if (last_mid != null) {
            stmt.bindString(24, last_mid);
        }

        String last_userid = entity.getLastUserId();
        if (last_userid != null) {
            stmt.bindString(25, last_userid);
        }

        String last_user_name = entity.getLastUserName();
        if (last_user_name != null) {
            stmt.bindString(26, last_user_name);
        }

        String last_user_content = entity.getLastUserContent();
        if (last_user_content != null) {
            stmt.bindString(27, last_user_content);
        }
        stmt.bindLong(28, entity.getLastSendTime());
        stmt.bindLong(29, entity.getEditTime());
        stmt.bindLong(30, entity.getRole());
        MethodBeat.o(33732);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessage3 entity) {
        MethodBeat.i(33732);
        // Same reason as stmt.c() above: skipped null strings must come out NULL, not stale.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());
        stmt.bindLong(2, entity.getQuoteType());

        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(3, mid);
        }

        String from_id = entity.getFromId();
        if (from_id != null) {
            stmt.bindString(4, from_id);
        }
        stmt.bindLong(5, entity.getState());
        stmt.bindLong(6, entity.isFriendRead() ? 1L : 0L);
        stmt.bindLong(7, entity.getSendTime());
        stmt.bindLong(8, entity.getReadTime());
        stmt.bindLong(9, entity.getReadCount());
        stmt.bindLong(10, entity.getUnReadCount());
        stmt.bindLong(11, entity.getFromType());
        stmt.bindLong(12, entity.isAttReceived() ? 1L : 0L);

        String to_id = entity.getToId();
        if (to_id != null) {
            stmt.bindString(13, to_id);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(14, body);
        }

        String bodyJson = entity.getBodyJson();
        if (bodyJson != null) {
            stmt.bindString(15, bodyJson);
        }

        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(16, chatId);
        }

        String dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindString(17, dbId);
        }

        String primaryKeyId = entity.getPrimaryKeyId();
        if (primaryKeyId != null) {
            stmt.bindString(18, primaryKeyId);
        }

        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(19, gid);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(20, userId);
        }
        stmt.bindLong(21, entity.getIsHasAt());
        stmt.bindLong(22, entity.isAtAll() ? 1L : 0L);

        String old = entity.getOld();
        if (old != null) {
            stmt.bindString(23, old);
        }

        String last_mid = entity.getLastMid();
        if (last_mid != null) {
            stmt.bindString(24, last_mid);
        }

        String last_userid = entity.getLastUserId();
        if (last_userid != null) {
            stmt.bindString(25, last_userid);
        }

        String last_user_name = entity.getLastUserName();
        if (last_user_name != null) {
            stmt.bindString(26, last_user_name);
        }

        String last_user_content = entity.getLastUserContent();
        if (last_user_content != null) {
            stmt.bindString(27, last_user_content);
        }
        stmt.bindLong(28, entity.getLastSendTime());
        stmt.bindLong(29, entity.getEditTime());
        stmt.bindLong(30, entity.getRole());
        MethodBeat.o(33732);
    }

    /** Reads the primary key through the base class hook. */
    @Override
    public String readKey(Cursor cursor, int offset) {
        MethodBeat.i(33741);
        String primaryKey = readPrimaryKey(cursor, offset);
        MethodBeat.o(33741);
        return primaryKey;
    }

    public String readPrimaryKey(Cursor cursor, int offset) {
        MethodBeat.i(33733);
        // offset + 17 is the primary_id column. It must follow PrimaryKeyId's ordinal if columns
        // move.
        String _primaryKey = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        MethodBeat.o(33733);
        return _primaryKey;
    }

    public ChatMessage3 readEntity(Cursor cursor, int offset) {
        MethodBeat.i(33734);
        // Argument order must match the ChatMessage3 constructor and the column ordinals. NULL
        // text columns map to null. INTEGER columns are read directly because the schema forbids
        // NULL in them.
        ChatMessage3 entity = new ChatMessage3( //
                cursor.getInt(offset + 0), // type
                cursor.getInt(offset + 1), // quoteType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // from_id
                cursor.getInt(offset + 4), // state
                cursor.getShort(offset + 5) != 0, // friend_read
                cursor.getLong(offset + 6), // send_time
                cursor.getLong(offset + 7), // readTime
                cursor.getInt(offset + 8), // readCount
                cursor.getInt(offset + 9), // unReadCount
                cursor.getInt(offset + 10), // from_type
                cursor.getShort(offset + 11) != 0, // attReceived
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // to_id
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // body
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // bodyJson
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // chatId
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // dbId
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // primaryKeyId
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // gid
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // userId
                cursor.getInt(offset + 20), // isHasAt
                cursor.getShort(offset + 21) != 0, // atAll
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // old
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // last_mid
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // last_userid
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // last_user_name
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // last_user_content
                cursor.getLong(offset + 27), // last_send_time
                cursor.getLong(offset + 28), // edit_time
                cursor.getInt(offset + 29) // role
        );
        MethodBeat.o(33734);
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(ChatMessage3 entity, long rowId) {
        // The rowId is ignored: the key is the entity's own text primaryKeyId, so nothing is
        // written back after insert.
        MethodBeat.i(33735);
        String primaryKeyId = entity.getPrimaryKeyId();
        MethodBeat.o(33735);
        return primaryKeyId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(ChatMessage3 entity) {
        MethodBeat.i(33736);
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            String primaryKeyId = entity.getPrimaryKeyId();
            MethodBeat.o(33736);
            return primaryKeyId;
        } else {
            MethodBeat.o(33736);
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(ChatMessage3 entity) {
        return getKey(entity) != null;
    }

    @Override
    public void readEntity(Cursor cursor, ChatMessage3 entity, int offset) {
        // Refreshes the given entity with the values of the row at the cursor.
        DaoEntities.copyFields(readEntity(cursor, offset), entity);
    }
}
