package com.melverel.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MsgUploadFile;

import org.a.a.g;

/**
 * DAO for the "msg_upload_file" table. Property positions, the CREATE column list, the bind
 * indexes (position plus one) and the readEntity offsets must all change together.
 */
public class MsgUploadFileDao extends org.a.a.a_2 {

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
        public final static g Id;
        public final static g Aid;
        public final static g Cid;
        public final static g Path;
        public final static g FileName;
        public final static g ChatGroupId;
        public final static g UpFileId;
        public final static g UpFileSource;
        public final static g UploadOrigin;
        public final static g FMid;

        static {
            // This tracing bracket pairs i and o with the same number. Keep the two matched if the
            // block is changed.
            MethodBeat.i(33853);
            Id = new g(0, Long.class, "id", true, "_id");
            Aid = new g(1, String.class, "aid", false, "aid");
            Cid = new g(2, String.class, "cid", false, "cid");
            Path = new g(3, String.class, "path", false, "path");
            FileName = new g(4, String.class, "fileName", false, "file_name");
            ChatGroupId = new g(5, String.class, "chatGroupId", false, "chat_group_id");
            UpFileId = new g(6, String.class, "upFileId", false, "up_file_id");
            // The Java field is upFileSource but the stored column is "upload_src".
            UpFileSource = new g(7, String.class, "upFileSource", false, "upload_src");
            // uploadOrigin is the only non-null column besides the key, so it is bound on every
            // insert.
            UploadOrigin = new g(8, boolean.class, "uploadOrigin", false, "upload_origin");
            FMid = new g(9, String.class, "fMid", false, "f_mid");
            MethodBeat.o(33853);
        }
    }

    public MsgUploadFileDao(org.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.a.a.a.a_2 db, boolean ifNotExists) {
        MethodBeat.i(33938);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id and upload_origin is a nullable TEXT column. This is why the
        // bind methods skip those columns on null.
        db.a("CREATE TABLE " + constraint + "\"msg_upload_file\" (" +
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
    public static void dropTable(org.a.a.a.a_2 db, boolean ifExists) {
        MethodBeat.i(33939);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"msg_upload_file\"";
        db.a(sql);
        MethodBeat.o(33939);
    }

    /**
     * Bind indexes run from 1 to 10. The statement must list columns in the createTable order.
     */
    protected final void bindDatabaseStatement(org.a.a.a.c_2 stmt, MsgUploadFile entity) {
        MethodBeat.i(33940);
        // Clearing is needed because null strings leave their slot untouched. Otherwise a reused
        // statement would carry over the last entity's value.
        stmt.c();
 
        Long id = entity.getId();
        // A null id is left unbound, so the row gets an AUTOINCREMENT key.
        if (id != null) {
            stmt.a(1, id);
        }
 
        String aid = entity.getFileName();
        if (aid != null) {
            stmt.a(2, aid);
        }
 
        String cid = entity.getFilePath();
        if (cid != null) {
            stmt.a(3, cid);
        }
 
        String path = entity.getFileType();
        if (path != null) {
            stmt.a(4, path);
        }
 
        String fileName = entity.getFileMd5();
        if (fileName != null) {
            stmt.a(5, fileName);
        }
 
        String chatGroupId = entity.getFileSource();
        if (chatGroupId != null) {
            stmt.a(6, chatGroupId);
        }
 
        String upFileId = entity.getFileMid();
        if (upFileId != null) {
            stmt.a(7, upFileId);
        }
 
        String upFileSource = entity.getFileTaskId();
        if (upFileSource != null) {
            stmt.a(8, upFileSource);
        }
        // The boolean is stored as 1 or 0 in the NOT NULL column.
        stmt.a(9, entity.isUploadedFlag() ? 1L: 0L);
 
        String fMid = entity.getFMid();
        if (fMid != null) {
            stmt.a(10, fMid);
        }
        MethodBeat.o(33940);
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
        super.b(entity);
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
    protected final boolean a() {
        return true;
    }

    // Untyped overrides that cast and delegate to the typed methods above.
    @Override
    public Object a(Object entity) {
        MethodBeat.i(33947);
        Long valueOf = getKey((MsgUploadFile) entity);
        MethodBeat.o(33947);
        return valueOf;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        MethodBeat.i(33948);
        Long valueOf = updateKeyAfterInsert((MsgUploadFile) entity, rowId);
        MethodBeat.o(33948);
        return valueOf;
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        MethodBeat.i(33949);
        bindValues(stmt, (MsgUploadFile) entity);
        MethodBeat.o(33949);
    }

    @Override
    protected void a(org.a.a.a.c_2 stmt, Object entity) {
        MethodBeat.i(33950);
        bindDatabaseStatement(stmt, (MsgUploadFile) entity);
        MethodBeat.o(33950);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        MethodBeat.i(33951);
        Long valueOf = readKey(cursor, offset);
        MethodBeat.o(33951);
        return valueOf;
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        MethodBeat.i(33952);
        MsgUploadFile valueOf = readEntity(cursor, offset);
        MethodBeat.o(33952);
        return valueOf;
    }

    @Override
    protected void b(Object entity) {
        MethodBeat.i(33953);
        attachEntity((MsgUploadFile) entity);
        MethodBeat.o(33953);
    }

}
