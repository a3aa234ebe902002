/*
 * Extends the base response with one nested data block; data is null until filled, so readers must
 * check it.
 */
package unnamed;

/**
 * A submitted task's result: the record (for doubling its reward), the coins given and the user's
 * new coin total.
 */
public class SubmitTaskResponse extends BaseResponse {
    public Data data;

    public static class Data {
        public String recordId;
        public int bonus;
        public int coin;
    }
}
