package com.melverel.greenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "msg_card".*/
public class MsgCardDao extends AbstractDao<MessageCard, Long> {

    /**
     * Lower-case table name. Queries written by hand must use this exact spelling.
     */
    public static final String TABLENAME = "msg_card";

    /**
     * Properties of entity MessageCard.
     */
    public static class Properties {
        public final static Property Id;
        public final static Property Type;
        public final static Property Title;
        public final static Property Url;
        public final static Property Desc;
        /**
         * The Java name picUrl maps to the column "pic", so renaming either one alone breaks reads
         * and writes.
         */
        public final static Property PicUrl;
        public final static Property IndexId;
        public final static Property Token;
        public final static Property FromType;
        public final static Property FromAction;
        public final static Property Comment_title;
        public final static Property Comment;
        public final static Property FMid;

        static {
            MethodBeat.i(33862);
            // Only Id is flagged true (primary key). It maps to "_id", the column name Android
            // cursor adapters expect.
            Id = new Property(0, Long.class, "id", true, "_id");
            Type = new Property(1, int.class, "type", false, "type");
            Title = new Property(2, String.class, "title", false, "title");
            Url = new Property(3, String.class, "url", false, "url");
            Desc = new Property(4, String.class, "desc", false, "desc");
            PicUrl = new Property(5, String.class, "picUrl", false, "pic");
            IndexId = new Property(6, String.class, "indexId", false, "index_id");
            Token = new Property(7, String.class, "token", false, "token");
            FromType = new Property(8, int.class, "fromType", false, "from_type");
            FromAction = new Property(9, int.class, "fromAction", false, "from_action");
            Comment_title = new Property(10, String.class, "comment_title", false, "comment_title");
            Comment = new Property(11, String.class, "comment", false, "comment");
            FMid = new Property(12, String.class, "fMid", false, "f_mid");
            MethodBeat.o(33862);
        }
    };

    private DaoSession daoSession;


    public MsgCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        MethodBeat.i(33813);
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The order of columns here defines the bind positions (index + 1) and the cursor offsets
        // used below. Insert new columns only at the end, keeping all three in step.
        db.execSQL("CREATE TABLE " + constraint + "\"msg_card\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"type\" INTEGER NOT NULL ," + // 1: type
                "\"title\" TEXT," + // 2: title
                "\"url\" TEXT," + // 3: url
                "\"desc\" TEXT," + // 4: desc
                "\"pic\" TEXT," + // 5: picUrl
                "\"index_id\" TEXT," + // 6: indexId
                "\"token\" TEXT," + // 7: token
                "\"from_type\" INTEGER NOT NULL ," + // 8: fromType
                "\"from_action\" INTEGER NOT NULL ," + // 9: fromAction
                "\"comment_title\" TEXT," + // 10: comment_title
                "\"comment\" TEXT," + // 11: comment
                "\"f_mid\" TEXT);"); // 12: fMid
        MethodBeat.o(33813);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        MethodBeat.i(33814);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"msg_card\"";
        db.execSQL(sql);
        MethodBeat.o(33814);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageCard entity) {
        MethodBeat.i(33816);
        // Clearing first ensures that skipped null fields bind as NULL rather than keeping values
        // from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(6, picUrl);
        }
 
        String indexId = entity.getIndexId();
        if (indexId != null) {
            stmt.bindString(7, indexId);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }
        stmt.bindLong(9, entity.getFromType());
        stmt.bindLong(10, entity.getFromAction());
 
        String comment_title = entity.getCommentTitle();
        if (comment_title != null) {
            stmt.bindString(11, comment_title);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(12, comment);
        }
 
        String fMid = entity.getFMid();
        if (fMid != null) {
            stmt.bindString(13, fMid);
        }
        MethodBeat.o(33816);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageCard entity) {
        MethodBeat.i(33816);
        // Clearing first ensures that skipped null fields bind as NULL rather than keeping values
        // from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(6, picUrl);
        }
 
        String indexId = entity.getIndexId();
        if (indexId != null) {
            stmt.bindString(7, indexId);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }
        stmt.bindLong(9, entity.getFromType());
        stmt.bindLong(10, entity.getFromAction());
 
        String comment_title = entity.getCommentTitle();
        if (comment_title != null) {
            stmt.bindString(11, comment_title);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(12, comment);
        }
 
        String fMid = entity.getFMid();
        if (fMid != null) {
            stmt.bindString(13, fMid);
        }
        MethodBeat.o(33816);
    }

    @Override
    protected final void attachEntity(MessageCard entity) {
        MethodBeat.i(33817);
        // The session is attached only after the base handling runs. Entities loaded through this
        // DAO can then reach other DAOs through daoSession.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
        MethodBeat.o(33817);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        MethodBeat.i(33818);
        // A NULL _id maps to a null Long, not 0. A 0 would look like a real row id.
        Long key = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
        MethodBeat.o(33818);
        return key;
    }    

    @Override
    public MessageCard readEntity(Cursor cursor, int offset) {
        MethodBeat.i(33819);
        // Argument order must follow the MessageCard constructor, which mirrors the column order.
        // Example: with offset 3, title is read from cursor column 5.
        MessageCard entity = new MessageCard( //
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // desc
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // picUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // indexId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // token
            cursor.getInt(offset + 8), // fromType
            cursor.getInt(offset + 9), // fromAction
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // comment_title
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // comment
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // fMid
        );
        MethodBeat.o(33819);
        return entity;
    }
    
    @Override
    protected final Long updateKeyAfterInsert(MessageCard entity, long rowId) {
        MethodBeat.i(33820);
        // Writes the rowid SQLite generated back into the entity, so a later update or delete
        // targets the same row. For example, rowId 42 gives getId() == 42.
        entity.setId(Long.valueOf(rowId));
        Long result = rowId;
        MethodBeat.o(33820);
        return result;
    }
    
    @Override
    public Long getKey(MessageCard entity) {
        MethodBeat.i(33821);
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            Long result = entity.getId();
            MethodBeat.o(33821);
            return result;
        } else {
            MethodBeat.o(33821);
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(MessageCard entity) {
        return getKey(entity) != null;
    }

    @Override
    public void readEntity(Cursor cursor, MessageCard entity, int offset) {
        // Refreshes the given entity with the values of the row at the cursor.
        DaoEntities.copyFields(readEntity(cursor, offset), entity);
    }
}
