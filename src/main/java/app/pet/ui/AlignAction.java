package app.pet.ui;

import android.os.Handler;

import app.signin.SignInStub;

/**
 * Sign-in callbacks binder: results that arrive on the binder thread are posted to handler and
 * handed to onSignInComplete there.
 */
public final class AlignAction extends SignInStub {
    public final Handler handler;
    public final kotlin.jvm.functions.Function1 onSignInComplete;

    public AlignAction(Handler handler, kotlin.jvm.functions.Function1 onSignInComplete) {
        // The descriptor must equal the remote interface name exactly, since binder calls are
        // matched to this stub by that string.
        super("com.google.android.gms.signin.internal.ISignInCallbacks", 0);
        this.handler = handler;
        this.onSignInComplete = onSignInComplete;
    }
}
