/*
 * Abstract holder type that joins BaseItemHolder with ItemBinder and adds no members of its own.
 */
package unnamed;

public abstract class AbstractItemHolder extends BaseItemHolder implements ItemBinder
{
}
