/*
 * Stand-in for the Face++ face merge web service (the "mergeface" call the app made through its
 * FacePpApi / FaceMergeApi Retrofit clients). The service is not rebuilt and no address of it is
 * called: this answers the request here, as the service would in shape, with the user's own
 * picture as the merged result.
 */
package com.faceplusplus.api;

import java.util.Map;

public final class FaceMergeApi {
    private FaceMergeApi() {
    }

    /**
     * Merges the face in params "merge_base64" into the template picture ("template_url") and
     * returns the result as Base64 text. Here the result is the user's picture as sent; a request
     * without a picture fails with IllegalArgumentException, as the service answers an error.
     */
    public static String merge(Map<String, String> params) {
        String merge = params == null ? null : params.get("merge_base64");
        if (merge == null || merge.isEmpty()) {
            throw new IllegalArgumentException("MISSING_ARGUMENTS: merge_base64");
        }
        return merge;
    }
}
