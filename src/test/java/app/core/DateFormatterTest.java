/*
 * Checks formatDateLabel. A time on today's date gives the label Today, and an earlier day gives
 * the date as MM/dd/yyyy.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {
    @Test
    public void todayShowsTheLabelAndOtherDaysTheDate() {
        Context context = RuntimeEnvironment.getApplication();
        // Under Robolectric the framework's clock is its own, not the machine's.
        assertEquals("Today", DateFormatterKt.formatDateLabel(ShadowSystem.currentTimeMillis(), context));
        // Noon in the default zone keeps the day at 5 March whatever zone the tests run in.
        long day = LocalDateTime.of(2020, 3, 5, 12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals("03/05/2020", DateFormatterKt.formatDateLabel(day, context));
    }
}
