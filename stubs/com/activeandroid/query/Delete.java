/*
 * Stand-in for ActiveAndroid's Delete (com.activeandroid.query.Delete), which no registry serves:
 * new Delete().from(Model.class).where(...).execute() deletes the matching rows.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete implements Sqlable {

    public Delete() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, this);
    }

    @Override
    public String toSql() {
        return "DELETE ";
    }
}
