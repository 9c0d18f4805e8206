package com.melverel.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;

import org.a.a.g;

/**
 * DAO for the "msg_voice" table, with 11 columns at positions 0 to 10. Every mapping below depends
 * on that order.
 */
public class MsgVoiceDao extends org.a.a.a_2 {

    public static final String TABLENAME = "msg_voice";

    private DaoSession session;

    /**
     * Properties of entity MsgVoice.
     */
    public static class Properties {
        /**
         * Property position n maps to bind index n+1 and cursor column offset+n.
         */
        public final static g Id;
        public final static g Path;
        public final static g Source;
        public final static g Size;
        public final static g Duration;
        public final static g Md5;
        public final static g Mid;
        public final static g VoiceId;
        public final static g VoiceRead;
        public final static g Content;
        public final static g FMid;

        static {
            // Matching MethodBeat i/o numbers bracket this block for tracing. Each i needs its o
            // on every exit.
            MethodBeat.i(33714);
            Id = new g(0, Long.class, "id", true, "_id");
            Path = new g(1, String.class, "path", false, "path");
            Source = new g(2, String.class, "source", false, "source");
            // size is stored as a long and duration as an int. readEntity reads them with getLong
            // and getInt to match.
            Size = new g(3, long.class, "size", false, "size");
            Duration = new g(4, int.class, "duration", false, "duration");
            Md5 = new g(5, String.class, "md5", false, "md5");
            Mid = new g(6, String.class, "mid", false, "mid");
            VoiceId = new g(7, String.class, "voiceId", false, "voice_id");
            VoiceRead = new g(8, boolean.class, "voiceRead", false, "voice_read");
            // The Java field is content, but the column is "voice_content", so raw SQL must use
            // the column name.
            Content = new g(9, String.class, "content", false, "voice_content");
            FMid = new g(10, String.class, "fMid", false, "f_mid");
            MethodBeat.o(33714);
        }
    }

    public MsgVoiceDao(org.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.a.a.a.a_2 db, boolean ifNotExists) {
        MethodBeat.i(33969);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // size, duration and voice_read are NOT NULL and are always bound. The TEXT columns accept
        // null and are skipped when null.
        db.a("CREATE TABLE " + constraint + "\"msg_voice\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"path\" TEXT," + // 1: path
                "\"source\" TEXT," + // 2: source
                "\"size\" INTEGER NOT NULL ," + // 3: size
                "\"duration\" INTEGER NOT NULL ," + // 4: duration
                "\"md5\" TEXT," + // 5: md5
                "\"mid\" TEXT," + // 6: mid
                "\"voice_id\" TEXT," + // 7: voiceId
                "\"voice_read\" INTEGER NOT NULL ," + // 8: voiceRead
                "\"voice_content\" TEXT," + // 9: content
                "\"f_mid\" TEXT);"); // 10: fMid
        MethodBeat.o(33969);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.a.a.a.a_2 db, boolean ifExists) {
        MethodBeat.i(33970);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"msg_voice\"";
        db.a(sql);
        MethodBeat.o(33970);
    }

    /**
     * Bind indexes 1 to 11 follow the createTable column order.
     */
    protected final void bindDatabaseStatement(org.a.a.a.c_2 stmt, MsgVoice entity) {
        MethodBeat.i(33971);
        // Because null strings are not bound, clearing first stops a reused statement from keeping
        // the previous row's strings.
        stmt.c();
 
        Long id = entity.getId();
        // Without an id, slot 1 stays NULL and SQLite assigns the next AUTOINCREMENT key.
        if (id != null) {
            stmt.a(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.a(2, path);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.a(3, source);
        }
        // getSize is bound as a long. Duration is an int and is widened to long for binding.
        stmt.a(4, entity.getSize());
        stmt.a(5, entity.getDuration());
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.a(6, md5);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.a(7, mid);
        }
 
        String voiceId = entity.getVoiceId();
        if (voiceId != null) {
            stmt.a(8, voiceId);
        }
        // The boolean is stored as 1 or 0.
        stmt.a(9, entity.isVoiceRead() ? 1L: 0L);
 
        String content = entity.getContent();
        if (content != null) {
            stmt.a(10, content);
        }
 
        String fMid = entity.getFMid();
        if (fMid != null) {
            stmt.a(11, fMid);
        }
        MethodBeat.o(33971);
    }

