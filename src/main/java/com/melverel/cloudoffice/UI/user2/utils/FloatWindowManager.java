package com.melverel.cloudoffice.UI.user2.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.activity.FloatWindowListActivity;
import com.melverel.cloudoffice.UI.user2.model.FloatWindowModel;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.util.List;

/**
 * 悬浮窗管理结构体，管理底层增删改查数据库方法
 * 保证线程安全
 *
 */
public class FloatWindowManager {

    /**
     * Cached row count for the current user. It backs isOverLimit without a database query, so
     * every add, remove and clear must adjust it.
     */
    private int windowCount = 0;

    private FloatWindowManager() {
        MethodBeat.i(41644);
        // The count is seeded once when the singleton is built. queryWindows refreshes it later,
        // and addWindow, removeWindow and clearAll adjust it.
        windowCount = queryCount();
        MethodBeat.o(41644);
    }

    /**
     * Not volatile, so the double-checked lock below may let another thread see a partly built
     * instance.
     */
    private static FloatWindowManager instance = null;

    public static FloatWindowManager getInstance() {
        MethodBeat.i(41643);
        if ( instance == null ) {
            synchronized (FloatWindowManager.class) {
                if ( instance == null ) {
                    instance = new FloatWindowManager();
                }
            }
        }
        FloatWindowManager manager = instance;
        MethodBeat.o(41643);
        return manager;
    }

    /**
     * 查询是否有保存过的悬浮窗
     */
    public boolean hasStoredWindows() {
        MethodBeat.i(41645);
        // Scoped to whoever is logged in at call time, so rows saved under another account are not
        // seen.
        boolean exists = new Select().from(FloatWindowModel.class).where("user_id=?" , AccountUtil.getCurrentUid()).exists();
        MethodBeat.o(41645);
        return exists;
    }

    /**
     * 判断该数据是否已被保存
     */
    public synchronized boolean isModelSaved(FloatWindowModel model) {
        MethodBeat.i(41646);
        boolean saved = false;
        ActiveAndroid.beginTransaction();
        try {
            // The transaction is marked successful before the query runs. A throw in the query is
            // still committed, not rolled back.
            ActiveAndroid.setTransactionSuccessful();
            // create_time plus user_id is the key used to identify a window, both here and in
            // removeWindow.
            saved = new Select().from(FloatWindowModel.class).where("create_time=? and user_id=?" , model
                    .getCreateTime() , AccountUtil.getCurrentUid()).exists();
            //判断数据表中是否存在该数据
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
            MethodBeat.o(41646);
        }
        return saved;
    }

    /**
     * 悬浮窗数量检查，少于5个的放行,返回true
     * 达到5个及以上时弹出提示对话框，返回false
     */
    public boolean checkWindowLimit(Context context) {
        MethodBeat.i(41647);
        if ( isOverLimit() ) {
            AlertDialog dialog;
            dialog = new AlertDialog.Builder(context).setMessage(R.string.b9d).setPositiveButton(R.string
                    .bew , (DialogInterface dialogInterface , int i) -> openFloatWindowList(context , dialogInterface , i)).create();
            // The dialog cannot be dismissed by tapping outside or pressing back. The only way out
            // is the button that opens the list page.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            MethodBeat.o(41647);
            return false;
        } else {
            MethodBeat.o(41647);
            return true;
        }
    }

    /**
     * 打开悬浮窗列表页
     */
    private static void openFloatWindowList(Context context , DialogInterface dialogInterface , int
            i) {
        MethodBeat.i(41654);
        FloatWindowListActivity.launch(context);
        dialogInterface.dismiss();
        MethodBeat.o(41654);
    }

    /**
     * 当前悬浮窗数量是否达到上限
     */
    public boolean isOverLimit() {
        // The limit is 5, matching the compact/expanded threshold in FloatWindowItemFactory. At 5
        // stored windows, no more may be added.
        return 5 <= windowCount;
    }

    /**
     * 查询数据库有几个数据
     */
    private int queryCount() {
        MethodBeat.i(41648);
        // queryWindows also rewrites windowCount as a side effect. A failed query returns null and
        // counts as 0.
        List<FloatWindowModel> floatWindowModels = queryWindows();
        int size = 0;
        if ( floatWindowModels != null ) {
            size = floatWindowModels.size();
        }
        MethodBeat.o(41648);
        return size;
    }

