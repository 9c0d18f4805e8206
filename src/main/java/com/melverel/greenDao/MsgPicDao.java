package com.melverel.greenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;

import org.greenrobot.greendao.Property;

/**
 * GreenDao的DAO
 *
 */
public class MsgPicDao extends AbstractDao<PictureMessage, Long> {

    /**
     * Table name; it must match the literal quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "msg_pic";
    /**
     * Kept so attachDao can give each entity the session.
     */
    private DaoSession daoConfig;















    /**
     * Fields are listed alphabetically, but the static block assigns them by ordinal. The ordinal,
     * not the field order, must match the column order in createTable, the bind index minus one
     * and the readEntity offset. For example, Send_time is ordinal 19, bind index 20 and offset +
     * 19.
     */
    public static class Properties {
        public static final Property AccountId;
        public static final Property FMid;
        public static final Property FileName;
        public static final Property Height;
        public static final Property Id;
        public static final Property MiddleGif;
        public static final Property MiddlePicUrl;
        public static final Property Mid;
        public static final Property PicType;
        public static final Property PrimaryKeyId;
        public static final Property Pickcode;
        public static final Property RawPicUrl;
        public static final Property Role;
        public static final Property Send_time;
        public static final Property Sha1;
        public static final Property SrcPicUrl;
        public static final Property Size;
        public static final Property Tid;
        public static final Property ThumbGif;
        public static final Property ThumbPicUrl;
        public static final Property Width;

        static {
            MethodBeat.i(33854);
            Id = new Property(0, Long.class, "id", true, "_id");
            // Properties typed Long.TYPE or Integer.TYPE are primitives. Their columns are NOT
            // NULL, they are always bound, and readEntity reads them without an isNull check.
            Size = new Property(1, Long.TYPE, "size", false, "pic_size");
            Role = new Property(2, Integer.TYPE, "role", false, "role");
            PrimaryKeyId = new Property(3, String.class, "primaryKeyId", false, "primary_id");
            ThumbPicUrl = new Property(4, String.class, "thumbPicUrl", false, "thumb_pic_url");
            SrcPicUrl = new Property(5, String.class, "srcPicUrl", false, "src_pic_url");
            MiddlePicUrl = new Property(6, String.class, "middlePicUrl", false, "middle_pic_url");
            ThumbGif = new Property(7, String.class, "thumbGif", false, "thumb_gif_url");
            MiddleGif = new Property(8, String.class, "middleGif", false, "middle_gif_url");
            Width = new Property(9, Integer.TYPE, "width", false, "width");
            Height = new Property(10, Integer.TYPE, "height", false, "height");
            Mid = new Property(11, String.class, "mid", false, "mid");
            FMid = new Property(12, String.class, "fMid", false, "f_mid");
            RawPicUrl = new Property(13, String.class, "rawPicUrl", false, "raw_pic");
            PicType = new Property(14, Integer.TYPE, "picType", false, "pic_type");
            Tid = new Property(15, String.class, "tid", false, "tid");
            AccountId = new Property(16, String.class, "accountId", false, "account_id");
            Pickcode = new Property(17, String.class, "pickcode", false, "pick_code");
            Sha1 = new Property(18, String.class, "sha1", false, "sha");
            Send_time = new Property(19, Long.TYPE, "send_time", false, "send_time");
            FileName = new Property(20, String.class, "fileName", false, "file_name");
            MethodBeat.o(33854);
        }
    }

