/*
 * Provider type that adds an AppInfoProvider getter to BaseProvider.
 */
package unnamed;

public interface TaskProvider extends BaseProvider {

    AppInfoProvider getProvider();
}
