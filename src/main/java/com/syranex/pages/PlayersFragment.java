/*
 * Lists every child of the "Jogadores" node as a grid of photos through a FirebaseRecyclerAdapter,
 * loads a banner ad, and writes a player's name into the shared title view when their photo is
 * tapped. Each onStart looks up the views through the activity, builds a fresh adapter, attaches
 * it and starts it listening; onStop stops it again. setupViews has to run before binding starts,
 * because click handlers read titleView when they fire.
 */
package com.syranex.pages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.o.jogo.R;
import com.o.jogo.pojo.POJO;
import com.o.jogo.viewholder.ProfileViewHolder;

public class PlayersFragment extends Fragment {

    private DatabaseReference playersRef = FirebaseDatabase.getInstance().getReference().child("Jogadores");
    private RecyclerView recycler;
    private FirebaseRecyclerAdapter adapter;
    private TextView titleView;

    private void setupViews(Activity activity){
        // The column count comes from GridUtils.columnCount and fixes the grid's width in cells
        // for this start.
        int colunas = com.o.jogo.GridUtils.columnCount(activity);
        recycler = (RecyclerView) activity.findViewById(R.id.recicler_view_jogadores);
        recycler.setLayoutManager(new GridLayoutManager(activity, colunas));

        titleView = activity.findViewById(R.id.titulo);

        AdView mAdView = activity.findViewById(R.id.adView);
        // A default request with no targeting options; the ad loads asynchronously into the view.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }
    /**
     * A new adapter is built on every onStart and replaces the previous one, which onStop has
     * stopped.
     */
    private void setupAdapter(){
        // No lifecycle owner is set, so the adapter reads the database only between the explicit
        // startListening and stopListening calls in onStart and onStop.
        FirebaseRecyclerOptions options =
                new FirebaseRecyclerOptions.Builder<POJO>()
                        .setQuery(playersRef,POJO.class)
                        .build();
        adapter = new FirebaseRecyclerAdapter<POJO,ProfileViewHolder>(options){


            @Override
            protected void onBindViewHolder(final ProfileViewHolder holder , int position, final POJO pojo) {

                getRef(position).getKey();
                getActivity();
                final String nome = pojo.getNome();

                // Each bind replaces the holder's previous click listener, so a recycled holder
                // reports the name of the row it now shows.
                holder.fotoPerfil3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        titleView.setText(nome);
                    }
                });

                holder.loadSecondaryPhoto(pojo.getFoto());

            }


            @Override
            public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The parent is passed for layout parameters, but attachToRoot is false because
                // RecyclerView attaches rows itself.
                View linha_pessoas = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_foto,parent,false);
                return new ProfileViewHolder(linha_pessoas);
            }


        };
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.page_jogadores, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();

    }

    @Override
    public void onStart() {
        super.onStart();

        // Must run before setAdapter, which needs recycler to be set.
        setupViews(getActivity());
        setupAdapter();
        recycler.setAdapter(adapter);
        // Pairs with stopListening in onStop; until this call the list stays empty.
        adapter.startListening();

    }

    @Override
    public void onStop() {
        super.onStop();
        // adapter is non-null here because onStart, which creates it, always runs before onStop.
        adapter.stopListening();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Copies the request code into the "requestCode" extra before delegating, as MapFragment
        // does.
        intent.putExtra("requestCode", requestCode);
        super.startActivityForResult(intent, requestCode);
    }
}
