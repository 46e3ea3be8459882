package graphql;

import com.dravator.sdk.api.GcApiClient;

/** Builds the body of a GraphQL request for the client. */
public final class GraphqlClient {

    public static String buildRequestBody(String query, GcApiClient client) {
        return GcApiClient.encodeBody(GcApiClient.wrapQuery(query));
    }
}
