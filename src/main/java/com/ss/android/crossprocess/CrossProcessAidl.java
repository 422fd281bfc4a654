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

	/**
	 * Binder stub that registers itself under the descriptor string. That same string must match
	 * the descriptor checked in onTransact and the token the proxy writes, or calls across
	 * processes are rejected.
	 */
	static abstract class CrossProcessAidlStub extends Binder implements com.ss.android.crossprocess.CrossProcessAidl {

		private static volatile IFixer __fixer_ly06__;

		public CrossProcessAidlStub() {
			this.attachInterface(this, "com.ss.android.push_common_lib.ICrossProcessAIDL");
		}

		public static com.ss.android.crossprocess.CrossProcessAidl asInterface(IBinder iBinder) {
			// When the fixer hook is set and returns a non-null result, its value replaces the
			// normal lookup below.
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
			// In the same process the local object is returned directly. Otherwise calls are
			// wrapped in a proxy that marshals them over the binder.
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
		public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
			IFixer iFixer = __fixer_ly06__;
			if (iFixer != null) {
				Object[] objArr = {Integer.valueOf(i), parcel, parcel2, Integer.valueOf(i2)};
				FixerResult fix = iFixer.fix("onTransact", "(ILandroid/os/Parcel;Landroid/os/Parcel;I)Z", this, objArr);
				if (fix != null) {
					return ((Boolean) fix.value).booleanValue();
				}
			}
			// Code 1 carries dispatchMessage. It reads two strings and then a list, which must be
			// the same order the proxy writes them.
			if (i == 1) {
				parcel.enforceInterface("com.ss.android.push_common_lib.ICrossProcessAIDL");
				dispatchMessage(parcel.readString(), parcel.readString(), parcel.readArrayList(getClass().getClassLoader()));
				parcel2.writeNoException();
				return true;
			} else if (i != 1598968902) {
				return super.onTransact(i, parcel, parcel2, i2);
			} else {
				// INTERFACE_TRANSACTION: report the interface descriptor
				parcel2.writeString("com.ss.android.push_common_lib.ICrossProcessAIDL");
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
					// Any non-null fixer result skips the transaction entirely.
					if (iFixer.fix("invoke", "(Ljava/lang/String;Ljava/lang/String;Ljava/util/List;)V", this, objArr) != null) {
						return;
					}
				}
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken("com.ss.android.push_common_lib.ICrossProcessAIDL");
					obtain.writeString(str);
					obtain.writeString(str2);
					obtain.writeList(list);
					// Flags 0 make this a blocking call. readException rethrows an exception that
					// the remote side wrote into the reply.
					this.remote.transact(1, obtain, obtain2, 0);
					obtain2.readException();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}
		}
	}

	void dispatchMessage(String str, String str2, List list) throws RemoteException;
}