    /**
     * 查出所有悬浮窗的数据
     */
    public synchronized List<FloatWindowModel> queryWindows() {
        MethodBeat.i(41649);
        List<FloatWindowModel> floatWindowModels = null;
        try {
            ActiveAndroid.beginTransaction();
            floatWindowModels = new Select().from(FloatWindowModel.class).where("user_id=?" , AccountUtil
                    .getCurrentUid()).orderBy("create_time desc").execute();
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
            // This runs in finally, so the cache is reset to 0 when the query throws.
            windowCount = floatWindowModels != null ? floatWindowModels.size() : 0;
            MethodBeat.o(41649);
        }
        return floatWindowModels;
    }


    /**
     * 添加一个新的悬浮窗
     *
     * @param floatWindowType 悬浮窗类型
     * @param floatDataId     悬浮窗数据id
     * @param title           标题
     * @param url             链接
     */
    public synchronized FloatWindowModel addWindow(int floatWindowType, String floatDataId, String title , String url) {
        MethodBeat.i(41650);
        FloatWindowModel model = null;
        try {
            ActiveAndroid.beginTransaction();
            // The millisecond timestamp doubles as the row key with user_id. Two adds in the same
            // millisecond would share a key.
            long createTime = System.currentTimeMillis();
            model = new FloatWindowModel();
            model.setCreateTime(createTime);
            model.setTitle(title);
            model.setUrl(url);
            model.setFloatDataId(floatDataId);
            model.setUserId(AccountUtil.getCurrentUid());
            model.setType(floatWindowType);
            model.save();
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
            // This is incremented even when the save throws, so after a failure the cache can run
            // one ahead of the table.
            windowCount++;
            ReadFloatWindowUtils.getInstance().updatePlumIcon();
            MethodBeat.o(41650);
        }
        return model;
    }

    /**
     * 删除传入的悬浮窗
     *
     * @param model 要删除的悬浮窗数据
     */
    public synchronized boolean removeWindow(FloatWindowModel model) {
        MethodBeat.i(41651);
        boolean removed = false;
        ActiveAndroid.beginTransaction();
        try {
            ActiveAndroid.setTransactionSuccessful();
            new Delete().from(FloatWindowModel.class).where("create_time=? and user_id=?" , model.getCreateTime
                    () , AccountUtil.getCurrentUid()).execute();
            removed = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
            // This is decremented even if the delete failed or matched no row, so the cache can
            // drift below the real count or go negative.
            windowCount--;
            // When no windows remain, the floating icon is removed rather than refreshed.
            if ( windowCount > 0 ) {
                ReadFloatWindowUtils.getInstance().updatePlumIcon();
            } else {
                ReadFloatWindowUtils.getInstance().remove();
            }
            MethodBeat.o(41651);
        }
        return removed;
    }

    /**
     * 更新关于新闻资讯的标题
     *
     * @param type
     * @param title
     * @param floatDataId
     */
    public synchronized boolean updateTitle(int type , String title , String floatDataId) {
        MethodBeat.i(41652);
        boolean result = false;
        ActiveAndroid.beginTransaction();
        try {
            ActiveAndroid.setTransactionSuccessful();
            // The title is matched by data id, user and type, so every window for the same item of
            // that type is retitled.
            new Update(FloatWindowModel.class).set("title=?" , title).where("float_data_id=? and user_id=? and type=?" , floatDataId , AccountUtil.getCurrentUid
                    () , type).execute();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
            ReadFloatWindowUtils.getInstance().updatePlumIcon();
            MethodBeat.o(41652);
        }
        return result;
    }

    /**
     * 清空所有悬浮窗
     */
    public synchronized boolean clearAll() {
        MethodBeat.i(41653);
        boolean result = false;
        ActiveAndroid.beginTransaction();
        try {
            ActiveAndroid.setTransactionSuccessful();
            new Delete().from(FloatWindowModel.class).where("user_id = ? " , AccountUtil.getCurrentUid()).execute();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
            // The cache is set to 0 and the icon removed even when the delete threw.
            windowCount = 0;
            ReadFloatWindowUtils.getInstance().remove();
            MethodBeat.o(41653);
        }
        return result;
    }

    /**
     * 还能再加悬浮窗时返回 true；已满时弹出提示并返回 false
     */
    public boolean canAddFloatWindow(Context context) {
        return checkWindowLimit(context);
    }

    public FloatWindowModel addFloatWindow(int floatWindowType, String floatDataId, String title, String url) {
        return addWindow(floatWindowType, floatDataId, title, url);
    }

    public boolean isFloatWindowExist(FloatWindowModel model) {
        return isModelSaved(model);
    }

    public boolean removeFloatWindow(FloatWindowModel model) {
        return removeWindow(model);
    }

    public boolean updateFloatWindow(int type, String title, String floatDataId) {
        return updateTitle(type, title, floatDataId);
    }
}
