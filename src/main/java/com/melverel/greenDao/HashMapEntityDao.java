package com.melverel.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.greenDao.entity.HashMapEntity;

import org.a.a.g;

/** 
 * DAO for table "HASH_MAP_ENTITY".*/
public class HashMapEntityDao extends org.a.a.a_2<HashMapEntity, Void> {

    /**
     * Table has no primary key column, so this DAO uses Void as its key type and never identifies
     * rows by key.
     */
    public static final String TABLENAME = "HASH_MAP_ENTITY";

    /**
     * Properties of entity HashMapEntity.
     */
    public static class Properties {
        public final static g Id;
        public final static g Key;
        public final static g Value;

        static {
            MethodBeat.i(33713);
            // The first argument to each g is the column position. It must match the column order
            // in createTable and the cursor offsets read in d.
            Id = new g(0, long.class, "id", false, "ID");
            Key = new g(1, String.class, "key", false, "key");
            Value = new g(2, String.class, "value", false, "value");
            MethodBeat.o(33713);
        }
    };


    public HashMapEntityDao(org.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.a.a.a.a_2 db, boolean ifNotExists) {
        MethodBeat.i(33715);
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is NOT NULL but not a primary key, so duplicate ID values are accepted. The entity
        // getter returns a primitive long, so a value is always written.
        db.a("CREATE TABLE " + constraint + "\"HASH_MAP_ENTITY\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"key\" TEXT," + // 1: key
                "\"value\" TEXT);"); // 2: value
        MethodBeat.o(33715);
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.a.a.a.a_2 db, boolean ifExists) {
        MethodBeat.i(33716);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HASH_MAP_ENTITY\"";
        db.a(sql);
        MethodBeat.o(33716);
    }

    @Override
    protected final void a(org.a.a.a.c_2 stmt, HashMapEntity entity) {
        MethodBeat.i(33717);
        stmt.c();
        // Bind positions are 1-based: the column at property index n is bound at n + 1.
        stmt.a(1, entity.getId());
 
        String key = entity.getKey();
        // A null key is skipped rather than bound. Unbound parameters stay empty after the reset
        // on the line above.
        if (key != null) {
            stmt.a(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.a(3, value);
        }
        MethodBeat.o(33717);
    }

    @Override
    protected final void a(SQLiteStatement stmt, HashMapEntity entity) {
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
    public Void c(Cursor cursor, int offset) {
        // No key column exists, so reading a key from a row always yields null.
        return null;
    }    

    @Override
    public HashMapEntity d(Cursor cursor, int offset) {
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
    protected final Void a(HashMapEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void a(HashMapEntity entity) {
        return null;
    }

    @Override    
    protected final boolean a() {
        return true;
    }
    
}
