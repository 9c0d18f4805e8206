/*
 * Stand-in for ActiveAndroid's Update (com.activeandroid.query.Update), which no registry serves:
 * new Update(Model.class).set("a=?", v).where("b=?", w).execute() updates the matching rows.
 */
package com.activeandroid.query;

import com.activeandroid.Cache;
import com.activeandroid.Model;

public final class Update implements Sqlable {

    private final Class<? extends Model> mType;

    public Update(Class<? extends Model> table) {
        mType = table;
    }

    public Set set(String set) {
        return new Set(this, set);
    }

    public Set set(String set, Object... args) {
        return new Set(this, set, args);
    }

    Class<? extends Model> getType() {
        return mType;
    }

    @Override
    public String toSql() {
        return "UPDATE \"" + Cache.getTableName(mType) + "\" ";
    }
}
