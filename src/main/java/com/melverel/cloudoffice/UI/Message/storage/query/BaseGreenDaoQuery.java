package com.melverel.cloudoffice.UI.Message.storage.query;

import com.melverel.cloudoffice.Util.Logger;
import com.melverel.greenDao.DaoManager;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.Property;

import java.util.List;

/**
 * Looks up entities of one type whose key property equals {@link #key}.
 */
public abstract class BaseGreenDaoQuery<T, E> {

    protected T key;

    /**
     * Returns this same object, cast to whatever subtype the caller asks for. Asking for the wrong
     * subtype fails with ClassCastException at the call site.
     */
    public <S extends BaseGreenDaoQuery> S withKey(T key) {
        this.key = key;
        return (S) this;
    }

    public boolean exists() {
        return DaoManager.getInstance().getDaoSession().queryBuilder(getEntityClass()).where(getKeyProperty().eq(key), new WhereCondition[0]).buildCount().forCurrentThread().count() > 0;
    }

    /**
     * Runs a count query first, then loads the matching list. Returns null when nothing matches
     * the key.
     */
    public E findFirst() {
        if (exists()) {
            List<E> entities =
                    DaoManager.getInstance().getDaoSession().queryBuilder(getEntityClass()).where(getKeyProperty().eq(key), new WhereCondition[0]).build().forCurrentThread().list();
            Logger.debug("GreenDaoHelper getClassName()=" + getEntityClass() + " ,key=" + key);
            if (entities.size() > 0) {
                return entities.get(0);
            }
        }
        return null;
    }

    /**
     * Returns null, not an empty list, when nothing matches. Callers must check for null.
     */
    public List<E> findAll() {
        List<E> entities = null;
        if (exists()) {
            entities =
                    DaoManager.getInstance().getDaoSession().queryBuilder(getEntityClass()).where(getKeyProperty().eq(key), new WhereCondition[0]).build().forCurrentThread().list();
        }
        return entities;
    }

    /**
     * The stored entity for the key; its detail columns are part of the row, so this is the first
     * match, or null.
     */
    public E findWithDetails() {
        return findFirst();
    }

    protected abstract Class<E> getEntityClass();

    protected abstract Property getKeyProperty();
}
