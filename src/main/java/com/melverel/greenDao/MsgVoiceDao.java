package com.melverel.greenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;

import org.greenrobot.greendao.Property;

/**
 * DAO for the "msg_voice" table, with 11 columns at positions 0 to 10. Every mapping below depends
 * on that order.
 */
public class MsgVoiceDao extends AbstractDao<MsgVoice, Long> {

    public static final String TABLENAME = "msg_voice";

    private DaoSession session;

    /**
     * Properties of entity MsgVoice.
     */
    public static class Properties {
        /**
         * Property position n maps to bind index n+1 and cursor column offset+n.
         */
        public final static Property Id;
        public final static Property Path;
        public final static Property Source;
        public final static Property Size;
        public final static Property Duration;
        public final static Property Md5;
        public final static Property Mid;
        public final static Property VoiceId;
        public final static Property VoiceRead;
        public final static Property Content;
        public final static Property FMid;

        static {
            // Matching MethodBeat i/o numbers bracket this block for tracing. Each i needs its o
            // on every exit.
            MethodBeat.i(33714);
            Id = new Property(0, Long.class, "id", true, "_id");
            Path = new Property(1, String.class, "path", false, "path");
            Source = new Property(2, String.class, "source", false, "source");
            // size is stored as a long and duration as an int. readEntity reads them with getLong
            // and getInt to match.
            Size = new Property(3, long.class, "size", false, "size");
            Duration = new Property(4, int.class, "duration", false, "duration");
            Md5 = new Property(5, String.class, "md5", false, "md5");
            Mid = new Property(6, String.class, "mid", false, "mid");
            VoiceId = new Property(7, String.class, "voiceId", false, "voice_id");
            VoiceRead = new Property(8, boolean.class, "voiceRead", false, "voice_read");
            // The Java field is content, but the column is "voice_content", so raw SQL must use
            // the column name.
            Content = new Property(9, String.class, "content", false, "voice_content");
            FMid = new Property(10, String.class, "fMid", false, "f_mid");
            MethodBeat.o(33714);
        }
    }

    public MsgVoiceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        MethodBeat.i(33969);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // size, duration and voice_read are NOT NULL and are always bound. The TEXT columns accept
        // null and are skipped when null.
        db.execSQL("CREATE TABLE " + constraint + "\"msg_voice\" (" +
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
    public static void dropTable(Database db, boolean ifExists) {
        MethodBeat.i(33970);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"msg_voice\"";
        db.execSQL(sql);
        MethodBeat.o(33970);
    }

    /**
     * Bind indexes 1 to 11 follow the createTable column order.
     */
    protected final void bindValues(DatabaseStatement stmt, MsgVoice entity) {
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
        super.attachEntity(entity);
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
    protected final boolean isEntityUpdateable() {
        return true;
    }

    // Untyped overrides that cast and delegate to the typed methods above.

    @Override
    public boolean hasKey(MsgVoice entity) {
        return getKey(entity) != null;
    }

    @Override
    public void readEntity(Cursor cursor, MsgVoice entity, int offset) {
        // Refreshes the given entity with the values of the row at the cursor.
        DaoEntities.copyFields(readEntity(cursor, offset), entity);
    }
}
