/*
 * Inflates the pagina3 layout and makes its button send a fixed plain-text message through the
 * system share action. The listener builds a new intent on each tap. viewCache is cleared, when
 * set, in onDestroyView after the superclass call.
 */
package com.syranex.pages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.o.jogo.R;
import com.o.jogo.ViewIds;

import java.util.HashMap;

public final class ShareFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pagina3, container, false);
        ((Button) rootView.findViewById(ViewIds.IdConstants.atividade_login)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // ACTION_SEND with type text/plain matches any app that accepts shared text, which
                // receives the message through EXTRA_TEXT.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBodyParaBaixarApp =
                    "```Baixe``` *_O JOGO_ ~mental~* ```você também!```\nhttps://play.google.com/store/apps/details?id=com.o.jogo";
                sharingIntent.putExtra(Intent.EXTRA_TEXT,
                                       shareBodyParaBaixarApp);
                // Started without a chooser, so the system resolves the target; with no matching
                // app installed, startActivity throws ActivityNotFoundException.
                ShareFragment.this.startActivity(sharingIntent);
            }

        });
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
