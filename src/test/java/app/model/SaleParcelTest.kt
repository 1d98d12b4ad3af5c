package app.model

import android.os.Parcel
import app.commerce.CartItemCustom
import com.pelriren.pelnelin.model.AppProfile
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sales the screens hand each other in their keys come back from a parcel as they went in. */
@RunWith(RobolectricTestRunner::class)
class SaleParcelTest {
    private fun <T : SaleData> roundTrip(sale: T): SaleData {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(sale, 0)
        parcel.setDataPosition(0)
        return parcel.readParcelable(SaleData::class.java.classLoader)!!
    }

    private val tag = TransactionTagItem("t1", "T1", "Table", "4", null)

    @Test
    fun deeplinkWebAndCatalogSalesSurviveTheParcel() {
        val deeplink = DeeplinkPayment(
            DeeplinkPaymentData("com.shop.pos", "shop://done", "c-1", "k-1", false, true, null, true, false, "{}", false),
            "session-1", mutableListOf(tag), 150, 1000,
        )
        val web = DorvaTia(DorvaTiaData("pay-7", true, mapOf("table" to "4"), "Lunch", false), 2500, "pay-7", mutableListOf(), 300, 0, false)
        val catalog = CatalogPayment("session-2", listOf(CartItemCustom(450, 2, "Cola", null, 21.0)), 100, 50, mutableListOf(tag), "Order 12", false)

        for (sale in listOf(deeplink, web, catalog)) assertEquals(sale, roundTrip(sale))
        assertEquals(1150, roundTrip(deeplink).totalCents)
        assertEquals(2800, roundTrip(web).totalCents)
        // 2 x 450, less the 100 discount, plus the 50 tip.
        assertEquals(850, roundTrip(catalog).totalCents)
    }

    @Test
    fun sdkAppProfileSurvivesTheParcel() {
        val profile = Moshi.Builder().build().adapter(AppProfile::class.java).fromJson(
            """{"receiptOptions":{"displayReceipt":true,"shareWithQR":true},
               "menuOptions":{"salesButton":true,"supportPhone":"+31 20 555 0100","oriantetionStatus":2,"reportButton":true},
               "app2AppConfigurations":{"autoReceipt":true},"paymentOptionsFlag":3}"""
        )!!
        val parcel = Parcel.obtain()
        parcel.writeParcelable(profile, 0)
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<AppProfile>(AppProfile::class.java.classLoader)!!
        assertTrue(back.app2AppConfigurations.isAutoReceipt)
        assertTrue(back.receiptOptions.displayReceipt && back.receiptOptions.shareWithQR)
        assertTrue(back.menuOptions.salesButton && back.menuOptions.reportButton)
        assertEquals("+31 20 555 0100", back.menuOptions.supportPhone)
        assertEquals(2, back.menuOptions.oriantetionStatus)
        assertEquals(3, back.paymentOptionsFlag)
    }
}
