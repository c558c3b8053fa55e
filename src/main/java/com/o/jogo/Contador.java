package com.o.jogo;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Unbound service that ticks once a second, works out how much of a 30 minute window is left since
 * the start time saved under "data", and broadcasts it.
 */
public class Contador extends Service {
    Calendar calendar;
    //Handler usado para executar as atualizações na thread principal.
    private Handler handler = new Handler();

    public static String receiverAction = "com.o.jogo.receiver";
    SharedPreferences.Editor prefsEditor;

    //Variáveis do Timer.
    Date startDate, now;
    SimpleDateFormat timeFormat;
    String currentTime;
    SharedPreferences prefs;

    //Variáveis do TimerTask
    private Timer timer = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();

        //Pegando a data atual do sistema
        calendar = Calendar.getInstance();
        timeFormat = new SimpleDateFormat("HH:mm:ss"); //Formato no padrão Hora:Minuto:Segundo
        timer = new Timer();

        //Task do Timer
        timer.scheduleAtFixedRate(new TickTask(), 5, 1000);
        // Created last in onCreate, but the first tick is posted to the main looper, which cannot
        // run it until onCreate returns, so broadcastTime never sees a null intent.
        broadcastIntent = new Intent(receiverAction);
    }

    //TimerTask é executado toda vez que o sistema espera 1000 ms
    class TickTask extends TimerTask {

        public void run() {
            handler.post(new Runnable() {

                public void run() {
                    // Calendar and formatter are rebuilt on every tick, so currentTime always
                    // holds the wall clock time of this tick.
                    calendar = Calendar.getInstance();
                    timeFormat = new SimpleDateFormat("HH:mm:ss");
                    currentTime = timeFormat.format(calendar.getTime());
                    Log.e("strDate", currentTime);
                    updateRemainingTime();
                }
            });
        }
    }

    /**
     * Both times are parsed with only hours, minutes and seconds, so they sit on the same day and
     * the difference is in milliseconds. Example: start 10:00:00, now 10:12:30 gives 750000 ms
     * elapsed and 1050000 ms left, shown as "17:30".
     */
    public String updateRemainingTime() {
        try {
            now = timeFormat.parse(currentTime); //Hora Atual
        } catch (Exception ignored) {

        }
        //Horário de início armazenado nas preferências.
        try {
            // An empty or missing "data" fails to parse and leaves startDate as it was; on the
            // first such tick it is null and the subtraction below throws.
            startDate = timeFormat.parse(prefs.getString("data", ""));  //Hora para Iniciar a Brincadeira
        } catch (Exception ignored) {
        }
        try {
            // If the start time was before midnight and now is after it, the difference is
            // negative, so a day is added to it.
            long millis1 = now.getTime() - startDate.getTime(); //Compara as horas atuais com a hora de inicio e pega a diferença em Milisegundos
            if (millis1 < 0) {
                millis1 += TimeUnit.DAYS.toMillis(1);
            }
            long nowlong = TimeUnit.MINUTES.toMillis(30); //Aqui estipulei um tempo limite para as brincadeiras.
            long hours01 = nowlong - millis1; //diminui o tempo limite estipulado com o tempo decorrido, em milissegundos.
            long secondsLong = (hours01 / 1000); //Tempo restante em segundos; se o resultado for negativo indica que ja ultrapassou o tempo estipulado.
            //Tempo restante em minutos.
            long minutesLong = (hours01 / 60000);
            // The int cast happens before the modulo, which is harmless here because the value is
            // at most 1800 seconds.
            int seconds = (int) secondsLong % 60; //Segundos restantes dentro do minuto.
            //Minutos restantes dentro da hora.
            int minutes = (int) minutesLong % 60;
            String difference;
            int t;
            Log.i("long_hours0123", String.valueOf(hours01));
            if (hours01 > 0) {
                //apresentar na saída <minutos>:<segundos>
                difference = "" + minutes + ":" + seconds;
                Log.e("TIME", difference);
                t = 0;
                Log.i("SERVICETESTE0", String.valueOf(hours01));
                broadcastTime(difference);

            } else {
                // Once time runs out all preferences are cleared, so later ticks cannot parse
                // "data" and end up in the catch below.
                prefsEditor.clear().commit();
                t = 1;
                Log.i("long_hours0123", String.valueOf(hours01));
                // Perdi compares the button text with this exact string to allow another loss, so
                // both must stay the same.
                difference = "PERDI";
                broadcastTime(difference);
            }
            Log.i("SERVICETESTE", String.valueOf(t));
        } catch (Exception e) {
            // Any failure, such as a missing start time, stops the timer for good; the service
            // keeps running but sends nothing more.
            timer.cancel();
            timer.purge();
        }
        return "";
    }

    Intent broadcastIntent;

    private void broadcastTime(String time) {
        broadcastIntent.putExtra("time", time);
        sendBroadcast(broadcastIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        Log.e("Service finish", "Finish");
    }


}
