package com.calmerex.whatsall.automessenger_free.model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.calmerex.whatsall.automessenger_free.database.PhoneDatabase;
import com.calmerex.whatsall.automessenger_free.database.PhoneNumber;

import java.util.List;

// Holds the saved phone numbers for AutoMessage.
public class MainPhoneModel extends AndroidViewModel {

    public final LiveData<List<PhoneNumber>> allPhones;

    public MainPhoneModel(Application application) {
        super(application);
        allPhones = PhoneDatabase.getInstance(application).phoneDao().getPhones();
    }
}
