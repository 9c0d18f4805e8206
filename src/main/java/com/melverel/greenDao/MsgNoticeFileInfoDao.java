package com.melverel.greenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MsgNoticeFile;

import org.greenrobot.greendao.Property;

/**
 * GreenDao的DAO
 *
 */
public class MsgNoticeFileInfoDao extends AbstractDao<MsgNoticeFile, Long> {

    /**
     * Table name; it must match the literal quoted in createTable and dropTable, which do not read
     * this constant.
     */
    public static final String TABLENAME = "msg_notice_file";
    /**
     * Kept so attachDao can hand the session to each entity it loads or stores.
     */
    private DaoSession daoConfig;















    /**
     * Each ordinal must equal the column's position in createTable, the bind index minus one and
     * the cursor offset read in readEntity. Reordering one place alone mixes up columns.
     */
    public static class Properties {
        public static final Property Id;
        public static final Property FileId;
        public static final Property Pid;
        public static final Property PName;
        public static final Property GroupId;
        public static final Property Nid;

        static {
            MethodBeat.i(33726);
            // The only key property; "_id" holds the autoincrement row id and readKey reads it at
            // offset + 0.
            Id = new Property(0, Long.class, "id", true, "_id");
            FileId = new Property(1, String.class, "fileId", false, "file_id");
            Pid = new Property(2, String.class, "pid", false, "pid");
            PName = new Property(3, String.class, "pName", false, "p_name");
            GroupId = new Property(4, String.class, "groupId", false, "groupid");
            Nid = new Property(5, Long.class, "nid", false, "nid");
            MethodBeat.o(33726);
        }
    }

    public MsgNoticeFileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoConfig = daoSession;
    }

    public static void createTable(Database db, boolean z) {
        MethodBeat.i(33796);
        // With z true, IF NOT EXISTS makes a repeat call do nothing instead of failing. Every
        // column is nullable here, which is why each value is bound only when non-null.
        db.execSQL("CREATE TABLE " + (z ? "IF NOT EXISTS " : "") + "\"msg_notice_file\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"file_id\" TEXT," + "\"pid\" TEXT," + "\"p_name\" TEXT," + "\"groupid\" TEXT," + "\"nid\" INTEGER);");
        MethodBeat.o(33796);
    }

    public static void dropTable(Database db, boolean z) {
        MethodBeat.i(33797);
        // With z true, IF EXISTS lets this run when the table is already gone.
        db.execSQL("DROP TABLE " + (z ? "IF EXISTS " : "") + "\"msg_notice_file\"");
        MethodBeat.o(33797);
    }

    protected final void bindValues(DatabaseStatement stmt, MsgNoticeFile msgNoticeFile) {
        MethodBeat.i(33799);
        // Same rule as the other overload: clear first so skipped null fields insert as NULL.
        stmt.clearBindings();
        Long id = msgNoticeFile.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        String fileId = msgNoticeFile.getFileId();
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
        String pid = msgNoticeFile.getPid();
        if (pid != null) {
            stmt.bindString(3, pid);
        }
        String pName = msgNoticeFile.getPName();
        if (pName != null) {
            stmt.bindString(4, pName);
        }
        String groupId = msgNoticeFile.getGroupId();
        if (groupId != null) {
            stmt.bindString(5, groupId);
        }
        Long nid = msgNoticeFile.getNid();
        if (nid != null) {
            stmt.bindLong(6, nid.longValue());
        }
        MethodBeat.o(33799);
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

    protected final void attachEntity(MsgNoticeFile msgNoticeFile) {
        MethodBeat.i(33800);
        super.attachEntity(msgNoticeFile);
        msgNoticeFile.setDaoSession(this.daoConfig);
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

    public Long getKey(MsgNoticeFile msgNoticeFile) {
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
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(MsgNoticeFile entity) {
        return getKey(entity) != null;
    }

    @Override
    public void readEntity(Cursor cursor, MsgNoticeFile entity, int offset) {
        // Refreshes the given entity with the values of the row at the cursor.
        DaoEntities.copyFields(readEntity(cursor, offset), entity);
    }
}
