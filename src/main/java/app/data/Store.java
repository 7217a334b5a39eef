package app.data;

import kotlin.jvm.functions.Function1;

/**
 * Where the frame loader gets one frame: invoked with a frame path, it answers the decoded bitmap or
 * null.
 */
public interface Store extends Function1 {
}
