/*
 * Decides whether the activator task has passed. It builds a signature JSON from the task context
 * and the payload data, then compares it with the configured expected JSON, and a match stops the
 * task. Otherwise the task stays repeatable with the default windows and reports an interval of
 * one hour.
 */
package unnamed;

import org.json.JSONObject;

public class ActivatorTask extends BaseTask {
    public ActivatorTask(TaskContext taskContext) {
        super(taskContext);
    }

    @Override
    public boolean check() {
        boolean success;
        TaskConfig taskConfig = taskContext.config;
        // A rule value of zero fails the check at once, without reading the payload.
        if (taskConfig.getRule() == 0) {
            success = false;
        } else {
            Payload payload = taskContext.getPayload();
            JSONObject expect = taskConfig.getJson();
            if (expect == null) {
                DebugLog.log("U SHALL NOT PASS!", null);
                success = false;
            } else {
                // The payload data goes in as a fresh StringBuilder. getJson() is called again
                // here, and its result is the value already null-checked as expect.
                JSONObject actual = SignatureBuilder.build(taskContext.context, taskConfig.getJson(), new StringBuilder(payload.getData()), true);
                success = Validator.validate(actual, expect);
            }
        }

        // Only a passing check calls setStop(true). A failing one leaves the task repeatable.
        if (success) {
            setStop(true);
        }
        return success;
    }

    @Override
    public String getName() {
        return "activator";
    }

    @Override
    public long[] getWindows() {
        return TaskConstants.DEFAULT_WINDOWS;
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getIntervalMillis() {
        // 1000 ms * 60 * 60 = 3,600,000 ms, which is one hour.
        return 1000L * 60 * 60;
    }
}
