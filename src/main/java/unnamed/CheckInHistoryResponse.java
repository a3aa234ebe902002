/*
 * A reply with only the common code and message, and no data field.
 */
package unnamed;

public class CheckInHistoryResponse extends BaseResponse {
}
