/*
 * Runnable that passes the list given at construction to ButtonImageLoader.preload when run.
 */
package unnamed;

import java.util.List;

public class ReportTask implements Runnable {
   public final List list;

   public ReportTask(CreateInteractiveButtonApi api, List list) {
      this.list = list;
   }

   @Override
   public void run() {
      ButtonImageLoader.preload(this.list);
   }
}
