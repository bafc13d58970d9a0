package com.calmerex.whatsall.automessenger_free;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.calmerex.whatsall.automessenger_free.permissions.StoragePermissions;
import com.calmerex.whatsall.automessenger_free.services.WhallAccessibilityService;
import com.calmerex.whatsall.automessenger_free.whatsapp.WhatsAppSender;

/**
 * Picks an image from the gallery, then starts one share intent to WhatsApp per number. The intent
 * carries the image, or only the text when no image was picked.
 */
public class AutoMessageAddImage extends AppCompatActivity {

    private com.google.android.gms.ads.AdView adView;

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Replace the VM policy with an empty one
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
                .build();

        // The StrictMode VM policy applies to the whole process, so this empty policy stays in
        // effect for every activity started afterwards.
        StrictMode.setVmPolicy(vmPolicy);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_message_add_image);

        // The activity must be started with the "PhoneNumbers" extra, as AutoMessage does. The
        // array is captured by the send button's listener.
        Bundle b = getIntent().getExtras();
        String[] phoneNumbers = b.getStringArray("PhoneNumbers");

        com.google.android.gms.ads.MobileAds.initialize(this, getString(R.string.admob_app_id));
        adView=findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

        imageView = findViewById(R.id.imageView);
        context=this;
        FloatingActionButton imageFab = findViewById(R.id.fab);
        imageFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If permission is already granted, this opens the gallery with request code 1.
                // Otherwise it requests permission with code 89, and a grant reopens the picker in
                // onRequestPermissionsResult.
                if (android.support.v4.app.ActivityCompat.checkSelfPermission(AutoMessageAddImage.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, 1);
                } else {
                    android.support.v4.app.ActivityCompat.requestPermissions(AutoMessageAddImage.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 89);
                }
            }
        });

        //Send image button on click
        Button editMessageImageButton = findViewById(R.id.editMessageImageButton);
        editMessageImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One SEND intent is started per number, so an empty array sends nothing. With an
                // image, each pass inserts a new MediaStore entry: three numbers add three copies
                // to the gallery.
                for (String phoneNumber : phoneNumbers) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    if (selectedBitmap != null) {
                        Uri bitmapUri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), selectedBitmap, "", ""));
                        sendIntent.setType("image/*");
                        sendIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                    } else {
                        sendIntent.setType("text/plain");
                    }

                    // This lets the receiving app read the content URI returned by insertImage.
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            "\n\n\nAutomated Whatsapp Message sent using Auto Messenger app:- " +
                                    "https://apps.example/auto-messenger");
                    sendIntent.putExtra("jid", phoneNumber+"@s.whatsapp.net"); //Contains country code.
                    // Delivery is limited to this one package. If it is not installed,
                    // startActivity throws ActivityNotFoundException.
                    sendIntent.setPackage("com.whatsapp");
                    context.startActivity(sendIntent);
                }
            }
        });
        new WhatsAppSender(AutoMessageAddImage.this).runPostSendAction();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {

        // The code 0 result only shows the camera thumbnail. It does not set selectedBitmap, so
        // that photo is never sent.
        switch(requestCode) {
            case 0:
                if(resultCode == RESULT_OK){
                    if (resultData != null) {
                        Bitmap photo = (Bitmap) resultData.getExtras().get("data");
                        imageView.setImageBitmap(photo);
                    }
                }
                break;
            //Code to import image from Gallery
            case 1:
                if(resultCode == RESULT_OK){
                    if (resultData != null) {
                        Uri selectedImage = resultData.getData();
                        // The file path is read from the MediaStore DATA column, and the full-size
                        // file is decoded from that path.
                        final String[] filePathColumn = { MediaStore.Images.Media.DATA };

                        if (selectedImage != null) {
                            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null,null, null);
                            if (cursor != null) {
                                cursor.moveToFirst();
                                final int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                String picturePath = cursor.getString(columnIndex);
                                // The send button reads this field. A later pick replaces it, and
                                // until some pick is made it stays null and text only is sent.
                                selectedBitmap = BitmapFactory.decodeFile(picturePath);
                                imageView.setImageBitmap(selectedBitmap);
                                cursor.close();
                            }
                        }
                    }
                }
        }
    }

    private Bitmap selectedBitmap;
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Code 89 matches the request made from the gallery button. An empty grantResults
            // array means the request was cancelled, and then nothing happens.
            case 89: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, 1);
                }
                return;
            }
            case StoragePermissions.REQUEST_STORAGE: {
                // Stops at the first denial. Accessibility settings open at most once, on the
                // first granted result, when the service is not enabled.
                for (int res : grantResults) {
                    // Stop at the first permission that was denied
                    if (res == PackageManager.PERMISSION_DENIED) {
                        return;
                    }
                    if (!isAccessibilityServiceEnabled(this, WhallAccessibilityService.class)) {
                        Intent intentAccessibility = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        startActivity(intentAccessibility);
                        return;
                    }
                }
                break;
            }
            default: {
                for (int res : grantResults) {
                    if (res == PackageManager.PERMISSION_DENIED) {
                        return;
                    }
                    if (!isAccessibilityServiceEnabled(this, WhallAccessibilityService.class)) {
                        Intent intentAccessibility = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        startActivity(intentAccessibility);
                        return;
                    }
                }
                break;
            }
        }
    }

    ImageView imageView;

    /**
     * Matches entries of the form package + "/" + canonical class name against the colon-separated
     * list of enabled services, ignoring case. If the global flag is missing it counts as 0, and
     * the method returns false.
     */
    private static boolean isAccessibilityServiceEnabled(Context context, Class<? extends AccessibilityService> service) {
        String expectedServiceName = context.getPackageName() + "/" + service.getCanonicalName();
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
            // Treated as disabled
        }

        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
        // The enabled services list is consulted only when the global accessibility flag is
        // exactly 1.
        if (accessibilityEnabled == 1) {
            String enabledServicesSetting = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (enabledServicesSetting != null) {
                colonSplitter.setString(enabledServicesSetting);

                while (colonSplitter.hasNext()) {
                    if (colonSplitter.next().equalsIgnoreCase(expectedServiceName))
                        return true;
                }
            }
        }

        return false;
    }
}
