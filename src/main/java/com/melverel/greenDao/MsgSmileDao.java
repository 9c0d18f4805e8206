package com.melverel.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.SmileyMessage;

import org.a.a.g;

/**
 * DAO for the "msg_smiley" table. Column order here must stay the same as in createTable, the bind
 * methods and readEntity, because all of them use fixed positions.
 */
public class MsgSmileDao extends org.a.a.a_2 {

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
        public final static g Id;
        public final static g Gif;
        public final static g Cache;
        public final static g Code;
        public final static g UseCode;
        public final static g Width;
        public final static g Height;
        public final static g Utime;
        public final static g FMid;

        static {
            // The MethodBeat i/o calls with the same number bracket the block for tracing. Any new
            // exit path needs its own matching o call.
            MethodBeat.i(33937);
            Id = new g(0, Long.class, "id", true, "_id");
            Gif = new g(1, boolean.class, "gif", false, "is_gif");
            Cache = new g(2, boolean.class, "cache", false, "is_cache");
            Code = new g(3, String.class, "code", false, "code");
            UseCode = new g(4, String.class, "useCode", false, "use_code");
            Width = new g(5, int.class, "width", false, "width");
            Height = new g(6, int.class, "height", false, "height");
            // The Java field is utime but the stored column is "time". Queries built from this
            // property use the column name.
            Utime = new g(7, long.class, "utime", false, "time");
            FMid = new g(8, String.class, "fMid", false, "f_mid");
            MethodBeat.o(33937);
        }
    }

    public MsgSmileDao(org.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.a.a.a.a_2 db, boolean ifNotExists) {
        MethodBeat.i(33829);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Booleans, width, height and time are NOT NULL, so the bind methods always bind them. The
        // TEXT columns may hold null.
        db.a("CREATE TABLE " + constraint + "\"msg_smiley\" (" +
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
    public static void dropTable(org.a.a.a.a_2 db, boolean ifExists) {
        MethodBeat.i(33830);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"msg_smiley\"";
        db.a(sql);
        MethodBeat.o(33830);
    }

    /**
     * Clearing bindings first matters because null strings are skipped instead of bound. Without
     * the clear, a reused statement would keep the previous entity's value in that slot.
     */
    protected final void bindDatabaseStatement(org.a.a.a.c_2 stmt, SmileyMessage entity) {
        MethodBeat.i(33831);
        stmt.c();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so it inserts as NULL and AUTOINCREMENT assigns the
        // next rowid.
        if (id != null) {
            stmt.a(1, id);
        }
        // Booleans are stored as 1 or 0 because the column is INTEGER NOT NULL.
        stmt.a(2, entity.isGif() ? 1L: 0L);
        stmt.a(3, entity.isCache() ? 1L: 0L);
 
        String code = entity.getCode();
        if (code != null) {
            stmt.a(4, code);
        }
 
        String useCode = entity.getUseCode();
        if (useCode != null) {
            stmt.a(5, useCode);
        }
        // The OrDefault getters are used here, so the stored width and height may differ from a
        // raw field value.
        stmt.a(6, entity.getWidthOrDefault());
        stmt.a(7, entity.getHeightOrDefault());
        stmt.a(8, entity.getUtime());
 
        String fMid = entity.getFMid();
        if (fMid != null) {
            stmt.a(9, fMid);
        }
        MethodBeat.o(33831);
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
        super.b(entity);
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
    protected final boolean a() {
        return true;
    }

    // Untyped overrides that cast and delegate to the typed methods above.
    @Override
    public Object a(Object entity) {
        MethodBeat.i(33838);
        Long valueOf = getKey((SmileyMessage) entity);
        MethodBeat.o(33838);
        return valueOf;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        MethodBeat.i(33839);
        Long valueOf = updateKeyAfterInsert((SmileyMessage) entity, rowId);
        MethodBeat.o(33839);
        return valueOf;
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        MethodBeat.i(33840);
        bindValues(stmt, (SmileyMessage) entity);
        MethodBeat.o(33840);
    }

    @Override
    protected void a(org.a.a.a.c_2 stmt, Object entity) {
        MethodBeat.i(33841);
        bindDatabaseStatement(stmt, (SmileyMessage) entity);
        MethodBeat.o(33841);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        MethodBeat.i(33842);
        Long valueOf = readKey(cursor, offset);
        MethodBeat.o(33842);
        return valueOf;
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        MethodBeat.i(33843);
        SmileyMessage valueOf = readEntity(cursor, offset);
        MethodBeat.o(33843);
        return valueOf;
    }

    @Override
    protected void b(Object entity) {
        MethodBeat.i(33844);
        attachEntity((SmileyMessage) entity);
        MethodBeat.o(33844);
    }

}
