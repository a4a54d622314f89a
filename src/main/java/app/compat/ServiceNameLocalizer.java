/*
 * Picks a display name for an MBMS service in the user's language. It matches the service's
 * named-content locales against the device locale list and returns the name for the matched
 * locale, or for a named locale with the same language and script. It returns null below Android P
 * or when nothing matches.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.icu.util.ULocale;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.mbms.ServiceInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public final class ServiceNameLocalizer {

    private ServiceNameLocalizer() {
    }

    @TargetApi(Build.VERSION_CODES.P)
    @SuppressLint("BanTargetApiAnnotation")
    @Nullable
    public static CharSequence getLocalizedName(@NonNull Context context, @NonNull ServiceInfo info) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        LocaleList systemLocales = context.getResources().getConfiguration().getLocales();
        // An empty locale set returns null early, before getFirstMatch is asked to choose among no
        // tags.
        String[] tagsArray = new String[info.getNamedContentLocales().size()];
        if (tagsArray.length == 0) {
            return null;
        }
        int i = 0;
        for (Locale tag : info.getNamedContentLocales()) {
            tagsArray[i] = tag.toLanguageTag();
            i++;
        }
        Locale match = systemLocales.getFirstMatch(tagsArray);
        if (match != null && info.getNamedContentLocales().contains(match)) {
            return info.getNameForLocale(match);
        }
        // getFirstMatch hands back the system's own locale (its first one when none matches), so
        // the service's locale that matched is the one of the same language and likely script.
        for (Locale named : info.getNamedContentLocales()) {
            // Example: device locale zh-TW and service locale zh-Hant both expand to script Hant,
            // so that name is returned. zh-CN expands to Hans and is skipped.
            if (match != null && named.getLanguage().equals(match.getLanguage())
                    && ULocale.addLikelySubtags(ULocale.forLocale(named)).getScript()
                    .equals(ULocale.addLikelySubtags(ULocale.forLocale(match)).getScript())) {
                return info.getNameForLocale(named);
            }
        }
        return null;
    }
}
