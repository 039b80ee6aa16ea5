package callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface behind ResultReceiver: one one-way call that carries a result code and
 * its data to the process that made the receiver.
 */
public interface ResultCallback extends IInterface {
	void onResult(int resultCode, Bundle resultData) throws RemoteException;

	/**
	 * The local end, and the factory for the remote end (a proxy that sends each call through
	 * the binder).
	 */
	abstract class ResultCallbackStub extends Binder implements ResultCallback {
		static final String DESCRIPTOR = "callback.ResultCallback";
		static final int TRANSACTION_ON_RESULT = IBinder.FIRST_CALL_TRANSACTION;

		public ResultCallbackStub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * A binder of this process gives back the stub itself; any other gets a proxy.
		 */
		public static ResultCallback asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof ResultCallback)
				return (ResultCallback) local;
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code != TRANSACTION_ON_RESULT)
				return super.onTransact(code, data, reply, flags);
			data.enforceInterface(DESCRIPTOR);
			int resultCode = data.readInt();
			onResult(resultCode, data.readBundle(getClass().getClassLoader()));
			return true;
		}

		static class Proxy implements ResultCallback {
			final IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public void onResult(int resultCode, Bundle resultData) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(resultCode);
					data.writeBundle(resultData);
					remote.transact(TRANSACTION_ON_RESULT, data, null, IBinder.FLAG_ONEWAY);
				} finally {
					data.recycle();
				}
			}
		}
	}
}
