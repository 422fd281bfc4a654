/*
 * Defines a Binder interface with five remote calls: one boolean support query and four string id
 * getters. A Stub serves these calls and a Proxy makes them. Client code wraps an IBinder with
 * asInterface, which uses a same-process object directly and otherwise creates a proxy. Each proxy
 * call writes the interface token, sends a numbered transaction and reads the reply. onTransact
 * maps codes 1 to 5 to isSupported, getOaid, getVaid, getAaid and getUdid, the same numbers the
 * proxy sends, so both sides must keep this numbering in step.
 */
package com.vellavel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DidInterface extends IInterface {
   boolean isSupported() throws RemoteException;

   String getOaid() throws RemoteException;

   String getVaid() throws RemoteException;

   String getAaid() throws RemoteException;

   String getUdid() throws RemoteException;

   public abstract static class DidStub extends Binder implements DidInterface {

      /**
       * Returns null for a null binder. queryLocalInterface returns an object only for a binder in
       * the same process, so a binder from another process always gets a new proxy.
       */
      public static DidInterface asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface iin = binder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            return (DidInterface)(iin != null && iin instanceof DidInterface ? (DidInterface)iin : new DidProxy(binder));
         }
      }

      /**
       * Returns the static fallback the proxy uses when a transaction is not handled. It stays
       * null unless something assigns sDefaultImpl.
       */
      public static DidInterface getDefaultImpl() {
         return DidProxy.sDefaultImpl;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         String result = null;
         if (code != 1) {
            if (code != 2) {
               if (code != 3) {
                  if (code != 4) {
                     if (code != 5) {
                        // 1598968902 is IBinder.INTERFACE_TRANSACTION: reply with the descriptor
                        if (code != 1598968902) {
                           return super.onTransact(code, data, reply, flags);
                        } else {
                           reply.writeString("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                           return true;
                        }
                     } else {
                        data.enforceInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                        result = this.getUdid();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                     }
                  } else {
                     data.enforceInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                     result = this.getAaid();
                     reply.writeNoException();
                     reply.writeString(result);
                     return true;
                  }
               } else {
                  data.enforceInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                  result = this.getVaid();
                  reply.writeNoException();
                  reply.writeString(result);
                  return true;
               }
            } else {
               data.enforceInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
               result = this.getOaid();
               reply.writeNoException();
               reply.writeString(result);
               return true;
            }
         } else {
            data.enforceInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            boolean supported = this.isSupported();
            reply.writeNoException();
            // A boolean travels as an int, 1 for true and 0 for false; the proxy reads any
            // non-zero value as true.
            reply.writeInt(supported ? 1 : 0);
            return true;
         }
      }

      private static class DidProxy implements DidInterface {
         public static DidInterface sDefaultImpl;
         /**
          * The remote binder given at construction; every proxy call transacts on it, and asBinder
          * returns it.
          */
         private IBinder mRemote;

         DidProxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.mRemote;
         }

         @Override
         public String getAaid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
               // transact returns false when the remote side did not handle the code. Only then,
               // and only if a default implementation is set, the answer comes from that
               // implementation instead of the reply.
               if (!this.mRemote.transact(4, data, reply, 0) && DidInterface.DidStub.getDefaultImpl() != null) {
                  result = DidInterface.DidStub.getDefaultImpl().getAaid();
                  return result;
               }

               // readException rethrows any exception the service wrote into the reply, so the
               // string is read only after a clean header.
               reply.readException();
               result = reply.readString();
            } finally {
               // Both parcels come from a shared pool via obtain. This finally block returns them
               // on every path, including the early return and a thrown RemoteException.
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public String getOaid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
               if (!this.mRemote.transact(2, data, reply, 0) && DidInterface.DidStub.getDefaultImpl() != null) {
                  result = DidInterface.DidStub.getDefaultImpl().getOaid();
                  return result;
               }

               reply.readException();
               result = reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public String getUdid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
               // Code 5 matches the getUdid branch of onTransact.
               if (!this.mRemote.transact(5, data, reply, 0) && DidInterface.DidStub.getDefaultImpl() != null) {
                  result = DidInterface.DidStub.getDefaultImpl().getUdid();
                  return result;
               }

               reply.readException();
               result = reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public String getVaid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
               // Code 3 matches the getVaid branch of onTransact.
               if (!this.mRemote.transact(3, data, reply, 0) && DidInterface.DidStub.getDefaultImpl() != null) {
                  result = DidInterface.DidStub.getDefaultImpl().getVaid();
                  return result;
               }

               reply.readException();
               result = reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public boolean isSupported() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
               // Code 1 matches the isSupported branch, whose reply carries an int rather than a
               // string.
               if (!this.mRemote.transact(1, data, reply, 0) && DidInterface.DidStub.getDefaultImpl() != null) {
                  result = DidInterface.DidStub.getDefaultImpl().isSupported();
                  return result;
               }

               reply.readException();
               result = reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }
      }
   }
}
