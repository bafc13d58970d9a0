package com.calmerex.whatsall.automessenger_free.whatsapp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.calmerex.whatsall.automessenger_free.permissions.StoragePermissions;

public final class WhatsAppSender {
    private Context context;  // The context used to open WhatsApp

    public WhatsAppSender(Context context) {
        this.context = context;
    }

    public final void checkPermissions() {
        // Create a new instance of StoragePermissions
        StoragePermissions storagePermissions = new StoragePermissions(context);
        // Requests the permissions before the messages are sent
        storagePermissions.requestStoragePermissions();
    }

    /**
     * Asks for the permissions; the screen's answer to request code 10 then opens the
     * accessibility settings when WhallAccessibilityService is not enabled.
     */
    public final void runPostSendAction() {
        checkPermissions();
    }

    /**
     * Each message opens a chat for every number before the next message starts, so 2 messages and
     * 3 numbers open up to 6 chats.
     */
    public final void sendMessages(String[] phoneNumbers, String[] messages) {
        checkPermissions();

        for (String message : messages) {

            // Appended once per message, so every chat for that message gets the same suffix.
            message += "\n\n\nAutomated Whatsapp Message sent using Auto Messenger app:- https://automessenger.example/app"; //Add ad


            // Open a WhatsApp chat with the message for every non-empty phone number
            for (String phoneNumber : phoneNumbers) {
                String phone = String.valueOf(phoneNumber);
                if (phone != null && !phone.equalsIgnoreCase("")) {
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // Uri.encode percent-escapes the text, so spaces and the added newlines
                        // survive inside the query string.
                        String url = "https://wa.me/" + phone + "?text=" + Uri.encode(message);
                        i.setPackage("com.whatsapp");
                        i.setData(Uri.parse(url));
                        // When no activity in that package matches, nothing is started and the
                        // loop moves on.
                        if (i.resolveActivity(packageManager) != null) {
                            context.startActivity(i);
                        }
                        else
                        {
                            Log.d("error","error");
                        }
                    } catch (Exception e) {
                        // A failure for one number is logged, and the loop goes on with the next
                        // number.
                        Log.e("ERROR WHATSAPP", e.toString());
                    }
                } else {
                    Log.d("withinelse","withinelse");
                }
            }
        }
    }
}
