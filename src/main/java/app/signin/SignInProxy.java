/*
 * Binder client proxy that hands its binder, descriptor and code unchanged to BaseProxy.
 */
package app.signin;

import android.os.IBinder;

import binder.BaseProxy;

public final class SignInProxy extends BaseProxy {
    public SignInProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
