package com.melverel.greenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.OfficeFolder;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "office_file_model".
*/
public class OfficeFileModelDao extends AbstractDao<OfficeFolder, Long> {

    public static final String TABLENAME = "office_file_model";

    private DaoSession daoSession;

    /**
     * Properties of entity OfficeFolder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id;
        public final static Property Size;
        public final static Property Name;
        public final static Property Cid;
        public final static Property FolderCount;
        public final static Property FileCount;
        public final static Property Receive;
        public final static Property FMid;

        static {
            // Each Properties entry pairs an ordinal with the cursor column of the same index, for
            // example Receive is 6 and is read at offset + 6, so the ordinals must stay in step
            // with createTable.
            MethodBeat.i(33859);
            Id = new Property(0, Long.class, "id", true, "_id");
            Size = new Property(1, String.class, "size", false, "size");
            Name = new Property(2, String.class, "name", false, "name");
            Cid = new Property(3, String.class, "cid", false, "cid");
            FolderCount = new Property(4, int.class, "folderCount", false, "folder_count");
            FileCount = new Property(5, int.class, "fileCount", false, "file_count");
            Receive = new Property(6, boolean.class, "receive", false, "is_receive");
            FMid = new Property(7, String.class, "fMid", false, "f_mid");
            MethodBeat.o(33859);
        }
    }

    public OfficeFileModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    // Untyped overrides of the base DAO, delegating to the typed methods below.














    public static void createTable(Database db, boolean ifNotExists) {
        MethodBeat.i(33905);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"office_file_model\" (" +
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
    public static void dropTable(Database db, boolean ifExists) {
        MethodBeat.i(33906);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"office_file_model\"";
        db.execSQL(sql);
        MethodBeat.o(33906);
    }

    protected final void bindValues(DatabaseStatement stmt, OfficeFolder entity) {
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
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
        MethodBeat.o(33909);
    }

    public Long readKey(Cursor cursor, int offset) {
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
    
    protected final Long updateKeyAfterInsert(OfficeFolder entity, long rowId) {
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
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that entities of this type carry a key it can read and
        // assign.
        return true;
    }

    @Override
    public boolean hasKey(OfficeFolder entity) {
        return getKey(entity) != null;
    }

    @Override
    public void readEntity(Cursor cursor, OfficeFolder entity, int offset) {
        // Refreshes the given entity with the values of the row at the cursor.
        DaoEntities.copyFields(readEntity(cursor, offset), entity);
    }
}
