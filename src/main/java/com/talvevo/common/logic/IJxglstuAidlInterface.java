/*
 * Defines a Binder IPC contract with one call that returns a list of course groups across
 * processes. The service side extends Stub and implements getJxglstuCourseGroups; clients call
 * Stub.asInterface on the IBinder they receive. asInterface returns the local object when caller
 * and service share a process, otherwise a Proxy. The Proxy writes the interface token and
 * transacts; Stub.onTransact checks the token, runs the real method and writes a status header,
 * then the list. Both sides must agree on the transaction code and on the list layout written by
 * _Parcel.
 */
package com.talvevo.common.logic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.talvevo.common.logic.model.JxglstuCourseGroup;

import java.util.List;

public interface IJxglstuAidlInterface extends IInterface {
    public static final String DESCRIPTOR = "com.talvevo.common.logic.IJxglstuAidlInterface";

    public List<JxglstuCourseGroup> getJxglstuCourseGroups() throws RemoteException;

    class _Parcel {
        /**
         * Reads the presence flag written by writeTypedObject: 0 yields null, and any other value
         * means an object follows and is built by the creator.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T val, int parcelableFlags) {
            if (val != null) {
                parcel.writeInt(1);
                val.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }

        /**
         * List layout is -1 for a null list, otherwise the size N followed by N flagged entries;
         * for example two elements give 2, 1, obj, 1, obj, and a null element gives a lone 0.
         */
        private static <T extends Parcelable> void writeTypedList(Parcel parcel, List<T> list, int parcelableFlags) {
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                int N = list.size();
                parcel.writeInt(N);
                for (int i = 0; i < N; i++) {
                    writeTypedObject(parcel, list.get(i), parcelableFlags);
                }
            }
        }
    }

    @Override
    public IBinder asBinder();

    public abstract static class Stub extends Binder implements IJxglstuAidlInterface {
        /**
         * The proxy sends this code and onTransact switches on it, so the two must stay equal.
         */
        static final int TRANSACTION_getJxglstuCourseGroups = (IBinder.FIRST_CALL_TRANSACTION + 0);

        @Override
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it within the same process and no parceling happens.
            this.attachInterface(this, IJxglstuAidlInterface.DESCRIPTOR);
        }

        public static IJxglstuAidlInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A null result or a non-matching type means the binder lives elsewhere, so calls go
            // through a Proxy that marshals them.
            IInterface iin = obj.queryLocalInterface(IJxglstuAidlInterface.DESCRIPTOR);
            if (((iin != null) && (iin instanceof IJxglstuAidlInterface))) {
                return ((IJxglstuAidlInterface) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = IJxglstuAidlInterface.DESCRIPTOR;
            // Only codes in the call range carry the token the proxy wrote; enforceInterface
            // rejects a transaction whose token differs from the descriptor.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            // Answers the framework's descriptor query with the descriptor string itself.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                case TRANSACTION_getJxglstuCourseGroups: {
                    List<JxglstuCourseGroup> _result = this.getJxglstuCourseGroups();
                    // The status header goes first because the proxy calls readException before it
                    // reads the list.
                    reply.writeNoException();
                    _Parcel.writeTypedList(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IJxglstuAidlInterface {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IJxglstuAidlInterface.DESCRIPTOR;
            }

            @Override
            public List<JxglstuCourseGroup> getJxglstuCourseGroups() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<JxglstuCourseGroup> _result;
                try {
                    _data.writeInterfaceToken(IJxglstuAidlInterface.DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getJxglstuCourseGroups, _data, _reply, 0);
                    // Rethrows on this side any exception reported by the remote method, before
                    // the list is read.
                    _reply.readException();
                    _result = _reply.createTypedArrayList(JxglstuCourseGroup.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * A no-op implementation whose methods all return null.
     */
    class Default implements IJxglstuAidlInterface {
        @Override
        public List<JxglstuCourseGroup> getJxglstuCourseGroups() throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
