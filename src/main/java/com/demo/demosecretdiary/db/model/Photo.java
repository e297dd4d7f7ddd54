package com.demo.demosecretdiary.db.model;

/**
 * A photo of a diary entry: the path of its file.
 */
public class Photo {
    public String url;

    public Photo(String url) {
        this.url = url;
    }
}
