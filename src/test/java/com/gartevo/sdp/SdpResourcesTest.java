/*
 * Robolectric tests that check the library's dimension and string resources on an xhdpi screen,
 * which has density 2. A shared helper finds matching R.dimen fields by reflection, reads N from
 * each name, checks the resolved pixel size and counts the matches.
 */
package com.gartevo.sdp;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33, qualifiers = "xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SdpResourcesTest {

    private static Resources resources() {
        return RuntimeEnvironment.getApplication().getResources();
    }

    /** Checks that the expected count of R.dimen fields named prefix + N each resolve to N * pxPerUnit pixels. */
    private static void assertEachDimen(String prefix, int expected, float pxPerUnit) throws IllegalAccessException {
        int count = 0;
        for (Field field : R.dimen.class.getFields()) {
            String name = field.getName();
            if (name.startsWith(prefix)) {
                // The part after the prefix must be digits, e.g. "dp16" gives 16; any other suffix
                // makes parseInt throw and fails the test.
                int n = Integer.parseInt(name.substring(prefix.length()));
                assertEquals(name, n * pxPerUnit, resources().getDimension(field.getInt(null)), 0.001f);
                count++;
            }
        }
        // The count check catches dimens that are missing or extra.
        assertEquals(expected, count);
    }

    @Test
    public void dpDimensResolveToTheirSizeTimesDensity() throws IllegalAccessException {
        assertEachDimen("dp", 640, 2f);
    }

    @Test
    public void spDimensFollowTheFontScaleAndDpDimensDoNot() throws IllegalAccessException {
        RuntimeEnvironment.setFontScale(1.5f);
        // 3 px per unit is density 2 × font scale 1.5, so sp10 must resolve to 30 px.
        assertEachDimen("sp", 30, 3f);
        // dp16 stays 16 × 2 = 32 px because dp ignores font scale.
        assertEquals(32f, resources().getDimension(R.dimen.dp16), 0f);
    }

    @Test
    public void appNameIsTheLibraryName() {
        assertEquals("sdp", resources().getString(R.string.app_name));
    }
}
