/*
 * Runs one work item and delivers its outcome to one subscriber. It wraps either an ActionTask or
 * an ObservableSource in a TaskRunnable. The action form signals success with no value, while the
 * source form passes its result on. The task runs on the work executor when one is set, otherwise
 * inline on the subscribing thread. Success callbacks go through the callback executor when that
 * is set.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ObservableTask<T> extends ObservableBase {
    public TaskRunnable<T> task;
    public ActionTask source;
    public ObservableSource<T> observable;

    public ObservableTask(ActionTask source) {
        this.source = source;
    }

    public ObservableTask(ObservableSource<T> observable) {
        this.observable = observable;
    }

    @Override
    public synchronized void subscribe(@Nullable final Subscriber callback) {
        if (task != null) {
            throw new IllegalStateException("Observable has subscribed");
        }
        // Each constructor sets only one of source and observable, so for an object built by
        // either constructor, exactly one of these branches builds the task.
        if (source != null) {
            task = new TaskRunnable<T>(new SourceWrapper<T>(source)) {
                @Override
                public void onResult(final T result) {
                    // The action's result is dropped, so the subscriber only learns that the
                    // action completed.
                    if (ObservableTask.this.callbackExecutor == null) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        ObservableTask.this.callbackExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            }
                        });
                    }

                }

                // Errors go straight to the subscriber on the thread that ran the task, bypassing
                // the callback executor.
                @Override
                public void onError(Throwable e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            };
        }
        if (observable != null) {
            task = new TaskRunnable<T>(new SourceWrapper<>(observable)) {
                @Override
                public void onResult(final T result) {
                    if (ObservableTask.this.callbackExecutor == null) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } else {
                        ObservableTask.this.callbackExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(result);
                                }
                            }
                        });
                    }

                }

                @Override
                public void onError(Throwable e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            };
        }
        // With no work executor the task runs synchronously, so callbacks can fire before
        // subscribe returns.
        if (this.workExecutor == null) {
            task.run();
        } else {
            this.workExecutor.execute(task);
        }
    }
}
