package com.melverel.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.SavedMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "draft".
*/
public class DraftDao extends AbstractDao<SavedMessage, Long> {

    /**
     * The table name is quoted literally in createTable and dropTable, so a change here must be
     * made there too.
     */
    public static final String TABLENAME = "draft";

    /**
     * Properties of entity SavedMessage.
     */
    public static class Properties {
        public final static Property Id;
        public final static Property Tid;
        public final static Property Content;
        public final static Property ShowContent;
        public final static Property SaveTime;
        public final static Property UserId;
        public final static Property Recruit;

        static {
            // Every MethodBeat.i id is closed by MethodBeat.o with the same id on every exit path;
            // a new return path needs its own closing call.
            MethodBeat.i(33968);
            // Property ordinals 0 to 6 are cursor offsets in readEntity; statement bind indexes
            // are these ordinals plus one (id is ordinal 0 and bind index 1).
            Id = new Property(0, Long.class, "id", true, "_id");
            Tid = new Property(1, String.class, "tid", false, "tid");
            // The entity field "content" is stored in the column "data", and "showContent" in
            // "show_data", so queries must use the column names.
            Content = new Property(2, String.class, "content", false, "data");
            ShowContent = new Property(3, String.class, "showContent", false, "show_data");
            SaveTime = new Property(4, long.class, "saveTime", false, "save_time");
            UserId = new Property(5, String.class, "userId", false, "user_id");
            Recruit = new Property(6, boolean.class, "recruit", false, "is_recruit");
            MethodBeat.o(33968);
        }
    }


    public DraftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        MethodBeat.i(33954);
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals and the bind indexes; reordering one
        // without the others shifts every value into the wrong column.
        db.execSQL("CREATE TABLE " + constraint + "\"draft\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"tid\" TEXT," + // 1: tid
                "\"data\" TEXT," + // 2: content
                "\"show_data\" TEXT," + // 3: showContent
                "\"save_time\" INTEGER NOT NULL ," + // 4: saveTime
                "\"user_id\" TEXT," + // 5: userId
                "\"is_recruit\" INTEGER NOT NULL );"); // 6: recruit
        MethodBeat.o(33954);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        MethodBeat.i(33955);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"draft\"";
        db.execSQL(sql);
        MethodBeat.o(33955);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SavedMessage entity) {
        MethodBeat.i(33957);
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(2, tid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String showContent = entity.getShowContent();
        if (showContent != null) {
            stmt.bindString(4, showContent);
        }
        stmt.bindLong(5, entity.getSaveTime());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
        stmt.bindLong(7, entity.isRecruit() ? 1L: 0L);
        MethodBeat.o(33957);
    }

    /**
     * Same bindings as the DatabaseStatement overload; both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SavedMessage entity) {
        MethodBeat.i(33957);
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(2, tid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String showContent = entity.getShowContent();
        if (showContent != null) {
            stmt.bindString(4, showContent);
        }
        stmt.bindLong(5, entity.getSaveTime());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
        stmt.bindLong(7, entity.isRecruit() ? 1L: 0L);
        MethodBeat.o(33957);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        MethodBeat.i(33958);
        // A NULL _id reads as a null key, not 0.
        Long valueOf = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
        MethodBeat.o(33958);
        return valueOf;
    }    

    public SavedMessage readEntity(Cursor cursor, int offset) {
        MethodBeat.i(33959);
        SavedMessage local = new SavedMessage(
            cursor.isNull(offset + 0) ? null: Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1), // tid
            cursor.isNull(offset + 2) ? null: cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3), // showContent
            cursor.getLong(offset + 4), // saveTime
            cursor.isNull(offset + 5) ? null: cursor.getString(offset + 5), // userId
            cursor.getShort(offset + 6) != 0 // recruit
        );
        MethodBeat.o(33959);
        return local;
    }

    @Override
    protected final Long updateKeyAfterInsert(SavedMessage entity, long rowId) {
        MethodBeat.i(33960);
        // The SQLite row id becomes the entity id, since _id is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        Long valueOf = rowId;
        MethodBeat.o(33960);
        return valueOf;
    }
    
    @Override
    public Long getKey(SavedMessage entity) {
        MethodBeat.i(33961);
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            Long id = entity.getId();
            MethodBeat.o(33961);
            return id;
        } else {
            MethodBeat.o(33961);
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(SavedMessage entity) {
        return getKey(entity) != null;
    }

    @Override
    public void readEntity(Cursor cursor, SavedMessage entity, int offset) {
        // Refreshes the given entity with the values of the row at the cursor.
        DaoEntities.copyFields(readEntity(cursor, offset), entity);
    }
}
