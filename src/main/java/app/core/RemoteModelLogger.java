package app.core;

import c3.TagLogger;

/**
 * Holds one shared logger under the "RemoteModelUtils" tag.
 */
public abstract class RemoteModelLogger {
    public static final TagLogger logger = new TagLogger("RemoteModelUtils");
}
