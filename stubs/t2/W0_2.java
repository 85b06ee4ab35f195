// Stand-in for the ads SDK's request-parcel builder; with no IPC the request is its own parcel.
package t2;

import android.content.Context;

public final class W0_2 {
    public static y0_2 a(Context context, y0_2 request) {
        return request;
    }
}
