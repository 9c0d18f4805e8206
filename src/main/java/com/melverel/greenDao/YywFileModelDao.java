package com.melverel.greenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.FileFolderMessage;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "yyw_file_model".
*/
public class YywFileModelDao extends AbstractDao<FileFolderMessage, Long> {

    public static final String TABLENAME = "yyw_file_model";

    private DaoSession daoSession;

    /**
     * Properties of entity FileFolderMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id;
        public final static Property Size;
        public final static Property Receive;
        public final static Property Name;
        public final static Property Cid;
        public final static Property FolderCount;
        public final static Property FileCount;
        public final static Property FMid;

        static {
            // Ordinal order here is this table's own column order and must match both createTable
            // and readEntity.
            MethodBeat.i(33860);
            Id = new Property(0, Long.class, "id", true, "_id");
            Size = new Property(1, String.class, "size", false, "size");
            // Here is_receive is the third column (ordinal 2), not the seventh as in
            // office_file_model, so the two file tables do not share a layout.
            Receive = new Property(2, boolean.class, "receive", false, "is_receive");
            Name = new Property(3, String.class, "name", false, "name");
            Cid = new Property(4, String.class, "cid", false, "cid");
            FolderCount = new Property(5, int.class, "folderCount", false, "folder_count");
            FileCount = new Property(6, int.class, "fileCount", false, "file_count");
            FMid = new Property(7, String.class, "fMid", false, "f_mid");
            MethodBeat.o(33860);
        }
    }

    public YywFileModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    // Untyped overrides of the base DAO, delegating to the typed methods below.














    public static void createTable(Database db, boolean ifNotExists) {
        MethodBeat.i(33761);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"yyw_file_model\" (" +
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
    public static void dropTable(Database db, boolean ifExists) {
        MethodBeat.i(33762);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"yyw_file_model\"";
        db.execSQL(sql);
        MethodBeat.o(33762);
    }

    protected final void bindValues(DatabaseStatement stmt, FileFolderMessage entity) {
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
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
        MethodBeat.o(33765);
    }

    public Long readKey(Cursor cursor, int offset) {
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
    
    protected final Long updateKeyAfterInsert(FileFolderMessage entity, long rowId) {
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
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that this entity's key can be read and assigned.
        return true;
    }

    @Override
    public boolean hasKey(FileFolderMessage entity) {
        return getKey(entity) != null;
    }

    @Override
    public void readEntity(Cursor cursor, FileFolderMessage entity, int offset) {
        // Refreshes the given entity with the values of the row at the cursor.
        DaoEntities.copyFields(readEntity(cursor, offset), entity);
    }
}
