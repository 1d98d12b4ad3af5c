/*
 * The table is filled in the static initializer before any switch can read it.
 */
package app.receipt2;

import eu.sydania.lite.common.data.domain.Role;

// Maps each Role's ordinal to its case index in switch statements.
public abstract class RoleOrdinals {

   public static final int[] $SwitchMap$eu$sydania$lite$common$data$domain$Role;

   static {
      // The array is sized to Role.values(), so a Role constant not listed below keeps 0 and falls
      // to a switch's default branch.
      int[] ordinals = new int[Role.values().length];
      // Each store is wrapped in its own try/catch so that a Role constant absent at runtime
      // leaves its slot at 0. This way class initialization does not fail.
      try {
         ordinals[Role.CUSTOMER_SERVICE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[Role.FINANCE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[Role.OPERATION.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[Role.User.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[Role.Admin.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[Role.Owner.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[Role.UNRECOGNIZED.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$eu$sydania$lite$common$data$domain$Role = ordinals;
   }

}
