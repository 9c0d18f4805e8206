package com.melverel.cloudoffice.UI.Message.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Single process-wide helper for the chat cache database, which holds only the tgroup table.
 */
public class ChatDatabaseHelper extends SQLiteOpenHelper {
    private static final int VERSION = 38;
    private static final String DATABASE_NAME = "chat.db";
    private static ChatDatabaseHelper instance;

    private ChatDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    /**
     * Double-checked lazy creation; the first caller's Context is the one kept for the life of the
     * process.
     */
    public static ChatDatabaseHelper getInstance(Context context) {
        MethodBeat.i(61688);
        if (instance == null) {
            synchronized (ChatDatabaseHelper.class) {
                if (instance == null) {
                    instance = new ChatDatabaseHelper(context);
                }
            }
        }
        ChatDatabaseHelper chatDatabaseHelper = instance;
        MethodBeat.o(61688);
        return chatDatabaseHelper;
    }

    // A downgrade rebuilds the table just like an upgrade does.
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        MethodBeat.i(61689);
        onUpgrade(db, oldVersion, newVersion);
        MethodBeat.o(61689);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        MethodBeat.i(61690);
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS tgroup( tid char PRIMARY KEY, user_id char , face char , gid char , key_show_dpt integer , name char , name_all_char char , name_header_char char , send_voice integer , company integer , key_at_all_forbid integer , key_dictator integer , key_chat_forbid integer , key_read_recent integer , open_member_add integer , create_time long , pin_yin char , pin_yin_header char , name_order char , member_count integer , pin_yin_first_char char , cross integer , member_info blob , tgroup_nick_name char )");
        MethodBeat.o(61690);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        MethodBeat.i(61691);
        // Every version change discards all cached group rows and recreates the table empty, so
        // schema changes need no migration steps.
        db.execSQL("DROP TABLE IF EXISTS tgroup");
        onCreate(db);
        MethodBeat.o(61691);
    }
}
