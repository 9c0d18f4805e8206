package com.melverel.greenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.greenDao.json.StringMapConverter;

import java.util.HashMap;

/**
 * DAO for table "msg_notice".
*/
public class MsgNoticeDao extends AbstractDao<MsgNotice, Long> {

    public static final String TABLENAME = "msg_notice";

    /**
     * Properties of entity MsgNotice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "type");
        public final static Property Uids = new Property(2, String.class, "uids", false, "uids");
        public final static Property NewName = new Property(3, String.class, "newName", false, "new_name");
        public final static Property Operator = new Property(4, String.class, "operator", false, "operator");
        public final static Property Content = new Property(5, String.class, "content", false, "content");
        /**
         * The field is named count but the column is "counts"; queries must use this property's
         * column name.
         */
        public final static Property Count = new Property(6, int.class, "count", false, "counts");
        /**
         * The field is manager but the column is "manage"; stored as 0 or 1.
         */
        public final static Property Manager = new Property(7, boolean.class, "manager", false, "manage");
        public final static Property Token = new Property(8, String.class, "token", false, "token");
        public final static Property ScreenTime = new Property(9, long.class, "screenTime", false, "screen_time");
        /**
         * Holds the converted text form of a HashMap, not a plain string field.
         */
        public final static Property MemberInfos = new Property(10, String.class, "memberInfos", false, "member_info");
        public final static Property RemarkMemberInfos = new Property(11, String.class, "remarkMemberInfos", false, "remark_member_info");
        public final static Property FMid = new Property(12, String.class, "fMid", false, "f_mid");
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

    public MsgNoticeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        MethodBeat.i(33743);
        // Stored after super, so it is set before any entity is loaded through this DAO.
        identityScope = daoSession;
        MethodBeat.o(33743);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        MethodBeat.i(33744);
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"msg_notice\" (" +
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
    public static void dropTable(Database db, boolean ifExists) {
        MethodBeat.i(33745);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"msg_notice\"";
        db.execSQL(sql);
        MethodBeat.o(33745);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgNotice entity) {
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
        stmt.bindLong(10, entity.getTimestamp());
 
        HashMap<String,String> memberInfos = entity.getMemberInfo();
        if (memberInfos != null) {
            stmt.bindString(11, memberInfosConverter.mapToJson(memberInfos));
        }
 
        HashMap<String,String> remarkMemberInfos = entity.getRemarkMemberInfo();
        if (remarkMemberInfos != null) {
            stmt.bindString(12, remarkMemberInfosConverter.mapToJson(remarkMemberInfos));
        }
 
        String fMid = entity.getFMid();
        if (fMid != null) {
            stmt.bindString(13, fMid);
        }
        MethodBeat.o(33747);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgNotice entity) {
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
        stmt.bindLong(10, entity.getTimestamp());
 
        HashMap<String,String> memberInfos = entity.getMemberInfo();
        if (memberInfos != null) {
            stmt.bindString(11, memberInfosConverter.mapToJson(memberInfos));
        }
 
        HashMap<String,String> remarkMemberInfos = entity.getRemarkMemberInfo();
        if (remarkMemberInfos != null) {
            stmt.bindString(12, remarkMemberInfosConverter.mapToJson(remarkMemberInfos));
        }
 
        String fMid = entity.getFMid();
        if (fMid != null) {
            stmt.bindString(13, fMid);
        }
        MethodBeat.o(33747);
    }

    /** @inheritdoc */
    @Override
    protected final void attachEntity(MsgNotice entity) {
        MethodBeat.i(33748);
        // The base attach runs first, then the entity receives the session for its member lookups.
        super.attachEntity(entity);
        // Every entity attached through this DAO gets the session here, not only entities loaded
        // from queries.
        entity.setDaoSession(identityScope);
        MethodBeat.o(33748);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        MethodBeat.i(33749);
        Long key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        MethodBeat.o(33749);
        return key;
    }    

    /** @inheritdoc */
    @Override
    public MsgNotice readEntity(Cursor cursor, int offset) {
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
            cursor.isNull(offset + 10) ? null : memberInfosConverter.jsonToMap(cursor.getString(offset + 10)), // memberInfos
            cursor.isNull(offset + 11) ? null : remarkMemberInfosConverter.jsonToMap(cursor.getString(offset + 11)), // remarkMemberInfos
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // fMid
        );
        MethodBeat.o(33750);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MsgNotice entity, long rowId) {
        MethodBeat.i(33751);
        // Writes the generated row id back so the entity now refers to its stored row.
        entity.setId(rowId);
        MethodBeat.o(33751);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MsgNotice entity) {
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
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(MsgNotice entity) {
        return getKey(entity) != null;
    }

    @Override
    public void readEntity(Cursor cursor, MsgNotice entity, int offset) {
        // Refreshes the given entity with the values of the row at the cursor.
        DaoEntities.copyFields(readEntity(cursor, offset), entity);
    }
}
