/*
 * Plain fields with no logic; coin is an int count.
 */
package unnamed;

/**
 * An invited friend: name, avatar and the coins the invitation earned.
 */
public class FriendInfo {
    public String name;
    public int coin;
    public String avatarUrl;
}
