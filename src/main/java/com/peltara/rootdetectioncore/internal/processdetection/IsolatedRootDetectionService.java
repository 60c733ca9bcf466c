/*
 * Binder interface the client uses to call the mount-check service. readMountLine returns the
 * found line, and register and unregister manage the logger callbacks. ServiceStub runs in the
 * service and turns each of three transaction codes into a call on its implementation.
 * ServiceProxy runs in the caller and turns each method into a blocking transact, with a parcel
 * built to the matching layout. DESCRIPTOR, the codes and the field order must stay in step on
 * both sides, so adding a method means a new code after FIRST_CALL_TRANSACTION + 2 and a new case
 * in onTransact.
 */
package com.peltara.rootdetectioncore.internal.processdetection;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IsolatedRootDetectionService extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class ServiceStub extends Binder implements IsolatedRootDetectionService {
        private static final String DESCRIPTOR = "com.peltara.rootdetectioncore.internal.processdetection.IIsolatedProcessRootDetectionService";
        /**
         * Codes follow FIRST_CALL_TRANSACTION in method order: readMountLine is +0, register is +1
         * and unregister is +2. Proxy and stub must use the same numbering.
         */
        static final int TRANSACTION_readMountLine = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_register = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_unregister = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /** Construct the stub at attach it to the interface. */
        public ServiceStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IIsolatedProcessRootDetectionService interface,
         * generating a proxy if needed.
         */
        public static IsolatedRootDetectionService asInterface(IBinder obj) {
            // Null in gives null out. Otherwise the local stub is returned directly when the
            // binder belongs to this process, and a ServiceProxy is returned when it does not.
            if ((obj==null)) {
                return null;
            }
            IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            if (((iIn!=null)&&(iIn instanceof IsolatedRootDetectionService))) {
                return ((IsolatedRootDetectionService)iIn);
            }
            return new ServiceProxy(obj);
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
                case TRANSACTION_readMountLine: {
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean travels as an int, and any nonzero value reads as true; the
                    // proxy sends 1 or 0.
                    boolean _arg0 = (0!=data.readInt());
                    java.lang.String _result = this.readMountLine(_arg0);
                    // writeNoException must come before the result, because the proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_register: {
                    data.enforceInterface(DESCRIPTOR);
                    IsolatedProcessRootDetectionLogger _arg0;
                    // The logger arrives as a binder. LoggerStub.asInterface wraps a binder from
                    // another process in a LoggerProxy, and a null binder becomes null, which
                    // register ignores.
                    _arg0 = IsolatedProcessRootDetectionLogger.LoggerStub.asInterface(data.readStrongBinder());
                    this.register(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregister: {
                    data.enforceInterface(DESCRIPTOR);
                    IsolatedProcessRootDetectionLogger _arg0;
                    _arg0 = IsolatedProcessRootDetectionLogger.LoggerStub.asInterface(data.readStrongBinder());
                    this.unregister(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        static final class ServiceProxy implements IsolatedRootDetectionService {
            private IBinder remote;
            ServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return this.remote;
            }

            @Override
            public String readMountLine(boolean fileStreamReader) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                java.lang.String result;
                try {
                    data.writeInterfaceToken(ServiceStub.DESCRIPTOR);
                    // true is sent as 1 and false as 0.
                    data.writeInt(((fileStreamReader)?(1):(0)));
                    remote.transact(ServiceStub.TRANSACTION_readMountLine, data, reply, 0);
                    reply.readException();
                    // Reads the string the stub wrote after writeNoException; readException first
                    // rethrows any exception the stub reported.
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public void register(IsolatedProcessRootDetectionLogger isolatedProcessRootDetectionLogger) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ServiceStub.DESCRIPTOR);
                    // A null logger is sent as a null binder instead of failing here, and the stub
                    // turns it back into null.
                    data.writeStrongBinder((((isolatedProcessRootDetectionLogger !=null))?(isolatedProcessRootDetectionLogger.asBinder()):(null)));
                    remote.transact(ServiceStub.TRANSACTION_register, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregister(IsolatedProcessRootDetectionLogger isolatedProcessRootDetectionLogger) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ServiceStub.DESCRIPTOR);
                    data.writeStrongBinder((((isolatedProcessRootDetectionLogger !=null))?(isolatedProcessRootDetectionLogger.asBinder()):(null)));
                    remote.transact(ServiceStub.TRANSACTION_unregister, data, reply, 0);
                    // Same parcel layout as register; only the transaction code differs.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Blocking call that returns the first mount line containing the marker, or an empty string
     * when none is found or the read fails.
     */
    String readMountLine(boolean fileStreamReader) throws RemoteException;

    void register(IsolatedProcessRootDetectionLogger isolatedProcessRootDetectionLogger) throws RemoteException;

    void unregister(IsolatedProcessRootDetectionLogger isolatedProcessRootDetectionLogger) throws RemoteException;
}
