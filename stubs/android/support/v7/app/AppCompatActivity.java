// Stand-in for the support library's AppCompatActivity (not served by any registry): the
// framework Activity, with the support Toolbar set as its action bar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
