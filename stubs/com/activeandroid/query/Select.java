/*
 * Stand-in for ActiveAndroid's Select (com.activeandroid.query.Select), which no registry serves:
 * new Select().from(Model.class).where(...).execute() reads rows into Model objects.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select implements Sqlable {

    private final String[] mColumns;
    /**
     * Nothing here sets this true, so DISTINCT is never written. The library's Select also offers
     * distinct().
     */
    private boolean mDistinct = false;

    public Select() {
        mColumns = null;
    }

    public Select(String... columns) {
        mColumns = columns;
    }

    public Select all() {
        mDistinct = false;
        return this;
    }

    public From from(Class<? extends Model> table) {
        return new From(table, this);
    }

    @Override
    public String toSql() {
        StringBuilder sb = new StringBuilder("SELECT ");
        if (mDistinct) {
            sb.append("DISTINCT ");
        }
        if (mColumns != null && mColumns.length > 0) {
            sb.append(String.join(", ", mColumns)).append(' ');
        } else {
            sb.append("* ");
        }
        return sb.toString();
    }
}
