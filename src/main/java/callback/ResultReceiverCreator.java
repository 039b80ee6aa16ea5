/*
 * Parcelable creator that rebuilds a ResultReceiver by reading its binder from the parcel, and
 * allocates arrays of n null slots.
 */
package callback;

import android.os.Parcel;
import android.os.Parcelable;

final class ResultReceiverCreator  implements Parcelable.Creator<ResultReceiver>{

	@Override
	public ResultReceiver createFromParcel(Parcel parcel) {
		return new ResultReceiver(parcel);
	}

	@Override
	public ResultReceiver[] newArray(int n) {
		return new ResultReceiver[n];
	}

}
