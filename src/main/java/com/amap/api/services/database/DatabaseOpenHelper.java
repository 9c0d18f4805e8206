package com.amap.api.services.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Delegates table creation and version migration to the supplied schema, so the schema owns all
 * DDL.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {
    private static boolean enabled = true;
    private static boolean initialized;
    private DatabaseSchema schema;

    /**
     * Only stores arguments; SQLiteOpenHelper does not open the file until a database is first
     * requested.
     */
    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseSchema schema) {
        super(context, name, factory, version);
        this.schema = schema;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        MethodBeat.i(8250);
        this.schema.onCreate(db);
        MethodBeat.o(8250);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        MethodBeat.i(8251);
        this.schema.onUpgrade(db, oldVersion, newVersion);
        MethodBeat.o(8251);
    }
}
