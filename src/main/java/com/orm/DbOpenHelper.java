package com.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Tables are created through the schema when the database file is first made.
 */
public final class DbOpenHelper extends SQLiteOpenHelper {
    private static boolean created;
    private DbSchema schema;
    private static boolean enabled = true;

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        MethodBeat.i(1743);
        schema.createTables(sqLiteDatabase);
        MethodBeat.o(1743);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    public DbOpenHelper(Context context, String name, DbSchema schema) {
        // Version stays 1 and onUpgrade is empty, so existing tables never change.
        super(context, name, null, 1);
        this.schema = schema;
    }
}
