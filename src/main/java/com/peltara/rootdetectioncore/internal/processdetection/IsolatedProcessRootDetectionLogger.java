/*
 * Binder interface through which the bound service sends log messages back to its client.
 * LoggerStub is the receiving side: it registers itself under DESCRIPTOR and turns each incoming
 * log transaction into a call to log. LoggerProxy is the sending side: it packs severity and
 * message into a parcel and makes a blocking transact to the remote stub. Both sides must agree on
 * DESCRIPTOR and TRANSACTION_log and must write and read the fields in the same order.
 */
package com.peltara.rootdetectioncore.internal.processdetection;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IsolatedProcessRootDetectionLogger extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class LoggerStub extends Binder implements IsolatedProcessRootDetectionLogger {
        private static final String DESCRIPTOR = "com.peltara.rootdetectioncore.internal.processdetection.IIsolatedProcessRootDetectionLogger";
        /**
         * The only transaction code: the proxy sends it and onTransact matches on it.
         */
        static final int TRANSACTION_log = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Construct the stub at attach it to the interface.
         */
        public LoggerStub() {
            // Attaching lets queryLocalInterface return this object to callers in the same
            // process, so no proxy is created for them.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IIsolatedProcessRootDetectionLogger interface,
         * generating a proxy if needed.
         */
        public static IsolatedProcessRootDetectionLogger asInterface(IBinder obj) {
            // A null binder yields null, which the service's register and unregister then ignore.
            if ((obj==null)) {
                return null;
            }
            IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            if (((iIn!=null)&&(iIn instanceof IsolatedProcessRootDetectionLogger))) {
                return ((IsolatedProcessRootDetectionLogger)iIn);
            }
            return new LoggerStub.LoggerProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_log: {
                    // Rejects a parcel whose interface token differs from DESCRIPTOR, then reads
                    // severity and message in the order LoggerProxy writes them.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    java.lang.String _arg1 = data.readString();
                    this.log(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        static final class LoggerProxy implements IsolatedProcessRootDetectionLogger {
            private IBinder remote;
            LoggerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void log(int severity, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(LoggerStub.DESCRIPTOR);
                    data.writeInt(severity);
                    data.writeString(message);
                    // Flags 0 makes the call synchronous, so the sender waits until the client's
                    // log returns. readException then rethrows any exception the stub reported.
                    remote.transact(LoggerStub.TRANSACTION_log, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void log(int priority, String message) throws RemoteException;
}
