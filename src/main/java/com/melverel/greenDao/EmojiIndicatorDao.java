package com.melverel.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "emotion_indicator".
*/
public class EmojiIndicatorDao extends AbstractDao<EmojiPack, String> {

    public static final String TABLENAME = "emotion_indicator";

    /**
     * Properties of entity EmojiPack.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 11 are the cursor offsets in readEntity; statement bind indexes are the
         * ordinals plus one.
         */
        public final static Property Face_id;
        public final static Property Title;
        public final static Property Fcount;
        public final static Property Icon;
        public final static Property Utime;
        public final static Property Lutime;
        public final static Property IsFromLocal;
        public final static Property Code;
        public final static Property Gid;
        public final static Property Add_count;
        public final static Property Desc;
        public final static Property Type;

        static {
            MethodBeat.i(33812);
            // face_id is the primary key and a String, which is why the DAO key type is String.
            Face_id = new Property(0, String.class, "face_id", true, "face_id");
            Title = new Property(1, String.class, "title", false, "title");
            Fcount = new Property(2, String.class, "fcount", false, "fcount");
            Icon = new Property(3, String.class, "icon", false, "icon");
            Utime = new Property(4, String.class, "utime", false, "utime");
            Lutime = new Property(5, String.class, "lutime", false, "lutime");
            // Stored in an INTEGER column as 1 or 0 and read back as true for any non-zero value.
            IsFromLocal = new Property(6, boolean.class, "isFromLocal", false, "isFromLocal");
            Code = new Property(7, String.class, "code", false, "code");
            Gid = new Property(8, String.class, "gid", false, "gid");
            Add_count = new Property(9, int.class, "add_count", false, "add_count");
            Desc = new Property(10, String.class, "desc", false, "desc");
            Type = new Property(11, int.class, "type", false, "type");
            MethodBeat.o(33812);
        }
    }


    public EmojiIndicatorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        MethodBeat.i(33863);
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property ordinals and the bind indexes in both bindValues
        // overloads.
        db.execSQL("CREATE TABLE " + constraint + "\"emotion_indicator\" (" +
                "\"face_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: face_id
                "\"title\" TEXT," + // 1: title
                "\"fcount\" TEXT," + // 2: fcount
                "\"icon\" TEXT," + // 3: icon
                "\"utime\" TEXT," + // 4: utime
                "\"lutime\" TEXT," + // 5: lutime
                "\"isFromLocal\" INTEGER NOT NULL ," + // 6: isFromLocal
                "\"code\" TEXT," + // 7: code
                "\"gid\" TEXT," + // 8: gid
                "\"add_count\" INTEGER NOT NULL ," + // 9: add_count
                "\"desc\" TEXT," + // 10: desc
                "\"type\" INTEGER NOT NULL );"); // 11: type
        MethodBeat.o(33863);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        MethodBeat.i(33864);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"emotion_indicator\"";
        db.execSQL(sql);
        MethodBeat.o(33864);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmojiPack entity) {
        MethodBeat.i(33866);
        stmt.clearBindings();
 
        String face_id = entity.getFaceId();
        if (face_id != null) {
            stmt.bindString(1, face_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String fcount = entity.getFcount();
        if (fcount != null) {
            stmt.bindString(3, fcount);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        String utime = entity.getUtime();
        if (utime != null) {
            stmt.bindString(5, utime);
        }
 
        String lutime = entity.getLutime();
        if (lutime != null) {
            stmt.bindString(6, lutime);
        }
        stmt.bindLong(7, entity.isFromLocal() ? 1L: 0L);
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(8, code);
        }
 
        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(9, gid);
        }
        stmt.bindLong(10, entity.getAddCount());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(11, desc);
        }
        stmt.bindLong(12, entity.getType());
        MethodBeat.o(33866);
    }

    /**
     * Same bindings as the DatabaseStatement overload; both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EmojiPack entity) {
        MethodBeat.i(33866);
        stmt.clearBindings();
 
        String face_id = entity.getFaceId();
        if (face_id != null) {
            stmt.bindString(1, face_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String fcount = entity.getFcount();
        if (fcount != null) {
            stmt.bindString(3, fcount);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        String utime = entity.getUtime();
        if (utime != null) {
            stmt.bindString(5, utime);
        }
 
        String lutime = entity.getLutime();
        if (lutime != null) {
            stmt.bindString(6, lutime);
        }
        stmt.bindLong(7, entity.isFromLocal() ? 1L: 0L);
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(8, code);
        }
 
        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(9, gid);
        }
        stmt.bindLong(10, entity.getAddCount());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(11, desc);
        }
        stmt.bindLong(12, entity.getType());
        MethodBeat.o(33866);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        MethodBeat.i(33867);
        // A NULL face_id reads as a null key.
        String string = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        MethodBeat.o(33867);
        return string;
    }    

    public EmojiPack readEntity(Cursor cursor, int offset) {
        MethodBeat.i(33868);
        EmojiPack local = new EmojiPack(
            cursor.isNull(offset + 0) ? null: cursor.getString(offset + 0), // face_id
            cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null: cursor.getString(offset + 2), // fcount
            cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null: cursor.getString(offset + 4), // utime
            cursor.isNull(offset + 5) ? null: cursor.getString(offset + 5), // lutime
            cursor.getShort(offset + 6) != 0, // isFromLocal
            cursor.isNull(offset + 7) ? null: cursor.getString(offset + 7), // code
            cursor.isNull(offset + 8) ? null: cursor.getString(offset + 8), // gid
            cursor.getInt(offset + 9), // add_count
            cursor.isNull(offset + 10) ? null: cursor.getString(offset + 10), // desc
            cursor.getInt(offset + 11) // type
        );
        MethodBeat.o(33868);
        return local;
    }

    @Override
    protected final String updateKeyAfterInsert(EmojiPack entity, long rowId) {
        MethodBeat.i(33869);
        // The key is text, so the SQLite row id is ignored and the entity's own face_id is
        // returned as the key.
        String face_id = entity.getFaceId();
        MethodBeat.o(33869);
        return face_id;
    }
    
    @Override
    public String getKey(EmojiPack entity) {
        MethodBeat.i(33870);
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            String face_id = entity.getFaceId();
            MethodBeat.o(33870);
            return face_id;
        } else {
            MethodBeat.o(33870);
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(EmojiPack entity) {
        return getKey(entity) != null;
    }

    @Override
    public void readEntity(Cursor cursor, EmojiPack entity, int offset) {
        // Refreshes the given entity with the values of the row at the cursor.
        DaoEntities.copyFields(readEntity(cursor, offset), entity);
    }
}
