/* Stand-in for the miretix push SDK's received-notification payload (no member is read). */
package com.miretix;

public final class Payload {
}
