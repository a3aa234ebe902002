/*
 * A base response with an untyped data field, left as Object for the caller to cast.
 */
package unnamed;

public class UserDataResponse extends BaseResponse {
    public Object data;
}
