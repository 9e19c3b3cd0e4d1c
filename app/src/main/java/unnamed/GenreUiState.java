/*
 * Immutable screen state for a genre list: the loaded genres plus a loading flag and a failure
 * flag. It has value-based equality and a copy helper.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Genre;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GenreUiState {
    public final boolean isLoadFailed;
    public final boolean isLoading;
    public final List<Genre> genres;

    public GenreUiState(List<Genre> genres, boolean z, boolean z2) {
        this.genres = genres;
        this.isLoading = z;
        this.isLoadFailed = z2;
    }

    /**
     * Keeps the genre list and takes isLoading from z. If bit 4 of i is set, the old failure flag
     * is kept; otherwise isLoadFailed becomes true. For example, copy(s, false, 0) marks a failed
     * load.
     */
    public static GenreUiState copy(GenreUiState state, boolean z, int i) {
        List<Genre> genres = state.genres;
        boolean z2 = (i & 4) != 0 ? state.isLoadFailed : true;
        return new GenreUiState(genres, z, z2);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenreUiState)) {
            return false;
        }
        GenreUiState other2 = (GenreUiState) other;
        if (Intrinsics.areEqual(this.genres, other2.genres) && this.isLoading == other2.isLoading && this.isLoadFailed == other2.isLoadFailed) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the genres hash and isLoading through DataClassSupport.hashBoolean, then adds the
        // hash of isLoadFailed, so equal states hash equally.
        int i = DataClassSupport.hashBoolean(this.genres.hashCode() * 31, 31, this.isLoading);
        return Boolean.hashCode(this.isLoadFailed) + i;
    }

    public final String toString() {
        return "UiState(genres=" + this.genres + ", isLoading=" + this.isLoading + ", isLoadFailed=" + this.isLoadFailed + ")";
    }
}
