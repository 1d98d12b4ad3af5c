/*
 * A mutable, Moshi-mapped request body carrying an optional page number, page count and
 * transaction id. Every field starts null, and each getter returns whatever its setter last
 * stored.
 */
package eu.sydania.lite.common.core;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import com.squareup.moshi.Json;

@StabilityInferred(parameters = 0)
@Keep
public final class ListRequest {
    public static final int $stable = 8;
    /**
     * No range check is made, so zero, negative or null pages pass through unchanged.
     */
    private Integer page;
    private Integer pageCount;
    private String transactionId;

    @Json(name = "page")
    public static void getPage$annotations() {
    }

    @Json(name = "pageCount")
    public static void getPageCount$annotations() {
    }

    @Json(name = "transactionId")
    public static void getTransactionId$annotations() {
    }

    public final Integer getPage() {
        return this.page;
    }

    public final Integer getPageCount() {
        return this.pageCount;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final void setPage(Integer num) {
        this.page = num;
    }

    public final void setPageCount(Integer num) {
        this.pageCount = num;
    }

    public final void setTransactionId(String str) {
        this.transactionId = str;
    }
}
