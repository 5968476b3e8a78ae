/*
 * Binder IPC contract with one call, getName, that returns a string. Stub is the serving side:
 * onTransact answers the interface-descriptor query and dispatches TRANSACTION_getName to the
 * subclass's getName. asInterface hands same-process callers the Stub itself and wraps remote
 * binders in a Proxy that marshals the call through Parcels. The Proxy falls back to a
 * process-wide default implementation, registered once through setDefaultImpl, when transact
 * reports the code was not handled.
 */
package com.dradalor.ytxads.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMyAidlInterface extends IInterface{
    String getName() throws RemoteException;
    abstract class Stub extends Binder implements IMyAidlInterface{
        /**
         * Both ends must use the same descriptor: Proxy writes it as the interface token and
         * onTransact checks it before serving.
         */
        private static final String DESCRIPTOR = "com.dradalor.ytxads.aidl.IMyAidlInterface";
        static final int TRANSACTION_getName = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface find it, so
            // same-process callers skip marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }
        public static IMyAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null match means the binder lives in this process, so it is returned directly;
            // any other binder gets a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IMyAidlInterface) {
                return ((IMyAidlInterface) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // INTERFACE_TRANSACTION is the binder's descriptor query, answered without calling
            // into the subclass.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }

            switch (code) {
                case TRANSACTION_getName:
                    // Parcels whose interface token differs from the descriptor are rejected here,
                    // before getName runs.
                    data.enforceInterface(descriptor);
                    String _result = this.getName();
                    // The no-exception marker must precede the result, because Proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
            }

            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMyAidlInterface {
            /**
             * Static, so one default implementation is shared by every Proxy in the process.
             */
            public static IMyAidlInterface sDefaultImpl;
            private IBinder mRemote;
            Proxy(IBinder binder) {
                mRemote = binder;
            }
            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getName() throws RemoteException {
                String _result = "";
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a blocking call that waits for the remote reply.
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getName, _data, _reply, 0);

                    // transact returns false when the remote did not handle the code; only then,
                    // and only if a default is registered, the call goes to it.
                    if (!_status && null != Stub.getDefaultImpl()) {
                        return Stub.getDefaultImpl().getName();
                    }

                    _reply.readException();
                    _result = _reply.readString();

                } finally {
                    // Recycling in finally returns both parcels to the pool even when
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }

        /**
         * Accepts at most one non-null implementation: a null argument returns false and changes
         * nothing, and any call after a successful one throws.
         */
        public static boolean setDefaultImpl(IMyAidlInterface impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IMyAidlInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
    /**
     * Stand-by implementation whose methods all return null.
     */
    class Default implements IMyAidlInterface{

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public String getName() throws RemoteException {
            return null;
        }
    }
}
