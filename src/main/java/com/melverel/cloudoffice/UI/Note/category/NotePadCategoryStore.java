package com.melverel.cloudoffice.UI.Note.category;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Note.Model.NoteCategoryResult;
import com.melverel.cloudoffice.UI.Note.Model.NotePadCategory;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.util.List;

/**
 * 笔记分类存储
 */

public class NotePadCategoryStore {
    /**
     * Private so the only instance is the one built in StoreHolder.
     */
    private NotePadCategoryStore(){
    }

    /**
     * Returns the single store; the holder class is loaded on first call, so the instance is
     * created lazily and once.
     */
    public static NotePadCategoryStore getInstance() {
        MethodBeat.i(35498);
        NotePadCategoryStore notePadCategoryStore = StoreHolder.instance;
        MethodBeat.o(35498);
        return notePadCategoryStore;
    }

    /**
     * Clears the id before saving so each category is inserted as a new row rather than updating
     * an existing one. Returns -1 for null, otherwise the id save() reports.
     */
    private long saveCategory(NotePadCategory category) {
        MethodBeat.i(35499);
        if (category == null){
            MethodBeat.o(35499);
            return -1;
        }
        category.setId(null);
        long save = category.save();
        MethodBeat.o(35499);
        return save;
    }



    /**
     * Deletes the current user's categories and inserts the given ones in one transaction, so
     * readers never see a half-replaced list. A null result or null list leaves the stored
     * categories untouched; null entries are skipped.
     */
    public synchronized void replaceCategories(NoteCategoryResult categoryResult) {
        MethodBeat.i(35500);
        if (categoryResult == null || categoryResult.getCategories() == null) {
            MethodBeat.o(35500);
            return;
        }
        try {
            try {
                ActiveAndroid.beginTransaction();
                clearCategories();
                for (NotePadCategory category : categoryResult.getCategories()) {
                    if (category == null) continue;
                    saveCategory(category);
                }
                // Only reached when every save ran without throwing; if anything throws first,
                // endTransaction rolls the whole replacement back.
                ActiveAndroid.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            ActiveAndroid.endTransaction();
        }
        MethodBeat.o(35500);
    }

    /**
     * Reads the current user's categories. State is 1 with the list when the query returns one, 0
     * when it returns null; if the query throws, the result keeps its default state and no list.
     */
    public synchronized NoteCategoryResult loadCategories(){
        MethodBeat.i(35501);
        NoteCategoryResult categoryResult = new NoteCategoryResult();
        try {
            List<NotePadCategory> categories = new Select().from(NotePadCategory.class).where("userID=?", AccountUtil.getCurrentUid()).execute();
            if (categories != null) {
                categoryResult.setState(1);
                categoryResult.setCategories(categories);
            } else {
                categoryResult.setState(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(35501);
        return categoryResult;
    }

    /**
     * Removes only the rows whose userID is the current account, leaving other accounts'
     * categories in place. Errors are logged and swallowed.
     */
    public synchronized void clearCategories(){
        MethodBeat.i(35502);
        try {
            // Checks existence first so the delete runs only when there is something to remove.
            if (new Select().from(NotePadCategory.class).where("userID=?",AccountUtil.getCurrentUid()).exists()){
                new Delete().from(NotePadCategory.class).where("userID=?",AccountUtil.getCurrentUid()).execute();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        MethodBeat.o(35502);
    }

    private static class StoreHolder{
        private static NotePadCategoryStore instance;
        static {
            MethodBeat.i(35503);
            instance = new NotePadCategoryStore();
            MethodBeat.o(35503);
        }
    }
}
