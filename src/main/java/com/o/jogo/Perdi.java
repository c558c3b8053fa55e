package com.o.jogo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.o.jogo.pojo.POJO;
import com.o.jogo.viewholder.ProfileViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Lost-game screen built around one button and a list of recent losses. loadState sets the button
 * from the start time kept in preferences. While the screen is resumed, a receiver shows each
 * time-left broadcast from Contador: either "m:s" remaining of its 30-minute window, or "PERDI"
 * once the time runs out. Clicking while the button reads "PERDI" stores the current time as the
 * new start, starts Contador and pushes a loss record to the database; otherwise it toasts the
 * time left. The list shows the 20 newest "Perdi" records through an adapter that is built and
 * started in onStart and stopped in onStop.
 */
public class Perdi extends AppCompatActivity {
    private Button perdiButton;
    private SimpleDateFormat timeFormat;
    private Calendar calendar;
    private Query query;
    String currentTime;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    private FirebaseAuth auth = FirebaseAuth.getInstance();
    private DatabaseReference databaseRef = FirebaseDatabase.getInstance().getReference();
    private DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference().child("Usuarios");
    private RecyclerView recyclerView;
    private FirebaseRecyclerAdapter adapter;

    /**
     * Runs on the main thread for each broadcast. For example, a start at 10:00:00 and a tick at
     * 10:12:30 leave 17 minutes 30 seconds of the 30 minutes, shown as "17:30". Seconds are not
     * zero-padded, so 17 minutes 5 seconds shows as "17:5".
     */
    private BroadcastReceiver timerReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String recTime = intent.getStringExtra("time");

            perdiButton.setText(recTime);
            Log.i("CONTADOR", recTime);
        }
    };

    /**
     * Records a loss only while the button reads "PERDI". It reads all of Usuarios once to take
     * this account's stored photo path, then pushes a new Perdi entry under a generated unique
     * key. The entry holds the name, that photo and a server-side timestamp in milliseconds, which
     * the list query orders by.
     */
    private void saveLoss(final GoogleSignInAccount account) {
        if (perdiButton.getText().equals("PERDI")) {
            Log.i("startTets", String.valueOf(perdiButton.getText()));
            Log.i("startTets", "0");
            usersRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {  //recuperar a lista
                    String foto = (String) dataSnapshot.child(account.getId()).child("foto").getValue();

                    DatabaseReference userPerdi = databaseRef.child("Perdi").push();
                    userPerdi.child("nome").setValue(account.getDisplayName());
                    userPerdi.child("foto").setValue(foto);
                    userPerdi.child("data").setValue(ServerValue.TIMESTAMP);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // The loss is not recorded in this case; only a toast tells the user.
                    Toast.makeText(Perdi.this, "Não foi possível registrar a perda", Toast.LENGTH_SHORT).show();
                }

            });
        }

    }

    /**
     * Sets the button's starting text from preferences. No stored "data" leaves the layout's text,
     * and "finish" set to true shows "PERDI". Otherwise any value longer than five characters also
     * shows "PERDI"; a stored HH:mm:ss start such as "10:00:00" has eight characters, so a running
     * countdown shows "PERDI" until Contador's next broadcast replaces it.
     */
    private void loadState() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();
        //ESTE TRECHO VERIFICA SE EXISTE UMA SHARED PREFERENCES A DATA QUE FOI SALVO O HORARIO, NÃO EXISTINDO APARECERÁ A TELA, PARA COMEÇAR A BRINCADEIRA
        try {
            String strDate = prefs.getString("data", "");
            int t;
            if (strDate.matches("")) {
                t = 1;
            } else {
                if (prefs.getBoolean("finish", false)) {
                    perdiButton.setText("PERDI");
                    t = 2;
                } else {
                    if (strDate.length() > 5) {
                        perdiButton.setText("PERDI");
                    } else {
                        perdiButton.setText(strDate);
                    }
                    Log.i("TRY013", strDate);
                    return;
                }
            }
            Log.i("TRY01", String.valueOf(t));

        } catch (Exception e) {
            return;
        }
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recicler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        perdiButton = (Button) findViewById(R.id.perdi);
    }

    /**
     * Must run after query is set in onCreate. Builds a FirebaseUI adapter that maps each Perdi
     * record to a POJO and binds it to a row_perdi row through ProfileViewHolder.
     */
    private void setupAdapter() {

        FirebaseRecyclerOptions<POJO> options = new FirebaseRecyclerOptions.Builder<POJO>()
                .setQuery(query, POJO.class)
                .build();

        adapter = new FirebaseRecyclerAdapter<POJO, ProfileViewHolder>(options) {
            @Override
            public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because the RecyclerView adds the row itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_perdi, parent, false);
                return new ProfileViewHolder(view);
            }


            @Override
            protected void onBindViewHolder(ProfileViewHolder holder, int position, POJO model) {
                holder.loadPhoto(model.getFoto());
                holder.setName(model.getNome());
                holder.setDate(model.getData());

            }

        };
    }


    //onCreate, método responsável por exibir a tela do usuário
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perdi);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initViews();
        loadState();
        // The newest 20 Perdi records by "data": limitToLast keeps the highest timestamps, and the
        // list shows them in ascending order.
        query = databaseRef.child("Perdi").orderByChild("data").limitToLast(20);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.i("TESTE", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.i("TESTE", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.i("TESTE", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Log.i("TESTE", "onAdLeftApplication");
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Perdi.this, MainActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Broadcasts sent while the screen is paused are
        // lost, so the text may stay stale until the next tick after it resumes.
        unregisterReceiver(timerReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(timerReceiver, new IntentFilter(Contador.receiverAction));
    }


    @Override
    public void onStart() {
        super.onStart();

        auth.getCurrentUser();

        // Captured by the click handler; saveLoss reads its id and display name.
        final GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        perdiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text doubles as state: only "PERDI" starts a new round, and any other
                // text is taken as the time left.
                if (perdiButton.getText().equals("PERDI")) {
                    Log.i("startTets", String.valueOf(perdiButton.getText()));
                    Log.i("startTets", "0");

                    // SE O USUÁRIO CLICAR NO BOTÃO PERDI, NÃO HAVENDO UMA PREFERENCES, ENTAO CRIAREI
                    calendar = Calendar.getInstance();
                    timeFormat = new SimpleDateFormat("HH:mm:ss");
                    currentTime = timeFormat.format(calendar.getTime());
                    Log.i("DATA01", currentTime);
                    //NESTE MOMENTO VOCÊ CRIOU A PREFERENCES E AGORA GUARDARA  A DATA AQUI
                    prefsEditor.putString("data", currentTime).commit();
                    // The start time is committed before the service starts, because Contador
                    // rereads "data" from preferences on every tick to work out the time left.
                    Intent intent = new Intent(getApplicationContext(), Contador.class);

                    startService(intent);
                    // saveLoss still sees "PERDI" here, because broadcasts are handled on the main
                    // thread only after this handler returns.
                    saveLoss(account);


                } else {
                    Log.i("startTets", String.valueOf(perdiButton.getText()));
                    Log.i("startTets", "1");
                    // Any other text is the "m:s" time left from Contador, which the toast shows.
                    Toast.makeText(Perdi.this, "Falta " + perdiButton.getText() + " para você voltar n'O JOGO!", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Adapter is rebuilt and starts listening on every start; onStop stops it.
        setupAdapter();
        recyclerView.setAdapter(adapter);
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }



}
