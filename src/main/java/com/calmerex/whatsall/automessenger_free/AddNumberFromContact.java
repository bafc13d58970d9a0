package com.calmerex.whatsall.automessenger_free;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

/**
 * Opens the system contact picker; the picked contact's name and number fill the AddNumber form,
 * and saving stores them as there.
 */
public class AddNumberFromContact extends AddNumber {

    private static final int PICK_CONTACT = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(pickContact, PICK_CONTACT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        if (requestCode == PICK_CONTACT && resultCode == RESULT_OK && resultData != null) {
            String[] columns = {ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
            Cursor cursor = getContentResolver().query(resultData.getData(), columns, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    phoneNumberText.setText(cursor.getString(0));
                    userNameText.setText(cursor.getString(1));
                }
                cursor.close();
            }
        }
    }
}
