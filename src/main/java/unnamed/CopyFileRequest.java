/*
 * Value object holding a source path and a destination path, with equality and hashing based on
 * both paths.
 */
package unnamed;

/**
 * Request to copy the file at {@code srcPath} to {@code destPath}.
 */
public final class CopyFileRequest {

    public final String srcPath;
    public final String destPath;

    public CopyFileRequest(String srcPath, String destPath) {
        super();
        // Both paths go through the null check before they are stored.
        Checks.checkParameterNotNull(srcPath, "srcPath");
        Checks.checkParameterNotNull(destPath, "destPath");
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    @Override
    public String toString() {
        return "CopyFileEntity.Request(srcPath='" + srcPath + "', destPath='"
                + destPath + "')";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof CopyFileRequest)) return false;

        CopyFileRequest request = (CopyFileRequest) other;

        return Checks.areEqual(srcPath, request.srcPath)
                && Checks.areEqual(destPath, request.destPath);
    }

    @Override
    public int hashCode() {
        // Hash combines the two path hashes with multiplier 31. For example, srcPath "a" (97) and
        // destPath "b" (98) give 31*97+98 = 3105.
        int result = srcPath != null ? srcPath.hashCode() : 0;
        result = 31 * result + (destPath != null ? destPath.hashCode() : 0);
        return result;
    }

}
