/*
 * A base response with no fields of its own.
 */
package unnamed;

public class UserInfoResponse extends BaseResponse {
}
