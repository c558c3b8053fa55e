// Stand-in for Google Maps' MapView; the map renderer is not rebuilt: it draws a plain area and holds
// the controls the app moves, a view with id 1 whose parent holds the my-location button, id 2.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFC8E6C9);
        RelativeLayout controls = new RelativeLayout(context);
        View compass = new View(context);
        compass.setId(1);
        controls.addView(compass, new RelativeLayout.LayoutParams(0, 0));
        Button myLocation = new Button(context);
        myLocation.setId(2);
        myLocation.setText("Eu");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        controls.addView(myLocation, params);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** There is no state to restore. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Nothing is drawn, so nothing resumes. */
    public void onResume() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // In this stub the callback runs at once, inside this call; the real MapView calls it back
        // later on the main thread.
        callback.onMapReady(map);
    }
}
