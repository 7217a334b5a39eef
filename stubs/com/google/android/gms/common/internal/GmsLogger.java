// Stand-in for com.google.android.gms.common.internal.GmsLogger (Google Play services, not served by Maven Central).
package com.google.android.gms.common.internal;

public final class GmsLogger {
    private final String logTag;
    private final String messagePrefix;

    public GmsLogger(String logTag) {
        this(logTag, null);
    }

    public GmsLogger(String logTag, String messagePrefix) {
        this.logTag = logTag;
        this.messagePrefix = messagePrefix;
    }
}
