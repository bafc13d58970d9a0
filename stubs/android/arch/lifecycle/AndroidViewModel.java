// Stand-in for the architecture components' AndroidViewModel (not served by any registry): a
// view model made with the application.
package android.arch.lifecycle;

import android.app.Application;

public class AndroidViewModel extends ViewModel {

    /**
     * The application is dropped; there is no getApplication() here.
     */
    public AndroidViewModel(Application application) {
    }
}
