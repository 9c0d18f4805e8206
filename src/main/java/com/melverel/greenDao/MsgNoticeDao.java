package com.melverel.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.greenDao.converter.StringMapConverter;

import java.util.HashMap;

/**
 * DAO for table "msg_notice".
*/
public class MsgNoticeDao extends org.a.a.a_2<MsgNotice, Long> {

    public static final String TABLENAME = "msg_notice";

    /**
     * Properties of entity MsgNotice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static org.a.a.g Id = new org.a.a.g(0, Long.class, "id", true, "_id");
        public final static org.a.a.g Type = new org.a.a.g(1, int.class, "type", false, "type");
        public final static org.a.a.g Uids = new org.a.a.g(2, String.class, "uids", false, "uids");
        public final static org.a.a.g NewName = new org.a.a.g(3, String.class, "newName", false, "new_name");
        public final static org.a.a.g Operator = new org.a.a.g(4, String.class, "operator", false, "operator");
        public final static org.a.a.g Content = new org.a.a.g(5, String.class, "content", false, "content");
        /**
         * The field is named count but the column is "counts"; queries must use this property's
         * column name.
         */
        public final static org.a.a.g Count = new org.a.a.g(6, int.class, "count", false, "counts");
        /**
         * The field is manager but the column is "manage"; stored as 0 or 1.
         */
        public final static org.a.a.g Manager = new org.a.a.g(7, boolean.class, "manager", false, "manage");
        public final static org.a.a.g Token = new org.a.a.g(8, String.class, "token", false, "token");
        public final static org.a.a.g ScreenTime = new org.a.a.g(9, long.class, "screenTime", false, "screen_time");
        /**
         * Holds the converted text form of a HashMap, not a plain string field.
         */
        public final static org.a.a.g MemberInfos = new org.a.a.g(10, String.class, "memberInfos", false, "member_info");
        public final static org.a.a.g RemarkMemberInfos = new org.a.a.g(11, String.class, "remarkMemberInfos", false, "remark_member_info");
        public final static org.a.a.g FMid = new org.a.a.g(12, String.class, "fMid", false, "f_mid");
    }

    /**
     * Each map column has its own converter instance; both are used for writing and for reading.
     */
    private final StringMapConverter memberInfosConverter = new StringMapConverter();
    private final StringMapConverter remarkMemberInfosConverter = new StringMapConverter();
    /**
     * Kept so that each loaded entity can be given the session in b().
     */
    private DaoSession identityScope;

    public MsgNoticeDao(org.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        MethodBeat.i(33743);
        // Stored after super, so it is set before any entity is loaded through this DAO.
        identityScope = daoSession;
        MethodBeat.o(33743);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.a.a.a.a_2 db, boolean ifNotExists) {
        MethodBeat.i(33744);
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.a("CREATE TABLE " + constraint + "\"msg_notice\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"type\" INTEGER NOT NULL ," + // 1: type
                "\"uids\" TEXT," + // 2: uids
                "\"new_name\" TEXT," + // 3: newName
                "\"operator\" TEXT," + // 4: operator
                "\"content\" TEXT," + // 5: content
                "\"counts\" INTEGER NOT NULL ," + // 6: count
                "\"manage\" INTEGER NOT NULL ," + // 7: manager
                "\"token\" TEXT," + // 8: token
                "\"screen_time\" INTEGER NOT NULL ," + // 9: screenTime
                "\"member_info\" TEXT," + // 10: memberInfos
                "\"remark_member_info\" TEXT," + // 11: remarkMemberInfos
                "\"f_mid\" TEXT);"); // 12: fMid
        MethodBeat.o(33744);
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.a.a.a.a_2 db, boolean ifExists) {
        MethodBeat.i(33745);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"msg_notice\"";
        db.a(sql);
        MethodBeat.o(33745);
    }

    /** @inheritdoc */
    @Override
    protected final void a(org.a.a.a.c_2 stmt, MsgNotice entity) {
        MethodBeat.i(33746);
        // Clears bindings so that null fields become NULL rather than values left from an earlier
        // row.
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        stmt.a(2, entity.getType());
 
        String uids = entity.getUids();
        if (uids != null) {
            stmt.a(3, uids);
        }
 
        // The local variable names here do not match the getters; the bind position follows the
        // getter, so newName goes to column 4.
        String content = entity.getNewName();
        if (content != null) {
            stmt.a(4, content);
        }
 
        String operator = entity.getOperator();
        if (operator != null) {
            stmt.a(5, operator);
        }
 
        // Content goes to parameter 6, column "content", despite the variable name.
        String groupId = entity.getContent();
        if (groupId != null) {
            stmt.a(6, groupId);
        }
        stmt.a(7, entity.getCount());
        stmt.a(8, entity.isManager() ? 1L: 0L);
 
        String remark = entity.getToken();
        if (remark != null) {
            stmt.a(9, remark);
        }
        stmt.a(10, entity.getScreenTime());
 
        HashMap<String,String> memberInfos = entity.getMemberInfos();
        if (memberInfos != null) {
            // A null map leaves the column NULL; a non-null map, even an empty one, is stored as
            // converted text.
            stmt.a(11, memberInfosConverter.a(memberInfos));
        }
 
        HashMap<String,String> remarkMemberInfos = entity.getRemarkMemberInfos();
        if (remarkMemberInfos != null) {
            stmt.a(12, remarkMemberInfosConverter.a(remarkMemberInfos));
        }
 
        String fMid = entity.getFMid();
        if (fMid != null) {
            stmt.a(13, fMid);
        }
        MethodBeat.o(33746);
    }

    /** @inheritdoc */
    @Override
    protected final void a(SQLiteStatement stmt, MsgNotice entity) {
        MethodBeat.i(33747);
        // This binder must keep the same positions and null handling as the binder above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String uids = entity.getUids();
        if (uids != null) {
            stmt.bindString(3, uids);
        }
 
        String content = entity.getNewName();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(5, operator);
        }
 
        String groupId = entity.getContent();
        if (groupId != null) {
            stmt.bindString(6, groupId);
        }
        stmt.bindLong(7, entity.getCount());
        stmt.bindLong(8, entity.isManager() ? 1L: 0L);
 
        String remark = entity.getToken();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
        stmt.bindLong(10, entity.getScreenTime());
 
        HashMap<String,String> memberInfos = entity.getMemberInfos();
        if (memberInfos != null) {
            stmt.bindString(11, memberInfosConverter.a(memberInfos));
        }
 
        HashMap<String,String> remarkMemberInfos = entity.getRemarkMemberInfos();
        if (remarkMemberInfos != null) {
            stmt.bindString(12, remarkMemberInfosConverter.a(remarkMemberInfos));
        }
 
        String fMid = entity.getFMid();
        if (fMid != null) {
            stmt.bindString(13, fMid);
        }
        MethodBeat.o(33747);
    }

    /** @inheritdoc */
    @Override
    protected final void b(MsgNotice entity) {
        MethodBeat.i(33748);
        // The base attach runs first, then the entity receives the session for its member lookups.
        super.b(entity);
        // Every entity attached through this DAO gets the session here, not only entities loaded
        // from queries.
        entity.addMemberInfo(identityScope);
        MethodBeat.o(33748);
    }

    /** @inheritdoc */
    @Override
    public Long c(Cursor cursor, int offset) {
        MethodBeat.i(33749);
        Long key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        MethodBeat.o(33749);
        return key;
    }    

    /** @inheritdoc */
    @Override
    public MsgNotice d(Cursor cursor, int offset) {
        MethodBeat.i(33750);
        MsgNotice entity = new MsgNotice(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uids
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // newName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // operator
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.getInt(offset + 6), // count
            cursor.getShort(offset + 7) != 0, // manager
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // token
            cursor.getLong(offset + 9), // screenTime
            cursor.isNull(offset + 10) ? null : memberInfosConverter.a(cursor.getString(offset + 10)), // memberInfos
            cursor.isNull(offset + 11) ? null : remarkMemberInfosConverter.a(cursor.getString(offset + 11)), // remarkMemberInfos
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // fMid
        );
        MethodBeat.o(33750);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected final Long a(MsgNotice entity, long rowId) {
        MethodBeat.i(33751);
        // Writes the generated row id back so the entity now refers to its stored row.
        entity.setId(rowId);
        MethodBeat.o(33751);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long a(MsgNotice entity) {
        MethodBeat.i(33752);
        // Null entities give a null key instead of throwing.
        if(entity != null) {
            Long id = entity.getId();
            MethodBeat.o(33752);
            return id;
        } else {
            MethodBeat.o(33752);
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean a() {
        return true;
    }
    
}
