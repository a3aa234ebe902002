/*
 * Plain holder of two flags, both false until set.
 */
package unnamed;

/**
 * The newcomer red packet's state as saved on the welfare server under "user_welfare".
 */
public class WelfareRequest {
    public boolean received;
    public boolean viewed;
}
