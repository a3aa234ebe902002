/*
 * Shows a task-state query error in the dialog on the UI thread. It also disables the progress
 * bar, which acts as the dialog's button.
 */
package unnamed;

public class ErrorRunnable implements Runnable {
  public final TaskLoadCallback callback;
  public final String message;

  public ErrorRunnable(TaskLoadCallback callback, String error) {
    this.callback = callback;
    this.message = error;
  }

  @Override public void run() {
    callback.taskDialog.progressBar.setEnabled(false);
    // Concatenating with an empty string turns a null message into the text "null".
    callback.taskDialog.progressText.setText("" + message);
  }
}
