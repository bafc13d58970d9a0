package com.calmerex.whatsall.automessenger_free.database;

// A row of the phonenumbers table
public final class PhoneNumber {
    public int id;

    public String phoneNumber;

    public String countryCode;

    public String userName;

    public PhoneNumber(int id, String phoneNumber, String countryCode, String userName) {
        this.id = id;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.userName = userName;
    }

    /**
     * Leaves id at 0, which insert turns into NULL, so a new id is assigned.
     */
    public PhoneNumber(String phoneNumber, String countryCode, String userName) {
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.userName = userName;
    }
}
