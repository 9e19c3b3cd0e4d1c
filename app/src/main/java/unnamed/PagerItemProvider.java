/*
 * Supplies pager pages to a lazy layout. The item count comes from the page source's current
 * snapshot, keys come from a key map with a fallback, and each page is composed inside its own
 * restart group. Equality and hash depend only on the page source, so two providers over an equal
 * source count as the same provider.
 */
package unnamed;

public final class PagerItemProvider implements LazyItemProvider {
    public final ListenerDispatcher getKey;
    public final androidx.compose.foundation.pager.d pagerState;
    public final PageSource pageSource;

    public PagerItemProvider(androidx.compose.foundation.pager.d pagerState, PageSourceImpl pageSource, ListenerDispatcher keyMap) {
        this.pagerState = pagerState;
        this.pageSource = pageSource;
        this.getKey = keyMap;
    }

    @Override
    public final int getItemCount() {
        // Read from current() on each call, so the count follows whatever snapshot the source
        // holds at that moment.
        return this.pageSource.current().itemCount;
    }

    @Override
    public final void item(int index, Object key, ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        composerImpl.startRestartGroup(-1201380429);
        // Each argument adds one of two bit patterns depending on whether it changed since the
        // last composition, merged with the caller's flags. shouldExecute then decides whether to
        // compose or skip the group.
        int dirty = (composerImpl.changedInt(index) ? 4 : 2) | changed | (composerImpl.changedValue(key) ? 32 : 16) | (composerImpl.changedInstance(this) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            PageWrapper.render(key, index, this.pagerState.y, LambdaFactory.rememberLambda(1142237095, new ComposeLambdaWrapper(index, 3, this), composerImpl), composerImpl, ((dirty >> 3) & 14) | 3072 | ((dirty << 3) & 112));
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart scope is given a block holding the same index, key and flags, so that
            // this page alone can be recomposed later.
            scope.updateBlock = new RestartLambda(this, index, key, changed, 12);
        }
    }

    @Override
    public final Object getKey(int i) {
        Object key = this.getKey.keyAt(i);
        // Indices without an entry in the key map fall back to the page source's default key for
        // that index.
        return key == null ? this.pageSource.defaultKey(i) : key;
    }

    @Override
    public final int getIndex(Object key) {
        return this.getKey.indexOf(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PagerItemProvider) {
            return CoroutineIntrinsics.areEqual(this.pageSource, ((PagerItemProvider) obj).pageSource);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.pageSource.hashCode();
    }
}
