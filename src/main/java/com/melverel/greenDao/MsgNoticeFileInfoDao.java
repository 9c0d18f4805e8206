package com.melverel.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MsgNoticeFile;

import org.a.a.g;

/**
 * GreenDao的DAO
 *
 */
public class MsgNoticeFileInfoDao extends org.a.a.a_2 {

    /**
     * Table name; it must match the literal quoted in createTable and dropTable, which do not read
     * this constant.
     */
    public static final String TABLENAME = "msg_notice_file";
    /**
     * Kept so attachDao can hand the session to each entity it loads or stores.
     */
    private DaoSession daoConfig;

    @Override
    public Object a(Object obj) {
        MethodBeat.i(33805);
        Long keyOf = keyOf((MsgNoticeFile) obj);
        MethodBeat.o(33805);
        return keyOf;
    }

    @Override
    protected Object a(Object obj, long rowId) {
        MethodBeat.i(33806);
        Long updateKeyAfterInsert = updateKeyAfterInsert((MsgNoticeFile) obj, rowId);
        MethodBeat.o(33806);
        return updateKeyAfterInsert;
    }

    @Override
    protected void a(SQLiteStatement statement, Object obj) {
        MethodBeat.i(33807);
        bindValues(statement, (MsgNoticeFile) obj);
        MethodBeat.o(33807);
    }

    @Override
    protected void a(org.a.a.a.c_2 stmt, Object obj) {
        MethodBeat.i(33808);
        bindValues(stmt, (MsgNoticeFile) obj);
        MethodBeat.o(33808);
    }

    @Override
    protected void b(Object obj) {
        MethodBeat.i(33811);
        attachDao((MsgNoticeFile) obj);
        MethodBeat.o(33811);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        MethodBeat.i(33809);
        Long readKey = readKey(cursor, offset);
        MethodBeat.o(33809);
        return readKey;
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        MethodBeat.i(33810);
        MsgNoticeFile readEntity = readEntity(cursor, offset);
        MethodBeat.o(33810);
        return readEntity;
    }

    /**
     * Each ordinal must equal the column's position in createTable, the bind index minus one and
     * the cursor offset read in readEntity. Reordering one place alone mixes up columns.
     */
    public static class Properties {
        public static final g Id;
        public static final g FileId;
        public static final g Pid;
        public static final g PName;
        public static final g GroupId;
        public static final g Nid;

        static {
            MethodBeat.i(33726);
            // The only key property; "_id" holds the autoincrement row id and readKey reads it at
            // offset + 0.
            Id = new g(0, Long.class, "id", true, "_id");
            FileId = new g(1, String.class, "fileId", false, "file_id");
            Pid = new g(2, String.class, "pid", false, "pid");
            PName = new g(3, String.class, "pName", false, "p_name");
            GroupId = new g(4, String.class, "groupId", false, "groupid");
            Nid = new g(5, Long.class, "nid", false, "nid");
            MethodBeat.o(33726);
        }
    }

    public MsgNoticeFileInfoDao(org.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoConfig = daoSession;
    }

    public static void createTable(org.a.a.a.a_2 db, boolean z) {
        MethodBeat.i(33796);
        // With z true, IF NOT EXISTS makes a repeat call do nothing instead of failing. Every
        // column is nullable here, which is why each value is bound only when non-null.
        db.a("CREATE TABLE " + (z ? "IF NOT EXISTS " : "") + "\"msg_notice_file\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"file_id\" TEXT," + "\"pid\" TEXT," + "\"p_name\" TEXT," + "\"groupid\" TEXT," + "\"nid\" INTEGER);");
        MethodBeat.o(33796);
    }

    public static void dropTable(org.a.a.a.a_2 db, boolean z) {
        MethodBeat.i(33797);
        // With z true, IF EXISTS lets this run when the table is already gone.
        db.a("DROP TABLE " + (z ? "IF EXISTS " : "") + "\"msg_notice_file\"");
        MethodBeat.o(33797);
    }

