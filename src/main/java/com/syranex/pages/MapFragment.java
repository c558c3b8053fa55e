/*
 * Shows a satellite map with a marker for each child of the "Mapa" database node, and on each
 * start writes the device's last known position under the signed-in Google account's id in that
 * same node. onCreateView inflates the layout and creates the two key-indexed maps, onViewCreated
 * wires the MapView and the fused location client, and onMapReady configures the camera and
 * attaches the child listener that onDestroyView later detaches. Both marker drawing and location
 * saving run only when fine or coarse location permission is already granted. onStart relies on
 * onViewCreated having set locationClient, which the fragment lifecycle guarantees by calling
 * onViewCreated first.
 */
package com.syranex.pages;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.o.jogo.R;
import com.o.jogo.pojo.POJO;

import org.apache.commons.collections4.BidiMap;
import org.apache.commons.collections4.bidimap.DualHashBidiMap;

public class MapFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Keyed by the database child key, the same key used in pojos, so one key finds both a
     * player's marker and its parsed record; as a BidiMap it can also map a Marker back to its
     * key.
     */
    private BidiMap<String, Marker> markers;
    private BidiMap<String, POJO> pojos;

    /**
     * Built at construction and rebuilt with the same path in onCreateView; saveLocation, the
     * marker listener and onDestroyView all use this reference.
     */
    DatabaseReference mapRef = FirebaseDatabase.getInstance().getReference().child("Mapa");
    private GoogleMap map;
    private MapView mapView;
    private FusedLocationProviderClient locationClient;
    private FirebaseAuth auth = FirebaseAuth.getInstance();
    /**
     * Read once when the fragment object is constructed; FirebaseAuth returns null here if no
     * Firebase user is signed in at that moment.
     */
    final FirebaseUser user = auth.getCurrentUser();
    private TextView titleView;
    /**
     * Kept so onDestroyView can detach the listener; it stays null when onMapReady skipped
     * attaching it for lack of permission.
     */
    private ChildEventListener markerListener;


    /**
     * Does nothing for a null account, which is what onStart passes when no Google account is
     * signed in.
     */
    private void saveLocation(final double latitude,final double longitude,final GoogleSignInAccount account){

        if (account != null) {

            // The writes happen inside the listener, which reads the node once, so they run only
            // after that read; errors are ignored.
            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // The field names "lat" and "lang" must match what POJO reads, because
                    // onChildAdded turns each child into a POJO and places its marker from getLat
                    // and getLang.
                    mapRef.child(account.getId()).child("lat").setValue(latitude);
                    // The two coordinates are separate writes, so a reader may briefly see a new
                    // latitude paired with the old longitude.
                    mapRef.child(account.getId()).child("lang").setValue(longitude);
                    Log.i("teste021","3");
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            mapRef.addListenerForSingleValueEvent(listener);

        }

    }


    /**
     * The Maps API calls getInfoWindow first and, when it returns null, calls getInfoContents;
     * when that is null too, it draws its default info window.
     */
    private class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        private View view;

        public MarkerInfoWindowAdapter() {
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public MapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.mapa,
                container, false);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // New maps are made for each new view, so entries from an earlier view's map are not
        // carried over.
        pojos = new DualHashBidiMap<String, POJO>();
        markers = new DualHashBidiMap<String, Marker>();
        mapRef = FirebaseDatabase.getInstance().getReference().child("Mapa");
        return rootView;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:

                Log.i("teste021","0");

                FragmentActivity activity = getActivity();

                // The length check comes first because grantResults is empty when the permission
                // request is interrupted.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED) {
                    }
                }
                return;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        final FragmentActivity activity = getActivity();
        // Views are looked up through the activity, not the passed view, so the ids must resolve
        // in the activity's hierarchy.
        mapView = activity.findViewById(R.id.map);

        titleView= activity.findViewById(R.id.titulo);
        titleView.setText("O JOGO");
        // MapView needs its host's lifecycle forwarded; onCreate and onResume are called here
        // once, and getMapAsync later delivers the map to onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        mapView.getMapAsync(this);
        // Created here so that onStart, which always runs after onViewCreated, can ask it for the
        // last location.
        locationClient = LocationServices.getFusedLocationProviderClient(activity);

    }



    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        LatLng fortaleza = new LatLng(-18, -48);
        MarkerInfoWindowAdapter infoWindowsAdapter = new MarkerInfoWindowAdapter();
        this.map.setInfoWindowAdapter(infoWindowsAdapter);
        // Centres on latitude -18, longitude -48 at zoom level 3, a continent-wide view.
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(fortaleza, 3));
        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        FragmentActivity activity = getActivity();

        boolean permitido = false;
        int permissao1 = ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int permissao2 = ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Either permission suffices: for example, fine denied and coarse granted still sets
        // permitido to true.
        if (permissao1 == PackageManager.PERMISSION_GRANTED ||
                permissao2 == PackageManager.PERMISSION_GRANTED) {
            permitido = true;
        }
        if (permitido) {
            // setMyLocationEnabled throws a SecurityException without location permission, which
            // is why it sits inside this check.
            map.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);

            /* Moves the MyLocation button to the top of the map */
            RelativeLayout.LayoutParams myLocationParams = (RelativeLayout.LayoutParams) ((View) activity.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2")).getLayoutParams();
            myLocationParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            myLocationParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            // setMargins takes pixels, so the 110 top margin is not scaled to screen density.
            myLocationParams.setMargins(0, 110, 0, 0);

            // Attached only with permission, so without it no player markers appear; onChildAdded
            // fires once for every existing child and then for each child added later.
            mapRef.addChildEventListener(markerListener = new ChildEventListener(){
                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                    // Each child is deserialized by field name into POJO, then drawn at its
                    // lat/lang with the pino icon.
                    POJO jogador = dataSnapshot.getValue(POJO.class);
                    LatLng posicao = new LatLng (jogador.getLat() , jogador.getLang());
                    MarkerOptions markerOptions = new MarkerOptions().position(posicao).icon(BitmapDescriptorFactory.fromResource(R.drawable.pino));
                    Marker marker = map.addMarker(markerOptions);
                    // Both maps use the same child key; putting a key that is already present
                    // replaces its earlier value.
                    markers.put(dataSnapshot.getKey(),marker);
                    pojos.put(dataSnapshot.getKey(),jogador);
                }

                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {

                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The markers of this view's map stop following the node with the view.
        if (markerListener != null) {
            mapRef.removeEventListener(markerListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        final FragmentActivity activity = getActivity();
        // May be null when no Google account is signed in, in which case saveLocation writes
        // nothing.
        final GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        boolean permitido = false;
        int permissao1 = ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int permissao2 = ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permissao1 == PackageManager.PERMISSION_GRANTED ||
                permissao2 == PackageManager.PERMISSION_GRANTED) {
            permitido = true;
        }
        if (permitido){

            // Registering with the activity scopes the listener to it, so the callback is dropped
            // once that activity stops.
            locationClient.getLastLocation().addOnSuccessListener(activity, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    Log.i("teste021","foi");

                    // getLastLocation succeeds with a null Location when no recent fix is
                    // available, so nothing is saved then.
                    if (location != null) {

                        if (location != null) {

                            Log.i("teste021","1");
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                            Log.d("old", "lat :  " + latitude);
                            Log.d("old", "long :  " + longitude);
                            // For example, a fix at -3.7, -38.5 is written as lat -3.7 and lang
                            // -38.5 under the account's id in "Mapa".
                            saveLocation(latitude,longitude,account);

                        }else {
                            Log.i("TESTE1235","2");
                        }

                    }

                }
            });
        }
    }
    /**
     * Adds the request code as the "requestCode" extra before delegating, so the started activity
     * can read it; a call with code 5 carries requestCode=5.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        intent.putExtra("requestCode", requestCode);
        super.startActivityForResult(intent, requestCode);
    }

}
