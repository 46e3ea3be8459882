/*
 * Chooses, by the int given at construction, which media3 extractor factory supplies extractors:
 * AMR, fragmented MP4 or WAV. The choice cannot change, since kind is final.
 */
package androidx.media3.extractor.amr;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.wav.WavExtractor;

public final class AmrMp4OrWavExtractorsFactory implements ExtractorsFactory {

    public final int kind;

    public AmrMp4OrWavExtractorsFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Each call delegates to the chosen factory's createExtractors, so the array returned is
     * whatever that factory builds.
     */
    public final Extractor[] createExtractors() {
        // 0 uses AmrExtractor and 1 uses FragmentedMp4Extractor; any other value, negatives
        // included, falls to WavExtractor.
        switch (this.kind) {
            case 0:
                return AmrExtractor.FACTORY.createExtractors();
            case 1:
                return FragmentedMp4Extractor.FACTORY.createExtractors();
            default:
                return WavExtractor.FACTORY.createExtractors();
        }
    }
}
