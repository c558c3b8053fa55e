// Stand-in for the support library's FragmentManager as the activity hands it out: finds a fragment
// by its id.
package android.support.v4.app;

public class l extends FragmentManager {
    l(FragmentActivity activity) {
        super(activity);
    }

    public Fragment a(int id) {
        for (Fragment fragment : fragments) {
            if (fragment.id == id) {
                return fragment;
            }
        }
        return null;
    }
}
