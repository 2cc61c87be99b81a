/*
 * Wraps a call of OooO0o.OooO0OO on the stored device as a PrivilegedAction; run always returns
 * null.
 */
package com.seltetra;

import net.java.games.input.OooO0o;

import java.security.PrivilegedAction;

public class PrivilegedDeviceAction implements PrivilegedAction {
    public final OooO0o device;

    public PrivilegedDeviceAction(OooO0o device) {
        this.device = device;
    }

    @Override
    public Object run() {
        OooO0o.OooO0OO(this.device);
        return null;
    }
}
