/*
 * Reflection view of a property, adding const and lateinit flags.
 */
package unnamed;

@ReflectionApi
public interface PropertyInfo<R> extends CallableInfo<R> {
    boolean isConst();
    boolean isLateinit();

    interface Getter extends AccessorInfo {
    }
}
