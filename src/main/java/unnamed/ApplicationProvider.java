/*
 * Service that gives other code the Android Application instance.
 */
package unnamed;

import android.app.Application;

public interface ApplicationProvider extends BaseService {

    Application getApplication();
}
