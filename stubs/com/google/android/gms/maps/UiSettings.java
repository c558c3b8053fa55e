// Stand-in for Google Maps' UiSettings.
package com.google.android.gms.maps;

public class UiSettings {
    private boolean myLocationButtonEnabled;

    /** setMyLocationButtonEnabled. */
    public void a(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
