package app.core;

import com.google.android.gms.common.internal.GmsLogger;

/**
 * Holds one shared static GmsLogger created with the tag "RemoteModelUtils".
 */
public abstract class RemoteModelLogger {
    public static final GmsLogger logger = new GmsLogger("RemoteModelUtils");
}
