/*
 * Carries a result callback across a Parcel as a binder. Writing creates a LocalReceiver on demand
 * and writes its binder. Reading keeps the local stub when the binder lives in this process and
 * wraps it in a Proxy otherwise. Results that reach a LocalReceiver through transaction code 1 are
 * passed on to send.
 */
package resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {

  public IResultReceiver receiver;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    synchronized (this) {
      // receiver is null here when this object was read from a parcel holding a null binder; the
      // lock makes concurrent writers share one LocalReceiver.
      if (receiver == null) {
        receiver = this.new LocalReceiver();
      }

      out.writeStrongBinder(receiver.asBinder());
    }
  }

  public static final Creator<ResultReceiver> CREATOR =
      new Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel in) {
          return new ResultReceiver(in);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
          return new ResultReceiver[size];
        }
      };

  public ResultReceiver(Parcel in) {
    IBinder binder = in.readStrongBinder();
    IResultReceiver remote;
    if (binder == null) {
      remote = null;
    } else {
      // prefer the local implementation, otherwise talk to the remote binder
      IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
      remote = local != null && local instanceof IResultReceiver
          ? (IResultReceiver) local
          : new IResultReceiver.Stub.Proxy(binder);
    }
    receiver = remote;
  }

  public class LocalReceiver extends IResultReceiver.Stub {
    void deliver(int resultCode, Bundle resultData) {
      ResultReceiver.this.send(resultCode, resultData);
    }
  }

  /**
   * The body is empty, so delivered results are dropped unless a subclass overrides send.
   */
  public void send(int resultCode, Bundle resultData) {}
}
