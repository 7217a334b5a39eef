package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder 服务端基类：校验接口描述符后把调用交给 dispatchTransaction；系统保留的调用码交给 Binder 处理。
 */
public abstract class BaseStub extends Binder implements IInterface {
    public final String descriptor;
    public final int code;

    public BaseStub(String descriptor, int code) {
        this.descriptor = descriptor;
        this.code = code;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(data, reply, code);
    }

    public abstract boolean dispatchTransaction(Parcel parcel, Parcel reply, int code);
}
