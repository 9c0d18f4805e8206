/*
 * Part of the ActiveAndroid stand-in (com.activeandroid.query.Set, which no registry serves): the SET and
 * WHERE parts of an Update.
 */
package com.activeandroid.query;

import com.activeandroid.Cache;

import java.util.ArrayList;
import java.util.List;

public final class Set implements Sqlable {

    private final Update mUpdate;
    private final String mSet;
    private String mWhere;
    private final List<Object> mSetArguments = new ArrayList<>();
    private final List<Object> mWhereArguments = new ArrayList<>();

    Set(Update update, String set) {
        mUpdate = update;
        mSet = set;
    }

    Set(Update update, String set, Object... args) {
        this(update, set);
        addAll(mSetArguments, args);
    }

    private static void addAll(List<Object> list, Object[] args) {
        if (args != null) {
            for (Object arg : args) {
                list.add(arg);
            }
        }
    }

    public Set where(String where) {
        mWhere = where;
        mWhereArguments.clear();
        return this;
    }

    public Set where(String where, Object... args) {
        where(where);
        addAll(mWhereArguments, args);
        return this;
    }

    @Override
    public String toSql() {
        StringBuilder sb = new StringBuilder(mUpdate.toSql());
        sb.append("SET ").append(mSet).append(' ');
        if (mWhere != null) {
            sb.append("WHERE ").append(mWhere).append(' ');
        }
        return sb.toString().trim();
    }

    public void execute() {
        From.ensureTable(mUpdate.getType());
        List<Object> all = new ArrayList<>(mSetArguments);
        all.addAll(mWhereArguments);
        // No change notification is sent after the update. The library's Set notifies the resolver
        // on the updated table's content URI.
        Cache.openDatabase().execSQL(toSql(), From.toBindArgs(all));
    }
}
