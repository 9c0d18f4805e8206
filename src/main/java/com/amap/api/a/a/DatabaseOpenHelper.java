package com.amap.api.a.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Schema creation and upgrades go to the config. The version also comes from it, and raising that
 * version makes SQLite call onUpgrade on existing databases.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {

  private static boolean b = true;
  private static boolean c;
  private ho config;

  public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
      ho dbConfig) {
    super(context, name, factory, version);
    this.config = dbConfig;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    MethodBeat.i(5294);
    config.a(db);
    MethodBeat.o(5294);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    MethodBeat.i(5295);
    config.a(db, oldVersion, newVersion);
    MethodBeat.o(5295);
  }
}
