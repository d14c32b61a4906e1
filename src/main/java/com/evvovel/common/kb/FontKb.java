/*
 * Lazily created singleton that caches the app typefaces. initialize loads them from the Config's
 * AssetManager, and each getter returns the cached instance.
 */
package com.evvovel.common.kb;

import android.graphics.Typeface;

/**
 * The six app typefaces, read once from assets/fonts/ by initialize. Until then every getter
 * returns null, which TextView.setTypeface treats as the default font.
 */
public class FontKb {
    // singleton
    private static FontKb sInstance = null;

    /**
     * The first call creates the instance; every later call returns that same object.
     */
    public static FontKb getInstance() {
        if (sInstance == null) {
            sInstance = new FontKb();
        }
        return sInstance;
    }

    private Typeface light, regular, regularItalic, medium, semibold, bold;

    /**
     * A missing font file makes Typeface.createFromAsset throw, as in the booking StaticCache.
     */
    public void initialize(Config config) {
        // Each assignment replaces the cached typeface, so calling initialize again reloads all
        // six files.
        light = Typeface.createFromAsset(config.Assets, "fonts/SF-UI-Text-Light.otf");
        regular = Typeface.createFromAsset(config.Assets, "fonts/SF-UI-Text-Regular.otf");
        regularItalic = Typeface.createFromAsset(config.Assets, "fonts/SF-UI-Text-RegularItalic.otf");
        medium = Typeface.createFromAsset(config.Assets, "fonts/SF-UI-Text-Medium.otf");
        semibold = Typeface.createFromAsset(config.Assets, "fonts/SF-UI-Text-Semibold.otf");
        bold = Typeface.createFromAsset(config.Assets, "fonts/SF-UI-Text-Bold.otf");
    }

    public Typeface LightFont() {
        return light;
    }

    public Typeface RegularFont() {
        return regular;
    }

    public Typeface RegularItalicFont() {
        return regularItalic;
    }

    public Typeface MediumFont() {
        return medium;
    }

    public Typeface SemiboldFont() {
        return semibold;
    }

    public Typeface BoldFont() {
        return bold;
    }
}
