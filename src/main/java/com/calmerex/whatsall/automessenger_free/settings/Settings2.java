package com.calmerex.whatsall.automessenger_free.settings;

public final class Settings2 {
    /**
     * Every new Settings2 starts with a delay of 10.
     */
    public int delay = 10;   // The default value for the delay
}
