// Stand-in for the ads SDK's native-ad binder: texts, event listener, destroy; no paid event fires.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import t2.N0;

public final class x9 {
    private final String headline;
    private final String body;
    private final String action;
    public n2.a_2 events;
    public boolean shown;

    public x9(String headline, String body, String action, n2.a_2 events) {
        this.headline = headline;
        this.body = body;
        this.action = action;
        this.events = events;
    }

    public CharSequence t() throws RemoteException {
        return headline;
    }

    public CharSequence o() throws RemoteException {
        return body;
    }

    public CharSequence q() throws RemoteException {
        return action;
    }

    public void q2(N0 listener) throws RemoteException {
    }

    // A destroyed ad reports nothing more.
    public void y() throws RemoteException {
        events = null;
    }
}
