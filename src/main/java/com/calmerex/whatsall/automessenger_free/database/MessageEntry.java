/*
 * Holds one message with its id and optional image bytes; the text-only constructor leaves id at
 * 0, which insert turns into a new key.
 */
package com.calmerex.whatsall.automessenger_free.database;

// A row of the messageData table
public final class MessageEntry {
    public int id;

    public String message;

    byte[] image;

    public MessageEntry(int id, String message, byte[] image) {
        this.id = id;
        this.message = message;
        this.image = image;
    }

    public MessageEntry(String message) {
        this.message = message;
        image = null;
    }
}
