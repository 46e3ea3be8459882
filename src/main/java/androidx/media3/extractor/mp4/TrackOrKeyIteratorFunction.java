/*
 * Raw Guava function whose kind picks its job: pass a Track through unchanged, or turn a map into
 * an iterator over its keys.
 */
package androidx.media3.extractor.mp4;

import com.google.common.base.Function;

import java.util.Map;

public final class TrackOrKeyIteratorFunction implements Function {

    public final int kind;

    public TrackOrKeyIteratorFunction(int kind) {
        this.kind = kind;
    }

    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // An input that is not a Track fails here with ClassCastException.
                return (Track) obj;
            default:
                // A new key iterator is built on each call.
                return ((Map) obj).keySet().iterator();
        }
    }
}
