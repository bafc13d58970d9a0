// Stand-in for the architecture components' ViewModelProviders (not served by any registry).
package android.arch.lifecycle;

import android.app.Activity;

public final class ViewModelProviders {

    private ViewModelProviders() {
    }

    public static ViewModelProvider of(Activity activity, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(activity, factory);
    }
}
