/*
 * Shows the static pagina2 layout with no behaviour of its own. On view destruction, clearViews
 * empties viewCache only if that field is non-null.
 */
package com.syranex.pages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.o.jogo.R;

import java.util.HashMap;

public final class PageTwoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        View rootView = inflater.inflate(R.layout.pagina2, container, false);
        return rootView;
    }

    private HashMap viewCache;

    public void clearViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

}
