// Stand-in for Play Core's install state: the served class is package-private with other fields.
package com.google.android.play.core.install;

public class zza {
    /** The install status; 11 is downloaded. */
    public final int a;

    public zza(int status) {
        this.a = status;
    }
}
