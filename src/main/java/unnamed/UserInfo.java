/*
 * Plain holder of four text values, each null until filled.
 */
package unnamed;

/**
 * The signed-in user.
 */
public class UserInfo {
    public String userId;
    public String account;
    public String nickName;
    public String avatarUrl;
}
