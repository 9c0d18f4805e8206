package com.melverel.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.OfficeFolder;

import org.a.a.g;

/** 
 * DAO for table "office_file_model".
*/
public class OfficeFileModelDao extends org.a.a.a_2 {

    public static final String TABLENAME = "office_file_model";

    private DaoSession daoSession;

    /**
     * Properties of entity OfficeFolder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static g Id;
        public final static g Size;
        public final static g Name;
        public final static g Cid;
        public final static g FolderCount;
        public final static g FileCount;
        public final static g Receive;
        public final static g FMid;

        static {
            // Each Properties entry pairs an ordinal with the cursor column of the same index, for
            // example Receive is 6 and is read at offset + 6, so the ordinals must stay in step
            // with createTable.
            MethodBeat.i(33859);
            Id = new g(0, Long.class, "id", true, "_id");
            Size = new g(1, String.class, "size", false, "size");
            Name = new g(2, String.class, "name", false, "name");
            Cid = new g(3, String.class, "cid", false, "cid");
            FolderCount = new g(4, int.class, "folderCount", false, "folder_count");
            FileCount = new g(5, int.class, "fileCount", false, "file_count");
            Receive = new g(6, boolean.class, "receive", false, "is_receive");
            FMid = new g(7, String.class, "fMid", false, "f_mid");
            MethodBeat.o(33859);
        }
    }

    public OfficeFileModelDao(org.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    // Untyped overrides of the base DAO, delegating to the typed methods below.
    @Override
    public Object a(Object entity) {
        MethodBeat.i(33914);
        Long l = getKey((OfficeFolder) entity);
        MethodBeat.o(33914);
        return l;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        MethodBeat.i(33915);
        Long l = setKey((OfficeFolder) entity, rowId);
        MethodBeat.o(33915);
        return l;
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        MethodBeat.i(33916);
        bindValues(stmt, (OfficeFolder) entity);
        MethodBeat.o(33916);
    }

    @Override
    protected void a(org.a.a.a.c_2 stmt, Object entity) {
        MethodBeat.i(33917);
        bindValues(stmt, (OfficeFolder) entity);
        MethodBeat.o(33917);
    }

    @Override
    protected void b(Object entity) {
        MethodBeat.i(33920);
        attachEntity((OfficeFolder) entity);
        MethodBeat.o(33920);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        MethodBeat.i(33918);
        Long l = readKeyFromCursor(cursor, offset);
        MethodBeat.o(33918);
        return l;
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        MethodBeat.i(33919);
        OfficeFolder entity = readEntity(cursor, offset);
        MethodBeat.o(33919);
        return entity;
    }

    public static void createTable(org.a.a.a.a_2 db, boolean ifNotExists) {
        MethodBeat.i(33905);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.a("CREATE TABLE " + constraint + "\"office_file_model\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"size\" TEXT," + // 1: size
                "\"name\" TEXT," + // 2: name
                "\"cid\" TEXT," + // 3: cid
                "\"folder_count\" INTEGER NOT NULL ," + // 4: folderCount
                "\"file_count\" INTEGER NOT NULL ," + // 5: fileCount
                "\"is_receive\" INTEGER NOT NULL ," + // 6: receive
                "\"f_mid\" TEXT NOT NULL );"); // 7: fMid
        MethodBeat.o(33905);
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.a.a.a.a_2 db, boolean ifExists) {
        MethodBeat.i(33906);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"office_file_model\"";
        db.a(sql);
        MethodBeat.o(33906);
    }

    protected final void bindValues(org.a.a.a.c_2 stmt, OfficeFolder entity) {
        MethodBeat.i(33907);
        stmt.c();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound after the clear, so SQLite writes NULL and the
        // AUTOINCREMENT key assigns the next rowid.
        if (id != null) {
            // Bind indexes are 1-based and follow the column order in createTable, so index 1 is
            // _id and index 8 is f_mid; reordering columns there means renumbering every bind here
            // and every offset in readEntity.
            stmt.a(1, id);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.a(2, size);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.a(3, name);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.a(4, cid);
        }
        stmt.a(5, entity.getFolderCount());
        stmt.a(6, entity.getFileCount());
        // The boolean is stored as 1 or 0 in an INTEGER column, and readEntity turns any nonzero
        // value back into true.
        stmt.a(7, entity.isReceive() ? 1L: 0L);
        // f_mid is declared NOT NULL, and fMid is bound without a null check, so an entity with no
        // fMid cannot be stored; the other bindValues binds it the same way.
        stmt.a(8, entity.getFMid());
        MethodBeat.o(33907);
    }

    protected final void bindValues(SQLiteStatement stmt, OfficeFolder entity) {
        MethodBeat.i(33908);
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(2, size);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(4, cid);
        }
        stmt.bindLong(5, entity.getFolderCount());
        stmt.bindLong(6, entity.getFileCount());
        stmt.bindLong(7, entity.isReceive() ? 1L: 0L);
        // As in the other bindValues, fMid is bound unconditionally to match the NOT NULL f_mid
        // column.
        stmt.bindString(8, entity.getFMid());
        MethodBeat.o(33908);
    }

    protected final void attachEntity(OfficeFolder entity) {
        MethodBeat.i(33909);
        super.b(entity);
        entity.setDaoSession(daoSession);
        MethodBeat.o(33909);
    }

    public Long readKeyFromCursor(Cursor cursor, int offset) {
        MethodBeat.i(33910);
        // offset is where this entity's columns start in the cursor row, so the key column sits at
        // offset + 0.
        Long l = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        MethodBeat.o(33910);
        return l;
    }    

    public OfficeFolder readEntity(Cursor cursor, int offset) {
        MethodBeat.i(33911);
        // Columns are read by position, offset + 0 through offset + 7, in the same order as
        // Properties and createTable; nullable text columns become null, while NOT NULL counts and
        // the flag are read directly.
        OfficeFolder entity = new OfficeFolder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // size
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cid
            cursor.getInt(offset + 4), // folderCount
            cursor.getInt(offset + 5), // fileCount
            cursor.getShort(offset + 6) != 0, // receive
            cursor.getString(offset + 7) // fMid
        );
        MethodBeat.o(33911);
        return entity;
    }
    
    protected final Long setKey(OfficeFolder entity, long rowId) {
        MethodBeat.i(33912);
        // After an insert the new rowid is written back into the entity, so a later update or
        // delete addresses the same row.
        entity.setId(rowId);
        Long l = rowId;
        MethodBeat.o(33912);
        return l;
    }
    
    public Long getKey(OfficeFolder entity) {
        MethodBeat.i(33913);
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            Long id = entity.getId();
            MethodBeat.o(33913);
            return id;
        } else {
            MethodBeat.o(33913);
            return null;
        }
    }

    @Override    
    protected final boolean a() {
        // Returning true tells the base DAO that entities of this type carry a key it can read and
        // assign.
        return true;
    }
    
}
