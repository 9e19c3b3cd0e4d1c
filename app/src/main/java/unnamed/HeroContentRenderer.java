/*
 * Draws the element at a given index of a stored list, picking one of thirty layouts by the
 * integer kind fixed at construction. invoke gets a scope, an index, a composer and a change
 * bitmask. Cases 0 to 14 and the default run inline, while 15 to 28 each call one private method,
 * and every path returns i05.a. Each path widens the bitmask from composer queries and draws only
 * when composer.R returns true, calling U() otherwise. When it draws, it casts the element to the
 * kind's model type, reuses or rebuilds an onClick value built from the shared callback, and
 * passes both to a card function.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Acc;
import com.telnovan.huangmei.data.model.Ad;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.data.model.FaceMergeModel;
import com.telnovan.huangmei.data.model.FaceMergeTag;
import com.telnovan.huangmei.data.model.FacePattern;
import com.telnovan.huangmei.data.model.FocusNews;
import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.OperaScore;
import com.telnovan.huangmei.data.model.Organization;
import com.telnovan.huangmei.data.model.SearchKeyword;
import com.telnovan.huangmei.ui.video.VideoItems;

import java.util.List;

/**
 * Item content for lazy lists and grids; {@code kind} selects which item layout is rendered.
 */
public final class HeroContentRenderer implements qj1 {

    /**
     * Set once in the constructor and read only by the switch in invoke. Values 0 to 28 have their
     * own case. Any other value, negatives included, falls to the default branch, which expects
     * items to hold Strings.
     */
    public final int kind;

    /**
     * Raw list read only through get(index). Its elements must match the cast used by the chosen
     * kind, or a ClassCastException follows. Kinds 0, 1, 4 and 16 are the exception: they test
     * with instanceof, so they accept mixed lists and draw nothing for an element of another type.
     */
    public final List items;

    /**
     * Captured by every onClick value built in this class. Each branch checks it with composer.f
     * before reusing a stored onClick, so a different callback object makes the branch rebuild the
     * onClick.
     */
    public final cj1 callback;

    /**
     * The parameters come in the order kind, function, list, which differs from the field order. A
     * caller passing arguments positionally must match this order. Nothing is checked, and the
     * list reference is stored as given, so a later change to that list is seen by the next
     * invoke.
     */
    public HeroContentRenderer(int kind, cj1 function, List list) {
        this.kind = kind;
        this.items = list;
        this.callback = function;
    }

