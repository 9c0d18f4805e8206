/*
 * Stand-in for ActiveAndroid's TypeSerializer (com.activeandroid.serializer.TypeSerializer), which no
 * registry serves. A subclass turns a field type that SQLite cannot hold into one it can and back; the
 * stand-in finds subclasses named in the manifest meta-data "AA_SERIALIZERS" (comma-separated class names).
 */
package com.activeandroid.serializer;

public abstract class TypeSerializer {

    public abstract Class<?> getDeserializedType();

    public abstract Class<?> getSerializedType();

    public abstract Object serialize(Object data);

    public abstract Object deserialize(Object data);
}
