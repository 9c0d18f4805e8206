package com.melverel.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ScheduleInfo;

import org.a.a.g;

/** 
 * DAO for table "sch_info".
*/
public class SchInfoDao extends org.a.a.a_2 {

    public static final String TABLENAME = "sch_info";

    private DaoSession daoSession;

    /**
     * Properties of entity ScheduleInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static g Id;
        public final static g From;
        public final static g SchId;
        public final static g SchType;
        public final static g ChatGroupId;
        public final static g FFid;

        static {
            // The ordinals 0 to 5 must match the cursor offsets used in readEntity and the column
            // order in createTable.
            MethodBeat.i(33845);
            Id = new g(0, Long.class, "id", true, "_id");
            From = new g(1, int.class, "from", false, "sch_from");
            SchId = new g(2, String.class, "schId", false, "sch_id");
            SchType = new g(3, int.class, "schType", false, "sch_type");
            ChatGroupId = new g(4, String.class, "chatGroupId", false, "chat_group_id");
            FFid = new g(5, Long.class, "fFid", false, "f_fid");
            MethodBeat.o(33845);
        }
    }

    public SchInfoDao(org.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    // Untyped overrides of the base DAO, delegating to the typed methods below.
    @Override
    public Object a(Object entity) {
        MethodBeat.i(33930);
        Long l = getKey((ScheduleInfo) entity);
        MethodBeat.o(33930);
        return l;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        MethodBeat.i(33931);
        Long l = setKey((ScheduleInfo) entity, rowId);
        MethodBeat.o(33931);
        return l;
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        MethodBeat.i(33932);
        bindValues(stmt, (ScheduleInfo) entity);
        MethodBeat.o(33932);
    }

    @Override
    protected void a(org.a.a.a.c_2 stmt, Object entity) {
        MethodBeat.i(33933);
        bindValues(stmt, (ScheduleInfo) entity);
        MethodBeat.o(33933);
    }

    @Override
    protected void b(Object entity) {
        MethodBeat.i(33936);
        attachEntity((ScheduleInfo) entity);
        MethodBeat.o(33936);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        MethodBeat.i(33934);
        Long l = readKeyFromCursor(cursor, offset);
        MethodBeat.o(33934);
        return l;
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        MethodBeat.i(33935);
        ScheduleInfo entity = readEntity(cursor, offset);
        MethodBeat.o(33935);
        return entity;
    }

    public static void createTable(org.a.a.a.a_2 db, boolean ifNotExists) {
        MethodBeat.i(33921);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.a("CREATE TABLE " + constraint + "\"sch_info\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"sch_from\" INTEGER NOT NULL ," + // 1: from
                "\"sch_id\" TEXT," + // 2: schId
                "\"sch_type\" INTEGER NOT NULL ," + // 3: schType
                "\"chat_group_id\" TEXT," + // 4: chatGroupId
                "\"f_fid\" INTEGER);"); // 5: fFid
        MethodBeat.o(33921);
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.a.a.a.a_2 db, boolean ifExists) {
        MethodBeat.i(33922);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"sch_info\"";
        db.a(sql);
        MethodBeat.o(33922);
    }

    protected final void bindValues(org.a.a.a.c_2 stmt, ScheduleInfo entity) {
        MethodBeat.i(33923);
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        // from and schType are NOT NULL integer columns and are always bound; the text and fFid
        // columns are bound only when non-null, otherwise they stay NULL after the clear.
        stmt.a(2, entity.getFrom());
 
        String schId = entity.getSchId();
        if (schId != null) {
            stmt.a(3, schId);
        }
        stmt.a(4, entity.getSchType());
 
        String chatGroupId = entity.getChatGroupId();
        if (chatGroupId != null) {
            stmt.a(5, chatGroupId);
        }
 
        // The fFid column is filled from getFolderId, not from a getter named after the column.
        Long fFid = entity.getFolderId();
        if (fFid != null) {
            stmt.a(6, fFid);
        }
        MethodBeat.o(33923);
    }

    protected final void bindValues(SQLiteStatement stmt, ScheduleInfo entity) {
        MethodBeat.i(33924);
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFrom());
 
        String schId = entity.getSchId();
        if (schId != null) {
            stmt.bindString(3, schId);
        }
        stmt.bindLong(4, entity.getSchType());
 
        String chatGroupId = entity.getChatGroupId();
        if (chatGroupId != null) {
            stmt.bindString(5, chatGroupId);
        }
 
        Long fFid = entity.getFolderId();
        if (fFid != null) {
            stmt.bindLong(6, fFid);
        }
        MethodBeat.o(33924);
    }

    protected final void attachEntity(ScheduleInfo entity) {
        MethodBeat.i(33925);
        super.b(entity);
        entity.setDaoSession(daoSession);
        MethodBeat.o(33925);
    }

    public Long readKeyFromCursor(Cursor cursor, int offset) {
        MethodBeat.i(33926);
        Long l = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        MethodBeat.o(33926);
        return l;
    }    

    public ScheduleInfo readEntity(Cursor cursor, int offset) {
        MethodBeat.i(33927);
        ScheduleInfo entity = new ScheduleInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // from
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // schId
            cursor.getInt(offset + 3), // schType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // chatGroupId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // fFid
        );
        MethodBeat.o(33927);
        return entity;
    }
    
    /**
     * Stores the rowid from an insert back into the entity's id.
     */
    protected final Long setKey(ScheduleInfo entity, long rowId) {
        MethodBeat.i(33928);
        entity.setId(rowId);
        Long l = rowId;
        MethodBeat.o(33928);
        return l;
    }
    
    public Long getKey(ScheduleInfo entity) {
        MethodBeat.i(33929);
        if(entity != null) {
            Long id = entity.getId();
            MethodBeat.o(33929);
            return id;
        } else {
            MethodBeat.o(33929);
            return null;
        }
    }

    @Override    
    protected final boolean a() {
        // Tells the base DAO that this entity type has a readable and assignable key.
        return true;
    }
    
}
