/*
 * Turns a one-argument callback and a fixed Artist into a no-argument function. That function
 * passes the artist to the callback and returns Unit.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Artist;

public final class ArtistCallback implements Function0 {
    public final int kind;
    public final BlockFunction callback;
    public final Artist artist;

    public ArtistCallback(BlockFunction function1, Artist artist, int i) {
        this.kind = i;
        this.callback = function1;
        this.artist = artist;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Artist artist = this.artist;
        BlockFunction blockFunction = this.callback;
        // Every kind makes the same call, so kind has no effect on the result.
        switch (i) {
            case 0:
                blockFunction.invoke(artist);
                return unit;
            case 1:
                blockFunction.invoke(artist);
                return unit;
            default:
                blockFunction.invoke(artist);
                return unit;
        }
    }
}
