/*
 * Mutable static defaults read through plain getters; any of them can be reassigned while the app
 * runs, and the getters return whatever value is current.
 */
package unnamed;

/**
 * The user's reward amounts: the coins of a scratch card award and its video multiple, and of a
 * punch; and the newcomer red packet's coins.
 */
public class UserInfoProvider {
    public static int scratchCardCoins = 100;
    /**
     * Stored as a separate factor from scratchCardCoins; nothing here multiplies the two.
     */
    public static int scratchCardMultiple = 2;
    public static int punchAward = 20;
    public static int welfareAmount = 3000;

    public static int getScratchCardCoins() {
        return scratchCardCoins;
    }

    public static int getScratchCardMultiple() {
        return scratchCardMultiple;
    }

    public static int getWelfareAmount() {
        return welfareAmount;
    }

    public static int getPunchAward() {
        return punchAward;
    }
}
