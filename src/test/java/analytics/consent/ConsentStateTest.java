/*
 * Checks how ConsentState builds its Firebase consent map. Unset types are left out, AD_STORAGE
 * comes before ANALYTICS_STORAGE whatever order they were set in, and setting a type back to null
 * removes it.
 */
package analytics.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class ConsentStateTest {
    @Test
    public void toMapHoldsOnlyTheSetValuesAdStorageFirst() {
        ConsentState state = new ConsentState();
        assertTrue(state.toMap().isEmpty());

        state.setAnalyticsStorage(ConsentStatus.DENIED);
        assertEquals(Collections.singletonMap(ConsentType.ANALYTICS_STORAGE, ConsentStatus.DENIED), state.toMap());

        state.setAdStorage(ConsentStatus.GRANTED);
        Map<ConsentType, ConsentStatus> both = state.toMap();
        // Comparing the key and value lists, not whole maps, is what tests the order, since map
        // equality ignores order.
        assertEquals(Arrays.asList(ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE), new ArrayList<>(both.keySet()));
        assertEquals(Arrays.asList(ConsentStatus.GRANTED, ConsentStatus.DENIED), new ArrayList<>(both.values()));

        // Clearing analytics storage leaves the ad storage entry in place.
        state.setAnalyticsStorage(null);
        assertEquals(Collections.singletonMap(ConsentType.AD_STORAGE, ConsentStatus.GRANTED), state.toMap());
    }
}
