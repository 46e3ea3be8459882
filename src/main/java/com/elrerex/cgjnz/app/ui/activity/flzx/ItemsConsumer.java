/*
 * Handles each value emitted for FLZXActivity on the main thread, casting it to ApiResult. When
 * the error is null, its data list replaces the activity's items and the adapter is told to
 * redraw. A result that carries an error is ignored and leaves the current list on screen.
 */
package com.elrerex.cgjnz.app.ui.activity.flzx;

import app.api.ApiResult;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class ItemsConsumer implements Consumer<Object> {

        public final FLZXActivity activity;

        @Override
        public final void accept(Object o) {
            ApiResult result = (ApiResult) o;
            if (result.error == null) {

                List items = (List) result.data;
                activity.items.clear();
                activity.items.addAll(items);
                activity.adapter.notifyDataSetChanged();
            }
        }

        public ItemsConsumer(FLZXActivity activity) {
            this.activity = activity;
        }
    }
