/*
 * Stand-in for a small drawing-value library's DrawValue (me.draw.value.DrawValue), which no registry
 * serves: a value captured for one drawing call. get() = the value.
 */
package me.draw.value;

public class DrawValue<T> {

    private final T value;

    public DrawValue(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