    /**
     * Kind 15: draws one Opera as an OperaRow. The scope is used only to fill its flag slot, and
     * the index is used both for its flag slot and to fetch the element.
     */
    private final Object renderOpera(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        v52 scope = (v52) scopeObj;
        int index = ((Number) indexObj).intValue();
        yc0 composer = (yc0) composerObj;
        int changed = ((Number) changedObj).intValue();
        // change flags: 4/2 for the scope, 32/16 for the index
        int dirty = changed;
        // The scope's two-bit slot (mask 6) is filled only when the caller left it at zero. For
        // example, with changed = 0 and f(scope) false, dirty becomes 2. A caller that already set
        // bits in this slot skips the query.
        if ((changed & 6) == 0) {
            dirty |= ((kk1) composer).f(scope) ? 4 : 2;
        }
        // Same rule for the index slot (mask 48). Continuing the example, with d(index) false
        // dirty becomes 2 | 16 = 18, and with it true dirty becomes 34.
        if ((changed & 48) == 0) {
            dirty |= ((kk1) composer).d(index) ? 32 : 16;
        }
        kk1 $composer = (kk1) composer;
        // 147 keeps bits 0, 1, 4 and 7, and 146 is bits 1, 4 and 7. The second argument is false
        // only when bit 0 is clear and bits 1, 4 and 7 are all set. Bit 7 comes only from the
        // caller's changed value. Example: changed = 128, f false and d false give dirty 146, so
        // false is passed. If f is true instead, dirty is 148, 148 & 147 = 144, and true is
        // passed.
        if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
            Opera opera = (Opera) this.items.get(index);
            // This a0 is matched by the p(false) after the row is drawn. Code added between them
            // stays inside this group.
            $composer.a0(1636991615);
            // The non-short-circuit | makes both f(callback) and h(opera) run on every pass,
            // whatever the first one returns.
            boolean invalid = ($composer.f(this.callback)) | ($composer.h(opera));
            Object onClick = $composer.O();
            // The stored value from O() is kept only when neither check flagged a change and it is
            // not the xc0.a marker. Otherwise a new d20 with constant 3 is built and handed to j0,
            // so the next pass can read it back through O().
            if (invalid || onClick == xc0.a) {
                onClick = new d20(this.callback, opera, 3);
                $composer.j0(onClick);
            }
            // OperaRow gets no shared-transition key string, unlike the OperaCard uses in kinds 8
            // and 16.
            ContentCards.OperaRow(opera, (zi1) onClick, $composer, 0);
            $composer.p(false);
        } else {
            // Taken when R returns false. No element is read, so an out-of-range index is not
            // touched on this path.
            $composer.U();
        }
        // Both paths return the same i05.a object, so a caller cannot tell from the return value
        // whether anything was drawn.
        return i05.a;
    }

    /**
     * Kind 16: the list may mix Ad and Opera elements. It takes a d52 scope rather than the v52
     * used by kind 15, so a scope of the other type throws ClassCastException at the first cast.
     */
    private final Object renderAdOrOpera(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        d52 scope = (d52) scopeObj;
        int index = ((Number) indexObj).intValue();
        yc0 composer = (yc0) composerObj;
        int changed = ((Number) changedObj).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= ((kk1) composer).f(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= ((kk1) composer).d(index) ? 32 : 16;
        }
        kk1 $composer = (kk1) composer;
        if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
            // Kept uncast here because the type is decided below by instanceof. A null element
            // matches neither test and falls to the empty group.
            Object item = this.items.get(index);
            $composer.a0(-1681310121);
            // The Ad branch opens its own group and closes it right after AdCard. This keeps the
            // outer a0 and the p(false) at the end of this block balanced.
            if (item instanceof Ad) {
                $composer.a0(-1716801945);
                // Ad elements get no onClick from the callback. The constant 48 and the modifier
                // chain are the same in all four Ad branches of this class (kinds 0, 1, 4 and 16).
                AdCards.AdCard((Ad) item, ll0.T(cb4.d(ov2.a, 1.0f), 6.0f, 4.0f), $composer, 48);
                $composer.p(false);
            } else {
                if (item instanceof Opera) {
                    $composer.a0(-1716791635);
                    Opera opera = (Opera) item;
                    rv2 modifier = sz1.F(ov2.a);
                    // h is given the uncast item, which is the same reference as opera, so the
                    // check matches what the d20 below captures.
                    boolean invalid = ($composer.f(this.callback)) | ($composer.h(item));
                    Object onClick = $composer.O();
                    if (invalid || onClick == xc0.a) {
                        // The constant 4 is distinct from the 1, 2 and 3 used with d20 by kinds 8,
                        // 13 and 15. Within each listener class in this file, every kind passes
                        // its own constant.
                        onClick = new d20(this.callback, opera, 4);
                        $composer.j0(onClick);
                    }
                    rv2 clickable = sk2.v(modifier, false, null, (zi1) onClick, 15);
                    String objectId = opera.getObjectId();
                    // The key is "hero_opera_" plus the object id, for example id "42" gives
                    // "hero_opera_42". A null id passes null rather than the text
                    // "hero_opera_null", because concat is reached only for a non-null id.
                    OperaCards.OperaCard(opera, clickable, objectId != null ? "hero_opera_".concat(objectId) : null, $composer, 0, 0);
                } else {
                    // Elements that are neither Ad nor Opera still get an empty group, so the
                    // p(false) below has a matching a0 whether or not anything was drawn.
                    $composer.a0(-1700778184);
                }
                // Closes whichever inner group the Opera or fallback path opened. The Ad path
                // closed its own group inside its branch.
                $composer.p(false);
            }
            // Closes the outer group opened with key -1681310121. The three paths all reach this
            // line exactly once.
            $composer.p(false);
        } else {
            $composer.U();
        }
        return i05.a;
    }

    /**
     * Kind 17: draws one ListEntry. Its onClick is built from the index, not from the entry
     * object, so the onClick changes when the position changes rather than when the entry's
     * contents change.
     */
    private final Object renderEntryCard(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        v52 scope = (v52) scopeObj;
        int index = ((Number) indexObj).intValue();
        yc0 composer = (yc0) composerObj;
        int changed = ((Number) changedObj).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= ((kk1) composer).f(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= ((kk1) composer).d(index) ? 32 : 16;
        }
        kk1 $composer = (kk1) composer;
        if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
            ListEntry entry = (ListEntry) this.items.get(index);
            $composer.a0(-1946869659);
            // The index part is evaluated as (((dirty & 112) ^ 48) > 32 && d(index)) || (dirty &
            // 48) == 32. A slot of 32 counts as changed without a query. A slot of 16 alone gives
            // 16 ^ 48 = 32, which is not above 32, so it counts as unchanged. A slot of 16 plus
            // bit 64 gives 80 ^ 48 = 96, which makes d(index) run again. A slot of 48 gives 0 and
            // counts as unchanged.
            boolean invalid = $composer.f(this.callback) | ((dirty & 112 ^ 48) > 32 && $composer.d(index) || (dirty & 48) == 32);
            Object onClick = $composer.O();
            if (invalid || onClick == xc0.a) {
                // b3 receives the index, the constant 4 and the callback, in that order. This
                // differs from d20 and e45, which take the callback first.
                onClick = new b3(index, 4, this.callback);
                $composer.j0(onClick);
            }
            // The same EntryItem call, with the same modifier built from ov2.a and the onClick,
            // appears in kinds 2, 20 and 23. Only the group key and the b3 constant differ between
            // them.
            EntryItems.EntryItem(entry, sk2.v(ov2.a, false, null, (zi1) onClick, 15), $composer, 0);
            $composer.p(false);
        } else {
            $composer.U();
        }
        return i05.a;
    }

    /**
     * Kind 18: draws one Organization with a d52 scope. The a3 it builds takes the constant 8
     * first and the callback last.
     */
    private final Object renderOrganization(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        d52 scope = (d52) scopeObj;
        int index = ((Number) indexObj).intValue();
        yc0 composer = (yc0) composerObj;
        int changed = ((Number) changedObj).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= ((kk1) composer).f(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= ((kk1) composer).d(index) ? 32 : 16;
        }
        kk1 $composer = (kk1) composer;
        if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
            Organization org = (Organization) this.items.get(index);
            $composer.a0(2007960424);
            rv2 modifier = sz1.F(ov2.a);
            // The organization reference, not its index, decides whether the stored onClick is
            // kept. So the same object at a new position reuses its onClick.
            boolean invalid = ($composer.f(this.callback)) | ($composer.h(org));
            Object onClick = $composer.O();
            if (invalid || onClick == xc0.a) {
                onClick = new a3(8, org, this.callback);
                $composer.j0(onClick);
            }
            rv2 clickable = sk2.v(modifier, false, null, (zi1) onClick, 15);
            String objectId = org.getObjectId();
            // Uses the prefix "hero_org_", and a null object id gives a null key. The last
            // argument is 0, as in the other card calls here that pass a key.
            OrganizationCards.OrganizationCard(org, clickable, objectId != null ? "hero_org_".concat(objectId) : null, $composer, 0);
            $composer.p(false);
        } else {
            $composer.U();
        }
        return i05.a;
    }

    /**
     * Kind 19: draws one HmShow. Its onClick comes from the index through b3 with constant 7, so
     * it follows the index-slot rules traced in renderEntryCard.
     */
    private final Object renderShow(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        v52 scope = (v52) scopeObj;
        int index = ((Number) indexObj).intValue();
        yc0 composer = (yc0) composerObj;
        int changed = ((Number) changedObj).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= ((kk1) composer).f(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= ((kk1) composer).d(index) ? 32 : 16;
        }
        kk1 $composer = (kk1) composer;
        if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
            HmShow show = (HmShow) this.items.get(index);
            $composer.a0(-924729378);
            boolean invalid = $composer.f(this.callback) | ((dirty & 112 ^ 48) > 32 && $composer.d(index) || (dirty & 48) == 32);
            Object onClick = $composer.O();
            if (invalid || onClick == xc0.a) {
                onClick = new b3(index, 7, this.callback);
                $composer.j0(onClick);
            }
            // ShowCard gets no key string, only the modifier built around the onClick.
            ShowCards.ShowCard(show, sk2.v(ov2.a, false, null, (zi1) onClick, 15), $composer, 0);
            $composer.p(false);
        } else {
            $composer.U();
        }
        return i05.a;
    }

    /**
     * Kind 20 matches kind 17 line for line except for the group key and the b3 constant 8. A
     * change to one of these index-keyed EntryItem methods probably needs the same change in kinds
     * 2, 17 and 23.
     */
    private final Object renderEntryDetail(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        v52 scope = (v52) scopeObj;
        int index = ((Number) indexObj).intValue();
        yc0 composer = (yc0) composerObj;
        int changed = ((Number) changedObj).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= ((kk1) composer).f(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= ((kk1) composer).d(index) ? 32 : 16;
        }
        kk1 $composer = (kk1) composer;
        if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
            ListEntry entry = (ListEntry) this.items.get(index);
            $composer.a0(-1718218059);
            boolean invalid = $composer.f(this.callback) | ((dirty & 112 ^ 48) > 32 && $composer.d(index) || (dirty & 48) == 32);
            Object onClick = $composer.O();
            if (invalid || onClick == xc0.a) {
                onClick = new b3(index, 8, this.callback);
                $composer.j0(onClick);
            }
            EntryItems.EntryItem(entry, sk2.v(ov2.a, false, null, (zi1) onClick, 15), $composer, 0);
            $composer.p(false);
        } else {
            $composer.U();
        }
        return i05.a;
    }

    /**
     * Kind 21: wraps a VideoCard in an extra layout node. That is why this method closes two
     * groups at the end where most kinds close one.
     */
    private final Object renderVideoCard(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        v52 scope = (v52) scopeObj;
        int index = ((Number) indexObj).intValue();
        yc0 composer = (yc0) composerObj;
        int changed = ((Number) changedObj).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= ((kk1) composer).f(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= ((kk1) composer).d(index) ? 32 : 16;
        }
        kk1 $composer = (kk1) composer;
        if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
            HmVideo video = (HmVideo) this.items.get(index);
            $composer.a0(2132739810);
            rv2 modifier = sz1.F(ov2.a);
            // inlined box: emit the layout node, then set its policy, locals, key hash and modifier
            hl2 policy = ly.c(ny0.b, false);
            // Long.hashCode folds the 64-bit T into an int as (int)(v ^ (v >>> 32)). For example,
            // T = 5 gives 5, and T = 1L << 32 gives 1.
            int keyHash = Long.hashCode($composer.T);
            sf3 locals = $composer.l();
            rv2 materialized = sk2.J($composer, modifier);
            rc0.c0.getClass();
            // Opens the node that the p(true) near the end of the method closes. Everything
            // written before that p(true) belongs to this node.
            $composer.d0();
            // When S is set, k is given androidx.compose.ui.node.b.T. Otherwise m0 is called.
            // Exactly one of them runs before the property writes below.
            if ($composer.S) {
                $composer.k(androidx.compose.ui.node.b.T);
            } else {
                $composer.m0();
            }
            // The order policy, locals, key hash, then j54.n, then modifier is the same in every
            // such block in this file (kinds 21, 22, 24 and the default). Keep that order when
            // editing any one of them.
            j54.p($composer, pq3.i, policy);
            j54.p($composer, pq3.h, locals);
            j54.p($composer, pq3.j, Integer.valueOf(keyHash));
            j54.n($composer);
            j54.p($composer, pq3.g, materialized);
            String objectId = video.getObjectId();
            // Every video kind (21, 22 and 24 to 28) builds its key from "hero_video_" and the
            // object id. A video in two of these lists therefore gets the same key in both.
            String transitionKey = objectId != null ? "hero_video_".concat(objectId) : null;
            boolean invalid = ($composer.f(this.callback)) | ($composer.h(video));
            Object onClick = $composer.O();
            if (invalid || onClick == xc0.a) {
                // e45 takes the callback, the video and the constant 0. The other video kinds pass
                // 1 to 6, each a different value.
                onClick = new e45(this.callback, video, 0);
                $composer.j0(onClick);
            }
            VideoCards.VideoCard(video, transitionKey, (zi1) onClick, $composer, 0);
            // p(true) closes the node opened by d0, and the following p(false) closes the group
            // keyed 2132739810. Swapping them would break the pairing.
            $composer.p(true);
            $composer.p(false);
        } else {
            $composer.U();
        }
        return i05.a;
    }

    /**
     * Kind 22 matches kind 21 except that it draws a VideoTile with a null second argument and
     * builds e45 with constant 1.
     */
    private final Object renderVideoBanner(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        v52 scope = (v52) scopeObj;
        int index = ((Number) indexObj).intValue();
        yc0 composer = (yc0) composerObj;
        int changed = ((Number) changedObj).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= ((kk1) composer).f(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= ((kk1) composer).d(index) ? 32 : 16;
        }
        kk1 $composer = (kk1) composer;
        if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
            HmVideo video = (HmVideo) this.items.get(index);
            $composer.a0(-1738123271);
            rv2 modifier = sz1.F(ov2.a);
            hl2 policy = ly.c(ny0.b, false);
            int keyHash = Long.hashCode($composer.T);
            sf3 locals = $composer.l();
            rv2 materialized = sk2.J($composer, modifier);
            rc0.c0.getClass();
            $composer.d0();
            if ($composer.S) {
                $composer.k(androidx.compose.ui.node.b.T);
            } else {
                $composer.m0();
            }
            j54.p($composer, pq3.i, policy);
            j54.p($composer, pq3.h, locals);
            j54.p($composer, pq3.j, Integer.valueOf(keyHash));
            j54.n($composer);
            j54.p($composer, pq3.g, materialized);
            String objectId = video.getObjectId();
            String transitionKey = objectId != null ? "hero_video_".concat(objectId) : null;
            boolean invalid = ($composer.f(this.callback)) | ($composer.h(video));
            Object onClick = $composer.O();
            if (invalid || onClick == xc0.a) {
                onClick = new e45(this.callback, video, 1);
                $composer.j0(onClick);
            }
            // The onClick goes to VideoTile itself. The wrapping node gets only the modifier from
            // sz1.F(ov2.a), with no onClick attached.
            VideoTiles.VideoTile(video, null, transitionKey, (zi1) onClick, $composer, 0);
            $composer.p(true);
            $composer.p(false);
        } else {
            $composer.U();
        }
        return i05.a;
    }

    /**
     * Kind 23 is the fourth copy of the index-keyed EntryItem pattern, with group key 822233532
     * and b3 constant 9.
     */
    private final Object renderEntryList(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        v52 scope = (v52) scopeObj;
        int index = ((Number) indexObj).intValue();
        yc0 composer = (yc0) composerObj;
        int changed = ((Number) changedObj).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= ((kk1) composer).f(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= ((kk1) composer).d(index) ? 32 : 16;
        }
        kk1 $composer = (kk1) composer;
        if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
            ListEntry entry = (ListEntry) this.items.get(index);
            $composer.a0(822233532);
            boolean invalid = $composer.f(this.callback) | ((dirty & 112 ^ 48) > 32 && $composer.d(index) || (dirty & 48) == 32);
            Object onClick = $composer.O();
            if (invalid || onClick == xc0.a) {
                // Because the index is captured, a list that inserts an element above this one
                // makes this entry get a new onClick at its new index.
                onClick = new b3(index, 9, this.callback);
                $composer.j0(onClick);
            }
            EntryItems.EntryItem(entry, sk2.v(ov2.a, false, null, (zi1) onClick, 15), $composer, 0);
            $composer.p(false);
        } else {
            $composer.U();
        }
        return i05.a;
    }

    /**
     * Kind 24 is identical to kind 22 apart from its group key and the e45 constant 2. Both draw
     * VideoTile inside the same node block.
     */
    private final Object renderVideoTile(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        v52 scope = (v52) scopeObj;
        int index = ((Number) indexObj).intValue();
        yc0 composer = (yc0) composerObj;
        int changed = ((Number) changedObj).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= ((kk1) composer).f(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= ((kk1) composer).d(index) ? 32 : 16;
        }
        kk1 $composer = (kk1) composer;
        if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
            HmVideo video = (HmVideo) this.items.get(index);
            $composer.a0(1546184426);
            rv2 modifier = sz1.F(ov2.a);
            hl2 policy = ly.c(ny0.b, false);
            // Read again for each element, so the key hash reflects the composer's T at the moment
            // this element is drawn.
            int keyHash = Long.hashCode($composer.T);
            sf3 locals = $composer.l();
            rv2 materialized = sk2.J($composer, modifier);
            rc0.c0.getClass();
            $composer.d0();
            if ($composer.S) {
                $composer.k(androidx.compose.ui.node.b.T);
            } else {
                $composer.m0();
            }
            j54.p($composer, pq3.i, policy);
            j54.p($composer, pq3.h, locals);
            j54.p($composer, pq3.j, Integer.valueOf(keyHash));
            j54.n($composer);
            j54.p($composer, pq3.g, materialized);
            String objectId = video.getObjectId();
            String transitionKey = objectId != null ? "hero_video_".concat(objectId) : null;
            boolean invalid = ($composer.f(this.callback)) | ($composer.h(video));
            Object onClick = $composer.O();
            if (invalid || onClick == xc0.a) {
                onClick = new e45(this.callback, video, 2);
                $composer.j0(onClick);
            }
            // The same VideoTile call as in kind 22, with a null second argument and the
            // "hero_video_" key computed above.
            VideoTiles.VideoTile(video, null, transitionKey, (zi1) onClick, $composer, 0);
            $composer.p(true);
            $composer.p(false);
        } else {
            $composer.U();
        }
        return i05.a;
    }

    /**
     * Kind 25: draws a VideoItem without the extra layout node. Only one group is opened and
     * closed.
     */
    private final Object renderVideoTitle(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        v52 scope = (v52) scopeObj;
        int index = ((Number) indexObj).intValue();
        yc0 composer = (yc0) composerObj;
        int changed = ((Number) changedObj).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= ((kk1) composer).f(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= ((kk1) composer).d(index) ? 32 : 16;
        }
        kk1 $composer = (kk1) composer;
        if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
            HmVideo video = (HmVideo) this.items.get(index);
            $composer.a0(551411851);
            String objectId = video.getObjectId();
            // Computed before the onClick check, so the key is built on every pass that draws,
            // even when the stored onClick is reused.
            String transitionKey = objectId != null ? "hero_video_".concat(objectId) : null;
            boolean invalid = ($composer.f(this.callback)) | ($composer.h(video));
            Object onClick = $composer.O();
            if (invalid || onClick == xc0.a) {
                // The constant 5 sets this e45 apart from kinds 26, 27 and 28, which otherwise
                // draw the same VideoItem.
                onClick = new e45(this.callback, video, 5);
                $composer.j0(onClick);
            }
            VideoItems.VideoItem(video, transitionKey, (zi1) onClick, $composer, 0);
            $composer.p(false);
        } else {
            $composer.U();
        }
        return i05.a;
    }

    /**
     * Kind 26 differs from kind 25 only in its group key and the e45 constant 6.
     */
    private final Object renderVideoSubtitle(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        v52 scope = (v52) scopeObj;
        int index = ((Number) indexObj).intValue();
        yc0 composer = (yc0) composerObj;
        int changed = ((Number) changedObj).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= ((kk1) composer).f(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= ((kk1) composer).d(index) ? 32 : 16;
        }
        kk1 $composer = (kk1) composer;
        if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
            HmVideo video = (HmVideo) this.items.get(index);
            $composer.a0(-582008894);
            String objectId = video.getObjectId();
            String transitionKey = objectId != null ? "hero_video_".concat(objectId) : null;
            boolean invalid = ($composer.f(this.callback)) | ($composer.h(video));
            Object onClick = $composer.O();
            if (invalid || onClick == xc0.a) {
                onClick = new e45(this.callback, video, 6);
                $composer.j0(onClick);
            }
            // Receives the key, the onClick and 0 as flags, and no modifier, unlike the card kinds
            // that wrap the onClick in one.
            VideoItems.VideoItem(video, transitionKey, (zi1) onClick, $composer, 0);
            $composer.p(false);
        } else {
            $composer.U();
        }
        return i05.a;
    }

    /**
     * Kind 27 matches kinds 25 and 26 except for the group key and the e45 constant 3.
     */
    private final Object renderVideoLabel(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        v52 scope = (v52) scopeObj;
        int index = ((Number) indexObj).intValue();
        yc0 composer = (yc0) composerObj;
        int changed = ((Number) changedObj).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= ((kk1) composer).f(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= ((kk1) composer).d(index) ? 32 : 16;
        }
        kk1 $composer = (kk1) composer;
        if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
            HmVideo video = (HmVideo) this.items.get(index);
            $composer.a0(-2001141226);
            String objectId = video.getObjectId();
            String transitionKey = objectId != null ? "hero_video_".concat(objectId) : null;
            boolean invalid = ($composer.f(this.callback)) | ($composer.h(video));
            Object onClick = $composer.O();
            if (invalid || onClick == xc0.a) {
                onClick = new e45(this.callback, video, 3);
                $composer.j0(onClick);
            }
            VideoItems.VideoItem(video, transitionKey, (zi1) onClick, $composer, 0);
            $composer.p(false);
        } else {
            $composer.U();
        }
        return i05.a;
    }

    /**
     * Kind 28 is the last VideoItem variant, with group key 903903053 and e45 constant 4.
     */
    private final Object renderVideoDescription(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        v52 scope = (v52) scopeObj;
        int index = ((Number) indexObj).intValue();
        yc0 composer = (yc0) composerObj;
        int changed = ((Number) changedObj).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= ((kk1) composer).f(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= ((kk1) composer).d(index) ? 32 : 16;
        }
        kk1 $composer = (kk1) composer;
        if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
            HmVideo video = (HmVideo) this.items.get(index);
            $composer.a0(903903053);
            String objectId = video.getObjectId();
            String transitionKey = objectId != null ? "hero_video_".concat(objectId) : null;
            boolean invalid = ($composer.f(this.callback)) | ($composer.h(video));
            Object onClick = $composer.O();
            if (invalid || onClick == xc0.a) {
                onClick = new e45(this.callback, video, 4);
                $composer.j0(onClick);
            }
            VideoItems.VideoItem(video, transitionKey, (zi1) onClick, $composer, 0);
            $composer.p(false);
        } else {
            $composer.U();
        }
        return i05.a;
    }

    /**
     * Entry point for all kinds. The four arguments arrive as Object and are cast inside each
     * branch: the scope to v52 or d52 depending on the kind, the index and changed through Number,
     * and the composer through yc0 and kk1.
     */
    @Override
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        switch (this.kind) {
            // Kind 0: a mixed list of Ad and Acc elements with a d52 scope, the same shape as kind
            // 16.
            case 0 -> {
                d52 scope = (d52) scopeObj;
                int index = ((Number) indexObj).intValue();
                yc0 composer = (yc0) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= ((kk1) composer).f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((kk1) composer).d(index) ? 32 : 16;
                }
                kk1 $composer = (kk1) composer;
                if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
                    Object item = this.items.get(index);
                    $composer.a0(1118495022);
                    if (item instanceof Ad) {
                        $composer.a0(590271679);
                        // Like every Ad branch, this draws the ad without consulting the callback.
                        AdCards.AdCard((Ad) item, ll0.T(cb4.d(ov2.a, 1.0f), 6.0f, 4.0f), $composer, 48);
                        $composer.p(false);
                    } else {
                        if (item instanceof Acc) {
                            $composer.a0(590281912);
                            Acc acc = (Acc) item;
                            rv2 modifier = sz1.F(ov2.a);
                            // h is called with the uncast item. This is the same reference that is
                            // cast to acc and captured in a3 below.
                            boolean invalid = ($composer.f(this.callback)) | ($composer.h(item));
                            Object onClick = $composer.O();
                            if (invalid || onClick == xc0.a) {
                                // a3 takes the constant 0, then the element, then the callback.
                                // This kind and kinds 4, 11, 12, 14, 18 and the default each pass
                                // a different constant.
                                onClick = new a3(0, acc, this.callback);
                                $composer.j0(onClick);
                            }
                            rv2 clickable = sk2.v(modifier, false, null, (zi1) onClick, 15);
                            String objectId = acc.getObjectId();
                            // "hero_acc_" plus the id, with null when the id is null. AccCard's
                            // last two arguments are 0 and 0.
                            ContentCards.AccCard(acc, clickable, objectId != null ? "hero_acc_".concat(objectId) : null, $composer, 0, 0);
                        } else {
                            // Empty group for an element that is neither Ad nor Acc, including
                            // null, so the p(false) that follows still has its a0.
                            $composer.a0(1104989344);
                        }
                        $composer.p(false);
                    }
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                return i05.a;
            }
            // Kind 1: a mixed list of Ad and Artist elements with a d52 scope.
            case 1 -> {
                d52 scope = (d52) scopeObj;
                int index = ((Number) indexObj).intValue();
                yc0 composer = (yc0) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= ((kk1) composer).f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((kk1) composer).d(index) ? 32 : 16;
                }
                kk1 $composer = (kk1) composer;
                if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
                    Object item = this.items.get(index);
                    $composer.a0(-2016698464);
                    if (item instanceof Ad) {
                        $composer.a0(212041724);
                        AdCards.AdCard((Ad) item, ll0.T(cb4.d(ov2.a, 1.0f), 6.0f, 4.0f), $composer, 48);
                        $composer.p(false);
                    } else {
                        if (item instanceof Artist) {
                            $composer.a0(212052067);
                            Artist artist = (Artist) item;
                            rv2 modifier = sz1.F(ov2.a);
                            boolean invalid = ($composer.f(this.callback)) | ($composer.h(item));
                            Object onClick = $composer.O();
                            if (invalid || onClick == xc0.a) {
                                // dm takes the callback, the artist and the constant 0. Kind 3
                                // uses dm with constant 1.
                                onClick = new dm(this.callback, artist, 0);
                                $composer.j0(onClick);
                            }
                            rv2 clickable = sk2.v(modifier, false, null, (zi1) onClick, 15);
                            String objectId = artist.getObjectId();
                            // "hero_artist_" plus the id, or null when there is no id.
                            ArtistCards.ArtistCard(artist, clickable, objectId != null ? "hero_artist_".concat(objectId) : null, $composer, 0, 0);
                        } else {
                            $composer.a0(-2040329021);
                        }
                        $composer.p(false);
                    }
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                return i05.a;
            }
            // Kind 2: draws one ListEntry with an index-keyed onClick through b3 with constant 1.
            case 2 -> {
                v52 scope = (v52) scopeObj;
                int index = ((Number) indexObj).intValue();
                yc0 composer = (yc0) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= ((kk1) composer).f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((kk1) composer).d(index) ? 32 : 16;
                }
                kk1 $composer = (kk1) composer;
                if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
                    ListEntry entry = (ListEntry) this.items.get(index);
                    $composer.a0(704773542);
                    // f(callback) is stored first so that it still runs before d(index), as in the
                    // other branches, even though the operands of the | below are written in the
                    // reverse order.
                    boolean callbackChanged = $composer.f(this.callback);
                    boolean invalid = ((dirty & 112 ^ 48) > 32 && $composer.d(index) || (dirty & 48) == 32) | callbackChanged;
                    Object onClick = $composer.O();
                    if (invalid || onClick == xc0.a) {
                        onClick = new b3(index, 1, this.callback);
                        $composer.j0(onClick);
                    }
                    EntryItems.EntryItem(entry, sk2.v(ov2.a, false, null, (zi1) onClick, 15), $composer, 0);
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                return i05.a;
            }
            // Kind 3: draws an ArtistRow that receives the index as well as the artist.
            case 3 -> {
                v52 scope = (v52) scopeObj;
                int index = ((Number) indexObj).intValue();
                yc0 composer = (yc0) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= ((kk1) composer).f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((kk1) composer).d(index) ? 32 : 16;
                }
                kk1 $composer = (kk1) composer;
                if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
                    Artist artist = (Artist) this.items.get(index);
                    $composer.a0(-831692753);
                    boolean invalid = ($composer.f(this.callback)) | ($composer.h(artist));
                    Object onClick = $composer.O();
                    if (invalid || onClick == xc0.a) {
                        onClick = new dm(this.callback, artist, 1);
                        $composer.j0(onClick);
                    }
                    // Only the index slot bits reach ArtistRow as its last argument. For example,
                    // dirty = 50 (32 + 16 + 2) passes 50 & 112 = 48, and the scope bits are
                    // dropped.
                    ArtistRows.ArtistRow(artist, index, (zi1) onClick, $composer, dirty & 112);
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                return i05.a;
            }
            // Kind 4: a mixed list of Ad and Drama elements with a d52 scope.
            case 4 -> {
                d52 scope = (d52) scopeObj;
                int index = ((Number) indexObj).intValue();
                yc0 composer = (yc0) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= ((kk1) composer).f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((kk1) composer).d(index) ? 32 : 16;
                }
                kk1 $composer = (kk1) composer;
                if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
                    Object item = this.items.get(index);
                    $composer.a0(-1970278);
                    if (item instanceof Ad) {
                        $composer.a0(-1662629556);
                        AdCards.AdCard((Ad) item, ll0.T(cb4.d(ov2.a, 1.0f), 6.0f, 4.0f), $composer, 48);
                        $composer.p(false);
                    } else {
                        if (item instanceof Drama) {
                            $composer.a0(-1662619382);
                            Drama drama = (Drama) item;
                            rv2 modifier = sz1.F(ov2.a);
                            boolean invalid = ($composer.f(this.callback)) | ($composer.h(item));
                            Object onClick = $composer.O();
                            if (invalid || onClick == xc0.a) {
                                // The a3 constant 2 is distinct from the constants in the other a3
                                // calls in this class.
                                onClick = new a3(2, drama, this.callback);
                                $composer.j0(onClick);
                            }
                            rv2 clickable = sk2.v(modifier, false, null, (zi1) onClick, 15);
                            String objectId = drama.getObjectId();
                            // "hero_drama_" plus the id, or null. DramaCard takes a single flags
                            // argument of 0.
                            ContentCards.DramaCard(drama, clickable, objectId != null ? "hero_drama_".concat(objectId) : null, $composer, 0);
                        } else {
                            $composer.a0(-12457517);
                        }
                        $composer.p(false);
                    }
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                return i05.a;
            }
            // Kind 5: draws one FaceMergeModel. It uses a d52 scope but builds an index-keyed
            // onClick through b3 with constant 3.
            case 5 -> {
                d52 scope = (d52) scopeObj;
                int index = ((Number) indexObj).intValue();
                yc0 composer = (yc0) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= ((kk1) composer).f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((kk1) composer).d(index) ? 32 : 16;
                }
                kk1 $composer = (kk1) composer;
                if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
                    FaceMergeModel faceMergeModel = (FaceMergeModel) this.items.get(index);
                    $composer.a0(741676366);
                    // Follows the index-slot rules traced in renderEntryCard, so the onClick is
                    // rebuilt when the index slot reads 32.
                    boolean invalid = $composer.f(this.callback) | ((dirty & 112 ^ 48) > 32 && $composer.d(index) || (dirty & 48) == 32);
                    Object onClick = $composer.O();
                    if (invalid || onClick == xc0.a) {
                        onClick = new b3(index, 3, this.callback);
                        $composer.j0(onClick);
                    }
                    FaceMergeCards.FaceMergeModelCard(faceMergeModel, sk2.v(ov2.a, false, null, (zi1) onClick, 15), $composer, 0);
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                return i05.a;
            }
            // Kind 6: draws one FaceMergeTag with an index-keyed onClick through b3 with constant
            // 2.
            case 6 -> {
                v52 scope = (v52) scopeObj;
                int index = ((Number) indexObj).intValue();
                yc0 composer = (yc0) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= ((kk1) composer).f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((kk1) composer).d(index) ? 32 : 16;
                }
                kk1 $composer = (kk1) composer;
                if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
                    FaceMergeTag faceMergeTag = (FaceMergeTag) this.items.get(index);
                    $composer.a0(342813625);
                    boolean invalid = $composer.f(this.callback) | ((dirty & 112 ^ 48) > 32 && $composer.d(index) || (dirty & 48) == 32);
                    Object onClick = $composer.O();
                    if (invalid || onClick == xc0.a) {
                        onClick = new b3(index, 2, this.callback);
                        $composer.j0(onClick);
                    }
                    FaceMergeTagItems.FaceMergeTagItem(faceMergeTag, sk2.v(ov2.a, false, null, (zi1) onClick, 15), $composer, 0);
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                return i05.a;
            }
            // Kind 7: draws one FacePattern. Its onClick depends on the pattern object, not on the
            // index.
            case 7 -> {
                v52 scope = (v52) scopeObj;
                int index = ((Number) indexObj).intValue();
                yc0 composer = (yc0) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= ((kk1) composer).f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((kk1) composer).d(index) ? 32 : 16;
                }
                kk1 $composer = (kk1) composer;
                if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
                    FacePattern pattern = (FacePattern) this.items.get(index);
                    $composer.a0(529731962);
                    boolean invalid = ($composer.f(this.callback)) | ($composer.h(pattern));
                    Object onClick = $composer.O();
                    if (invalid || onClick == xc0.a) {
                        // f51 takes the callback, the pattern and the constant 0. Kind 9 draws the
                        // same card with constant 1.
                        onClick = new f51(this.callback, pattern, 0);
                        $composer.j0(onClick);
                    }
                    ContentCards.FacePatternCard(pattern, sk2.v(ov2.a, false, null, (zi1) onClick, 15), $composer, 0);
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                return i05.a;
            }
            // Kind 8: draws an Opera with a modifier from ll0.U instead of sz1.F, and with no key
            // string.
            case 8 -> {
                v52 scope = (v52) scopeObj;
                int index = ((Number) indexObj).intValue();
                yc0 composer = (yc0) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= ((kk1) composer).f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((kk1) composer).d(index) ? 32 : 16;
                }
                kk1 $composer = (kk1) composer;
                if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
                    Opera opera = (Opera) this.items.get(index);
                    $composer.a0(-507454417);
                    rv2 modifier = ll0.U(ov2.a, 5.0f, 0.0f, 2);
                    boolean invalid = ($composer.f(this.callback)) | ($composer.h(opera));
                    Object onClick = $composer.O();
                    if (invalid || onClick == xc0.a) {
                        onClick = new d20(this.callback, opera, 1);
                        $composer.j0(onClick);
                    }
                    // The key argument is null and the last argument is 4, whereas kind 16 passes
                    // a "hero_opera_" key and 0.
                    OperaCards.OperaCard(opera, sk2.v(modifier, false, null, (zi1) onClick, 15), null, $composer, 0, 4);
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                return i05.a;
            }
            // Kind 9 duplicates kind 7 except for its group key and the f51 constant 1.
            case 9 -> {
                v52 scope = (v52) scopeObj;
                int index = ((Number) indexObj).intValue();
                yc0 composer = (yc0) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= ((kk1) composer).f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((kk1) composer).d(index) ? 32 : 16;
                }
                kk1 $composer = (kk1) composer;
                if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
                    FacePattern pattern = (FacePattern) this.items.get(index);
                    $composer.a0(-2042826896);
                    boolean invalid = ($composer.f(this.callback)) | ($composer.h(pattern));
                    Object onClick = $composer.O();
                    if (invalid || onClick == xc0.a) {
                        onClick = new f51(this.callback, pattern, 1);
                        $composer.j0(onClick);
                    }
                    ContentCards.FacePatternCard(pattern, sk2.v(ov2.a, false, null, (zi1) onClick, 15), $composer, 0);
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                return i05.a;
            }
            // Kind 10: draws one FocusNews. Its onClick comes from gc1 with constant 2, and the
            // modifier starts from sz1.F(ov2.a).
            case 10 -> {
                v52 scope = (v52) scopeObj;
                int index = ((Number) indexObj).intValue();
                yc0 composer = (yc0) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= ((kk1) composer).f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((kk1) composer).d(index) ? 32 : 16;
                }
                kk1 $composer = (kk1) composer;
                if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
                    FocusNews news = (FocusNews) this.items.get(index);
                    $composer.a0(1349492076);
                    rv2 modifier = sz1.F(ov2.a);
                    boolean invalid = ($composer.f(this.callback)) | ($composer.h(news));
                    Object onClick = $composer.O();
                    if (invalid || onClick == xc0.a) {
                        onClick = new gc1(this.callback, news, 2);
                        $composer.j0(onClick);
                    }
                    NewsCards.FocusNewsCard(news, sk2.v(modifier, false, null, (zi1) onClick, 15), $composer, 0);
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                return i05.a;
            }
            // Kind 11: draws one Genre with a d52 scope, keyed by "hero_genre_" plus its id.
            case 11 -> {
                d52 scope = (d52) scopeObj;
                int index = ((Number) indexObj).intValue();
                yc0 composer = (yc0) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= ((kk1) composer).f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((kk1) composer).d(index) ? 32 : 16;
                }
                kk1 $composer = (kk1) composer;
                if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
                    Genre genre = (Genre) this.items.get(index);
                    $composer.a0(-1299815053);
                    rv2 modifier = sz1.F(ov2.a);
                    boolean invalid = ($composer.f(this.callback)) | ($composer.h(genre));
                    Object onClick = $composer.O();
                    if (invalid || onClick == xc0.a) {
                        // The a3 constant 4 separates this kind's onClick from those of the other
                        // a3 kinds.
                        onClick = new a3(4, genre, this.callback);
                        $composer.j0(onClick);
                    }
                    rv2 clickable = sk2.v(modifier, false, null, (zi1) onClick, 15);
                    String objectId = genre.getObjectId();
                    GenreCards.GenreCard(genre, clickable, objectId != null ? "hero_genre_".concat(objectId) : null, $composer, 0);
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                return i05.a;
            }
            // Kind 12: draws one SearchKeyword through ArtistCards.SearchKeywordItem, with no key
            // string.
            case 12 -> {
                v52 scope = (v52) scopeObj;
                int index = ((Number) indexObj).intValue();
                yc0 composer = (yc0) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= ((kk1) composer).f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((kk1) composer).d(index) ? 32 : 16;
                }
                kk1 $composer = (kk1) composer;
                if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
                    SearchKeyword keyword = (SearchKeyword) this.items.get(index);
                    $composer.a0(735709732);
                    boolean invalid = ($composer.f(this.callback)) | ($composer.h(keyword));
                    Object onClick = $composer.O();
                    if (invalid || onClick == xc0.a) {
                        onClick = new a3(5, keyword, this.callback);
                        $composer.j0(onClick);
                    }
                    ArtistCards.SearchKeywordItem(keyword, sk2.v(ov2.a, false, null, (zi1) onClick, 15), $composer, 0);
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                return i05.a;
            }
            // Kind 13: draws an Opera through ll0.a, passing 0L and a last argument of 4. The d20
            // constant is 2.
            case 13 -> {
                v52 scope = (v52) scopeObj;
                int index = ((Number) indexObj).intValue();
                yc0 composer = (yc0) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= ((kk1) composer).f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((kk1) composer).d(index) ? 32 : 16;
                }
                kk1 $composer = (kk1) composer;
                if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
                    Opera opera = (Opera) this.items.get(index);
                    $composer.a0(1670047052);
                    boolean invalid = ($composer.f(this.callback)) | ($composer.h(opera));
                    Object onClick = $composer.O();
                    if (invalid || onClick == xc0.a) {
                        onClick = new d20(this.callback, opera, 2);
                        $composer.j0(onClick);
                    }
                    ll0.a(opera, sk2.v(ov2.a, false, null, (zi1) onClick, 15), 0L, $composer, 0, 4);
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                return i05.a;
            }
            // Kind 14: draws one OperaScore, keyed by "hero_score_" plus its id, or null.
            case 14 -> {
                v52 scope = (v52) scopeObj;
                int index = ((Number) indexObj).intValue();
                yc0 composer = (yc0) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= ((kk1) composer).f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((kk1) composer).d(index) ? 32 : 16;
                }
                kk1 $composer = (kk1) composer;
                if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
                    OperaScore operaScore = (OperaScore) this.items.get(index);
                    $composer.a0(-789028177);
                    rv2 modifier = sz1.F(ov2.a);
                    boolean invalid = ($composer.f(this.callback)) | ($composer.h(operaScore));
                    Object onClick = $composer.O();
                    if (invalid || onClick == xc0.a) {
                        onClick = new a3(7, operaScore, this.callback);
                        $composer.j0(onClick);
                    }
                    rv2 clickable = sk2.v(modifier, false, null, (zi1) onClick, 15);
                    String objectId = operaScore.getObjectId();
                    ScoreCards.OperaScoreCard(operaScore, clickable, objectId != null ? "hero_score_".concat(objectId) : null, $composer, 0);
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                return i05.a;
            }
            // Cases 15 to 28 hand all four arguments through unchanged. Each private method does
            // its own casts and flag handling, so they need no work here.
            case 15 -> {
                return renderOpera(scopeObj, indexObj, composerObj, changedObj);
            }
            case 16 -> {
                return renderAdOrOpera(scopeObj, indexObj, composerObj, changedObj);
            }
            case 17 -> {
                return renderEntryCard(scopeObj, indexObj, composerObj, changedObj);
            }
            case 18 -> {
                return renderOrganization(scopeObj, indexObj, composerObj, changedObj);
            }
            case 19 -> {
                return renderShow(scopeObj, indexObj, composerObj, changedObj);
            }
            case 20 -> {
                return renderEntryDetail(scopeObj, indexObj, composerObj, changedObj);
            }
            case 21 -> {
                return renderVideoCard(scopeObj, indexObj, composerObj, changedObj);
            }
            case 22 -> {
                return renderVideoBanner(scopeObj, indexObj, composerObj, changedObj);
            }
            case 23 -> {
                return renderEntryList(scopeObj, indexObj, composerObj, changedObj);
            }
            case 24 -> {
                return renderVideoTile(scopeObj, indexObj, composerObj, changedObj);
            }
            case 25 -> {
                return renderVideoTitle(scopeObj, indexObj, composerObj, changedObj);
            }
            case 26 -> {
                return renderVideoSubtitle(scopeObj, indexObj, composerObj, changedObj);
            }
            case 27 -> {
                return renderVideoLabel(scopeObj, indexObj, composerObj, changedObj);
            }
            case 28 -> {
                return renderVideoDescription(scopeObj, indexObj, composerObj, changedObj);
            }
            // Any kind outside 0 to 28 treats the elements as Strings. The onClick goes on the
            // wrapping layout node rather than on the text item.
            default -> {
                v52 scope = (v52) scopeObj;
                int index = ((Number) indexObj).intValue();
                yc0 composer = (yc0) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= ((kk1) composer).f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((kk1) composer).d(index) ? 32 : 16;
                }
                kk1 $composer = (kk1) composer;
                if ($composer.R(dirty & 1, (dirty & 147) != 146)) {
                    String text = (String) this.items.get(index);
                    $composer.a0(1057813880);
                    // The text is checked with f, the same call used for the callback, rather than
                    // the h used for model objects in the other kinds.
                    boolean invalid = ($composer.f(this.callback)) | ($composer.f(text));
                    Object onClick = $composer.O();
                    if (invalid || onClick == xc0.a) {
                        // a3 with constant 9 captures the string itself, so an equal string at a
                        // new index keeps the same captured value.
                        onClick = new a3(9, text, this.callback);
                        $composer.j0(onClick);
                    }
                    rv2 clickable = sk2.v(ov2.a, false, null, (zi1) onClick, 15);
                    // inlined box: emit the layout node, then set its policy, locals, key hash and modifier
                    hl2 policy = ly.c(ny0.b, false);
                    int keyHash = Long.hashCode($composer.T);
                    sf3 locals = $composer.l();
                    // Unlike the video kinds, here the modifier that carries the onClick goes into
                    // the node. TextEntryItem below is given null in its place.
                    rv2 materialized = sk2.J($composer, clickable);
                    rc0.c0.getClass();
                    $composer.d0();
                    if ($composer.S) {
                        $composer.k(androidx.compose.ui.node.b.T);
                    } else {
                        $composer.m0();
                    }
                    j54.p($composer, pq3.i, policy);
                    j54.p($composer, pq3.h, locals);
                    j54.p($composer, pq3.j, Integer.valueOf(keyHash));
                    j54.n($composer);
                    j54.p($composer, pq3.g, materialized);
                    // Drawn after all the node properties are set and before p(true) closes the
                    // node, so the text sits inside the node that carries the onClick.
                    EntryItems.TextEntryItem(text, null, $composer, 0);
                    // p(true) closes the node and p(false) closes the group keyed 1057813880, the
                    // same pair used at the end of the video kinds.
                    $composer.p(true);
                    $composer.p(false);
                } else {
                    $composer.U();
                }
                // Returned whether or not the branch drew, as on every other path.
                return i05.a;
            }
        }
    }
}
