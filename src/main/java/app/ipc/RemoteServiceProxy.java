/*
 * A client-side base for a Binder interface. Subclasses build a request Parcel that starts with
 * the interface token, then send it with one of four helpers. Each helper makes a blocking
 * transact with flags 0 and rethrows any exception the remote side wrote into the reply. The
 * helpers differ in whether they return the reply, which the caller must then recycle, and in
 * whether RemoteException is declared or rethrown unchecked. Every helper recycles the request
 * Parcel it is given, so callers must not reuse it.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteServiceProxy implements IInterface {

    public final String descriptor;
    public final IBinder binder;
    public final int mode;

    public RemoteServiceProxy(IBinder binder, String iFace, int mode) {
        switch (this.mode = mode) {
            case 1: {
                this.binder = binder;
                descriptor = iFace;
                break;
            }
            default:
                this.binder = binder;
                descriptor = iFace;
                break;
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel newRequest() {
        switch (this.mode) {
            case 1: {
                Parcel p = Parcel.obtain();
                p.writeInterfaceToken(descriptor);
                return p;
            }
            default:
                Parcel p = Parcel.obtain();
                p.writeInterfaceToken(descriptor);
                return p;
        }
    }

    /**
     * On failure the reply is recycled before the rethrow, so a caller gets a reply only on
     * success. readException turns an exception written by the remote side into a local throw.
     */
    public final Parcel transact(Parcel data, int tx) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(tx, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Works like transact, but a checked RemoteException escapes through sneakyThrow without being
     * declared, so callers need no throws clause.
     */
    public final Parcel transactChecked(Parcel data, int tx) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(tx, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException re) {
                reply.recycle();
                throw re;
            } finally {
                data.recycle();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void transactNoReply(Parcel data, int tx) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(tx, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public final void transactOneway(Parcel data, int tx) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(tx, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast to T lets the compiler treat the rethrow as unchecked; the return type
     * only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public final Parcel newRequestParcel() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(descriptor);
        return p;
    }
}
