/*
 * Empty subclass of android.os.Binder that adds no fields or methods.
 */
package app.crop;

import android.os.Binder;

public final class PrivilegedBinder extends Binder {
}
