/*
 * Binder interface that carries one call, dispatchMessage(String, String, List), across processes.
 * The stub registers itself under a fixed descriptor. asInterface returns the local object when
 * the binder lives in this process and otherwise wraps the binder in a proxy. The proxy writes the
 * token, both strings and the list as transaction 1, and onTransact checks the token, reads the
 * values back and calls the implementation. The write order in the proxy and the read order in
 * onTransact must stay in step.
 */
package com.ss.android.crossprocess;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

public interface CrossProcessAidl extends IInterface {

	static abstract class CrossProcessAidlStub extends Binder implements com.ss.android.crossprocess.CrossProcessAidl {

		private static volatile IFixer __fixer_ly06__;

		public CrossProcessAidlStub() {
			// Attaching the descriptor makes queryLocalInterface on this binder return this
			// object, which lets asInterface skip parceling for callers in the same process.
			this.attachInterface(this, "com.ss.android.push_common_lib.ICrossProcessAIDL");
		}

		public static com.ss.android.crossprocess.CrossProcessAidl asInterface(IBinder iBinder) {
			IFixer iFixer = __fixer_ly06__;
			if (iFixer != null) {
				Object[] objArr = {iBinder};
				FixerResult fix = iFixer.fix("asInterface", "(Landroid/os/IBinder;)Lcom/ss/android/push_common_lib/ICrossProcessAIDL;", null, objArr);
				if (fix != null) {
					return (com.ss.android.crossprocess.CrossProcessAidl) fix.value;
				}
			}
			if (iBinder == null) {
				return null;
			}
			IInterface queryLocalInterface = iBinder.queryLocalInterface("com.ss.android.push_common_lib.ICrossProcessAIDL");
			// A local object that implements the interface is returned as is. Anything else,
			// including a remote binder whose query gives null, is wrapped in a new proxy.
			return (queryLocalInterface == null || !(queryLocalInterface instanceof com.ss.android.crossprocess.CrossProcessAidl)) ? new com.ss.android.crossprocess.CrossProcessAidl.CrossProcessAidlStub.CrossProcessAidlProxy(iBinder) : (com.ss.android.crossprocess.CrossProcessAidl) queryLocalInterface;
		}

		@Override
		public IBinder asBinder() {
			IFixer iFixer = __fixer_ly06__;
			if (iFixer != null) {
				FixerResult fix = iFixer.fix("asBinder", "()Landroid/os/IBinder;", this, new Object[0]);
				if (fix != null) {
					return (IBinder) fix.value;
				}
			}
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			IFixer iFixer = __fixer_ly06__;
			if (iFixer != null) {
				Object[] objArr = {Integer.valueOf(code), data, reply, Integer.valueOf(flags)};
				FixerResult fix = iFixer.fix("onTransact", "(ILandroid/os/Parcel;Landroid/os/Parcel;I)Z", this, objArr);
				if (fix != null) {
					return ((Boolean) fix.value).booleanValue();
				}
			}
			if (code == 1) {
				// Throws SecurityException when the caller's interface token does not match this
				// descriptor.
				data.enforceInterface("com.ss.android.push_common_lib.ICrossProcessAIDL");
				// Arguments are read in the proxy's write order: first string, second string, then
				// the list, which is rebuilt with this class's loader.
				dispatchMessage(data.readString(), data.readString(), data.readArrayList(getClass().getClassLoader()));
				reply.writeNoException();
				return true;
			} else if (code != 1598968902) {
				// Unknown codes go to the Binder default handling.
				return super.onTransact(code, data, reply, flags);
			} else {
				// INTERFACE_TRANSACTION: report the interface descriptor
				reply.writeString("com.ss.android.push_common_lib.ICrossProcessAIDL");
				return true;
			}
		}

		private static class CrossProcessAidlProxy implements com.ss.android.crossprocess.CrossProcessAidl {

			private static volatile IFixer __fixer_ly06__;
			private IBinder remote;

			CrossProcessAidlProxy(IBinder iBinder) {
				this.remote = iBinder;
			}

			@Override
			public IBinder asBinder() {
				IFixer iFixer = __fixer_ly06__;
				if (iFixer != null) {
					FixerResult fix = iFixer.fix("asBinder", "()Landroid/os/IBinder;", this, new Object[0]);
					if (fix != null) {
						return (IBinder) fix.value;
					}
				}
				return this.remote;
			}

			@Override
			public void dispatchMessage(String str, String str2, List list) throws RemoteException {
				IFixer iFixer = __fixer_ly06__;
				if (iFixer != null) {
					Object[] objArr = {str, str2, list};
					if (iFixer.fix("invoke", "(Ljava/lang/String;Ljava/lang/String;Ljava/util/List;)V", this, objArr) != null) {
						return;
					}
				}
				// Both parcels come from the pool and are recycled in finally, even when transact
				// or readException throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.ss.android.push_common_lib.ICrossProcessAIDL");
					data.writeString(str);
					data.writeString(str2);
					data.writeList(list);
					// Flags 0 make this a blocking call. readException rethrows any exception the
					// remote side recorded, and otherwise consumes the marker written by
					// writeNoException.
					this.remote.transact(1, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	/**
	 * When called through the proxy from another process, implementations run on a binder thread
	 * of the receiving process.
	 */
	void dispatchMessage(String str, String str2, List list) throws RemoteException;
}
