package com.melverel.greenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.greenDao.json.HashMapEntity;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "HASH_MAP_ENTITY".*/
public class HashMapEntityDao extends AbstractDao<HashMapEntity, Void> {

    /**
     * Table has no primary key column, so this DAO uses Void as its key type and never identifies
     * rows by key.
     */
    public static final String TABLENAME = "HASH_MAP_ENTITY";

    /**
     * Properties of entity HashMapEntity.
     */
    public static class Properties {
        public final static Property Id;
        public final static Property Key;
        public final static Property Value;

        static {
            MethodBeat.i(33713);
            // The first argument to each Property is the column position. It must match the column order
            // in createTable and the cursor offsets read in d.
            Id = new Property(0, long.class, "id", false, "ID");
            Key = new Property(1, String.class, "key", false, "key");
            Value = new Property(2, String.class, "value", false, "value");
            MethodBeat.o(33713);
        }
    };


    public HashMapEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        MethodBeat.i(33715);
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is NOT NULL but not a primary key, so duplicate ID values are accepted. The entity
        // getter returns a primitive long, so a value is always written.
        db.execSQL("CREATE TABLE " + constraint + "\"HASH_MAP_ENTITY\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"key\" TEXT," + // 1: key
                "\"value\" TEXT);"); // 2: value
        MethodBeat.o(33715);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        MethodBeat.i(33716);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HASH_MAP_ENTITY\"";
        db.execSQL(sql);
        MethodBeat.o(33716);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HashMapEntity entity) {
        MethodBeat.i(33718);
        // clearBindings is needed because the statement is reused. Without it, a null key or value
        // here would keep the previous row's string instead of becoming NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        MethodBeat.o(33718);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HashMapEntity entity) {
        MethodBeat.i(33718);
        // clearBindings is needed because the statement is reused. Without it, a null key or value
        // here would keep the previous row's string instead of becoming NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        MethodBeat.o(33718);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so reading a key from a row always yields null.
        return null;
    }    

    @Override
    public HashMapEntity readEntity(Cursor cursor, int offset) {
        MethodBeat.i(33719);
        // Columns are read relative to offset, so this works when the entity's columns start
        // partway through a wider joined row. Null text stays null instead of becoming an empty
        // string.
        HashMapEntity entity = new HashMapEntity( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // value
        );
        MethodBeat.o(33719);
        return entity;
    }
    
    @Override
    protected final Void updateKeyAfterInsert(HashMapEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(HashMapEntity entity) {
        return null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(HashMapEntity entity) {
        // This entity has no key column.
        return false;
    }

    @Override
    public void readEntity(Cursor cursor, HashMapEntity entity, int offset) {
        // Refreshes the given entity with the values of the row at the cursor.
        DaoEntities.copyFields(readEntity(cursor, offset), entity);
    }
}
