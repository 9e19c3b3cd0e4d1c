// Stand-in for the app's Retrofit service of the Tianjin theatre's ticket site (show list), an
// outside ticket API that is not rebuilt here. It answers as the site does when it can't be
// reached: every search fails, which the caller's error path (TjShowCallback.onFailure) ignores.
package unnamed;

import retrofit2.Call;

public final class TjService {
    public static final TjService instance = new TjService();

    private TjService() {
    }

    /** Searches the site's shows for {@code keyword}; here the call always fails. */
    public Call<Object> searchShows(String keyword) {
        return new UnavailableCall("Tianjin theatre show search");
    }
}
