/*
 * Identifies a media period by a non-null uid plus four numbers, where -1 means unset. The ad
 * group index is kept in windowIndex and the window sequence number in mediaPeriodId. Instances
 * never change: withPeriodUid returns a copy. equals compares all five fields, and
 * equalsIgnoringNextAdGroup compares all but nextAdGroupIndex. The short constructors build
 * content ids whose ad fields are -1.
 */
package unnamed;

public final class PeriodId {
   public final Object periodUid;
   public final int windowIndex;
   public final int adIndexInAdGroup;
   public final long mediaPeriodId;
   public final int nextAdGroupIndex;

   /**
    * Parameters map to fields as written: adGroupIndex goes to windowIndex and
    * windowSequenceNumber to mediaPeriodId.
    */
   public PeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
      this.periodUid = periodUid;
      this.windowIndex = adGroupIndex;
      this.adIndexInAdGroup = adIndexInAdGroup;
      this.mediaPeriodId = windowSequenceNumber;
      this.nextAdGroupIndex = nextAdGroupIndex;
   }

   public PeriodId(Object periodUid, long windowSequenceNumber) {
      this(periodUid, -1, -1, windowSequenceNumber, -1);
   }

   /**
    * Takes the same values in a different order from the other constructors, so check the order at
    * call sites.
    */
   public PeriodId(int nextAdGroupIndex, long windowSequenceNumber, Object periodUid) {
      this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
   }

   /**
    * Leaves the sequence number at -1 as well as every ad field.
    */
   public PeriodId(Object periodUid) {
      this(periodUid, -1L);
   }

   public final PeriodId withPeriodUid(Object periodUid) {
      // Returns this same object when the uid already matches. A null periodUid on this instance
      // makes equals throw.
      if (this.periodUid.equals(periodUid)) {
         return this;
      } else {
         long windowSequenceNumber = this.mediaPeriodId;
         int nextAdGroupIndex = this.nextAdGroupIndex;
         return new PeriodId(periodUid, this.windowIndex, this.adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
      }
   }

   public final boolean equalsIgnoringNextAdGroup(PeriodId other) {
      if (other == null) {
         return false;
      } else if (this == other) {
         return true;
      } else {
         return this.periodUid.equals(other.periodUid) && this.windowIndex == other.windowIndex && this.adIndexInAdGroup == other.adIndexInAdGroup && this.mediaPeriodId == other.mediaPeriodId;
      }
   }

   /**
    * An id counts as an ad only when windowIndex, which holds the ad group index, is set.
    */
   public final boolean isAd() {
      return this.windowIndex != -1;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PeriodId)) {
         return false;
      } else {
         PeriodId otherId = (PeriodId)other;
         return this.equalsIgnoringNextAdGroup(otherId) && this.nextAdGroupIndex == otherId.nextAdGroupIndex;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.periodUid.hashCode();
      // 527 is 17 times 31, the usual seed. Only the low 32 bits of mediaPeriodId take part, yet
      // equal ids still hash equally.
      result = (((result + 527) * 31 + this.windowIndex) * 31 + this.adIndexInAdGroup) * 31 + (int)this.mediaPeriodId;
      return result * 31 + this.nextAdGroupIndex;
   }

}
