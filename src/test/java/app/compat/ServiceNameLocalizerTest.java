/*
 * Checks how ServiceNameLocalizer chooses a service name for the device locale, which the
 * qualifiers set to fr-FR. An exact locale match is expected to win, then a plain-language match,
 * and null when neither exists.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.telephony.mbms.ServiceInfo;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class ServiceNameLocalizerTest {

    /**
     * Builds a ServiceInfo in which only the name map varies; every other argument is fixed.
     */
    private static ServiceInfo named(Map<Locale, String> names) {
        return new ServiceInfo(names, "class", Collections.singletonList(Locale.FRANCE), "id",
                new Date(0), new Date(1));
    }

    @Test
    public void namesTheMatchingLocaleOrItsPlainLanguageAndNullWithoutAMatch() {
        // LinkedHashMap keeps GERMANY first, so getting the French name back shows the choice is
        // made by locale, not by position.
        Map<Locale, String> both = new LinkedHashMap<>();
        both.put(Locale.GERMANY, "Nachrichten");
        both.put(Locale.FRANCE, "Actualités");
        assertEquals("Actualités", ServiceNameLocalizer.getLocalizedName(
                RuntimeEnvironment.getApplication(), named(both)).toString());
        // Only the plain language FRENCH is present, and it still matches the fr-FR device locale.
        assertEquals("Actualités", ServiceNameLocalizer.getLocalizedName(RuntimeEnvironment.getApplication(),
                named(Collections.singletonMap(Locale.FRENCH, "Actualités"))).toString());
        // With no French entry at all, the result is null rather than a name in another language.
        assertNull(ServiceNameLocalizer.getLocalizedName(RuntimeEnvironment.getApplication(),
                named(Collections.singletonMap(Locale.JAPAN, "ニュース"))));
    }
}
