/*
 * Declares the Retrofit calls that SessionProvider builds; each returns a Call that callers
 * enqueue, and JSON replies become these types through Gson.
 */
package session;

import com.pelmetec.watchfaces.commons.data.MwfData;
import com.pelmetec.watchfaces.commons.data.WffData;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** The face catalogue server's API (groups, faces, WFF lists, packages). */
public interface SessionHelper {
    /** Face groups for Wear OS 6 watches: group key to title. */
    @GET("groups")
    Call<Map<String, String>> getGroups();

    /**
     * For group 5 and wear version 6, this requests groups/5/faces?wearVersion=6.
     */
    @GET("groups/{group}/faces")
    Call<List<MwfData>> fetchFaces(@Path("group") Integer groupKey, @Query("wearVersion") int wearVersion);

    /** The Watch Face Format version of a legacy face design, if there is one. */
    @GET("wff/face/{renderer}")
    Call<WffData> getWffData(@Path("renderer") String rendererId);

    /**
     * Has the same Map shape as getGroups, but for the Watch Face Format groups.
     */
    @GET("wff/groups")
    Call<Map<String, String>> getWffGroups();

    /**
     * Returns the WffData entries of one group; key abc requests wff/groups/abc.
     */
    @GET("wff/groups/{group}")
    Call<List<WffData>> getWffList(@Path("group") String groupKey);

    /** Preview and face packages. */
    @GET
    Call<ResponseBody> download(@Url String url);
}
