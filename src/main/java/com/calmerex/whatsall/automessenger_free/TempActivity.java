package com.calmerex.whatsall.automessenger_free;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Only inflates activity_temp; it does no ad or other setup.
 */
public class TempActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
    }

}
