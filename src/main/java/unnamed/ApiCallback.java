/*
 * Receives either a result of type T, or a failure code and message.
 */
package unnamed;

public interface ApiCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String msg);
}
