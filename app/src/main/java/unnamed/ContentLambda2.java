/*
 * Registers the items of a lazy list or grid from one list and one item builder, with kind
 * choosing among thirteen registrations that differ in their key, content-type and item-content
 * functions. invoke casts its argument to the scope type its branch needs. It then calls items
 * with list.size(), a key function or null, a content-type function over list, and a composable
 * lambda wrapping an ItemContentFunction built from builder and list. Every branch returns
 * UnitObject.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class ContentLambda2 implements ComposableFunction {
    /**
     * Picks the branch in invoke: 0 to 11 each have a case, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int kind;
    public final List items;
    public final ComposableFunction builder;

    /**
     * Parameters come as kind, builder, items, which is not the order of the fields.
     */
    public ContentLambda2(int kind, ComposableFunction builder, List items) {
        this.kind = kind;
        this.items = items;
        this.builder = builder;
    }


    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitObject unit = UnitObject.INSTANCE;
        ComposableFunction composableFunction = this.builder;
        List list = this.items;
        switch (i) {
            case 0: {
                LazyItemsScope scope = (LazyItemsScope) obj;
                // getClass() is called only as a null check: a null scope throws
                // NullPointerException before items runs. list.size() is read at this call, so the
                // scope gets the count as it stands now.
                scope.getClass();
                // Cases 0, 3, 4, 5 and 6 pass a KeyedItemFunction that combines a key source with
                // list.
                scope.items(list.size(), new KeyedItemFunction(new KeyFactory(11), 6, list), new ContentTypeFunction(list, 4), new androidx.compose.runtime.internal.a(2039820996, new ItemContentFunction(2, composableFunction, list), true));
                return unit;
            }
            case 1: {
                LazyItemsScope scope = (LazyItemsScope) obj;
                scope.getClass();
                // Cases 1, 2 and 11 and the default branch pass null where the other cases pass a
                // key function.
                scope.items(list.size(), null, new ContentTypeFunction(list, 5), new androidx.compose.runtime.internal.a(2039820996, new ItemContentFunction(3, composableFunction, list), true));
                return unit;
            }
            case 2: {
                LazyItemsScope scope = (LazyItemsScope) obj;
                scope.getClass();
                scope.items(list.size(), null, new ContentTypeFunction(list, 11), new androidx.compose.runtime.internal.a(2039820996, new ItemContentFunction(6, composableFunction, list), true));
                return unit;
            }
            case 3: {
                // Only case 3 casts to LazyGridItemsScope. Passing a list scope with kind 3, or a
                // grid scope with any other kind, throws ClassCastException.
                LazyGridItemsScope gridScope = (LazyGridItemsScope) obj;
                gridScope.getClass();
                gridScope.items(list.size(), new KeyedItemFunction(new ItemKeyFunction((byte) 0, 3), 14, list), new ContentTypeFunction(list, 10), new androidx.compose.runtime.internal.a(-1942245546, new ItemContentFunction(5, composableFunction, list), true));
                return unit;
            }
            case 4: {
                LazyItemsScope scope = (LazyItemsScope) obj;
                scope.getClass();
                scope.items(list.size(), new KeyedItemFunction(new ItemIdFunction(10), 15, list), new ContentTypeFunction(list, 12), new androidx.compose.runtime.internal.a(802480018, new ItemContentFunction(7, composableFunction, list), true));
                return unit;
            }
            case 5: {
                LazyItemsScope scope = (LazyItemsScope) obj;
                scope.getClass();
                scope.items(list.size(), new KeyedItemFunction(new ItemIdFunction(9), 18, list), new ContentTypeFunction(list, 14), new androidx.compose.runtime.internal.a(802480018, new ItemContentFunction(9, composableFunction, list), true));
                return unit;
            }
            case 6: {
                LazyItemsScope scope = (LazyItemsScope) obj;
                scope.getClass();
                scope.items(list.size(), new KeyedItemFunction(new ItemKeyFunction((byte) 0, 6), 24, list), new ContentTypeFunction(list, 20), new androidx.compose.runtime.internal.a(2039820996, new ItemContentFunction(12, composableFunction, list), true));
                return unit;
            }
            case 7: {
                LazyItemsScope scope = (LazyItemsScope) obj;
                scope.getClass();
                // Cases 7 to 10 wrap their key source in IndexedKeyFunction instead of
                // KeyedItemFunction.
                scope.items(list.size(), new IndexedKeyFunction(new ItemKeyFunction((byte) 0, 10), 3, list), new ContentTypeFunction(list, 26), new androidx.compose.runtime.internal.a(2039820996, new ItemContentFunction(13, composableFunction, list), true));
                return unit;
            }
            case 8: {
                LazyItemsScope scope = (LazyItemsScope) obj;
                scope.getClass();
                // From case 8 on, content types come from ItemTypeFunction instead of
                // ContentTypeFunction.
                scope.items(list.size(), new IndexedKeyFunction(new EntryKeyFunction(19), 8, list), new ItemTypeFunction(list, 0), new androidx.compose.runtime.internal.a(802480018, new ItemContentFunction(15, composableFunction, list), true));
                return unit;
            }
            case 9: {
                LazyItemsScope scope = (LazyItemsScope) obj;
                scope.getClass();
                scope.items(list.size(), new IndexedKeyFunction(new RecordKeyFunction(26), 17, list), new ItemTypeFunction(list, 9), new androidx.compose.runtime.internal.a(2039820996, new ItemContentFunction(19, composableFunction, list), true));
                return unit;
            }
            case 10: {
                LazyItemsScope scope = (LazyItemsScope) obj;
                scope.getClass();
                scope.items(list.size(), new IndexedKeyFunction(new RecordKeyFunction(27), 18, list), new ItemTypeFunction(list, 10), new androidx.compose.runtime.internal.a(2039820996, new ItemContentFunction(20, composableFunction, list), true));
                return unit;
            }
            case 11: {
                LazyItemsScope scope = (LazyItemsScope) obj;
                scope.getClass();
                scope.items(list.size(), null, new ItemTypeFunction(list, 13), new androidx.compose.runtime.internal.a(2039820996, new ItemContentFunction(23, composableFunction, list), true));
                return unit;
            }
            default: {
                // Has the same shape as case 11 but uses its own type selector and content
                // selector.
                LazyItemsScope scope = (LazyItemsScope) obj;
                scope.getClass();
                scope.items(list.size(), null, new ItemTypeFunction(list, 19), new androidx.compose.runtime.internal.a(802480018, new ItemContentFunction(29, composableFunction, list), true));
                return unit;
            }
        }
    }
}
