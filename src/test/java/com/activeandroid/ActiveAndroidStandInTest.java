package com.activeandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.content.ContentProvider;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ActiveAndroid stand-in (stubs/com/activeandroid): models saved to and read from SQLite. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActiveAndroidStandInTest {

    @Table(name = "test_account", id = "_id")
    public static class Account extends Model {
        @Column(name = "user_id", unique = true, notNull = true)
        public String userId;
        @Column(name = "login_count")
        public int loginCount;
        @Column(name = "vip")
        public boolean vip;
    }

    @Table(name = "test_note")
    public static class Note extends Model {
        @Column(name = "owner", onDelete = Column.ForeignKeyAction.CASCADE)
        public Account owner;
        @Column(name = "title")
        public String title;
        @Column(name = "size")
        public long size;
    }

    @Before
    public void setUp() {
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ActiveAndroid.dispose();
    }

    private static Account account(String userId, int count) {
        Account account = new Account();
        account.userId = userId;
        account.loginCount = count;
        return account;
    }

    @Test
    public void saveGivesAnIdAndSelectReadsTheRowBack() {
        Account saved = account("u1", 3);
        saved.vip = true;
        Long id = saved.save();
        assertNotNull(id);
        assertEquals(id, saved.getId());

        Account read = new Select().from(Account.class).where("user_id=?", "u1").executeSingle();
        assertNotNull(read);
        assertEquals(id, read.getId());
        assertEquals(3, read.loginCount);
        assertTrue(read.vip);
        assertEquals(saved, read);
    }

    @Test
    public void saveOfALoadedModelUpdatesItsRow() {
        Account a = account("u2", 1);
        a.save();
        a.loginCount = 7;
        a.save();
        assertEquals(1, new Select().from(Account.class).count());
        Account read = Model.load(Account.class, a.getId());
        assertEquals(7, read.loginCount);
    }

    @Test
    public void uniqueColumnRefusesASecondRowWithTheSameValue() {
        assertNotNull(account("same", 1).save());
        assertNull(account("same", 2).save());
        assertEquals(1, new Select().from(Account.class).where("user_id=?", "same").count());
    }

    @Test
    public void whereAndOrderByCountAndExists() {
        account("a", 5).save();
        account("b", 1).save();
        account("c", 9).save();
        From from = new Select().from(Account.class).where("login_count>?", 2).orderBy("login_count DESC");
        List<Account> list = from.execute();
        assertEquals(2, list.size());
        assertEquals("c", list.get(0).userId);
        assertEquals("a", list.get(1).userId);
        assertEquals("SELECT * FROM \"test_account\" WHERE login_count>? ORDER BY login_count DESC", from.toSql());
        assertTrue(new Select().from(Account.class).where("user_id=?", "b").and("login_count=?", 1).exists());
        assertFalse(new Select().from(Account.class).where("user_id=?", "zz").exists());
    }

    @Test
    public void updateAndDeleteChangeTheMatchingRowsOnly() {
        account("x", 1).save();
        account("y", 1).save();
        new Update(Account.class).set("login_count=?", 4).where("user_id=?", "x").execute();
        assertEquals(4, ((Account) new Select().from(Account.class).where("user_id=?", "x").executeSingle()).loginCount);
        assertEquals(1, ((Account) new Select().from(Account.class).where("user_id=?", "y").executeSingle()).loginCount);

        new Delete().from(Account.class).where("user_id=?", "x").execute();
        assertEquals(1, new Select().from(Account.class).count());
    }

    @Test
    public void referenceIsStoredAsTheIdAndCascadesOnDelete() {
        Account owner = account("owner", 0);
        owner.save();
        Note note = new Note();
        note.owner = owner;
        note.title = "hello";
        note.size = 12L;
        note.save();

        Note read = new Select().from(Note.class).where("owner=?", owner).executeSingle();
        assertEquals("hello", read.title);
        assertEquals(owner.getId(), read.owner.getId());

        owner.delete();
        assertEquals(0, new Select().from(Note.class).count());
    }

    @Test
    public void transactionRollsBackWithoutSuccess() {
        ActiveAndroid.beginTransaction();
        try {
            account("t", 1).save();
        } finally {
            ActiveAndroid.endTransaction();
        }
        assertEquals(0, new Select().from(Account.class).count());

        ActiveAndroid.beginTransaction();
        try {
            account("t", 1).save();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        assertEquals(1, new Select().from(Account.class).count());
    }

    @Test
    public void contentProviderUriNamesTheTableAndTheDatabaseIsOpen() {
        Uri uri = ContentProvider.createUri(Account.class, null);
        assertEquals("content://" + RuntimeEnvironment.getApplication().getPackageName() + "/test_account", uri.toString());
        assertEquals(RuntimeEnvironment.getApplication(), Cache.getContext());
        account("raw", 2).save();
        Cursor cursor = ActiveAndroid.getDatabase().rawQuery("SELECT login_count FROM test_account WHERE user_id=?",
                new String[]{"raw"});
        try {
            assertTrue(cursor.moveToFirst());
            assertEquals(2, cursor.getInt(0));
        } finally {
            cursor.close();
        }
    }
}
