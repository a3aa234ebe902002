/*
 * Readers of a reply that accept null: a null reply counts as failure, with code -1 and an empty
 * message.
 */
package unnamed;

/**
 * The welfare server's reply: code 0 is success; -1 is the client's own transport error.
 */
public class BaseResponse {
    public int code;
    public String msg;

    public static boolean isSuccess(BaseResponse response) {
        return response != null && response.code == 0;
    }

    public static int getCode(BaseResponse response) {
        return response == null ? -1 : response.code;
    }

    public static String getMessage(BaseResponse response) {
        // A reply that is present can still carry a null msg, and this returns it as is.
        return response == null ? "" : response.msg;
    }
}
