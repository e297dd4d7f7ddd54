package com.demo.demosecretdiary.crosswall.photo.pick.util;

import android.net.Uri;

public class UriUtil {
    /**
     * A Uri of the given scheme for a path, e.g. "/data/a.jpg" and "file" give file:///data/a.jpg.
     */
    public static Uri generatorUri(String path, String scheme) {
        return new Uri.Builder().scheme(scheme).authority("").path(path).build();
    }
}
