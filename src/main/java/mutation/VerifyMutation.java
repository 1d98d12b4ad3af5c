/*
 * A Mutation meant only for transactions, which cannot be applied to a local document. Both verify
 * and apply report this through AppUtils.fail. snapshot yields no field mask. Equality, hashing
 * and text form use the base Mutation's fields.
 */
package mutation;

import model.DocumentKey;
import model.MutableDocument;
import time.Timestamp;
import app.receipt.util.AppUtils;

public final class VerifyMutation extends Mutation {

   public VerifyMutation(DocumentKey baseVersion, Precondition signTime) {
      super(baseVersion, signTime);
   }

   @Override
   public final void verify(MutableDocument aBaseDocument, MutationResult key) {
      AppUtils.fail("VerifyMutation should only be used in Transactions.");
      throw null;
   }

   @Override
   public final FieldMask apply(MutableDocument mutableDocument, FieldMask mutationResult, Timestamp localWriteTime) {
      AppUtils.fail("VerifyMutation should only be used in Transactions.");
      throw null;
   }

   @Override
   public final FieldMask snapshot() {
      return null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Matches exact classes with getClass, so an instance of a different Mutation class never
         // equals this one, even with equal base fields.
         return other != null && VerifyMutation.class == other.getClass() ? this.baseEquals((VerifyMutation)other) : false;
      }
   }

   @Override
   public final int hashCode() {
      // Uses the base fields only, matching what equals compares, so equal objects hash alike.
      return this.baseHashCode();
   }

   @Override
   public final String toString() {
      return "VerifyMutation{" + this.baseToString() + "}";
   }
}
