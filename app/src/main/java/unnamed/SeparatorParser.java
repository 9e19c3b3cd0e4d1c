/*
 * Two shared keys are built once from ':' and '*' character rules. Each parser instance keeps its
 * own token list, a depth starting at 0 and a position.
 */
package unnamed;

import java.util.ArrayList;

public final class SeparatorParser {
   public static final FontCacheKey SEPARATOR;
   public static final FontCacheKey DECORATION;
   public final ArrayList tokens = new ArrayList();
   public int depth = 0;
   public int position;

   static {
      CharRule separatorMatcher = new CharRule(':', 0);
      SEPARATOR = new FontCacheKey(new TaggedHolder(separatorMatcher, 26));

      CharRule decorationMatcher = new CharRule('*', 0);
      DECORATION = new FontCacheKey(new TaggedHolder(decorationMatcher, 26));
   }
}
