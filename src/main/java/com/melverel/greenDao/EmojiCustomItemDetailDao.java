package com.melverel.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "emotion_detail".
*/
public class EmojiCustomItemDetailDao extends AbstractDao<EmojiEntry, Void> {

    public static final String TABLENAME = "emotion_detail";

    /**
     * Properties of entity EmojiEntry.
     */
    public static class Properties {
        public final static Property Id;
        public final static Property Use_code;
        public final static Property Code;
        public final static Property Utime;
        public final static Property W;
        public final static Property H;
        public final static Property Name;
        public final static Property Img_type;
        public final static Property UserId;
        public final static Property Gid;
        public final static Property IsCollectionIcon;

        static {
            MethodBeat.i(33861);
            // The entity field "id" is stored in the column "tid", not "id".
            Id = new Property(0, String.class, "id", false, "tid");
            Use_code = new Property(1, String.class, "use_code", false, "use_code");
            Code = new Property(2, String.class, "code", false, "code");
            Utime = new Property(3, String.class, "utime", false, "utime");
            W = new Property(4, int.class, "w", false, "w");
            H = new Property(5, int.class, "h", false, "h");
            Name = new Property(6, String.class, "name", false, "name");
            Img_type = new Property(7, int.class, "img_type", false, "img_type");
            UserId = new Property(8, String.class, "userId", false, "user_id");
            Gid = new Property(9, String.class, "gid", false, "gid");
            // This column name is upper case, unlike the others; queries must use
            // "IS_COLLECTION_ICON" as written.
            IsCollectionIcon = new Property(10, boolean.class, "isCollectionIcon", false, "IS_COLLECTION_ICON");
            MethodBeat.o(33861);
        }
    }

    public EmojiCustomItemDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        MethodBeat.i(33878);
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared as primary key, so the DAO key type is Void and rows cannot be
        // loaded or deleted by key.
        db.execSQL("CREATE TABLE " + constraint + "\"emotion_detail\" (" +
                "\"tid\" TEXT," + // 0: id
                "\"use_code\" TEXT," + // 1: use_code
                "\"code\" TEXT," + // 2: code
                "\"utime\" TEXT," + // 3: utime
                "\"w\" INTEGER NOT NULL ," + // 4: w
                "\"h\" INTEGER NOT NULL ," + // 5: h
                "\"name\" TEXT," + // 6: name
                "\"img_type\" INTEGER NOT NULL ," + // 7: img_type
                "\"user_id\" TEXT," + // 8: userId
                "\"gid\" TEXT," + // 9: gid
                "\"IS_COLLECTION_ICON\" INTEGER NOT NULL );"); // 10: isCollectionIcon
        MethodBeat.o(33878);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        MethodBeat.i(33879);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"emotion_detail\"";
        db.execSQL(sql);
        MethodBeat.o(33879);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmojiEntry entity) {
        MethodBeat.i(33881);
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String use_code = entity.getUseCode();
        if (use_code != null) {
            stmt.bindString(2, use_code);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String utime = entity.getUtime();
        if (utime != null) {
            stmt.bindString(4, utime);
        }
        stmt.bindLong(5, entity.getWidth());
        stmt.bindLong(6, entity.getHeight());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        stmt.bindLong(8, entity.getImgType());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
 
        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(10, gid);
        }
        stmt.bindLong(11, entity.isCollectedState() ? 1L: 0L);
        MethodBeat.o(33881);
    }

    /**
     * Same bindings as the DatabaseStatement overload; both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EmojiEntry entity) {
        MethodBeat.i(33881);
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String use_code = entity.getUseCode();
        if (use_code != null) {
            stmt.bindString(2, use_code);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String utime = entity.getUtime();
        if (utime != null) {
            stmt.bindString(4, utime);
        }
        stmt.bindLong(5, entity.getWidth());
        stmt.bindLong(6, entity.getHeight());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        stmt.bindLong(8, entity.getImgType());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
 
        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(10, gid);
        }
        stmt.bindLong(11, entity.isCollectedState() ? 1L: 0L);
        MethodBeat.o(33881);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public EmojiEntry readEntity(Cursor cursor, int offset) {
        MethodBeat.i(33882);
        EmojiEntry local = new EmojiEntry(
            cursor.isNull(offset + 0) ? null: cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1), // use_code
            cursor.isNull(offset + 2) ? null: cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3), // utime
            cursor.getInt(offset + 4), // w
            cursor.getInt(offset + 5), // h
            cursor.isNull(offset + 6) ? null: cursor.getString(offset + 6), // name
            cursor.getInt(offset + 7), // img_type
            cursor.isNull(offset + 8) ? null: cursor.getString(offset + 8), // userId
            cursor.isNull(offset + 9) ? null: cursor.getString(offset + 9), // gid
            cursor.getShort(offset + 10) != 0 // isCollectionIcon
        );
        MethodBeat.o(33882);
        return local;
    }

    @Override
    protected final Void updateKeyAfterInsert(EmojiEntry entity, long rowId) {
        // The generated row id is discarded because the table has no key to update.
        return null;
    }

    @Override
    public Void getKey(EmojiEntry entity) {
        // Always null, so key-based lookups and identity-scope caching cannot find these entities.
        return null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(EmojiEntry entity) {
        // This entity has no key column.
        return false;
    }

    @Override
    public void readEntity(Cursor cursor, EmojiEntry entity, int offset) {
        // Refreshes the given entity with the values of the row at the cursor.
        DaoEntities.copyFields(readEntity(cursor, offset), entity);
    }
}
