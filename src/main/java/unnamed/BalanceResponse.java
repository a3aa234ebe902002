/*
 * Adds a data object holding one int, coin, to the common reply fields.
 */
package unnamed;

/**
 * The user's balance: the coins on the welfare server.
 */
public class BalanceResponse extends BaseResponse {
    public Data data;

    public static class Data {
        public int coin;
    }
}
