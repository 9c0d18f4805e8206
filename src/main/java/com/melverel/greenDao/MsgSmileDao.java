package com.melverel.greenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.SmileyMessage;

import org.greenrobot.greendao.Property;

/**
 * DAO for the "msg_smiley" table. Column order here must stay the same as in createTable, the bind
 * methods and readEntity, because all of them use fixed positions.
 */
public class MsgSmileDao extends AbstractDao<SmileyMessage, Long> {

    public static final String TABLENAME = "msg_smiley";

    private DaoSession session;

    /**
     * Properties of entity SmileyMessage.
     */
    public static class Properties {
        /**
         * Each property's first argument is its zero-based column position. The bind methods use
         * that position plus one, because SQLite bind indexes start at 1.
         */
        public final static Property Id;
        public final static Property Gif;
        public final static Property Cache;
        public final static Property Code;
        public final static Property UseCode;
        public final static Property Width;
        public final static Property Height;
        public final static Property Utime;
        public final static Property FMid;

        static {
            // The MethodBeat i/o calls with the same number bracket the block for tracing. Any new
            // exit path needs its own matching o call.
            MethodBeat.i(33937);
            Id = new Property(0, Long.class, "id", true, "_id");
            Gif = new Property(1, boolean.class, "gif", false, "is_gif");
            Cache = new Property(2, boolean.class, "cache", false, "is_cache");
            Code = new Property(3, String.class, "code", false, "code");
            UseCode = new Property(4, String.class, "useCode", false, "use_code");
            Width = new Property(5, int.class, "width", false, "width");
            Height = new Property(6, int.class, "height", false, "height");
            // The Java field is utime but the stored column is "time". Queries built from this
            // property use the column name.
            Utime = new Property(7, long.class, "utime", false, "time");
            FMid = new Property(8, String.class, "fMid", false, "f_mid");
            MethodBeat.o(33937);
        }
    }

    public MsgSmileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        MethodBeat.i(33829);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Booleans, width, height and time are NOT NULL, so the bind methods always bind them. The
        // TEXT columns may hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"msg_smiley\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"is_gif\" INTEGER NOT NULL ," + // 1: gif
                "\"is_cache\" INTEGER NOT NULL ," + // 2: cache
                "\"code\" TEXT," + // 3: code
                "\"use_code\" TEXT," + // 4: useCode
                "\"width\" INTEGER NOT NULL ," + // 5: width
                "\"height\" INTEGER NOT NULL ," + // 6: height
                "\"time\" INTEGER NOT NULL ," + // 7: utime
                "\"f_mid\" TEXT);"); // 8: fMid
        MethodBeat.o(33829);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        MethodBeat.i(33830);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"msg_smiley\"";
        db.execSQL(sql);
        MethodBeat.o(33830);
    }

    /**
     * Clearing bindings first matters because null strings are skipped instead of bound. Without
     * the clear, a reused statement would keep the previous entity's value in that slot.
     */
    protected final void bindValues(DatabaseStatement stmt, SmileyMessage entity) {
        MethodBeat.i(33832);
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.isGif() ? 1L: 0L);
        stmt.bindLong(3, entity.isCache() ? 1L: 0L);
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String useCode = entity.getUseCode();
        if (useCode != null) {
            stmt.bindString(5, useCode);
        }
        stmt.bindLong(6, entity.getWidthOrDefault());
        stmt.bindLong(7, entity.getHeightOrDefault());
        stmt.bindLong(8, entity.getUtime());
 
        String fMid = entity.getFMid();
        if (fMid != null) {
            stmt.bindString(9, fMid);
        }
        MethodBeat.o(33832);
    }

    /**
     * This mirrors bindDatabaseStatement for a plain SQLiteStatement. Any column change has to be
     * made in both methods.
     */
    protected final void bindValues(SQLiteStatement stmt, SmileyMessage entity) {
        MethodBeat.i(33832);
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.isGif() ? 1L: 0L);
        stmt.bindLong(3, entity.isCache() ? 1L: 0L);
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String useCode = entity.getUseCode();
        if (useCode != null) {
            stmt.bindString(5, useCode);
        }
        stmt.bindLong(6, entity.getWidthOrDefault());
        stmt.bindLong(7, entity.getHeightOrDefault());
        stmt.bindLong(8, entity.getUtime());
 
        String fMid = entity.getFMid();
        if (fMid != null) {
            stmt.bindString(9, fMid);
        }
        MethodBeat.o(33832);
    }

    /**
     * The super call runs before the session is handed to the entity.
     */
    protected final void attachEntity(SmileyMessage entity) {
        MethodBeat.i(33833);
        super.attachEntity(entity);
        entity.attachDaoSession(session);
        MethodBeat.o(33833);
    }

    /**
     * The key sits at offset, the first column of this entity's run in the cursor. A SQL NULL
     * there reads as a null key, not 0.
     */
    public Long readKey(Cursor cursor, int offset) {
        MethodBeat.i(33834);
        Long valueOf = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        MethodBeat.o(33834);
        return valueOf;
    }
    
    /**
     * Columns are read at offset + position, so a cursor that joins several tables can pass the
     * start of this entity's columns. For example, with offset 5, code is read from column 8.
     */
    public SmileyMessage readEntity(Cursor cursor, int offset) {
        MethodBeat.i(33835);
        SmileyMessage entity = new SmileyMessage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // gif
            cursor.getShort(offset + 2) != 0, // cache
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // useCode
            cursor.getInt(offset + 5), // width
            cursor.getInt(offset + 6), // height
            cursor.getLong(offset + 7), // utime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // fMid
        );
        MethodBeat.o(33835);
        return entity;
    }
    
    /**
     * This writes the rowid from the insert back into the entity, so a later update or delete of
     * the same object finds its row.
     */
    protected final Long updateKeyAfterInsert(SmileyMessage entity, long rowId) {
        MethodBeat.i(33836);
        entity.setId(rowId);
        Long valueOf = rowId;
        MethodBeat.o(33836);
        return valueOf;
    }
    
    /**
     * A null entity returns a null key instead of throwing.
     */
    public Long getKey(SmileyMessage entity) {
        MethodBeat.i(33837);
        if(entity != null) {
            Long valueOf = entity.getId();
            MethodBeat.o(33837);
            return valueOf;
        } else {
            MethodBeat.o(33837);
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    // Untyped overrides that cast and delegate to the typed methods above.

    @Override
    public boolean hasKey(SmileyMessage entity) {
        return getKey(entity) != null;
    }

    @Override
    public void readEntity(Cursor cursor, SmileyMessage entity, int offset) {
        // Refreshes the given entity with the values of the row at the cursor.
        DaoEntities.copyFields(readEntity(cursor, offset), entity);
    }
}
