/*
 * Builds the app's launcher activity under Robolectric, lets it settle, then prints its content
 * view tree to standard output, one line per view, nested two spaces per level, with the id name,
 * TextView text and a hidden mark where they apply.
 */
package com.o.jogo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app: the launcher activity under Robolectric, then prints what its screen shows.
 * Run with: mvn -q test -Dtest=Start
 */
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        // This is null when the manifest declares no launcher activity, and the next line then
        // throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.o.jogo");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and making it visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        idle();
        System.out.println("Screen of " + launcher.getName() + ":");
        print(activity.findViewById(android.R.id.content), "");
    }

    static void print(View view, String indent) {
        // Only ids above 0x7f000000, the range of the app's own resources, are looked up by name;
        // android.R.id.content (0x01020002) and View.NO_ID (-1) print no id.
        String id = view.getId() > 0x7f000000 ? " id=" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " text=\"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
