package com.melverel.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.FileFolderMessage;

import org.a.a.g;

/** 
 * DAO for table "yyw_file_model".
*/
public class YywFileModelDao extends org.a.a.a_2 {

    public static final String TABLENAME = "yyw_file_model";

    private DaoSession daoSession;

    /**
     * Properties of entity FileFolderMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static g Id;
        public final static g Size;
        public final static g Receive;
        public final static g Name;
        public final static g Cid;
        public final static g FolderCount;
        public final static g FileCount;
        public final static g FMid;

        static {
            // Ordinal order here is this table's own column order and must match both createTable
            // and readEntity.
            MethodBeat.i(33860);
            Id = new g(0, Long.class, "id", true, "_id");
            Size = new g(1, String.class, "size", false, "size");
            // Here is_receive is the third column (ordinal 2), not the seventh as in
            // office_file_model, so the two file tables do not share a layout.
            Receive = new g(2, boolean.class, "receive", false, "is_receive");
            Name = new g(3, String.class, "name", false, "name");
            Cid = new g(4, String.class, "cid", false, "cid");
            FolderCount = new g(5, int.class, "folderCount", false, "folder_count");
            FileCount = new g(6, int.class, "fileCount", false, "file_count");
            FMid = new g(7, String.class, "fMid", false, "f_mid");
            MethodBeat.o(33860);
        }
    }

    public YywFileModelDao(org.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    // Untyped overrides of the base DAO, delegating to the typed methods below.
    @Override
    public Object a(Object entity) {
        MethodBeat.i(33770);
        Long l = getKey((FileFolderMessage) entity);
        MethodBeat.o(33770);
        return l;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        MethodBeat.i(33771);
        Long l = setKey((FileFolderMessage) entity, rowId);
        MethodBeat.o(33771);
        return l;
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        MethodBeat.i(33772);
        bindValues(stmt, (FileFolderMessage) entity);
        MethodBeat.o(33772);
    }

    @Override
    protected void a(org.a.a.a.c_2 stmt, Object entity) {
        MethodBeat.i(33773);
        bindValues(stmt, (FileFolderMessage) entity);
        MethodBeat.o(33773);
    }

    @Override
    protected void b(Object entity) {
        MethodBeat.i(33776);
        attachEntity((FileFolderMessage) entity);
        MethodBeat.o(33776);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        MethodBeat.i(33774);
        Long l = readKeyFromCursor(cursor, offset);
        MethodBeat.o(33774);
        return l;
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        MethodBeat.i(33775);
        FileFolderMessage entity = readEntity(cursor, offset);
        MethodBeat.o(33775);
        return entity;
    }

    public static void createTable(org.a.a.a.a_2 db, boolean ifNotExists) {
        MethodBeat.i(33761);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.a("CREATE TABLE " + constraint + "\"yyw_file_model\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"size\" TEXT," + // 1: size
                "\"is_receive\" INTEGER NOT NULL ," + // 2: receive
                "\"name\" TEXT," + // 3: name
                "\"cid\" TEXT," + // 4: cid
                "\"folder_count\" INTEGER NOT NULL ," + // 5: folderCount
                "\"file_count\" INTEGER NOT NULL ," + // 6: fileCount
                "\"f_mid\" TEXT);"); // 7: fMid
        MethodBeat.o(33761);
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.a.a.a.a_2 db, boolean ifExists) {
        MethodBeat.i(33762);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"yyw_file_model\"";
        db.a(sql);
        MethodBeat.o(33762);
    }

    protected final void bindValues(org.a.a.a.c_2 stmt, FileFolderMessage entity) {
        MethodBeat.i(33763);
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.a(2, size);
        }
        // receive is stored as 1 or 0 in a NOT NULL column; readEntity reads it back as true for
        // any nonzero value.
        stmt.a(3, entity.isReceived() ? 1L: 0L);
 
        String name = entity.getName();
        if (name != null) {
            stmt.a(4, name);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.a(5, cid);
        }
        stmt.a(6, entity.getFolderCount());
        stmt.a(7, entity.getFileCount());
 
        String fMid = entity.getFMid();
        if (fMid != null) {
            stmt.a(8, fMid);
        }
        MethodBeat.o(33763);
    }

    protected final void bindValues(SQLiteStatement stmt, FileFolderMessage entity) {
        MethodBeat.i(33764);
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(2, size);
        }
        stmt.bindLong(3, entity.isReceived() ? 1L: 0L);
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(5, cid);
        }
        stmt.bindLong(6, entity.getFolderCount());
        stmt.bindLong(7, entity.getFileCount());
 
        String fMid = entity.getFMid();
        if (fMid != null) {
            stmt.bindString(8, fMid);
        }
        MethodBeat.o(33764);
    }

    protected final void attachEntity(FileFolderMessage entity) {
        MethodBeat.i(33765);
        super.b(entity);
        entity.setDaoSession(daoSession);
        MethodBeat.o(33765);
    }

    public Long readKeyFromCursor(Cursor cursor, int offset) {
        MethodBeat.i(33766);
        Long l = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        MethodBeat.o(33766);
        return l;
    }    

    public FileFolderMessage readEntity(Cursor cursor, int offset) {
        MethodBeat.i(33767);
        FileFolderMessage entity = new FileFolderMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // size
            cursor.getShort(offset + 2) != 0, // receive
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cid
            cursor.getInt(offset + 5), // folderCount
            cursor.getInt(offset + 6), // fileCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // fMid
        );
        MethodBeat.o(33767);
        return entity;
    }
    
    protected final Long setKey(FileFolderMessage entity, long rowId) {
        MethodBeat.i(33768);
        // Writes the rowid assigned on insert back into the entity so later updates and deletes
        // address the same row.
        entity.setId(rowId);
        Long l = rowId;
        MethodBeat.o(33768);
        return l;
    }
    
    public Long getKey(FileFolderMessage entity) {
        MethodBeat.i(33769);
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            Long id = entity.getId();
            MethodBeat.o(33769);
            return id;
        } else {
            MethodBeat.o(33769);
            return null;
        }
    }

    @Override    
    protected final boolean a() {
        // Returning true tells the base DAO that this entity's key can be read and assigned.
        return true;
    }
    
}
