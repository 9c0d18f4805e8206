/*
 * Plain holder of one row's id, key and value; the values are set only through the constructor and
 * read through the getters.
 */
package com.melverel.greenDao.json;

/**
 * One key/value row of the key-value table that HashMapEntityDao keeps.
 */
public class HashMapEntity {

    /**
     * A primitive long, so an entity made with the empty constructor has id 0.
     */
    private long id;

    private String key;

    private String value;

    public HashMapEntity() {
    }

    public HashMapEntity(long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
