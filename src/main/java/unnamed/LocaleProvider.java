/*
 * Contract for a pluggable locale source that reports whether it can be used and supplies its
 * locale data.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

public interface LocaleProvider {

    boolean isAvailable(Context context);

    boolean isEnabled();

    String getSource();

    Locale getLocale();

    String getRegion();

    String getVersion();
}
