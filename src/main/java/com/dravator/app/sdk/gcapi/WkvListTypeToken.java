package com.dravator.app.sdk.gcapi;

import com.google.gson.reflect.TypeToken;
import com.dravator.app.graphql.gen.types.WKV;

import java.util.List;

/**
 * Gson TypeToken subclass for the generic {@code List<WKV>} type.
 * <p>
 * Subclassing keeps the generic type information that is otherwise erased,
 * so Gson can deserialize a JSON array into a correctly-typed list of {@link WKV} objects.
 */
class WkvListTypeToken extends TypeToken<List<WKV>> {
}
