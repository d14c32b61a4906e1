/*
 * Immutable bundle of asset access and analytics keys, built once from a Context.
 */
package com.evvovel.common.kb;

import android.content.Context;
import android.content.res.AssetManager;

/**
 * App-wide settings handed to UALACommon.initialize: where the fonts are read from and the
 * analytics keys. Segment and Yandex stay off while SegmentWriteKey or SegmentUrl is null.
 */
public class Config {

    public final AssetManager Assets;
    public final String SegmentWriteKey;
    public final String SegmentUrl;
    public final String YandexApiKey;

    public Config(Context context, String SegmentWriteKey, String SegmentUrl, String YandexApiKey) {
        // Only the AssetManager is kept, taken from the application context; the passed Context
        // itself is not stored.
        this.Assets = context.getApplicationContext().getAssets();
        this.SegmentWriteKey = SegmentWriteKey;
        this.SegmentUrl = SegmentUrl;
        this.YandexApiKey = YandexApiKey;
    }
}
