/*
 * Defines a three-method Binder interface whose calls each return a string, in the usual
 * stub-and-proxy shape. The proxy packs each call into a Parcel, sends it through a remote IBinder
 * with codes 1, 2 or 3, and reads back an exception marker and a string. On the other end,
 * onTransact dispatches on the same codes to the abstract getters a subclass implements.
 * asInterface decides whether a caller talks to a same-process object directly or through the
 * proxy. Both sides must agree on the descriptor string and the codes. Each method first consults
 * its class's static fixer hook.
 */
package com.alvabex.sso;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public interface RemoteSso extends IInterface {
    String getActivityName() throws RemoteException;

    String getLoginUserName() throws RemoteException;

    String getPackageName() throws RemoteException;

    /**
     * Server side: a Binder whose onTransact unpacks incoming calls and answers them with the
     * getters a concrete subclass supplies.
     */
    public static abstract class RemoteSsoStub extends Binder implements RemoteSso {
        private static volatile IFixer __fixer_ly06__;

        private static class RemoteSsoProxy implements RemoteSso {
            private static volatile IFixer __fixer_ly06__;
            /**
             * Every proxy call is sent through this binder, and asBinder hands it back unchanged.
             */
            private IBinder remote;

            RemoteSsoProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public String getPackageName() throws RemoteException {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null) {
                    FixerResult fix = iFixer.fix("getPackageName", "()Ljava/lang/String;", this, new Object[0]);
                    if (fix != null) {
                        return (String) fix.value;
                    }
                }
                // Both parcels are released in the finally block, even when transact or
                // readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.sina.sso.RemoteSSO");
                    // Code 1 selects getPackageName in onTransact. Flags 0 make it a two-way call
                    // that blocks until the reply arrives.
                    this.remote.transact(1, _data, _reply, 0);
                    // Reading the exception marker before the string mirrors the stub's
                    // writeNoException followed by writeString. Changing the order on one side
                    // alone would misread the reply.
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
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
            public String getActivityName() throws RemoteException {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null) {
                    FixerResult fix = iFixer.fix("getActivityName", "()Ljava/lang/String;", this, new Object[0]);
                    if (fix != null) {
                        return (String) fix.value;
                    }
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.sina.sso.RemoteSSO");
                    // Code 2 must stay paired with the getActivityName branch of onTransact.
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getLoginUserName() throws RemoteException {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null) {
                    FixerResult fix = iFixer.fix("getLoginUserName", "()Ljava/lang/String;", this, new Object[0]);
                    if (fix != null) {
                        return (String) fix.value;
                    }
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.sina.sso.RemoteSSO");
                    // Code 3 must stay paired with the getLoginUserName branch of onTransact.
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static RemoteSso asInterface(IBinder iBinder) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                // The receiver is null because this method is static.
                FixerResult fix = iFixer.fix("asInterface", "(Landroid/os/IBinder;)Lcom/alvabex/sina/RemoteSSO;", null, new Object[]{iBinder});
                if (fix != null) {
                    return (RemoteSso) fix.value;
                }
            }
            if (iBinder == null) {
                return null;
            }
            // A binder in the same process that registered this descriptor returns its local
            // object, which is then used directly without parceling. The instanceof test sends any
            // other local type through a proxy instead.
            IInterface iin = iBinder.queryLocalInterface("com.sina.sso.RemoteSSO");
            if (iin == null || !(iin instanceof RemoteSso)) {
                return new RemoteSsoProxy(iBinder);
            }
            return (RemoteSso) iin;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            FixerResult fix;
            IFixer iFixer = __fixer_ly06__;
            if (!(iFixer == null || (fix = iFixer.fix("onTransact", "(ILandroid/os/Parcel;Landroid/os/Parcel;I)Z", this, new Object[]{Integer.valueOf(code), data, reply, Integer.valueOf(flags)})) == null)) {
                return ((Boolean) fix.value).booleanValue();
            }
            String _result;
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        // INTERFACE_TRANSACTION: report the interface descriptor
                        if (code != 1598968902) {
                            // Unknown codes go to Binder's default handling, which decides the
                            // return value.
                            return super.onTransact(code, data, reply, flags);
                        }
                        reply.writeString("com.sina.sso.RemoteSSO");
                        return true;
                    }
                    // Checks the interface token the proxy wrote first. A mismatched descriptor
                    // makes this throw before any getter runs.
                    data.enforceInterface("com.sina.sso.RemoteSSO");
                    _result = getLoginUserName();
                } else {
                    data.enforceInterface("com.sina.sso.RemoteSSO");
                    _result = getActivityName();
                }
            } else {
                data.enforceInterface("com.sina.sso.RemoteSSO");
                _result = getPackageName();
            }
            // The reply layout, no-exception marker then string, is what each proxy method reads
            // back.
            reply.writeNoException();
            reply.writeString(_result);
            return true;
        }
    }
}
