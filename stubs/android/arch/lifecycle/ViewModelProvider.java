// Stand-in for the architecture components' ViewModelProvider (not served by any registry):
// without a factory, an AndroidViewModel is made with the activity's application and any other
// view model with its no-argument constructor.
package android.arch.lifecycle;

import android.app.Activity;
import android.app.Application;

public class ViewModelProvider {
    private final Activity activity;
    private final Factory factory;

    ViewModelProvider(Activity activity, Factory factory) {
        this.activity = activity;
        this.factory = factory;
    }

    /**
     * Each call makes a new instance, while ViewModelProvider keeps one per activity and class.
     */
    public <T extends ViewModel> T get(Class<T> modelClass) {
        if (factory != null) {
            return factory.create(modelClass);
        }
        try {
            if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                return modelClass.getConstructor(Application.class).newInstance(activity.getApplication());
            }
            return modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }
}
