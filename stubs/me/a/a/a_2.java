/*
 * Stand-in for a small drawing-value library, which no registry serves, under the obfuscated name
 * me.a.a.a_2 that its callers use (also seen as me.draw.value.DrawValue): a value captured for one drawing
 * call. a() = the value.
 */
package me.a.a;

public class a_2<T> {

    private final T value;

    public a_2(T value) {
        this.value = value;
    }

    public T a() {
        return value;
    }
}
