/*
 * An immutable pair of indents, one for the first line and one for the lines after it, each held
 * as a packed long unit value. ZERO has both set to Units.of(0). Equality compares each value
 * through UnitKt.equalsUnit, while the hash combines the raw longs. toString prints both values
 * through UnitKt.toStringImpl.
 */
package unnamed;

public final class TextIndent {
   public static final TextIndent ZERO = new TextIndent(Units.of(0), Units.of(0));
   public final long firstLine;
   public final long restLine;

   public TextIndent(long firstLine, long restLine) {
      this.firstLine = firstLine;
      this.restLine = restLine;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextIndent)) {
         return false;
      } else {
         TextIndent otherIndent = (TextIndent)other;
         long otherFirstLine = otherIndent.firstLine;
         // firstLine is compared before restLine, and a mismatch in either makes the indents
         // unequal.
         if (!UnitKt.equalsUnit(this.firstLine, otherFirstLine)) {
            return false;
         } else if (!UnitKt.equalsUnit(this.restLine, otherIndent.restLine)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Weights firstLine by 31 so that swapping the two values usually changes the hash.
      int result = Long.hashCode(this.firstLine) * 31;
      return Long.hashCode(this.restLine) + result;
   }

   @Override
   public final String toString() {
      // Gives text shaped like "TextIndent(firstLine=X, restLine=Y)", with X and Y from
      // UnitKt.toStringImpl.
      return Strings.concat("TextIndent(firstLine=", UnitKt.toStringImpl(this.firstLine), ", restLine=", UnitKt.toStringImpl(this.restLine), ")");
   }
}
