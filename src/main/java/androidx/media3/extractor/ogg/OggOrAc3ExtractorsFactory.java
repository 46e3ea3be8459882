/*
 * Picks between the Ogg and AC-3 extractor factories by the final int given at construction; each
 * createExtractors call delegates to the chosen factory.
 */
package androidx.media3.extractor.ogg;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.Ac3Extractor;

public final class OggOrAc3ExtractorsFactory implements ExtractorsFactory {

    public final int kind;

    /**
     * Any int is accepted here; only 0 selects Ogg.
     */
    public OggOrAc3ExtractorsFactory(int kind) {
        this.kind = kind;
    }

    public final Extractor[] createExtractors() {
        // 0 uses OggExtractor; any other value, negatives included, falls to Ac3Extractor.
        switch (this.kind) {
            case 0:
                return OggExtractor.FACTORY.createExtractors();
            default:
                return Ac3Extractor.FACTORY.createExtractors();
        }
    }
}
