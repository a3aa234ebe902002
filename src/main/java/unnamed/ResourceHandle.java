/*
 * Gives a ResourceStream through openStream, which may throw IOException, plus close.
 */
package unnamed;

import java.io.IOException;

public interface ResourceHandle {
   ResourceStream openStream() throws IOException;

   void close();
}
