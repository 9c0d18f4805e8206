package com.melverel.greenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "msg_file_model".
*/
public class MsgFileModelDao extends AbstractDao<MsgFileModel, Long> {

    public static final String TABLENAME = "msg_file_model";

    /**
     * Properties of entity MsgFileModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each property's ordinal is its column index in the cursor; binding uses ordinal plus
         * one, since statement parameters start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as INTEGER 0 or 1; read back as true for any non-zero value.
         */
        public final static Property Folder = new Property(1, boolean.class, "folder", false, "is_folder");
        public final static Property Ico = new Property(2, String.class, "ico", false, "ico");
        public final static Property Fid = new Property(3, String.class, "fid", false, "fid");
        public final static Property Sha1 = new Property(4, String.class, "sha1", false, "sha1");
        public final static Property S = new Property(5, long.class, "s", false, "s");
        public final static Property PickCode = new Property(6, String.class, "pickCode", false, "pick_code");
        public final static Property Name = new Property(7, String.class, "name", false, "name");
        public final static Property Gid = new Property(8, String.class, "gid", false, "gid");
        public final static Property RecPickCode = new Property(9, String.class, "recPickCode", false, "rec_pick_code");
        public final static Property Pid = new Property(10, String.class, "pid", false, "pid");
        public final static Property RecName = new Property(11, String.class, "recName", false, "rec_name");
        public final static Property RecCid = new Property(12, String.class, "recCid", false, "rec_cid");
        public final static Property RecFid = new Property(13, String.class, "recFid", false, "rec_fid");
        public final static Property Video = new Property(14, boolean.class, "video", false, "video");
        public final static Property OrgGid = new Property(15, String.class, "orgGid", false, "org_gid");
        public final static Property Definition = new Property(16, int.class, "definition", false, "definition");
        /**
         * fFid is the only nullable numeric column besides the id, so a row can have no parent and
         * never match queryByFFid.
         */
        public final static Property FFid = new Property(17, Long.class, "fFid", false, "f_fid");
    }

    /**
     * Built lazily on first use and guarded by the DAO monitor.
     */
    private Query<MsgFileModel> fidQuery;
    /**
     * A second query with the same condition as fidQuery, built and reused independently of it.
     */
    private Query<MsgFileModel> fidQueryCached;

    public MsgFileModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        MethodBeat.i(33778);
        // With ifNotExists true, calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields map to NOT NULL columns; object fields map to nullable columns and are
        // left unbound when null.
        db.execSQL("CREATE TABLE " + constraint + "\"msg_file_model\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"is_folder\" INTEGER NOT NULL ," + // 1: folder
                "\"ico\" TEXT," + // 2: ico
                "\"fid\" TEXT," + // 3: fid
                "\"sha1\" TEXT," + // 4: sha1
                "\"s\" INTEGER NOT NULL ," + // 5: s
                "\"pick_code\" TEXT," + // 6: pickCode
                "\"name\" TEXT," + // 7: name
                "\"gid\" TEXT," + // 8: gid
                "\"rec_pick_code\" TEXT," + // 9: recPickCode
                "\"pid\" TEXT," + // 10: pid
                "\"rec_name\" TEXT," + // 11: recName
                "\"rec_cid\" TEXT," + // 12: recCid
                "\"rec_fid\" TEXT," + // 13: recFid
                "\"video\" INTEGER NOT NULL ," + // 14: video
                "\"org_gid\" TEXT," + // 15: orgGid
                "\"definition\" INTEGER NOT NULL ," + // 16: definition
                "\"f_fid\" INTEGER);"); // 17: fFid
        MethodBeat.o(33778);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        MethodBeat.i(33779);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"msg_file_model\"";
        db.execSQL(sql);
        MethodBeat.o(33779);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgFileModel entity) {
        MethodBeat.i(33781);
        // This path must bind the same positions as the other binder; a change to one must also be
        // made to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.isFolder() ? 1L: 0L);
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(3, ico);
        }
 
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(4, fid);
        }
 
        String sha1 = entity.getSha1();
        if (sha1 != null) {
            stmt.bindString(5, sha1);
        }
        stmt.bindLong(6, entity.getS());
 
        String pickCode = entity.getPickCode();
        if (pickCode != null) {
            stmt.bindString(7, pickCode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(9, gid);
        }
 
        String recPickCode = entity.getRecPickCode();
        if (recPickCode != null) {
            stmt.bindString(10, recPickCode);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(11, pid);
        }
 
        String recName = entity.getRecName();
        if (recName != null) {
            stmt.bindString(12, recName);
        }
 
        String recCid = entity.getRecCid();
        if (recCid != null) {
            stmt.bindString(13, recCid);
        }
 
        String recFid = entity.getRecFid();
        if (recFid != null) {
            stmt.bindString(14, recFid);
        }
        stmt.bindLong(15, entity.isVideo() ? 1L: 0L);
 
        String orgGid = entity.getOrgGid();
        if (orgGid != null) {
            stmt.bindString(16, orgGid);
        }
        stmt.bindLong(17, entity.getDefinition());
 
        Long fFid = entity.getFFid();
        if (fFid != null) {
            stmt.bindLong(18, fFid);
        }
        MethodBeat.o(33781);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgFileModel entity) {
        MethodBeat.i(33781);
        // This path must bind the same positions as the other binder; a change to one must also be
        // made to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.isFolder() ? 1L: 0L);
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(3, ico);
        }
 
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(4, fid);
        }
 
        String sha1 = entity.getSha1();
        if (sha1 != null) {
            stmt.bindString(5, sha1);
        }
        stmt.bindLong(6, entity.getS());
 
        String pickCode = entity.getPickCode();
        if (pickCode != null) {
            stmt.bindString(7, pickCode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(9, gid);
        }
 
        String recPickCode = entity.getRecPickCode();
        if (recPickCode != null) {
            stmt.bindString(10, recPickCode);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(11, pid);
        }
 
        String recName = entity.getRecName();
        if (recName != null) {
            stmt.bindString(12, recName);
        }
 
        String recCid = entity.getRecCid();
        if (recCid != null) {
            stmt.bindString(13, recCid);
        }
 
        String recFid = entity.getRecFid();
        if (recFid != null) {
            stmt.bindString(14, recFid);
        }
        stmt.bindLong(15, entity.isVideo() ? 1L: 0L);
 
        String orgGid = entity.getOrgGid();
        if (orgGid != null) {
            stmt.bindString(16, orgGid);
        }
        stmt.bindLong(17, entity.getDefinition());
 
        Long fFid = entity.getFFid();
        if (fFid != null) {
            stmt.bindLong(18, fFid);
        }
        MethodBeat.o(33781);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        MethodBeat.i(33782);
        // The key sits at offset + 0; a NULL id gives a null key, not 0.
        Long key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        MethodBeat.o(33782);
        return key;
    }    

    /** @inheritdoc */
    @Override
    public MsgFileModel readEntity(Cursor cursor, int offset) {
        MethodBeat.i(33783);
        MsgFileModel entity = new MsgFileModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // folder
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ico
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sha1
            cursor.getLong(offset + 5), // s
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pickCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // recPickCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // recName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // recCid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // recFid
            cursor.getShort(offset + 14) != 0, // video
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // orgGid
            cursor.getInt(offset + 16), // definition
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // fFid
        );
        MethodBeat.o(33783);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MsgFileModel entity, long rowId) {
        MethodBeat.i(33784);
        // Copies the generated row id back into the entity so later updates and deletes address
        // that row.
        entity.setId(rowId);
        MethodBeat.o(33784);
        return rowId;
    }
        
    /** @inheritdoc */
    @Override
    public Long getKey(MsgFileModel entity) {
        MethodBeat.i(33785);
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            Long id = entity.getId();
            MethodBeat.o(33785);
            return id;
        } else {
            MethodBeat.o(33785);
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true here declares that the entity has a key the DAO can use.
        return true;
    }
    
    /** Lists the entities whose fFid equals the given value. */
    public List<MsgFileModel> queryByFFid(Long ffid) {
        MethodBeat.i(33786);
        // Only creation of the shared query is synchronized; the query itself is run on a copy
        // taken from b().
        synchronized (this) {
            if (fidQuery == null) {
                QueryBuilder<MsgFileModel> queryBuilder = queryBuilder();
                // Placeholder condition; the real value is set per call through parameter 0.
                queryBuilder.where(Properties.FFid.eq(null));
                fidQuery = queryBuilder.build();
            }
        }
        // Each call works on its own copy, so concurrent callers do not overwrite one another's
        // parameter.
        Query<MsgFileModel> query = fidQuery.forCurrentThread();
        // Passing null here binds NULL to an equality test, which matches no rows in SQL.
        query.setParameter(0, ffid);
        List<MsgFileModel> list = query.list();
        MethodBeat.o(33786);
        return list;
    }

    /** Lists the entities whose fFid equals the given value, using a second lazily built query. */
    public List<MsgFileModel> queryByFFidCached(Long ffid) {
        MethodBeat.i(33787);
        synchronized (this) {
            if (fidQueryCached == null) {
                QueryBuilder<MsgFileModel> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.FFid.eq(null));
                fidQueryCached = queryBuilder.build();
            }
        }
        // Same pattern as queryByFFid; the copy keeps the parameter set per call.
        Query<MsgFileModel> query = fidQueryCached.forCurrentThread();
        query.setParameter(0, ffid);
        List<MsgFileModel> list = query.list();
        MethodBeat.o(33787);
        return list;
    }

    @Override
    public boolean hasKey(MsgFileModel entity) {
        return getKey(entity) != null;
    }

    @Override
    public void readEntity(Cursor cursor, MsgFileModel entity, int offset) {
        // Refreshes the given entity with the values of the row at the cursor.
        DaoEntities.copyFields(readEntity(cursor, offset), entity);
    }
}
