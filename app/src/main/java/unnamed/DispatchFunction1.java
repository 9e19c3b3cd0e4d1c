package unnamed;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.data.model.Ad;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.OperaScore;
import com.telnovan.huangmei.data.model.Organization;
import com.telnovan.huangmei.ui.home.MiniPlayerViewModel;
import com.telnovan.huangmei.ui.mscore.MScoreListViewModel;
import com.telnovan.huangmei.ui.nlg.NlgListViewModel;
import com.telnovan.huangmei.ui.opera.OperaViewModel;
import com.telnovan.huangmei.ui.opera.OperasViewModel;
import com.telnovan.huangmei.ui.organization.OrganizationViewModel;
import com.telnovan.huangmei.ui.organization.OrgsViewModel;

import java.util.Map;

/**
 * One class serves many single-argument lambdas. The kind decides what runs and what type p1 must
 * be, and a mismatched p1 throws ClassCastException.
 */
public final class DispatchFunction1 implements ComposableFunction {
    public final int kind;

    public DispatchFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        ExtrasKey extrasKey = CreationKeys.APPLICATION_KEY;

        switch (kind) {
            case 0: {
                final AnimatedLayoutModifier node = (AnimatedLayoutModifier) p1;
                // Nothing happens if the node is detached or its state is already disposed.
                if (node.isAttached() && !node.state.disposed) {
                    final NodeState state = node.state;
                    final ComposableFunction content = node.modifier.getContent();
                    // When a parent is present, the state is cleared but the pending values and
                    // content are left as they are.
                    if (node.modifier.getParent() != null) {
                        state.clearAll();
                    } else if (content == null) {
                        state.pendingEnter = null;
                        state.pendingExit = null;
                        state.content = null;
                        state.clearAll();
                    } else {
                        state.pendingEnter = null;
                        state.pendingExit = null;
                        // The pending values are cleared before update runs, and the new content
                        // is stored only after it.
                        state.update(node, 9223372034707292159L, 0L);
                        state.content = content;
                    }
                }
                return UnitObject.INSTANCE;
            }
            case 1: {
                final AnimatedLayoutModifier node = (AnimatedLayoutModifier) p1;
                if (node.isAttached()) {
                    final ParentData key = node.key;
                    if (key != null) {
                        final NodeState currentState = node.state;
                        final MutableMap m = currentState.map;
                        NodeEntry value = null;
                        if (m != null) {
                            value = (NodeEntry) m.get(key);
                        }
                        // The listener hears about the key before the entry is removed from the
                        // state and disposed.
                        if (value != null) {
                            final RemovalListener listener = currentState.listener;
                            if (listener != null) {
                                listener.onRemove(key);
                            }
                            currentState.remove(value);
                            value.dispose();
                        }
                    }
                }
                return UnitObject.INSTANCE;
            }
            case 2: {
                final androidx.compose.ui.node.b owner = (androidx.compose.ui.node.b) p1;
                owner.h = true;
                return UnitObject.INSTANCE;
            }
            case 3:
                // Skeleton placeholders take their key from the index alone, for example 3 gives
                // "mscore_skeleton_3".
                return StringHelpers.prefixed((Integer) p1, "mscore_skeleton_");
            case 4: {
                final BmobObject score = (OperaScore) p1;
                score.getClass();
                final String s = score.getObjectId();
                // The object id is preferred. Without one, the key falls back to the hash code,
                // and distinct objects can share a hash.
                return s == null ? StringHelpers.prefixed(score.hashCode(), "score_") : s;
            }
            case 5: {
                final FactoryScope factoryScope = (FactoryScope) p1;
                final Initializer initializer = MScoreListViewModel.VIEW_MODEL_FACTORY;
                factoryScope.getClass();
                return new MScoreListViewModel(0);
            }
            case 6: {
                final Renderer compositeTransition = (Renderer) p1;
                compositeTransition.getClass();
                // All four specs use tween(1000, 6, null). Enter uses the offset from kind 7 and
                // exit uses the negated offset from kind 8.
                final EnterSpec enter = androidx.compose.animation.k.n(Specs.tween(1000, 6, null), new DispatchFunction1(7))
                        .combine(androidx.compose.animation.k.g(Specs.tween(1000, 6, null), 2));
                final ExitSpec exit = androidx.compose.animation.k.o(Specs.tween(1000, 6, null), new DispatchFunction1(8))
                        .combine(androidx.compose.animation.k.h(Specs.tween(1000, 6, null), 2));
                return new androidx.compose.animation.h(enter, exit);
            }
            case 7: {
                final int index = ((Integer) p1).intValue();
                return Integer.valueOf(index);
            }
            case 8: {
                final int index2 = ((Integer) p1).intValue();
                // Negating Integer.MIN_VALUE overflows and returns Integer.MIN_VALUE again.
                return Integer.valueOf(-index2);
            }
            case 9: {
                final FactoryScope factoryScope2 = (FactoryScope) p1;
                final Initializer initializer2 = MiniPlayerViewModel.FACTORY;
                factoryScope2.getClass();
                // The Application comes from the creation extras. If it is absent, the getClass
                // call throws NullPointerException.
                final Application source = (Application) factoryScope2.get(extrasKey);
                source.getClass();
                return new MiniPlayerViewModel(source);
            }
            case 10: {
                final Registry registry = (Registry) p1;
                Registrar.register(registry);
                return UnitObject.INSTANCE;
            }
            case 11: {
                final Registry registry2 = (Registry) p1;
                final RegistryItem[] items = Registrar.items;
                registry2.add(Keys.ENTRY, UnitObject.INSTANCE);
                return UnitObject.INSTANCE;
            }
            case 12: {
                final Pair pair = (Pair) p1;
                return TextBuilder.bracketed("[", ", ", ")", pair.first, pair.second);
            }
            case 13: {
                final Map.Entry entry = (Map.Entry) p1;
                entry.getClass();
                final Object node2 = entry.getValue();
                final String s2;
                // Byte arrays are listed element by element because String.valueOf on an array
                // gives only its identity text. The bytes are signed, so {1, -2} prints "[1, -2]".
                if (node2 instanceof byte[]) {
                    final byte[] b = (byte[]) node2;
                    final StringBuilder sb3 = new StringBuilder();
                    sb3.append((CharSequence) "[");
                    boolean first = true;
                    for (final byte b2 : b) {
                        if (!first) {
                            sb3.append((CharSequence) ", ");
                        }
                        first = false;
                        sb3.append((CharSequence) String.valueOf(b2));
                    }
                    sb3.append((CharSequence) "]");
                    s2 = sb3.toString();
                } else {
                    s2 = String.valueOf(entry.getValue());
                }
                final Key key = (Key) entry.getKey();
                return TextBuilder.join("  ", key.name, " = ", s2);
            }
            case 14: {
                final Holder holder = (Holder) p1;
                final Action action = holder.action;
                // A holder with no action does nothing.
                if (action != null) {
                    action.invoke();
                }
                return UnitObject.INSTANCE;
            }
            case 15: {
                final FactoryScope factoryScope3 = (FactoryScope) p1;
                final Initializer initializer3 = NlgListViewModel.FACTORY;
                factoryScope3.getClass();
                return new NlgListViewModel(0);
            }
            case 16: {
                final Wrapper node3 = (Wrapper) p1;
                final androidx.compose.ui.node.b owner2 = node3.owner;
                try {
                    if (node3.isAttached()) {
                        node3.invalidateLayout(true);
                    }
                    return UnitObject.INSTANCE;
                } catch (Throwable throwable) {
                    owner2.b0(throwable);
                    throw null;
                }
            }
            case 17: {
                final Wrapper node4 = (Wrapper) p1;
                final DisposableHandle d = node4.disposable;
                // Only an existing handle is destroyed, and it must be a LayerImpl or the cast
                // fails.
                if (d != null) {
                    ((LayerImpl) d).destroy();
                }
                return UnitObject.INSTANCE;
            }
            case 18: {
                final AttachedNode attachedNode = (AttachedNode) p1;
                if (attachedNode.isAttached()) {
                    attachedNode.node.reset();
                }
                return UnitObject.INSTANCE;
            }
            case 19: {
                final Opera opera = (Opera) p1;
                opera.getClass();
                final String s3 = opera.getObjectId();
                return s3 == null ? StringHelpers.prefixed(opera.hashCode(), "related_") : s3;
            }
            case 20: {
                final Context context = (Context) p1;
                context.getClass();
                final ImageView imageView = new ImageView(context);
                // CENTER_CROP scales the image to fill the view while keeping its aspect ratio,
                // and crops whatever overflows.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }
            case 21: {
                final FactoryScope factoryScope4 = (FactoryScope) p1;
                factoryScope4.getClass();
                final Object factory = OperaViewModel.VIEW_MODEL_FACTORY;
                final Application application = (Application) factoryScope4.get(extrasKey);
                application.getClass();
                return new OperaViewModel(application);
            }
            case 22:
                return StringHelpers.prefixed((Integer) p1, "opera_skeleton_");
            case 23: {
                // Keys for a mixed list. Ads and unknown items always use hash-based keys, while
                // an Opera uses its object id when it has one. The prefixes stop equal hashes from
                // different types colliding.
                final Object item = p1;
                item.getClass();
                final int hashCode;
                final String prefix;
                if (item instanceof Ad) {
                    hashCode = item.hashCode();
                    prefix = "ad_";
                } else if (item instanceof Opera) {
                    final Opera opera = (Opera) item;
                    final String s5 = opera.getObjectId();
                    if (s5 != null) {
                        return s5;
                    }
                    hashCode = opera.hashCode();
                    prefix = "opera_";
                } else {
                    hashCode = item.hashCode();
                    prefix = "item_";
                }
                return StringHelpers.prefixed(hashCode, prefix);
            }
            case 24: {
                final FactoryScope factoryScope5 = (FactoryScope) p1;
                final Initializer viewModelFactory = OperasViewModel.viewModelFactory;
                factoryScope5.getClass();
                return new OperasViewModel(0);
            }
            case 25: {
                final FactoryScope factoryScope6 = (FactoryScope) p1;
                final Initializer initializer4 = OrganizationViewModel.FACTORY;
                factoryScope6.getClass();
                return new OrganizationViewModel(0);
            }
            case 26:
                return StringHelpers.prefixed((Integer) p1, "org_skeleton_");
            case 27: {
                final BmobObject organization = (Organization) p1;
                organization.getClass();
                final String s6 = organization.getObjectId();
                return s6 == null ? StringHelpers.prefixed(organization.hashCode(), "org_") : s6;
            }
            case 28: {
                final FactoryScope factoryScope7 = (FactoryScope) p1;
                final Initializer initializer5 = OrgsViewModel.FACTORY;
                factoryScope7.getClass();
                return new OrgsViewModel(0);
            }
            default: {
                final LocalScope scope = (LocalScope) p1;
                final int id = Constants.ID;
                final LocalKey contextKey = CacheHolder.LIST_CACHE;
                final CompositionLocals locals = (CompositionLocals) scope;
                locals.getClass();
                // The context and scale are read even when no Info is present.
                final Context context = (Context) LocalReader.readLocal(locals, contextKey);
                final LocalKey scaleKey = LocalKeys.LOCAL_KEY;
                final ScaleInfo scaleInfo = (ScaleInfo) LocalReader.readLocal(locals, scaleKey);
                final Info info = (Info) LocalReader.readLocal(locals, Inset.KEY);
                // Without an Info local, no painter is built and null is returned.
                if (info != null) {
                    final long size = info.size;
                    final Style style = info.style;
                    return new CachedPainter(context, scaleInfo, size, style);
                }
                return null;
            }
        }
    }
}
