/*
 * Part of the ActiveAndroid stand-in (com.activeandroid.query, which no registry serves): a query part that
 * renders as SQL.
 */
package com.activeandroid.query;

public interface Sqlable {
    String toSql();
}
