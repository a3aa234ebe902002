/*
 * A server reply that carries a UserAccount in data, beside the common code and message.
 */
package unnamed;

public class AccountInfoResponse extends BaseResponse {
    public UserAccount data;
}
