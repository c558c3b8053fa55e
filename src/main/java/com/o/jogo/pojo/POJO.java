/*
 * Plain data holder for one entry: a photo path, a name, a latitude and longitude pair and a
 * timestamp, each a public field with a matching getter and setter.
 */
package com.o.jogo.pojo;

public class POJO {
    public String foto;
    public String nome;
    public double lat;
    public double lang;
    /**
     * Boxed so it can be null when no time has been set.
     */
    public Long data;

    /**
     * Leaves every field at its default: null strings and timestamp, zero coordinates.
     */
    public POJO() {
    }

    public POJO(String foto) {
        this.foto = foto;
        this.nome = nome;
    }

    public Long getData() {
        return data;
    }

    public String getFoto(){
        return foto;
    }

    public double getLang(){
        return lang;
    }

    public double getLat(){
        return lat;
    }

    public String getNome(){
        return nome;
    }

    public void setData(Long data) {
        this.data = data;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setLang(double lang) {
        this.lang = lang;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

}
