// Stand-in for the architecture components' LiveData (not served by any registry): observers get
// each value on the main thread and are dropped when their activity is destroyed.
package android.arch.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LiveData<T> {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Map<Observer<T>, Activity> observers = new LinkedHashMap<>();
    private volatile boolean active;
    private boolean hasValue;
    private T value;

    public void observe(final Activity owner, Observer<T> observer) {
        observers.put(observer, owner);
        owner.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == owner) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    observers.values().removeIf(o -> o == owner);
                    active = !observers.isEmpty();
                }
            }

            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        });
        if (!active) {
            active = true;
            onActive();
        }
        if (hasValue) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer<T> observer) {
        observers.remove(observer);
        active = !observers.isEmpty();
    }

    /**
     * This counts any registered observer, while LiveData counts only those whose owner is
     * started.
     */
    public boolean hasActiveObservers() {
        return active;
    }

    protected void onActive() {
    }

    protected void postValue(final T newValue) {
        mainThread.post(() -> setValue(newValue));
    }

    /**
     * LiveData throws when this runs off the main thread; this stub never checks.
     */
    protected void setValue(T newValue) {
        value = newValue;
        hasValue = true;
        for (Observer<T> observer : new ArrayList<>(observers.keySet())) {
            if (observers.containsKey(observer)) {
                observer.onChanged(newValue);
            }
        }
    }
}
