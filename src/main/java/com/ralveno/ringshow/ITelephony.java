/*
 * Binder interface with three calls, endCall returning a boolean plus answerRingingCall and
 * silenceRinger, in the standard AIDL shape. Stub is the receiving side: onTransact checks the
 * caller's interface token, dispatches by transaction code to the abstract method and writes the
 * reply. Proxy is the sending side: it writes the same token, sends the matching code with
 * transact and reads the reply. asInterface returns the local object when the binder lives in this
 * process and wraps a remote binder in a Proxy otherwise.
 */
package com.ralveno.ringshow;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * AIDL-generated form of ITelephony.aidl (endCall, answerRingingCall, silenceRinger).
 */
public interface ITelephony extends IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements ITelephony {
        /**
         * Interface token written by Proxy and checked by Stub; both sides must use the same
         * string or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.ralveno.ringshow.ITelephony";

        /**
         * Codes number the methods from FIRST_CALL_TRANSACTION in declaration order; both sides
         * must agree on them, since the code alone picks the method.
         */
        static final int TRANSACTION_endCall = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_answerRingingCall = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_silenceRinger = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface finds it for
            // same-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Casts an IBinder object into an ITelephony interface, generating a proxy if needed. */
        public static ITelephony asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Non-null only for a binder created in this process with this descriptor; calls then
            // go straight to the object without parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ITelephony) {
                return (ITelephony) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers the framework's interface query with the descriptor.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_endCall: {
                    // Throws SecurityException when the incoming token differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.endCall();
                    reply.writeNoException();
                    // The boolean travels as an int, 1 or 0; Proxy.endCall reads any non-zero
                    // value as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_answerRingingCall:
                    data.enforceInterface(DESCRIPTOR);
                    this.answerRingingCall();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_silenceRinger:
                    data.enforceInterface(DESCRIPTOR);
                    this.silenceRinger();
                    reply.writeNoException();
                    return true;
            }
            // Unrecognised codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ITelephony {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean endCall() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a two-way call that blocks until the other side replies.
                    mRemote.transact(TRANSACTION_endCall, _data, _reply, 0);
                    // Rethrows an exception the remote side wrote into the reply; after
                    // writeNoException there it does nothing.
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    // Both parcels return to the pool in finally, also when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void answerRingingCall() throws RemoteException {
                call(TRANSACTION_answerRingingCall);
            }

            @Override
            public void silenceRinger() throws RemoteException {
                call(TRANSACTION_silenceRinger);
            }

            /**
             * Shared body of the two void methods: same token, transact and exception check as
             * endCall, but no result to read.
             */
            private void call(int code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    boolean endCall() throws RemoteException;

    void answerRingingCall() throws RemoteException;

    void silenceRinger() throws RemoteException;
}
