package com.calmerex.whatsall.automessenger_free.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

// Asks for the storage permissions; the sending screens answer request code 10.
public final class StoragePermissions {
    public static final int REQUEST_STORAGE = 10;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private Context context;  // The screen that asks, and gets the answer

    public StoragePermissions(Context context) {
        this.context = context;
    }

    public final void requestStoragePermissions() {
        ActivityCompat.requestPermissions((Activity) context, PERMISSIONS_STORAGE, REQUEST_STORAGE);
    }
}
