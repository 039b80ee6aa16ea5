/*
 * Parcelable result callback that can pass between processes as a binder. When it is written to a
 * parcel, it creates a local stub on first use, and calls arriving through that stub reach
 * onReceiveResult, posted to the handler when one is set. A copy read back from a parcel holds the
 * remote interface instead, and send forwards each result to it.
 */
package callback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.IResultReceiver;

public class ResultReceiver implements Parcelable {
	final boolean async;
	final Handler handler;
	IResultReceiver callback;
	public static final Parcelable.Creator<ResultReceiver> CREATOR = new ResultReceiverCreator();
	
	ResultReceiver(Parcel p) {
		async = false;
		handler = null;
		// The binder written by writeToParcel is wrapped here, so a send on this copy travels back
		// to the sender's stub.
		callback = IResultReceiver.Stub.asInterface(p.readStrongBinder());
	}
	protected void onReceiveResult(int resultCode, Bundle resultData) {
	}
	public void send(int resultCode, Bundle resultData) {
		if (async) {
			if (handler != null) {
				handler.post(new ResultDelivery(resultCode, resultData));
			} else {
				onReceiveResult(resultCode, resultData);
			}
		} else {
			if (callback != null) {
				// A RemoteException is swallowed, so a failed delivery drops the result without
				// telling the caller.
				try {
					callback.send(resultCode, resultData);
				} catch (RemoteException e) {
				}
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int f) {
		// The lock ensures that concurrent writes create at most one stub, so every parcel carries
		// the same binder.
		synchronized (this) {
			if (callback == null) {
				callback = new ReceiverStub();
			}
			p.writeStrongBinder(callback.asBinder());
		}
	}
	
	class ReceiverStub extends IResultReceiver.Stub {
		@Override
		public void send(int resultCode, Bundle resultData) {
			if (handler != null) {
				handler.post(new ResultDelivery(resultCode, resultData));
			} else {
				onReceiveResult(resultCode, resultData);
			}
		}
	}
	class ResultDelivery implements Runnable {
		final int resultCode;
		final Bundle resultData;
		ResultDelivery(int resultCode, Bundle resultData) {
			this.resultCode = resultCode;
			this.resultData = resultData;
		}
		@Override
		public void run() {
			onReceiveResult(resultCode, resultData);
		}
	}
}
