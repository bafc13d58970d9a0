package com.calmerex.whatsall.automessenger_free.database;

import android.arch.lifecycle.LiveData;

import java.util.List;

// The Data Access Object for the PhoneNumber class.
public interface PhoneDao {
    /**
     * Same shape as MessageDao, for PhoneNumber entries.
     */
    LiveData<List<PhoneNumber>> getPhones();

    LiveData<PhoneNumber> getPhone(int id);

    void insert(PhoneNumber entry);

    void update(PhoneNumber entry);

    void delete(PhoneNumber entry);
}
