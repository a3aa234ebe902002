/*
 * Keeps the signed-in user in a static field, but the id comes from WelfareApi and not from that
 * field, so the two can differ.
 */
package unnamed;

/**
 * Holds the current user; null while nobody is signed in.
 */
public class UserManager {
    public static UserInfo currentUser;

    /** The user's id on the welfare server (its visitor login); null before that. */
    public static String getUserId() {
        return WelfareApi.getInstance().userId;
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }
}
