package com.melverel.greenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MsgUploadFile;

import org.greenrobot.greendao.Property;

/**
 * DAO for the "msg_upload_file" table. Property positions, the CREATE column list, the bind
 * indexes (position plus one) and the readEntity offsets must all change together.
 */
public class MsgUploadFileDao extends AbstractDao<MsgUploadFile, Long> {

    public static final String TABLENAME = "msg_upload_file";

    private DaoSession session;

    /**
     * Properties of entity MsgUploadFile.
     */
    public static class Properties {
        /**
         * Position 0 is the primary key. Positions 1 to 9 follow the order of the columns in
         * createTable.
         */
        public final static Property Id;
        public final static Property Aid;
        public final static Property Cid;
        public final static Property Path;
        public final static Property FileName;
        public final static Property ChatGroupId;
        public final static Property UpFileId;
        public final static Property UpFileSource;
        public final static Property UploadOrigin;
        public final static Property FMid;

        static {
            // This tracing bracket pairs i and o with the same number. Keep the two matched if the
            // block is changed.
            MethodBeat.i(33853);
            Id = new Property(0, Long.class, "id", true, "_id");
            Aid = new Property(1, String.class, "aid", false, "aid");
            Cid = new Property(2, String.class, "cid", false, "cid");
            Path = new Property(3, String.class, "path", false, "path");
            FileName = new Property(4, String.class, "fileName", false, "file_name");
            ChatGroupId = new Property(5, String.class, "chatGroupId", false, "chat_group_id");
            UpFileId = new Property(6, String.class, "upFileId", false, "up_file_id");
            // The Java field is upFileSource but the stored column is "upload_src".
            UpFileSource = new Property(7, String.class, "upFileSource", false, "upload_src");
            // uploadOrigin is the only non-null column besides the key, so it is bound on every
            // insert.
            UploadOrigin = new Property(8, boolean.class, "uploadOrigin", false, "upload_origin");
            FMid = new Property(9, String.class, "fMid", false, "f_mid");
            MethodBeat.o(33853);
        }
    }

    public MsgUploadFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        MethodBeat.i(33938);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id and upload_origin is a nullable TEXT column. This is why the
        // bind methods skip those columns on null.
        db.execSQL("CREATE TABLE " + constraint + "\"msg_upload_file\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"aid\" TEXT," + // 1: aid
                "\"cid\" TEXT," + // 2: cid
                "\"path\" TEXT," + // 3: path
                "\"file_name\" TEXT," + // 4: fileName
                "\"chat_group_id\" TEXT," + // 5: chatGroupId
                "\"up_file_id\" TEXT," + // 6: upFileId
                "\"upload_src\" TEXT," + // 7: upFileSource
                "\"upload_origin\" INTEGER NOT NULL ," + // 8: uploadOrigin
                "\"f_mid\" TEXT);"); // 9: fMid
        MethodBeat.o(33938);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        MethodBeat.i(33939);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"msg_upload_file\"";
        db.execSQL(sql);
        MethodBeat.o(33939);
    }

    /**
     * Bind indexes run from 1 to 10. The statement must list columns in the createTable order.
     */
    protected final void bindValues(DatabaseStatement stmt, MsgUploadFile entity) {
        MethodBeat.i(33941);
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String aid = entity.getFileName();
        if (aid != null) {
            stmt.bindString(2, aid);
        }
 
        String cid = entity.getFilePath();
        if (cid != null) {
            stmt.bindString(3, cid);
        }
 
        String path = entity.getFileType();
        if (path != null) {
            stmt.bindString(4, path);
        }
 
        String fileName = entity.getFileMd5();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
 
        String chatGroupId = entity.getFileSource();
        if (chatGroupId != null) {
            stmt.bindString(6, chatGroupId);
        }
 
        String upFileId = entity.getFileMid();
        if (upFileId != null) {
            stmt.bindString(7, upFileId);
        }
 
        String upFileSource = entity.getFileTaskId();
        if (upFileSource != null) {
            stmt.bindString(8, upFileSource);
        }
        stmt.bindLong(9, entity.isUploadedFlag() ? 1L: 0L);
 
        String fMid = entity.getFMid();
        if (fMid != null) {
            stmt.bindString(10, fMid);
        }
        MethodBeat.o(33941);
    }

    /**
     * This is the same binding as bindDatabaseStatement, on the platform SQLiteStatement. Keep the
     * two in step.
     */
    protected final void bindValues(SQLiteStatement stmt, MsgUploadFile entity) {
        MethodBeat.i(33941);
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String aid = entity.getFileName();
        if (aid != null) {
            stmt.bindString(2, aid);
        }
 
        String cid = entity.getFilePath();
        if (cid != null) {
            stmt.bindString(3, cid);
        }
 
        String path = entity.getFileType();
        if (path != null) {
            stmt.bindString(4, path);
        }
 
        String fileName = entity.getFileMd5();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
 
        String chatGroupId = entity.getFileSource();
        if (chatGroupId != null) {
            stmt.bindString(6, chatGroupId);
        }
 
        String upFileId = entity.getFileMid();
        if (upFileId != null) {
            stmt.bindString(7, upFileId);
        }
 
        String upFileSource = entity.getFileTaskId();
        if (upFileSource != null) {
            stmt.bindString(8, upFileSource);
        }
        stmt.bindLong(9, entity.isUploadedFlag() ? 1L: 0L);
 
        String fMid = entity.getFMid();
        if (fMid != null) {
            stmt.bindString(10, fMid);
        }
        MethodBeat.o(33941);
    }

    /**
     * The base class handling runs first, then the entity receives the session for lazy access.
     */
    protected final void attachEntity(MsgUploadFile entity) {
        MethodBeat.i(33942);
        super.attachEntity(entity);
        entity.setDaoSession(session);
        MethodBeat.o(33942);
    }

    /**
     * A NULL key column reads back as null instead of 0.
     */
    public Long readKey(Cursor cursor, int offset) {
        MethodBeat.i(33943);
        Long valueOf = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        MethodBeat.o(33943);
        return valueOf;
    }
    
    /**
     * Each column is read at offset + position. With offset 0, fMid is column 9. With offset 10,
     * it is column 19.
     */
    public MsgUploadFile readEntity(Cursor cursor, int offset) {
        MethodBeat.i(33944);
        MsgUploadFile entity = new MsgUploadFile(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // aid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chatGroupId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // upFileId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // upFileSource
            cursor.getShort(offset + 8) != 0, // uploadOrigin
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // fMid
        );
        MethodBeat.o(33944);
        return entity;
    }
    
    /**
     * This copies the insert rowid into the entity's id, so the object matches its row afterwards.
     */
    protected final Long updateKeyAfterInsert(MsgUploadFile entity, long rowId) {
        MethodBeat.i(33945);
        entity.setId(rowId);
        Long valueOf = rowId;
        MethodBeat.o(33945);
        return valueOf;
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    public Long getKey(MsgUploadFile entity) {
        MethodBeat.i(33946);
        if(entity != null) {
            Long valueOf = entity.getId();
            MethodBeat.o(33946);
            return valueOf;
        } else {
            MethodBeat.o(33946);
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    // Untyped overrides that cast and delegate to the typed methods above.

    @Override
    public boolean hasKey(MsgUploadFile entity) {
        return getKey(entity) != null;
    }

    @Override
    public void readEntity(Cursor cursor, MsgUploadFile entity, int offset) {
        // Refreshes the given entity with the values of the row at the cursor.
        DaoEntities.copyFields(readEntity(cursor, offset), entity);
    }
}
