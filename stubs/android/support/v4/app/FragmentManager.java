// Stand-in for the support library's FragmentManager: adds an activity's fragments, finds one by its
// id and runs their lifecycle with the activity's.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<Fragment>();
    private boolean started;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public Fragment findFragmentById(int id) {
        for (Fragment fragment : fragments) {
            if (fragment.id == id) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Makes the fragment's view and puts it into the container before onViewCreated; a fragment
     * added to a started activity starts at once.
     */
    View add(ViewGroup container, Fragment fragment, int id) {
        fragment.activity = activity;
        fragment.id = id;
        fragments.add(fragment);
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (container != null && view != null) {
            container.addView(view);
        }
        // Runs even with a null view; the library skips onViewCreated then.
        fragment.onViewCreated(view, null);
        if (started) {
            fragment.onStart();
        }
        return view;
    }

    void start() {
        started = true;
        for (Fragment fragment : new ArrayList<Fragment>(fragments)) {
            fragment.onStart();
        }
    }

    void stop() {
        started = false;
        for (Fragment fragment : fragments) {
            fragment.onStop();
        }
    }

    void destroyViews() {
        for (Fragment fragment : fragments) {
            fragment.onDestroyView();
        }
    }
}
