/*
 * Stand-in for ActiveAndroid's From (com.activeandroid.query.From), which no registry serves: the FROM,
 * WHERE, GROUP BY, ORDER BY and LIMIT parts of a Select or Delete, and their execution against the
 * database. where()/and() chain conditions with AND, or() with OR; "?" arguments are bound, not pasted.
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class From implements Sqlable {

    private final Sqlable mQueryBase;
    private final Class<? extends Model> mType;
    private String mAlias;
    private final StringBuilder mWhere = new StringBuilder();
    /**
     * No method here sets mGroupBy or mHaving, so GROUP BY and HAVING are never written. The
     * library's From offers groupBy() and having().
     */
    private String mGroupBy;
    private String mHaving;
    private String mOrderBy;
    private String mLimit;
    private String mOffset;
    private final List<Object> mArguments = new ArrayList<>();

    From(Class<? extends Model> table, Sqlable queryBase) {
        mType = table;
        mQueryBase = queryBase;
    }

    public From as(String alias) {
        mAlias = alias;
        return this;
    }

    public From where(String clause) {
        if (mWhere.length() > 0) {
            mWhere.append(" AND ");
        }
        mWhere.append(clause);
        return this;
    }

    public From where(String clause, Object... args) {
        where(clause).addArguments(args);
        return this;
    }

    public From and(String clause) {
        return where(clause);
    }

    public From and(String clause, Object... args) {
        return where(clause, args);
    }

    public From or(String clause) {
        if (mWhere.length() > 0) {
            mWhere.append(" OR ");
        }
        mWhere.append(clause);
        return this;
    }

    public From or(String clause, Object... args) {
        or(clause).addArguments(args);
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        return limit(String.valueOf(limit));
    }

    public From limit(String limit) {
        mLimit = limit;
        return this;
    }

    public From offset(int offset) {
        return offset(String.valueOf(offset));
    }

    public From offset(String offset) {
        mOffset = offset;
        return this;
    }

    void addArguments(Object[] args) {
        if (args != null) {
            for (Object arg : args) {
                mArguments.add(arg);
            }
        }
    }

    private String fromClause() {
        StringBuilder sb = new StringBuilder("FROM \"").append(Cache.getTableName(mType)).append("\" ");
        if (mAlias != null) {
            sb.append("AS ").append(mAlias).append(' ');
        }
        return sb.toString();
    }

    private String whereClause() {
        return mWhere.length() > 0 ? "WHERE " + mWhere + " " : "";
    }

    private String tailClauses() {
        StringBuilder sb = new StringBuilder();
        if (mGroupBy != null) {
            sb.append("GROUP BY ").append(mGroupBy).append(' ');
        }
        if (mHaving != null) {
            sb.append("HAVING ").append(mHaving).append(' ');
        }
        if (mOrderBy != null) {
            sb.append("ORDER BY ").append(mOrderBy).append(' ');
        }
        if (mLimit != null) {
            sb.append("LIMIT ").append(mLimit).append(' ');
        }
        if (mOffset != null) {
            sb.append("OFFSET ").append(mOffset).append(' ');
        }
        return sb.toString();
    }

    @Override
    public String toSql() {
        return (mQueryBase.toSql() + fromClause() + whereClause() + tailClauses()).trim();
    }

    public String toExistsSql() {
        return "SELECT EXISTS(SELECT 1 " + fromClause() + whereClause() + tailClauses().trim() + ")";
    }

    public String toCountSql() {
        return ("SELECT COUNT(*) " + fromClause() + whereClause() + tailClauses()).trim();
    }

    public String[] getArguments() {
        return toStrings(mArguments);
    }

    /** Rows of a Select as models; a Delete is run and gives null. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        ensureTable(mType);
        SQLiteDatabase db = Cache.openDatabase();
        if (mQueryBase instanceof Select) {
            List<T> entities = new ArrayList<>();
            Cursor cursor = db.rawQuery(toSql(), getArguments());
            try {
                while (cursor.moveToNext()) {
                    // Each row becomes a new model object. The library first looks the row's id up
                    // in its entity cache and reuses a cached object when there is one.
                    T entity = (T) newInstance(mType);
                    entity.loadFromCursor(cursor);
                    entities.add(entity);
                }
            } finally {
                cursor.close();
            }
            return entities;
        }
        // No change notification follows the delete. The library's From notifies the resolver on
        // the table's content URI after a Delete.
        db.execSQL(toSql(), toBindArgs(mArguments));
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> T executeSingle() {
        if (mQueryBase instanceof Select) {
            String limit = mLimit;
            mLimit = "1";
            try {
                List<T> list = execute();
                return list.isEmpty() ? null : list.get(0);
            } finally {
                mLimit = limit;
            }
        }
        // For a Delete this runs the whole statement with no LIMIT, so every matching row is
        // removed. The library limits the query to one row and deletes only that model.
        execute();
        return null;
    }

    public boolean exists() {
        ensureTable(mType);
        Cursor cursor = Cache.openDatabase().rawQuery(toExistsSql(), getArguments());
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
        }
    }

    public int count() {
        ensureTable(mType);
        Cursor cursor = Cache.openDatabase().rawQuery(toCountSql(), getArguments());
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    static void ensureTable(Class<? extends Model> type) {
        Cache.ensureTable(type);
    }

    private static Model newInstance(Class<? extends Model> type) {
        try {
            java.lang.reflect.Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            Log.e("Couldn't create " + type.getName(), e);
            throw new IllegalStateException("Model " + type.getName() + " needs a no-argument constructor", e);
        }
    }

    static Object toBindArg(Object arg) {
        if (arg instanceof Model) {
            return ((Model) arg).getId();
        } else if (arg instanceof Boolean) {
            return ((Boolean) arg) ? 1 : 0;
        } else if (arg instanceof Date) {
            return ((Date) arg).getTime();
        } else if (arg instanceof Calendar) {
            return ((Calendar) arg).getTimeInMillis();
        } else if (arg instanceof Enum) {
            return ((Enum<?>) arg).name();
        }
        return arg;
    }

    static Object[] toBindArgs(List<Object> args) {
        Object[] result = new Object[args.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = toBindArg(args.get(i));
        }
        return result;
    }

    static String[] toStrings(List<Object> args) {
        String[] result = new String[args.size()];
        for (int i = 0; i < result.length; i++) {
            Object arg = toBindArg(args.get(i));
            result[i] = arg == null ? null : arg.toString();
        }
        return result;
    }
}
