package com.calmerex.whatsall.automessenger_free;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calmerex.whatsall.automessenger_free.database.PhoneDatabase;
import com.calmerex.whatsall.automessenger_free.database.PhoneNumber;
import com.calmerex.whatsall.automessenger_free.executor.AppExecutors;

/**
 * A form for the country code, number and name of one phone number. Started with the extra
 * "extraPhoneId" it shows that stored number and saving updates it; without it saving adds a new
 * number.
 */
public class AddNumber extends AppCompatActivity {

    // Id used when no stored number is being edited
    private static final int DEFAULT_PHONE_ID = -1;
    EditText countryCodeText;
    EditText phoneNumberText;
    EditText userNameText;
    private int phoneId = DEFAULT_PHONE_ID;
    private PhoneDatabase phoneDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_number);

        countryCodeText = findViewById(R.id.editTextCountryCode);
        phoneNumberText = findViewById(R.id.editTextPhoneNumber);
        userNameText = findViewById(R.id.editTextUserName);
        phoneDatabase = PhoneDatabase.getInstance(getApplicationContext());

        Button saveButton = findViewById(R.id.saveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSaveButtonClicked();
            }
        });

        Intent intent = getIntent();
        if (intent.hasExtra("extraPhoneId")) {
            phoneId = intent.getIntExtra("extraPhoneId", DEFAULT_PHONE_ID);
            // Shows the stored values once; later changes to the row do not overwrite the form.
            final LiveData<PhoneNumber> phone = phoneDatabase.phoneDao().getPhone(phoneId);
            phone.observe(this, new Observer<PhoneNumber>() {
                @Override
                public void onChanged(PhoneNumber phoneNumber) {
                    phone.removeObserver(this);
                    if (phoneNumber != null) {
                        countryCodeText.setText(phoneNumber.countryCode);
                        phoneNumberText.setText(phoneNumber.phoneNumber);
                        userNameText.setText(phoneNumber.userName);
                    }
                }
            });
        }
    }

    // Saves the form on the diskIO executor and closes the screen.
    private void onSaveButtonClicked() {
        final PhoneNumber phoneNumber = new PhoneNumber(phoneNumberText.getText().toString(),
                countryCodeText.getText().toString(), userNameText.getText().toString());
        AppExecutors.getInstance().diskIO.execute(new Runnable() {
            @Override
            public void run() {
                if (phoneId == DEFAULT_PHONE_ID) {
                    phoneDatabase.phoneDao().insert(phoneNumber);
                } else {
                    phoneNumber.id = phoneId;
                    phoneDatabase.phoneDao().update(phoneNumber);
                }
            }
        });
        finish();
    }
}
