/*
 * Tests whether every bit of the given mask is set in the device flags.
 */
package unnamed;

/**
 * 检测标记的工具类
 */
@Deprecated
public class FlagChecker {
    public static boolean hasFlag(int flag) {
        // A zero mask always passes, since 0 & x == 0.
        return (flag & DeviceFlags.getFlags()) == flag;
    }
}
