/*
 * Declares no members of its own; everything it has comes from BaseResponse.
 */
package unnamed;

public class WithdrawResponse extends BaseResponse {
}