    public MsgPicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoConfig = daoSession;
    }

    public static void createTable(Database db, boolean z) {
        MethodBeat.i(33889);
        // Five columns are NOT NULL: pic_size, role, width, height, pic_type and send_time. That
        // is six in all, and they must stay in step with the primitive properties. Adding NOT NULL
        // to a String column would break inserts whenever that field is null.
        db.execSQL("CREATE TABLE " + (z ? "IF NOT EXISTS " : "") + "\"msg_pic\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"pic_size\" INTEGER NOT NULL ," + "\"role\" INTEGER NOT NULL ," + "\"primary_id\" TEXT," + "\"thumb_pic_url\" TEXT," + "\"src_pic_url\" TEXT," + "\"middle_pic_url\" TEXT," + "\"thumb_gif_url\" TEXT," + "\"middle_gif_url\" TEXT," + "\"width\" INTEGER NOT NULL ," + "\"height\" INTEGER NOT NULL ," + "\"mid\" TEXT," + "\"f_mid\" TEXT," + "\"raw_pic\" TEXT," + "\"pic_type\" INTEGER NOT NULL ," + "\"tid\" TEXT," + "\"account_id\" TEXT," + "\"pick_code\" TEXT," + "\"sha\" TEXT," + "\"send_time\" INTEGER NOT NULL ," + "\"file_name\" TEXT);");
        MethodBeat.o(33889);
    }

    public static void dropTable(Database db, boolean z) {
        MethodBeat.i(33890);
        // With z true, IF EXISTS lets this succeed when the table is absent.
        db.execSQL("DROP TABLE " + (z ? "IF EXISTS " : "") + "\"msg_pic\"");
        MethodBeat.o(33890);
    }

    protected final void bindValues(DatabaseStatement stmt, PictureMessage pictureMessage) {
        MethodBeat.i(33892);
        // Clear first so a null string field inserts as NULL rather than a stale value.
        stmt.clearBindings();
        Long id = pictureMessage.getId();
        // A null id is left unbound so AUTOINCREMENT assigns the key.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // Size is bound at index 2 while its ordinal is 1; every index here is ordinal plus one.
        stmt.bindLong(2, pictureMessage.getSize());
        stmt.bindLong(3, (long) pictureMessage.getRole());
        String primaryKeyId = pictureMessage.getPrimaryKeyId();
        if (primaryKeyId != null) {
            stmt.bindString(4, primaryKeyId);
        }
        String thumbPicUrl = pictureMessage.getThumbPicUrl();
        if (thumbPicUrl != null) {
            stmt.bindString(5, thumbPicUrl);
        }
        String srcPicUrl = pictureMessage.getSrcPicUrl();
        if (srcPicUrl != null) {
            stmt.bindString(6, srcPicUrl);
        }
        String middlePicUrl = pictureMessage.getMiddlePicUrl();
        if (middlePicUrl != null) {
            stmt.bindString(7, middlePicUrl);
        }
        String thumbGif = pictureMessage.getThumbGif();
        if (thumbGif != null) {
            stmt.bindString(8, thumbGif);
        }
        String middleGif = pictureMessage.getMiddleGif();
        if (middleGif != null) {
            stmt.bindString(9, middleGif);
        }
        // Width and height are ints widened to long for binding; they fill NOT NULL columns 10 and
        // 11.
        stmt.bindLong(10, (long) pictureMessage.getWidth());
        stmt.bindLong(11, (long) pictureMessage.getHeight());
        String mid = pictureMessage.getMid();
        if (mid != null) {
            stmt.bindString(12, mid);
        }
        String fMid = pictureMessage.getFMid();
        if (fMid != null) {
            stmt.bindString(13, fMid);
        }
        String rawPicUrl = pictureMessage.getRawPicUrl();
        if (rawPicUrl != null) {
            stmt.bindString(14, rawPicUrl);
        }
        stmt.bindLong(15, (long) pictureMessage.getPicType());
        String tid = pictureMessage.getTid();
        if (tid != null) {
            stmt.bindString(16, tid);
        }
        String accountId = pictureMessage.getAccountId();
        if (accountId != null) {
            stmt.bindString(17, accountId);
        }
        String pickcode = pictureMessage.getPickcode();
        if (pickcode != null) {
            stmt.bindString(18, pickcode);
        }
        String sha1 = pictureMessage.getSha1();
        if (sha1 != null) {
            stmt.bindString(19, sha1);
        }
        stmt.bindLong(20, pictureMessage.getSendTime());
        String fileName = pictureMessage.getFileName();
        if (fileName != null) {
            stmt.bindString(21, fileName);
        }
        MethodBeat.o(33892);
    }

    protected final void bindValues(SQLiteStatement statement, PictureMessage pictureMessage) {
        MethodBeat.i(33892);
        // Clear first so a null string field inserts as NULL rather than a stale value.
        statement.clearBindings();
        Long id = pictureMessage.getId();
        // A null id is left unbound so AUTOINCREMENT assigns the key.
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        // Size is bound at index 2 while its ordinal is 1; every index here is ordinal plus one.
        statement.bindLong(2, pictureMessage.getSize());
        statement.bindLong(3, (long) pictureMessage.getRole());
        String primaryKeyId = pictureMessage.getPrimaryKeyId();
        if (primaryKeyId != null) {
            statement.bindString(4, primaryKeyId);
        }
        String thumbPicUrl = pictureMessage.getThumbPicUrl();
        if (thumbPicUrl != null) {
            statement.bindString(5, thumbPicUrl);
        }
        String srcPicUrl = pictureMessage.getSrcPicUrl();
        if (srcPicUrl != null) {
            statement.bindString(6, srcPicUrl);
        }
        String middlePicUrl = pictureMessage.getMiddlePicUrl();
        if (middlePicUrl != null) {
            statement.bindString(7, middlePicUrl);
        }
        String thumbGif = pictureMessage.getThumbGif();
        if (thumbGif != null) {
            statement.bindString(8, thumbGif);
        }
        String middleGif = pictureMessage.getMiddleGif();
        if (middleGif != null) {
            statement.bindString(9, middleGif);
        }
        // Width and height are ints widened to long for binding; they fill NOT NULL columns 10 and
        // 11.
        statement.bindLong(10, (long) pictureMessage.getWidth());
        statement.bindLong(11, (long) pictureMessage.getHeight());
        String mid = pictureMessage.getMid();
        if (mid != null) {
            statement.bindString(12, mid);
        }
        String fMid = pictureMessage.getFMid();
        if (fMid != null) {
            statement.bindString(13, fMid);
        }
        String rawPicUrl = pictureMessage.getRawPicUrl();
        if (rawPicUrl != null) {
            statement.bindString(14, rawPicUrl);
        }
        statement.bindLong(15, (long) pictureMessage.getPicType());
        String tid = pictureMessage.getTid();
        if (tid != null) {
            statement.bindString(16, tid);
        }
        String accountId = pictureMessage.getAccountId();
        if (accountId != null) {
            statement.bindString(17, accountId);
        }
        String pickcode = pictureMessage.getPickcode();
        if (pickcode != null) {
            statement.bindString(18, pickcode);
        }
        String sha1 = pictureMessage.getSha1();
        if (sha1 != null) {
            statement.bindString(19, sha1);
        }
        statement.bindLong(20, pictureMessage.getSendTime());
        String fileName = pictureMessage.getFileName();
        if (fileName != null) {
            statement.bindString(21, fileName);
        }
        MethodBeat.o(33892);
    }

    /**
     * The base handling runs first, then the entity gets this session.
     */
    protected final void attachEntity(PictureMessage pictureMessage) {
        MethodBeat.i(33893);
        super.attachEntity(pictureMessage);
        pictureMessage.attachDaoSession(this.daoConfig);
        MethodBeat.o(33893);
    }

    public Long readKey(Cursor cursor, int offset) {
        MethodBeat.i(33894);
        // The key is the first column of this entity's span, read at offset + 0.
        Long valueOf = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
        MethodBeat.o(33894);
        return valueOf;
    }

    public PictureMessage readEntity(Cursor cursor, int offset) {
        MethodBeat.i(33895);
        // Argument order must follow the Properties ordinals 0 to 20. Primitive columns (offsets
        // 1, 2, 9, 10, 14, 19) are read directly because the schema forbids NULL there. The others
        // map SQL NULL to a Java null.
        PictureMessage pictureMessage = new PictureMessage(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.getLong(offset + 1), cursor.getInt(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.getInt(offset + 9), cursor.getInt(offset + 10), cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), cursor.getInt(offset + 14), cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), cursor.getLong(offset + 19), cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        MethodBeat.o(33895);
        return pictureMessage;
    }

    protected final Long updateKeyAfterInsert(PictureMessage pictureMessage, long rowId) {
        MethodBeat.i(33896);
        // The entity takes the row id so later key-based operations find this row.
        pictureMessage.setId(Long.valueOf(rowId));
        Long valueOf = Long.valueOf(rowId);
        MethodBeat.o(33896);
        return valueOf;
    }

    public Long getKey(PictureMessage pictureMessage) {
        MethodBeat.i(33897);
        // A null entity yields a null key instead of an exception.
        if (pictureMessage != null) {
            Long id = pictureMessage.getId();
            MethodBeat.o(33897);
            return id;
        }
        MethodBeat.o(33897);
        return null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(PictureMessage entity) {
        return getKey(entity) != null;
    }

    @Override
    public void readEntity(Cursor cursor, PictureMessage entity, int offset) {
        // Refreshes the given entity with the values of the row at the cursor.
        DaoEntities.copyFields(readEntity(cursor, offset), entity);
    }
}
