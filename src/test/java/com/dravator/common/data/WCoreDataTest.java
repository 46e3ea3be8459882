/*
 * Robolectric tests of the WCoreData singleton. They check that typed values saved under string
 * keys read back, that saved values survive a cleared SharedPreferences copy, and that a recorded
 * ad close starts a cooldown. The cooldown's length comes from a per-type interval value saved
 * beforehand.
 */
package com.dravator.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.sdk.ad.framework.adinfo.AdType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WCoreDataTest {
    private WCoreData data;

    @Before
    public void setUp() {
        data = WCoreData.get();
    }

    @Test
    public void eachTypeIsSavedAndReadBack() {
        data.saveBoolean("test_boolean", true);
        data.saveFloat("test_float", 1.5F);
        data.saveInt("test_int", 42);
        // This value is above the int range, so it only reads back equal if it is kept as a long.
        data.saveLong("test_long", 1234567890123L);
        data.saveString("test_string", "value");

        assertTrue(data.getBoolean("test_boolean"));
        // A delta of zero works because 1.5 is exactly representable as a float.
        assertEquals(1.5F, data.getFloat("test_float"), 0F);
        assertEquals(42, data.getInt("test_int"));
        assertEquals(1234567890123L, data.getLong("test_long"));
        assertEquals("value", data.getString("test_string"));
    }

    @Test
    public void aBooleanSaveKeepsTheValuesSavedBeforeIt() {
        data.saveInt("kept_int", 7);
        data.saveString("kept_string", "kept");
        // The boolean is saved last, so the checks below show that its write kept the earlier int
        // and string.
        data.saveBoolean("kept_flag", true);
        // Empty the SharedPreferences copy, so that what is read back comes from MMKV.
        data.store.editor.clear().commit();

        assertEquals(7, data.getInt("kept_int"));
        assertEquals("kept", data.getString("kept_string"));
        assertTrue(data.getBoolean("kept_flag"));
    }

    @Test
    public void aClosedAdCoolsDownForItsConfiguredInterval() {
        data.saveInt("rewarded_video_show_intervals", 30);
        data.saveInt("native_show_intervals", 0);
        data.recordAdCloseTime(AdType.REWARDED_VIDEO);
        data.recordAdCloseTime(AdType.NATIVE);

        int remaining = data.getAdIntervalRemaining(AdType.REWARDED_VIDEO);
        // Checked as a range because time passes after the close is recorded: with 30 set,
        // remaining falls in 1..30. The native type's interval of 0 leaves 0 remaining.
        assertTrue(remaining > 0 && remaining <= 30);
        assertEquals(0, data.getAdIntervalRemaining(AdType.NATIVE));
    }
}
