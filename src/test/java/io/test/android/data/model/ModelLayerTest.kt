/*
 * Reads one invitation JSON through a Retrofit response-body converter built from
 * DelegatingCallAdapterFactory and checks the fields that carry renamed JSON names. It then writes
 * a TesterInvitationData built from that invitation, and a MediaPreviewData, into a Parcel and
 * reads each back, expecting an equal object.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import app.di.DelegatingCallAdapterFactory
import io.test.android.api.response.TesterInvitation
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

// The model layer as the screens get it: read by the app's JSON converter, then passed in a Parcel.
@RunWith(RobolectricTestRunner::class)
class ModelLayerTest {

    /**
     * The JSON keys are snake_case, for example test_scenario_requirement_id. The assertions read
     * them back under the model's property names, for example invitedDeviceId.
     */
    private val invitationJson = """
        {"id": "inv-1", "status": "accepted", "test_scenario_requirement_id": "req-7", "campaign_test": true,
         "test_cycle": {"id": "501", "title": "Checkout flow", "company_name": "Shop Inc.", "start_at": "2026-12-01T10:00:00Z"},
         "requested_devices": [{"test_scenario_requirement_id": "req-7"}]}
    """.trimIndent()

    private fun readInvitation(): TesterInvitation {
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(DelegatingCallAdapterFactory()).build()
        // Retrofit's built-in converters do not handle TesterInvitation, so the one added factory
        // must. If it cannot, responseBodyConverter throws IllegalArgumentException.
        val converter = retrofit.responseBodyConverter<TesterInvitation>(TesterInvitation::class.java, arrayOf())
        // !! fails the test if the converter returns null for this body.
        return converter.convert(invitationJson.toResponseBody())!!
    }

    @Test
    fun theConverterReadsTheRenamedJsonNames() {
        val invitation = readInvitation()
        assertEquals("req-7", invitation.invitedDeviceId)
        assertEquals(true, invitation.campaignTest)
        assertEquals("Shop Inc.", invitation.testCycle?.companyName)
        assertEquals("2026-12-01T10:00:00Z", invitation.testCycle?.startAt)
        assertEquals(1, invitation.requestedDevices?.size)
    }

    @Test
    fun anInvitationAndAMediaItemSurviveTheParcelTheyArePassedIn() {
        val invitation = TesterInvitationData(readInvitation())
        // readParcelable builds a new object, so assertEquals passes only if equals compares
        // contents rather than identity.
        assertEquals(invitation, roundTrip(invitation))
        val media = MediaPreviewData("https://cdn.example/shot.png", "image", mapOf("small" to "https://cdn.example/s.png"))
        assertEquals(media, roundTrip(media))
    }

    private fun <T : Parcelable> roundTrip(value: T): T {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            // Rewinds to the start so the read begins where writeParcelable began.
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            return parcel.readParcelable<T>(value.javaClass.classLoader) as T
        } finally {
            // In finally, so the Parcel is recycled even when writing or reading throws.
            parcel.recycle()
        }
    }
}
