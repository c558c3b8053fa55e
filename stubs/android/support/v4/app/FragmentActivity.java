// Stand-in for the support library's FragmentActivity: an Activity that keeps its fragments in its
// own FragmentManager, starts and stops them with itself and makes the fragment a layout's <fragment> tag names.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;

public class FragmentActivity extends Activity {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.start();
    }

    @Override
    protected void onStop() {
        fragmentManager.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.destroyViews();
        super.onDestroy();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        String type = attrs.getAttributeValue(ANDROID, "name");
        if (type == null) {
            type = attrs.getAttributeValue(null, "class");
        }
        // An absent id stays NO_ID here, whereas the support library throws when a fragment tag
        // has no id, no tag and no parent with an id.
        int id = attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID);
        try {
            Fragment fragment = (Fragment) getClassLoader().loadClass(type).getConstructor().newInstance();
            View view = fragmentManager.add(null, fragment, id);
            view.setId(id);
            return view;
        } catch (ReflectiveOperationException e) {
            throw new InflateException("Cannot make fragment " + type, e);
        }
    }
}
