/*
 * A mutable static amount, 100 by default, that the getter returns as it is.
 */
package unnamed;

/**
 * The daily sign-in red packet's reward, in coins.
 */
public class SignRewardConfig {
    public static double rewardAmount = 100;

    public static double getRewardAmount() {
        return rewardAmount;
    }
}
