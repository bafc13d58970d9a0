// Stand-in for the architecture components' Observer (not served by any registry).
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
