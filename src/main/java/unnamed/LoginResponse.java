/*
 * Login reply body that adds the signed-in account, in data, to what BaseResponse holds.
 */
package unnamed;

public class LoginResponse extends BaseResponse {
    public UserAccount data;
}
