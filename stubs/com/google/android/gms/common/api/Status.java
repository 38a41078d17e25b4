// Stand-in for Play services' Status, the result of a remote media request.
package com.google.android.gms.common.api;

public class Status {

    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
