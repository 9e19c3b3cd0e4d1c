// Stand-in for the app's Retrofit service of the Damai ticket site (show search), an outside
// ticket API that is not rebuilt here. It answers as the site does when it can't be reached:
// every search fails, which the caller's error path (DamaiShowCallback.onFailure) ignores.
package unnamed;

import retrofit2.Call;

public final class DamaiService {
    public static final DamaiService instance = new DamaiService();

    private DamaiService() {
    }

    /** Searches the site's shows for {@code keyword}; here the call always fails. */
    public Call<Object> searchShows(String keyword) {
        return new UnavailableCall("Damai show search");
    }
}
