/*
 * Defines the binder interface behind ResultReceiver under the descriptor
 * "android.support.v4.os.IResultReceiver". Stub answers incoming transactions: it unpacks a result
 * code and an optional Bundle from code 1 and passes them to its LocalReceiver. Proxy only wraps a
 * remote IBinder.
 */
package resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

  public static abstract class Stub extends Binder implements IResultReceiver {
    public static final int DEFAULT_FLAGS;

    @Override
    public boolean onTransact(
        final int code, final Parcel data, final Parcel reply, final int flags)
        throws RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION:
          {
            reply.writeString("android.support.v4.os.IResultReceiver");
            return true;
          }
        // Code 1 expects the interface token, an int result code and an int flag; a nonzero flag
        // means a Bundle follows, so a parcel of 5 then 0 delivers code 5 with null data. The cast
        // below requires every Stub to be a ResultReceiver.LocalReceiver.
        case 1:
          {
            data.enforceInterface("android.support.v4.os.IResultReceiver");
            final int resultCode;
            resultCode = data.readInt();
            final Bundle resultData;
            if ((0 != data.readInt())) {
              resultData = Bundle.CREATOR.createFromParcel(data);
            } else {
              resultData = null;
            }
            // the result goes on to the receiver that owns this binder
            ((ResultReceiver.LocalReceiver) this).deliver(resultCode, resultData);
            return true;
          }
      }
      return super.onTransact(code, data, reply, flags);
    }

    /**
     * attachInterface lets queryLocalInterface in the same process return this stub instead of a
     * Proxy.
     */
    public Stub() {
      this.attachInterface(this, "android.support.v4.os.IResultReceiver");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    public static class Proxy implements IResultReceiver {
      public IBinder mRemote;

      public Proxy(final IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }
    }

    static {
      DEFAULT_FLAGS = 0;
    }
  }
}
