/*
 * Set base that sends removeAll to a shared helper and makes retainAll reject a null collection
 * before AbstractSet's own logic runs.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Objects;

public abstract class StandardSetView<E> extends AbstractSet<E> {

  @Override
  public boolean removeAll(Collection<?> c) {
    return com.google.common.collect.h2.o(this, c);
  }

  @Override
  public boolean retainAll(Collection<?> c) {
    return super.retainAll(Objects.requireNonNull(c));
  }
}
