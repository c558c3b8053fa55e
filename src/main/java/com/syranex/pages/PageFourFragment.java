/*
 * Inflates the pagina4 layout and gives its button the shared no-op listener, so tapping it runs
 * no code. viewCache starts out null; clearViews empties it only when it has been set, and
 * onDestroyView calls clearViews after the superclass has torn down the view.
 */
package com.syranex.pages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.o.jogo.R;
import com.o.jogo.ViewIds;

import java.util.HashMap;

public final class PageFourFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.pagina4, container, false);
        ((Button) rootView.findViewById(ViewIds.IdConstants.atividade_login)).setOnClickListener(
            NoOpClickListener.INSTANCE);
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
