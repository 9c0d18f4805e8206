package com.melverel.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import org.a.a.g;

/**
 * DAO for table "group_chat_logs".
 */
public class BaseMessageDao extends org.a.a.a_2<ChatMessage3, String> {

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
        public final static g
                Type = new g(0, int.class, "type", false, "type");
        public final static g QuoteType = new g(1, int.class, "quoteType", false, "quoteType");
        public final static g Mid = new g(2, String.class, "mid", false, "mid");
        public final static g From_id = new g(3, String.class, "from_id", false, "from_id");
        public final static g State = new g(4, int.class, "state", false, "send_state");
        public final static g Friend_read = new g(5, boolean.class, "friend_read", false, "is_read");
        public final static g Send_time = new g(6, long.class, "send_time", false, "send_time");
        public final static g ReadTime = new g(7, long.class, "readTime", false, "read_time");
        public final static g ReadCount = new g(8, int.class, "readCount", false, "read_count");
        public final static g UnReadCount = new g(9, int.class, "unReadCount", false, "unread_count");
        public final static g From_type = new g(10, int.class, "from_type", false, "from_type");
        public final static g AttReceived = new g(11, boolean.class, "attReceived", false, "att_received");
        public final static g To_id = new g(12, String.class, "to_id", false, "to_id");
        public final static g Body = new g(13, String.class, "body", false, "body");
        public final static g BodyJson = new g(14, String.class, "bodyJson", false, "body_json");
        public final static g ChatId = new g(15, String.class, "chatId", false, "chat_id");
        public final static g DbId = new g(16, String.class, "dbId", false, "db_mid");
        /**
         * The only property flagged as key; it is the TEXT primary_id column, not the SQLite
         * rowid.
         */
        public final static g PrimaryKeyId = new g(17, String.class, "primaryKeyId", true, "primary_id");
        public final static g Gid = new g(18, String.class, "gid", false, "gid");
        public final static g UserId = new g(19, String.class, "userId", false, "user_id");
        public final static g IsHasAt = new g(20, int.class, "isHasAt", false, "is_has_at");
        public final static g AtAll = new g(21, boolean.class, "atAll", false, "at_all");
        public final static g Old = new g(22, String.class, "old", false, "old");
        public final static g Last_mid = new g(23, String.class, "last_mid", false, "last_mid");
        public final static g Last_userid = new g(24, String.class, "last_userid", false, "last_userid");
        public final static g Last_user_name = new g(25, String.class, "last_user_name", false, "last_user_name");
        public final static g Last_user_content = new g(26, String.class, "last_user_content", false, "last_user_content");
        public final static g Last_send_time = new g(27, long.class, "last_send_time", false, "last_send_time");
        public final static g Edit_time = new g(28, long.class, "edit_time", false, "edit_time");
        public final static g Role = new g(29, int.class, "role", false, "role");
    }


    public BaseMessageDao(org.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.a.a.a.a_2 db, boolean ifNotExists) {
        MethodBeat.i(33729);
        // With ifNotExists true the statement is a no-op on an existing table; false makes it fail
        // if the table is present.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here is the contract the bind and read methods rely on. Booleans are stored
        // as INTEGER 0/1, and every INTEGER column is NOT NULL, so entities always bind a value
        // for them.
        db.a("CREATE TABLE " + constraint + "\"group_chat_logs\" (" + //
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
    public static void dropTable(org.a.a.a.a_2 db, boolean ifExists) {
        MethodBeat.i(33730);
        // With ifExists false, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"group_chat_logs\"";
        db.a(sql);
        MethodBeat.o(33730);
    }

    @Override
    protected final void a(org.a.a.a.c_2 stmt, ChatMessage3 entity) {
        MethodBeat.i(33731);
        // Clearing first matters because null strings are skipped, not bound. Without it, a
        // skipped index would keep the previous entity's value instead of being NULL.
        stmt.c();
        stmt.a(1, entity.getType());
        stmt.a(2, entity.getQuoteType());

        String mid = entity.getMid();
        if (mid != null) {
            // Indices are 1-based: column ordinal 2 (mid) binds at 3.
            stmt.a(3, mid);
        }

        String from_id = entity.getFromId();
        if (from_id != null) {
            stmt.a(4, from_id);
        }
        stmt.a(5, entity.getState());
        // Booleans are written as 1L/0L; readEntity turns any nonzero value back into true.
        stmt.a(6, entity.isFriendRead() ? 1L : 0L);
        stmt.a(7, entity.getSendTime());
        stmt.a(8, entity.getReadTime());
        stmt.a(9, entity.getReadCount());
        stmt.a(10, entity.getUnReadCount());
        stmt.a(11, entity.getFromType());
        stmt.a(12, entity.isAttReceived() ? 1L : 0L);

        String to_id = entity.getToId();
        if (to_id != null) {
            stmt.a(13, to_id);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.a(14, body);
        }

        String bodyJson = entity.getBodyJson();
        if (bodyJson != null) {
            stmt.a(15, bodyJson);
        }

        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.a(16, chatId);
        }

        String dbId = entity.getDbId();
        if (dbId != null) {
            stmt.a(17, dbId);
        }

        String primaryKeyId = entity.getPrimaryKeyId();
        if (primaryKeyId != null) {
            // A null key leaves index 18 unbound, so the NOT NULL primary_id constraint rejects
            // the insert.
            stmt.a(18, primaryKeyId);
        }

        String gid = entity.getGid();
        if (gid != null) {
            stmt.a(19, gid);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.a(20, userId);
        }
        stmt.a(21, entity.getIsHasAt());
        stmt.a(22, entity.isAtAll() ? 1L : 0L);

        String old = entity.getOld();
        if (old != null) {
            stmt.a(23, old);
        }

        String last_mid = entity.getLastMid();
        if (last_mid != null) {
            stmt.a(24, last_mid);
        }

        String last_userid = entity.getLastUserId();
        if (last_userid != null) {
            stmt.a(25, last_userid);
        }

        String last_user_name = entity.getLastUserName();
        if (last_user_name != null) {
            stmt.a(26, last_user_name);
        }

        String last_user_content = entity.getLastUserContent();
        if (last_user_content != null) {
            stmt.a(27, last_user_content);
        }
        stmt.a(28, entity.getLastSendTime());
        stmt.a(29, entity.getEditTime());
        stmt.a(30, entity.getRole());
        MethodBeat.o(33731);
    }

    @Override
    protected final void a(SQLiteStatement stmt, ChatMessage3 entity) {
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
    public String c(Cursor cursor, int offset) {
        MethodBeat.i(33741);
        String primaryKey = readPrimaryKey(cursor, offset);
        MethodBeat.o(33741);
        return primaryKey;
    }

    /** Reads the entity through the base class hook. */
    @Override
    public ChatMessage3 d(Cursor cursor, int offset) {
        MethodBeat.i(33742);
        ChatMessage3 entity = readEntity(cursor, offset);
        MethodBeat.o(33742);
        return entity;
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
    protected final String a(ChatMessage3 entity, long rowId) {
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
    public String a(ChatMessage3 entity) {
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
    protected final boolean a() {
        return true;
    }

}
