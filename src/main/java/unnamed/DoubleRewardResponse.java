/*
 * A reply with an int coin in data, beside the common code and message.
 */
package unnamed;

public class DoubleRewardResponse extends BaseResponse {
    public Data data;

    public static class Data {
        public int coin;
    }
}
