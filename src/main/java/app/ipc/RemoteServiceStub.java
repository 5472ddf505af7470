/*
 * A service-side Binder base that registers itself under a descriptor and passes incoming calls to
 * subclass hooks. Kind 0 sends calls to handleRequest; every other kind sends them to
 * handleOneway, which reports them as unhandled by default.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteServiceStub extends Binder implements IInterface {

    public final int kind;

    public RemoteServiceStub(String descriptor, int i) {
        switch (this.kind = i) {
            case 0: {
                // attachInterface lets queryLocalInterface with this descriptor return this same
                // object to callers in the same process.
                attachInterface(this, descriptor);
                break;
            }
            case 1: {
                attachInterface(this, descriptor);
                break;
            }
            case 2: {
                attachInterface(this, descriptor);
                break;
            }
            default:
                attachInterface(this, descriptor);
        }
    }

    /**
     * Return false for unknown codes, so the transaction is reported as not handled.
     */
    public abstract boolean handleRequest(int tx, Parcel data, Parcel reply);

    public boolean handleOneway(int tx, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int tx, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.kind) {
            case 0: {
                if (tx > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(tx, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleRequest(tx, data, reply);
            }
            case 1: {
                if (tx > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(tx, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleOneway(tx, data, reply);
            }
            default:
                if (tx > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(tx, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleOneway(tx, data, reply);
        }
    }
}