    /**
     * This is the platform SQLiteStatement twin of bindDatabaseStatement. Indexes and null
     * handling must match in both.
     */
    protected final void bindValues(SQLiteStatement stmt, MsgVoice entity) {
        MethodBeat.i(33972);
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }
        stmt.bindLong(4, entity.getSize());
        stmt.bindLong(5, entity.getDuration());
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(6, md5);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(7, mid);
        }
 
        String voiceId = entity.getVoiceId();
        if (voiceId != null) {
            stmt.bindString(8, voiceId);
        }
        stmt.bindLong(9, entity.isVoiceRead() ? 1L: 0L);
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String fMid = entity.getFMid();
        if (fMid != null) {
            stmt.bindString(11, fMid);
        }
        MethodBeat.o(33972);
    }

    /**
     * The base class handling runs before the entity gets the session.
     */
    protected final void attachEntity(MsgVoice entity) {
        MethodBeat.i(33973);
        super.b(entity);
        entity.setDaoSession(session);
        MethodBeat.o(33973);
    }

    /**
     * A NULL key column gives a null Long, never 0.
     */
    public Long readKey(Cursor cursor, int offset) {
        MethodBeat.i(33974);
        Long valueOf = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        MethodBeat.o(33974);
        return valueOf;
    }
    
    /**
     * Column reads are relative to offset. With offset 3, for example, voiceRead is read from
     * column 11.
     */
    public MsgVoice readEntity(Cursor cursor, int offset) {
        MethodBeat.i(33975);
        MsgVoice entity = new MsgVoice(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // source
            cursor.getLong(offset + 3), // size
            cursor.getInt(offset + 4), // duration
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // md5
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // voiceId
            cursor.getShort(offset + 8) != 0, // voiceRead
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // fMid
        );
        MethodBeat.o(33975);
        return entity;
    }
    
    /**
     * This stores the rowid returned by the insert as the entity id and also returns it.
     */
    protected final Long updateKeyAfterInsert(MsgVoice entity, long rowId) {
        MethodBeat.i(33976);
        entity.setId(rowId);
        Long valueOf = rowId;
        MethodBeat.o(33976);
        return valueOf;
    }
    
    /**
     * A null entity returns a null key without throwing.
     */
    public Long getKey(MsgVoice entity) {
        MethodBeat.i(33977);
        if(entity != null) {
            Long valueOf = entity.getId();
            MethodBeat.o(33977);
            return valueOf;
        } else {
            MethodBeat.o(33977);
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
        MethodBeat.i(33978);
        Long valueOf = getKey((MsgVoice) entity);
        MethodBeat.o(33978);
        return valueOf;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        MethodBeat.i(33979);
        Long valueOf = updateKeyAfterInsert((MsgVoice) entity, rowId);
        MethodBeat.o(33979);
        return valueOf;
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        MethodBeat.i(33980);
        bindValues(stmt, (MsgVoice) entity);
        MethodBeat.o(33980);
    }

    @Override
    protected void a(org.a.a.a.c_2 stmt, Object entity) {
        MethodBeat.i(33981);
        bindDatabaseStatement(stmt, (MsgVoice) entity);
        MethodBeat.o(33981);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        MethodBeat.i(33982);
        Long valueOf = readKey(cursor, offset);
        MethodBeat.o(33982);
        return valueOf;
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        MethodBeat.i(33983);
        MsgVoice valueOf = readEntity(cursor, offset);
        MethodBeat.o(33983);
        return valueOf;
    }

    @Override
    protected void b(Object entity) {
        MethodBeat.i(33984);
        attachEntity((MsgVoice) entity);
        MethodBeat.o(33984);
    }

}
