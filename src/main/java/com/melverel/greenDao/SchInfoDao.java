package com.melverel.greenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ScheduleInfo;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "sch_info".
*/
public class SchInfoDao extends AbstractDao<ScheduleInfo, Long> {

    public static final String TABLENAME = "sch_info";

    private DaoSession daoSession;

    /**
     * Properties of entity ScheduleInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id;
        public final static Property From;
        public final static Property SchId;
        public final static Property SchType;
        public final static Property ChatGroupId;
        public final static Property FFid;

        static {
            // The ordinals 0 to 5 must match the cursor offsets used in readEntity and the column
            // order in createTable.
            MethodBeat.i(33845);
            Id = new Property(0, Long.class, "id", true, "_id");
            From = new Property(1, int.class, "from", false, "sch_from");
            SchId = new Property(2, String.class, "schId", false, "sch_id");
            SchType = new Property(3, int.class, "schType", false, "sch_type");
            ChatGroupId = new Property(4, String.class, "chatGroupId", false, "chat_group_id");
            FFid = new Property(5, Long.class, "fFid", false, "f_fid");
            MethodBeat.o(33845);
        }
    }

    public SchInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    // Untyped overrides of the base DAO, delegating to the typed methods below.














    public static void createTable(Database db, boolean ifNotExists) {
        MethodBeat.i(33921);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"sch_info\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"sch_from\" INTEGER NOT NULL ," + // 1: from
                "\"sch_id\" TEXT," + // 2: schId
                "\"sch_type\" INTEGER NOT NULL ," + // 3: schType
                "\"chat_group_id\" TEXT," + // 4: chatGroupId
                "\"f_fid\" INTEGER);"); // 5: fFid
        MethodBeat.o(33921);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        MethodBeat.i(33922);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"sch_info\"";
        db.execSQL(sql);
        MethodBeat.o(33922);
    }

    protected final void bindValues(DatabaseStatement stmt, ScheduleInfo entity) {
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
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
        MethodBeat.o(33925);
    }

    public Long readKey(Cursor cursor, int offset) {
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
    protected final Long updateKeyAfterInsert(ScheduleInfo entity, long rowId) {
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
    protected final boolean isEntityUpdateable() {
        // Tells the base DAO that this entity type has a readable and assignable key.
        return true;
    }

    @Override
    public boolean hasKey(ScheduleInfo entity) {
        return getKey(entity) != null;
    }

    @Override
    public void readEntity(Cursor cursor, ScheduleInfo entity, int offset) {
        // Refreshes the given entity with the values of the row at the cursor.
        DaoEntities.copyFields(readEntity(cursor, offset), entity);
    }
}
