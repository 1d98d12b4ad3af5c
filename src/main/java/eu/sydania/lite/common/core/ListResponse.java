/*
 * A Moshi-mapped response body with one nullable total, bound to the JSON key total, plus its
 * getter and setter.
 */
package eu.sydania.lite.common.core;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import com.squareup.moshi.Json;

@StabilityInferred(parameters = 0)
@Keep
public final class ListResponse {
    public static final int $stable = 8;
    private Integer total;

    @Json(name = "total")
    public static void getTotal$annotations() {
    }

    public final Integer getTotal() {
        return this.total;
    }

    public final void setTotal(Integer num) {
        this.total = num;
    }
}
