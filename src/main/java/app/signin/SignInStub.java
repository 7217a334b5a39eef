/*
 * Receiving side of a binder interface: dispatchTransaction decodes the incoming parcel according
 * to the transaction code. Codes 3, 4, 6, 7 and 9 read their typed arguments and then drop them.
 * Code 8 is the only one acted on: it passes its PendingResult to the AlignAction's handler. Every
 * handled code writes an empty no-exception reply and returns true.
 */
package app.signin;

import android.os.Parcel;

import account.ChatAccount;
import app.pet.ui.AlignAction;
import binder.BaseStub;
import binder.ParcelCodec;
import dispatch.ResultRunnable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInStub extends BaseStub {
    @Override
    public final boolean dispatchTransaction(Parcel parcel, Parcel reply, int code) {
        switch (code) {
            case 3: {
                ChatAccount chatAccount = (ChatAccount) ParcelCodec.readTyped(parcel, ChatAccount.CREATOR);
                ActivityResult activityResult = (ActivityResult) ParcelCodec.readTyped(parcel, ActivityResult.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                break;
            }
            case 4: {
                Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                break;
            }
            // Code 5 and any unknown code return false without writing a reply, leaving the
            // transaction unhandled by this stub.
            case 5:
            default:
                return false;
            case 6: {
                Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                break;
            }
            case 7: {
                Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelCodec.readTyped(parcel, GoogleSignInAccount.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                break;
            }
            case 8: {
                PendingResult pendingResult = (PendingResult) ParcelCodec.readTyped(parcel, PendingResult.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                // Code 8 requires the concrete stub to be an AlignAction; any other subclass
                // throws ClassCastException here.
                AlignAction alignAction = (AlignAction) this;
                // Queues the result on the handler instead of handling it inside the binder call;
                // the reply below is still written at once.
                alignAction.handler.post(new ResultRunnable(2, alignAction, pendingResult, false));
                break;
            }
            case 9: {
                StringListResult stringListResult = (StringListResult) ParcelCodec.readTyped(parcel, StringListResult.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                break;
            }
        }
        reply.writeNoException();
        return true;
    }

    public SignInStub(String descriptor, int code) {
        super(descriptor, code);
    }
}
