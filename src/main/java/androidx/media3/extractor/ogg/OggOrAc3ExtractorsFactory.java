package androidx.media3.extractor.ogg;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.Ac3Extractor;

public final class a_2 implements ExtractorsFactory {

    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    public final Extractor[] createExtractors() {
        // 0 uses OggExtractor; any other value, negatives included, falls to Ac3Extractor.
        switch (this.a) {
            case 0:
                return OggExtractor.FACTORY.createExtractors();
            default:
                return Ac3Extractor.FACTORY.createExtractors();
        }
    }
}
