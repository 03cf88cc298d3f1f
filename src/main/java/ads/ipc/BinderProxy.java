package ads.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side binder base: build a request with obtainRequestParcel, then send it with
 * transactAndReadException.
 */
public abstract class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;
    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
    protected final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }
    /**
     * data is always recycled, and the reply too when the call throws. On success the caller owns
     * the returned reply parcel and must recycle it.
     */
    protected final Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            remote.transact(code, data, obtain, 0);
            // Rethrows any exception the remote side wrote into the reply.
            obtain.readException();
        } catch (RuntimeException | RemoteException e) {
            obtain.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return obtain;
    }
}