    protected final void bindValues(org.a.a.a.c_2 stmt, MsgNoticeFile msgNoticeFile) {
        MethodBeat.i(33798);
        // Clearing comes first: a null field is skipped, not bound, so without this it would keep
        // the value bound for the previous entity instead of becoming NULL.
        stmt.c();
        Long id = msgNoticeFile.getId();
        // A null id stays NULL, so the AUTOINCREMENT key picks the new row id.
        if (id != null) {
            stmt.a(1, id.longValue());
        }
        String fileId = msgNoticeFile.getFileId();
        if (fileId != null) {
            stmt.a(2, fileId);
        }
        String pid = msgNoticeFile.getPid();
        if (pid != null) {
            stmt.a(3, pid);
        }
        String pName = msgNoticeFile.getPName();
        if (pName != null) {
            stmt.a(4, pName);
        }
        String groupId = msgNoticeFile.getGroupId();
        if (groupId != null) {
            stmt.a(5, groupId);
        }
        Long nid = msgNoticeFile.getNid();
        if (nid != null) {
            stmt.a(6, nid.longValue());
        }
        MethodBeat.o(33798);
    }

    protected final void bindValues(SQLiteStatement statement, MsgNoticeFile msgNoticeFile) {
        MethodBeat.i(33799);
        // Same rule as the other overload: clear first so skipped null fields insert as NULL.
        statement.clearBindings();
        Long id = msgNoticeFile.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        String fileId = msgNoticeFile.getFileId();
        if (fileId != null) {
            statement.bindString(2, fileId);
        }
        String pid = msgNoticeFile.getPid();
        if (pid != null) {
            statement.bindString(3, pid);
        }
        String pName = msgNoticeFile.getPName();
        if (pName != null) {
            statement.bindString(4, pName);
        }
        String groupId = msgNoticeFile.getGroupId();
        if (groupId != null) {
            statement.bindString(5, groupId);
        }
        Long nid = msgNoticeFile.getNid();
        if (nid != null) {
            statement.bindLong(6, nid.longValue());
        }
        MethodBeat.o(33799);
    }

    protected final void attachDao(MsgNoticeFile msgNoticeFile) {
        MethodBeat.i(33800);
        super.b(msgNoticeFile);
        msgNoticeFile.attachDaoSession(this.daoConfig);
        MethodBeat.o(33800);
    }

    public Long readKey(Cursor cursor, int offset) {
        MethodBeat.i(33801);
        // offset is where this entity's columns begin in the row; with offset 3, the key is read
        // from column 3.
        Long valueOf = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
        MethodBeat.o(33801);
        return valueOf;
    }

    public MsgNoticeFile readEntity(Cursor cursor, int offset) {
        MethodBeat.i(33802);
        // Each nullable column is checked with isNull so SQL NULL becomes a Java null, not 0 or an
        // empty value. The argument order must follow the Properties ordinals 0 to 5.
        MsgNoticeFile msgNoticeFile = new MsgNoticeFile(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)));
        MethodBeat.o(33802);
        return msgNoticeFile;
    }

    protected final Long updateKeyAfterInsert(MsgNoticeFile msgNoticeFile, long rowId) {
        MethodBeat.i(33803);
        // The entity gets the row id so later updates and deletes by key find the row just
        // inserted.
        msgNoticeFile.setId(Long.valueOf(rowId));
        Long valueOf = Long.valueOf(rowId);
        MethodBeat.o(33803);
        return valueOf;
    }

    public Long keyOf(MsgNoticeFile msgNoticeFile) {
        MethodBeat.i(33804);
        // A null entity has no key, so null is returned rather than failing.
        if (msgNoticeFile != null) {
            Long id = msgNoticeFile.getId();
            MethodBeat.o(33804);
            return id;
        }
        MethodBeat.o(33804);
        return null;
    }

    @Override
    protected final boolean a() {
        return true;
    }
}
