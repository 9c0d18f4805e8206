package com.melverel.greenDao;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.SavedMessage;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Process-wide holder of the single DaoSession. getDaoSession returns null, and the build methods
 * throw, until init has run.
 */
public class DaoManager{
    private DaoSession mDaoSession;

    private DaoManager() {

    }

    /**
     * The holder class is initialised on first access to INSTANCE, so the manager is created
     * lazily and once, under the JVM's class-initialisation locking.
     */
    private static class SingletonHolder {
        private static DaoManager INSTANCE;

        static {
            MethodBeat.i(33877);
            INSTANCE = new DaoManager();
            MethodBeat.o(33877);
        }
    }

    public static DaoManager getInstance() {
        MethodBeat.i(33847);
        DaoManager daoManager = SingletonHolder.INSTANCE;
        MethodBeat.o(33847);
        return daoManager;
    }

    /**
     * Calling init again opens a new helper and replaces the session. The database file name must
     * stay the same, or existing data is no longer found.
     */
    public void init(Context context) {
        MethodBeat.i(33848);
        DatabaseOpenHelper openHelper = new DatabaseOpenHelper(context, "office_greenDao.db", null);
        SQLiteDatabase database = openHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(database);
        mDaoSession = mDaoMaster.newSession();

        // log打印方便查看问题
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        QueryBuilder.LOG_SQL = debuggable;
        QueryBuilder.LOG_VALUES = debuggable;


        MethodBeat.o(33848);
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }


    /**
     * The current user id is read once, when the builder is made. A builder kept across an account
     * switch still filters by the earlier user.
     */
    public QueryBuilder<ChatMessage3> buildMessageQuery() {
        MethodBeat.i(33849);
        QueryBuilder<ChatMessage3> queryBuilder = mDaoSession.queryBuilder(ChatMessage3.class).where(
                BaseMessageDao.Properties.UserId.eq(AccountUtil.getCurrentUid()));
        MethodBeat.o(33849);
        return queryBuilder;
    }

    public QueryBuilder<EmojiPack> buildEmojiIndicatorQuery() {
        MethodBeat.i(33850);
        // Unlike the other builders, this one is not restricted to the current user.
        QueryBuilder<EmojiPack> queryBuilder = mDaoSession.queryBuilder(EmojiPack.class);
        MethodBeat.o(33850);
        return queryBuilder;
    }

    public QueryBuilder<com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry> buildEmojiCustomQuery() {
        MethodBeat.i(33851);
        QueryBuilder<com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry> builder = mDaoSession.queryBuilder(com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry.class).where(EmojiCustomItemDetailDao.Properties.UserId.eq(AccountUtil.getCurrentUid()));
        MethodBeat.o(33851);
        return builder;
    }
    public QueryBuilder<SavedMessage> buildDraftQuery() {
        MethodBeat.i(33852);
        QueryBuilder<SavedMessage> queryBuilder = mDaoSession.queryBuilder(SavedMessage.class).where(DraftDao.Properties.UserId.eq(AccountUtil.getCurrentUid()));
        MethodBeat.o(33852);
        return queryBuilder;
    }

}
