/*
 * Runnable whose run passes a fixed operation code to execute, which calls the controller's
 * onCardRemovedCheck only when that code modulo (SeedMixer.nextInt() ^ 0x3ab574e5) leaves 991 and
 * otherwise returns without doing anything.
 */
package orion.acquila.libra.net;

public class CardRemovedTask implements Runnable {
   final PelneLinController2 controller;
   public CardRemovedTask(PelneLinController2 controller) {
      this.controller = controller;
   }

   private Object execute(int op, Object... args) {
      if ((op % (SeedMixer.nextInt() ^ 0x3ab574e5)) != 991) {
         return null;
      }
      this.controller.onCardRemovedCheck();
      return null;
   }

   @Override
   public void run() {
      this.dispatch(26800, new Object[0]);
   }

   public Object dispatch(int op, Object... args) {
      return this.execute(op, args);
   }
}
