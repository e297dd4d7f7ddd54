/*
 * Offers a random page-turn effect for a ViewPager. Seventeen transformer objects are created once
 * in the static initializer and shared; each getAniation call picks one of them uniformly at
 * random, so consecutive calls may return the same instance.
 */
package com.demo.demosecretdiary.detail.animation;

import android.support.v4.view.ViewPager;

import com.eftimoff.viewpagertransformers.AccordionTransformer;
import com.eftimoff.viewpagertransformers.BackgroundToForegroundTransformer;
import com.eftimoff.viewpagertransformers.CubeInTransformer;
import com.eftimoff.viewpagertransformers.CubeOutTransformer;
import com.eftimoff.viewpagertransformers.DefaultTransformer;
import com.eftimoff.viewpagertransformers.DepthPageTransformer;
import com.eftimoff.viewpagertransformers.DrawFromBackTransformer;
import com.eftimoff.viewpagertransformers.FlipHorizontalTransformer;
import com.eftimoff.viewpagertransformers.FlipVerticalTransformer;
import com.eftimoff.viewpagertransformers.ForegroundToBackgroundTransformer;
import com.eftimoff.viewpagertransformers.RotateDownTransformer;
import com.eftimoff.viewpagertransformers.RotateUpTransformer;
import com.eftimoff.viewpagertransformers.StackTransformer;
import com.eftimoff.viewpagertransformers.TabletTransformer;
import com.eftimoff.viewpagertransformers.ZoomInTransformer;
import com.eftimoff.viewpagertransformers.ZoomOutSlideTransformer;
import com.eftimoff.viewpagertransformers.ZoomOutTranformer;

import java.util.ArrayList;
import java.util.Random;

public class ViewPagerAnimation {

    /**
     * Filled only by the static block below; the same objects are handed to every caller, so any
     * state a transformer keeps is shared between pagers that use it.
     */
    private static ArrayList<ViewPager.PageTransformer> transformers = new ArrayList<>();

    // add animation
    static {
        transformers.add(new AccordionTransformer());
        transformers.add(new BackgroundToForegroundTransformer());
        transformers.add(new CubeInTransformer());
        transformers.add(new CubeOutTransformer());
        transformers.add(new DefaultTransformer());
        transformers.add(new DepthPageTransformer());
        transformers.add(new DrawFromBackTransformer());
        transformers.add(new FlipHorizontalTransformer());
        transformers.add(new FlipVerticalTransformer());
        transformers.add(new ForegroundToBackgroundTransformer());
        transformers.add(new RotateDownTransformer());
        transformers.add(new RotateUpTransformer());
        transformers.add(new StackTransformer());
        transformers.add(new TabletTransformer());
        transformers.add(new ZoomInTransformer());
        transformers.add(new ZoomOutSlideTransformer());
        transformers.add(new ZoomOutTranformer());
    }

    public static ViewPager.PageTransformer getAniation(){
        // A fresh Random is built on every call; the list always holds 17 entries here, so nextInt
        // never gets zero.
        Random r = new Random();
        // nextInt(size) returns 0 to size-1; with 17 entries, 0 selects AccordionTransformer and
        // 16 selects the last added, ZoomOutTranformer.
        int i = r.nextInt(transformers.size());
        return transformers.get(i);
    }
}
