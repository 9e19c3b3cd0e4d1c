/*
 * Set view over either a linked-list multimap's keys (kind 0) or a map's keys (kind 1), chosen by
 * which constructor ran. Every operation switches on kind and casts source to match, so kind and
 * source type must stay paired. Lookups, removals and size go straight to the source, so changes
 * made through this view appear in it.
 */
package unnamed;

import com.google.common.collect.LinkedListMultimap;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapBackedCollection extends StandardSetView {

    public final Object source;
    public final int kind;

    public MapBackedCollection(LinkedListMultimap source) {
        super();
        this.kind = 0;
        this.source = source;
    }

    public MapBackedCollection(Map source){
        super();
        this.kind = 1;
        // Calling getClass throws NullPointerException when the map is null; the multimap
        // constructor has no such check.
        source.getClass();
        this.source = source;
    }

    public Map getBackingMap() {
        return (Map)this.source;
    }

    @Override
    public void clear() {
        switch(this.kind) {
            case 1: {
                // Only the map case clears the source directly; the multimap case falls through to
                // the inherited clear.
                this.getBackingMap().clear();
                return;
            }
            default: {
                break;
            }
        }
        super.clear();
    }

    @Override
    public boolean contains(Object key) {
        switch(this.kind) {
            case 0: {
                return ((LinkedListMultimap)this.source).containsKey(key);
            }
            default: {
                return this.getBackingMap().containsKey(key);
            }
        }
    }


    @Override
    public boolean isEmpty() {
        switch(this.kind) {
            case 0: {
                return super.isEmpty();
            }
            case 1: {
                return this.getBackingMap().isEmpty();
            }
            default: {
                return super.isEmpty();
            }
        }
    }


    @Override
    public Iterator iterator() {
        switch(this.kind) {
            case 0: {
                // Multimap keys are walked by MultimapIterator, while the map case wraps an
                // iterator over its entries.
                return new MultimapIterator(((LinkedListMultimap)this.source));
            }
            default: {
                Iterator iterator = this.getBackingMap().entrySet().iterator();
                return new EntryMapIterator(iterator);
            }
        }
    }


    @Override
    public boolean remove(Object key) {
        switch(this.kind) {
            case 0: {
                // removeAll drops every value stored under the key and reports true only if there
                // was at least one.
                List list = ((LinkedListMultimap)this.source).removeAll(key);
                return !list.isEmpty();
            }
            default: {
                // Checking containsKey first makes a missing key return false, and a key mapped to
                // null is still removed and reported as true.
                boolean contains = this.contains(key);
                if(contains) {
                    this.getBackingMap().remove(key);
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final int size() {
        switch(this.kind) {
            case 0: {
                // Counts distinct keys through keyToKeyList, not the total number of stored
                // values.
                return ((LinkedListMultimap)this.source).keyToKeyList.size();
            }
            default: {
                return this.getBackingMap().size();
            }
        }
    }
}
