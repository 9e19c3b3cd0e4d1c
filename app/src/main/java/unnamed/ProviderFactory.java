/*
 * Supplies an object selected by providerId each time invoke runs. The options are a scheduler, an
 * animatable holder, a config holder, a DNS cache, a client, a Gson instance, a map-backed cache,
 * a counter store or one of the data repositories. Ids 1, 8 and 10 return null, and any id outside
 * 0 to 28, negatives included, gets a NewsBmobRepository. Every case except 0, 4 and the null ones
 * builds a new object on each call, so callers that need one shared instance must keep it
 * themselves.
 */
package unnamed;

import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;

import okhttp3.internal.dns.RealDnsCache;

import com.telnovan.huangmei.data.repository.AccBmobRepository;
import com.telnovan.huangmei.data.repository.AdBmobRepository;
import com.telnovan.huangmei.data.repository.ArtistBmobRepository;
import com.telnovan.huangmei.data.repository.BoardBmobRepository;
import com.telnovan.huangmei.data.repository.DramaBmobRepository;
import com.telnovan.huangmei.data.repository.FaceMergeBmobRepository;
import com.telnovan.huangmei.data.repository.FacePatternBmobRepository;
import com.telnovan.huangmei.data.repository.FocusNewsBmobRepository;
import com.telnovan.huangmei.data.repository.GenreBmobRepository;
import com.telnovan.huangmei.data.repository.KnowledgeBmobRepository;
import com.telnovan.huangmei.data.repository.NewsBmobRepository;
import com.telnovan.huangmei.data.repository.RoomHistoryRepository;
import com.telnovan.huangmei.data.repository.RoomSearchHistoryRepository;
import com.telnovan.huangmei.data.repository.ScoreBmobRepository;
import com.telnovan.huangmei.data.repository.SearchKeywordBmobRepository;
import com.telnovan.huangmei.data.repository.ShowBmobRepository;
import com.telnovan.huangmei.data.repository.VideoBmobRepository;

public final class ProviderFactory implements Function0 {
    public final int providerId;

    public ProviderFactory(int i) {
        this.providerId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.providerId) {
            case 0:
                // Returns the existing INSTANCE instead of a new object.
                return IoScheduler.INSTANCE;
            case 1:
                return null;
            case 2:
                Float valueOf = 0.0f;
                VectorConverter converter = VectorConverters.FLOAT;
                // The animatable starts at 0f and uses the float vector converter.
                androidx.compose.animation.core.b animatable = new androidx.compose.animation.core.b(valueOf, converter, null, 12);
                return new AnimatableHolder(animatable);
            case 3:
                ConfigBuilder builder = new ConfigBuilder();
                // The mode is set on the builder before Config is built from it.
                builder.mode = 1;
                Config config = new Config(builder);
                return new ConfigHolder(config);
            case 4:
                return RealDnsCache.a();
            case 5:
                return new DefaultClient();
            case 6:
                // The registered adapter handles every String value that this Gson instance reads
                // or writes.
                return new GsonBuilder().registerTypeAdapter(String.class, new StringTypeAdapter()).create();
            case 7:
                // LinkedHashMap keeps the cache's entries in insertion order.
                LinkedHashMap map = new LinkedHashMap<>();
                return new MapCache(map);
            case 8:
                return null;
            case 9:
                return new CounterStore(0);
            case 10:
                return null;
            case 11:
                // Ids 11 to 28 each map to one repository, created fresh on each call.
                return new AccBmobRepository();
            case 12:
                return new LocalRepository();
            case 13:
                return new AdBmobRepository();
            case 14:
                return new RoomSearchHistoryRepository();
            case 15:
                return new SearchKeywordBmobRepository();
            case 16:
                return new ShowBmobRepository();
            case 17:
                return new VideoBmobRepository();
            case 18:
                return new ArtistBmobRepository();
            case 19:
                return new BoardBmobRepository();
            case 20:
                return new CachedRepository();
            case 21:
                return new DramaBmobRepository();
            case 22:
                return new RoomHistoryRepository();
            case 23:
                return new FaceMergeBmobRepository();
            case 24:
                return new FacePatternBmobRepository();
            case 25:
                return new FocusNewsBmobRepository();
            case 26:
                return new GenreBmobRepository();
            case 27:
                return new KnowledgeBmobRepository();
            case 28:
                return new ScoreBmobRepository();
            // Catches every id not listed, not only 29.
            default:
                return new NewsBmobRepository();
        }
    }
}
