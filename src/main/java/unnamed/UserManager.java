package unnamed;

/**
 * Holds the current user; null while nobody is signed in.
 */
public class UserManager {
    public static UserInfo currentUser;

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }
}
