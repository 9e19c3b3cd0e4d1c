/*
 * Builds the items of a film detail page when invoked with a ListContentScope. It adds a hero
 * item, then a titles item, then whatever sections FilmSections.addSections derives from the three
 * item lists and the four slot functions. The constructor only captures values, and nothing is
 * built until invoke runs. Each run adds the same items, under the same strings, to whichever
 * scope it is given.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public final class FilmDetailContent implements Function1 {
    /**
     * This value is shared by the titles content and the sections call, so both refer to the same
     * section.
     */
    public final long sectionId;
    public final List heroItems;
    public final List trailerItems;
    public final List relatedItems;
    public final Function0 onHeroClick;
    public final Function1 leadingSlot;
    public final Function1 trailingSlot;
    public final Function1 headerSlot;
    public final Function1 footerSlot;

    /**
     * The fields from here down feed the hero and titles items; the ones above go to
     * FilmSections.addSections.
     */
    public final ImageView heroImage;
    public final boolean showHero;
    public final Function0 onHeroLoaded;
    public final Function0 onHeroRetry;
    public final String title;
    public final String subtitle;
    public final boolean showTitles;
    public final Function0 onPlay;
    public final Function0 onShare;
    public final Function0 onMore;

    @Override
    public final Object invoke(Object tabScope) {
        // Calling getClass on the cast scope makes a null scope throw before any item is added.
        ListContentScope pageScope = (ListContentScope) tabScope;
        pageScope.getClass();

        // The hero item captures the image view, its visibility flag and both load callbacks, and
        // is added under the string "fp_hero".
        HeroContent heroContent = new HeroContent(
            this.heroImage,
            this.showHero,
            this.onHeroLoaded,
            this.onHeroRetry,
            2
        );
        ListContentScope.item(
            pageScope,
            "fp_hero",
            new androidx.compose.runtime.internal.a(1730168972, heroContent, true),
            2
        );

        // The titles item is added after the hero item, under "fp_titles". Its content also
        // receives sectionId and the play, share and more callbacks.
        TitlesContent titlesContent = new TitlesContent(
            this.title,
            this.subtitle,
            this.sectionId,
            this.showTitles,
            this.onPlay,
            this.onShare,
            this.onMore
        );
        ListContentScope.item(
            pageScope,
            "fp_titles",
            new androidx.compose.runtime.internal.a(-265609149, titlesContent, true),
            2
        );

        // The sections are added last, with the literal true as the flag argument and all four
        // slot functions passed on unchanged.
        FilmSections.addSections(
            pageScope,
            this.sectionId,
            this.heroItems,
            this.trailerItems,
            this.relatedItems,
            true,
            this.onHeroClick,
            this.leadingSlot,
            this.trailingSlot,
            this.headerSlot,
            this.footerSlot
        );

        return Unit.INSTANCE;
    }

    /**
     * The parameter order matches the field order one to one, so callers must pass all nineteen
     * values in exactly this sequence.
     */
    public FilmDetailContent(
            long sectionId,
            List heroItems,
            List trailerItems,
            List relatedItems,
            Function0 onHeroClick,
            Function1 leadingSlot,
            Function1 trailingSlot,
            Function1 headerSlot,
            Function1 footerSlot,
            ImageView heroImage,
            boolean showHero,
            Function0 onHeroLoaded,
            Function0 onHeroRetry,
            String title,
            String subtitle,
            boolean showTitles,
            Function0 onPlay,
            Function0 onShare,
            Function0 onMore) {
        this.sectionId = sectionId;
        this.heroItems = heroItems;
        this.trailerItems = trailerItems;
        this.relatedItems = relatedItems;
        this.onHeroClick = onHeroClick;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.headerSlot = headerSlot;
        this.footerSlot = footerSlot;
        this.heroImage = heroImage;
        this.showHero = showHero;
        this.onHeroLoaded = onHeroLoaded;
        this.onHeroRetry = onHeroRetry;
        this.title = title;
        this.subtitle = subtitle;
        this.showTitles = showTitles;
        this.onPlay = onPlay;
        this.onShare = onShare;
        this.onMore = onMore;
    }
}
