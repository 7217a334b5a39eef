package app.core;

import kotlin.Result;

/** Java-callable forms of kotlin.Result's members whose JVM names hold a '-' (they take the Result's raw value). */
public final class ResultShims {

    /** Result.exceptionOrNull(): the Throwable of a failed Result's raw value, null for a success. */
    public static Throwable exceptionOrNull(Object result) {
        // Any object that is not a Failure, null included, counts as success and gives null.
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    private ResultShims() {
    }
}
