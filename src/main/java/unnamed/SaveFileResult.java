/*
 * Result of a file save: the inherited ResultType plus the saved path, fixed at construction, and
 * a file name that can be set later. toString shows the type and path but not the file name.
 */
package unnamed;

import com.bytedance.bdp.ResultType;

public final class SaveFileResult extends BaseResult {
    public String savedFilePath;
    public String fileName;

    public final String getFileName() {
        return this.fileName;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final String getSavedFilePath() {
        return this.savedFilePath;
    }

    @Override
    public String toString() {
        return "SaveFileEntity.Result(type=" + this.type + ", savedFilePath='" + this.savedFilePath + "')";
    }

    public SaveFileResult(ResultType type) {
        super(type);
    }

    public SaveFileResult(ResultType type, String savedFilePath) {
        this(type);
        this.savedFilePath = savedFilePath;
    }
}
