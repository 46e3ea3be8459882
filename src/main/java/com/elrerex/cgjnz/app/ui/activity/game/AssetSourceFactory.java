/*
 * Adapts one already-built asset data source to Media3's factory interface, so every data source
 * the factory hands out is that same instance.
 */
package com.elrerex.cgjnz.app.ui.activity.game;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.DataSource;

public final class AssetSourceFactory implements DataSource.Factory {
    public final AssetDataSource source;

    public AssetSourceFactory(AssetDataSource source) {
        this.source = source;
    }

    @Override
    public DataSource createDataSource() {
        return source;
    }
}
