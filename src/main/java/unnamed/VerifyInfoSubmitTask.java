/*
 * Defers submission of real-name verification details to the anti-addiction manager until the task
 * executes.
 */
package unnamed;

import com.tt.miniapp.game.health.AntiAddictionMgr;

public class VerifyInfoSubmitTask implements ActionTask {
    public final VerifyTaskHost host;
    public final String realName;
    public final String idNumber;
    public final VerifyHost.VerifyOptions verifyCallback;

    public VerifyInfoSubmitTask(VerifyTaskHost host,
                         String realName,
                         String idNumber,
                         VerifyHost.VerifyOptions verifyCallback) {
        this.host = host;
        this.realName = realName;
        this.idNumber = idNumber;
        this.verifyCallback = verifyCallback;
    }

    @Override
    public void execute() {
        // Context and extra info are read from the host when execute runs, not at construction.
        // The name, ID number and callback are passed through as captured.
        AntiAddictionMgr.inst().submitVerifyInfo(VerifyTaskHost.getContext(this.host), this.realName, this.idNumber, VerifyTaskHost.getExtraInfo(this.host), this.verifyCallback);
    }
}
