/*
 * Holds the views of one RecyclerView row and fills them in when the row is bound. The constructor
 * looks up the name, title, date and two image views once, so later binding only sets their
 * content. Dates are shown relative to the current time, and both photos are loaded by Glide from
 * a path appended to one fixed host. Only the main photo is cropped to a circle.
 */
package com.o.jogo.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.o.jogo.R;

public class ProfileViewHolder extends RecyclerView.ViewHolder {

    public TextView nomePerfil;
    public TextView titulo;
    public TextView dataPerfil;
    public ImageView fotoPerfil;
    /**
     * Holds the same row view that is passed to the superclass.
     */
    public View itemView;
    public ImageView fotoPerfil3;

    public ProfileViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.fotoPerfil = (ImageView) this.itemView.findViewById(R.id.foto_perfil);
        this.fotoPerfil3 = (ImageView)this.itemView.findViewById(R.id.foto_perfil3);
        this.nomePerfil = (TextView) this.itemView.findViewById(R.id.nome_perfil);
        this.titulo = (TextView) this.itemView.findViewById(R.id.titulo);
        this.dataPerfil = (TextView) this.itemView.findViewById(R.id.data_perfil);
    }

    /**
     * The result is relative to now, such as a time 90 seconds ago shown as about a minute ago,
     * and the smallest unit it uses is seconds.
     */
    private CharSequence formatDate(Long data) {

        // Without a date, fall back to the current time
        if (data == null) {
            data = System.currentTimeMillis();
        }

        return DateUtils.getRelativeTimeSpanString(
                data,
                System.currentTimeMillis(),
                DateUtils.SECOND_IN_MILLIS);
    }

    public void setDate(Long data) {
        // A row layout without a date view skips the date instead of failing.
        if (dataPerfil == null) {
            return;
        }

        dataPerfil.setText(formatDate(data));
    }

    public void setName(String nome) {
        nomePerfil.setText(nome);
    }

    public void loadPhoto(String photoURL) {
        // photoURL is joined straight onto the host with no separator, so it must begin with a
        // slash.
        Glide.with(fotoPerfil.getContext())
                .load("https://lh4.googleusercontent.com" + photoURL)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(fotoPerfil);
    }

    public void loadSecondaryPhoto(String photoURL) {
        // Same loading as loadPhoto, but the image keeps its shape without the circle crop.
        Glide.with(fotoPerfil3.getContext())
                .load("https://lh4.googleusercontent.com"+ photoURL )
                .into(fotoPerfil3);
    }

}
