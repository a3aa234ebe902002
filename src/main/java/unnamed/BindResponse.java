/*
 * A reply that carries a UserAccount in data, beside the common code and message.
 */
package unnamed;

public class BindResponse extends BaseResponse {
    public UserAccount data;
}
