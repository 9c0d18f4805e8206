package com.github.yuweiguocn.library.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The GreenDaoUpgradeHelper stand-in (stubs/com/github/yuweiguocn): rows kept across a schema change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MigrationHelperStandInTest {

    public static class Item {
        Long id;
        String name;
    }

    public static class ItemDao extends AbstractDao<Item, Long> {
        public static final String TABLENAME = "ITEM";

        public static class Properties {
            public static final Property Id = new Property(0, Long.class, "id", true, "_id");
            public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        }

        public ItemDao(DaoConfig config) {
            super(config);
        }

        public static void createTable(Database db, boolean ifNotExists) {
            db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                    + "\"ITEM\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"NAME\" TEXT, \"EXTRA\" TEXT)");
        }

        @Override
        protected Item readEntity(Cursor cursor, int offset) {
            Item item = new Item();
            readEntity(cursor, item, offset);
            return item;
        }

        @Override
        protected Long readKey(Cursor cursor, int offset) {
            return cursor.isNull(offset) ? null : cursor.getLong(offset);
        }

        @Override
        protected void readEntity(Cursor cursor, Item entity, int offset) {
            entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
            entity.name = cursor.getString(offset + 1);
        }

        @Override
        protected void bindValues(DatabaseStatement stmt, Item entity) {
            stmt.clearBindings();
            stmt.bindString(2, entity.name);
        }

        @Override
        protected void bindValues(SQLiteStatement stmt, Item entity) {
            stmt.clearBindings();
            stmt.bindString(2, entity.name);
        }

        @Override
        protected Long updateKeyAfterInsert(Item entity, long rowId) {
            entity.id = rowId;
            return rowId;
        }

        @Override
        protected Long getKey(Item entity) {
            return entity.id;
        }

        @Override
        protected boolean hasKey(Item entity) {
            return entity.id != null;
        }

        @Override
        protected boolean isEntityUpdateable() {
            return true;
        }
    }

    @Test
    public void rowsSurviveAndTheNewColumnsExist() {
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        db.execSQL("CREATE TABLE \"ITEM\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"NAME\" TEXT, \"OLD\" TEXT)");
        db.execSQL("INSERT INTO \"ITEM\" (\"NAME\", \"OLD\") VALUES ('a', 'x')");
        db.execSQL("INSERT INTO \"ITEM\" (\"NAME\", \"OLD\") VALUES ('b', 'y')");

        MigrationHelper.migrate(db, ItemDao.class);

        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT \"NAME\", \"EXTRA\" FROM \"ITEM\" ORDER BY \"_id\"", null);
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
                assertTrue(cursor.isNull(1));
            }
        } finally {
            cursor.close();
        }
        assertEquals(2, names.size());
        assertEquals("a", names.get(0));
        assertEquals("b", names.get(1));
        Cursor columns = db.rawQuery("PRAGMA table_info(\"ITEM\")", null);
        try {
            assertEquals(3, columns.getCount());
        } finally {
            columns.close();
        }
    }
}
