package com.seltetra.inAppUpdate;

public class Constants {

    /** FLEXIBLE downloads in the background and asks for a restart; IMMEDIATE blocks until updated. */
    public enum UpdateMode {
        FLEXIBLE,
        IMMEDIATE
    }
}
