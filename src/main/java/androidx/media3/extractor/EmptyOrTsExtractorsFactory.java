/*
 * Extractor factory whose fixed kind picks between the empty extractor set and the MPEG-TS
 * factory's extractors.
 */
package androidx.media3.extractor;

import androidx.media3.extractor.ts.TsExtractor;

public final class EmptyOrTsExtractorsFactory implements ExtractorsFactory {

    public final int kind;

    public EmptyOrTsExtractorsFactory(int kind) {
        this.kind = kind;
    }

    public final Extractor[] createExtractors() {
        // Only 0 selects the empty set; any other kind, negatives included, falls through to
        // TsExtractor.
        switch (this.kind) {
            case 0:
                return ExtractorsFactory.EMPTY.createExtractors();
            default:
                return TsExtractor.FACTORY.createExtractors();
        }
    }
}
