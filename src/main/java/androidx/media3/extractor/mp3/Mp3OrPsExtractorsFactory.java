/*
 * Picks between the MP3 and MPEG program stream extractor factories by the final int given at
 * construction; createExtractors only delegates to the chosen one.
 */
package androidx.media3.extractor.mp3;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.PsExtractor;

public final class Mp3OrPsExtractorsFactory implements ExtractorsFactory {

    public final int kind;

    /**
     * Any int is accepted and stored unchecked.
     */
    public Mp3OrPsExtractorsFactory(int kind) {
        this.kind = kind;
    }

    public final Extractor[] createExtractors() {
        // 0 uses Mp3Extractor; any other value, negatives included, falls to PsExtractor.
        switch (this.kind) {
            case 0:
                return Mp3Extractor.FACTORY.createExtractors();
            default:
                return PsExtractor.FACTORY.createExtractors();
        }
    }
}
