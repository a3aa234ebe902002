/*
 * Plain holder; coin is an int count that is not checked here.
 */
package unnamed;

/**
 * The user's account on the welfare server.
 */
public class UserAccount {
    public String userId;
    public String deviceId;
    public int coin;
}
