/*
 * Holds one ListCache built at class load from index 0 and a LazyProvider of kind 6, shared by all
 * users.
 */
package unnamed;

public abstract class DefaultHolder {
   public static final ListCache defaultValues;

   static {
      LazyProvider provider = new LazyProvider(6);
      defaultValues = new ListCache(0, provider);
   }
}
