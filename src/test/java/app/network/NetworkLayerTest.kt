/*
 * Runs the app's repositories end to end over the real network module, against a local server
 * started from standIn. setUp sets ApiSettings.baseUrl from standIn.start() before starting Koin,
 * so the TesterApi taken from Koin sends its requests to that server. Most tests log in first
 * through login(), which stores a token in the shared UserPreferences that later requests carry.
 * tearDown stops Koin and the server, so every test starts with a fresh context and request log.
 */
package app.network

import android.webkit.MimeTypeMap
import androidx.test.core.app.ApplicationProvider
import app.di.ApiSettings
import app.di.getNetworkModule
import app.prefs.UserPreferences
import app.repository.AttachmentUploadRepository
import app.repository.BugRepository
import app.repository.BugDetailsRepository
import app.repository.LoginRepository
import app.repository.MeRepository
import app.upload.UploadFileData
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import tester.api.TesterApi
import tester.standin.TesterApiStandIn
import java.io.File

// The repositories through the real network module against the stand-in server of stubs/.
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, seeded tables
     * and request list.
     */
    private val standIn = TesterApiStandIn()
    private lateinit var api: TesterApi
    /**
     * The same object is registered in Koin and handed to the repositories built by hand, so a
     * token saved by login is the one the api's requests read.
     */
    private lateinit var preferences: UserPreferences

    @Before
    fun setUp() {
        ApiSettings.baseUrl = standIn.start()
        preferences = UserPreferences(ApplicationProvider.getApplicationContext())
        // single { preferences } makes the network module resolve this exact instance instead of
        // building its own.
        startKoin { modules(module { single { preferences } }, getNetworkModule()) }
        // This reads Koin's global context, so it must come after startKoin above.
        api = get(TesterApi::class.java)
    }

    @After
    fun tearDown() {
        // Without stopKoin the next test's startKoin would fail, because a global Koin context
        // would still be running.
        stopKoin()
        standIn.stop()
    }

    private fun login() = runBlocking { LoginRepository(preferences, api).login("qr-login-1") }

    @Test
    fun loginStoresTheTokenAndTheNextCallCarriesIt() = runBlocking {
        val user = login()
        assertEquals("Ada T.", user.displayName)
        val token = preferences.getApiToken()!!
        assertTrue(token.isNotBlank())
        val me = MeRepository(api, preferences).getMe()
        assertTrue(me is ApiResult.Success)
        // This is the last request standIn saw, the getMe call, and its header has the form "token
        // <value>".
        assertEquals("token $token", standIn.requests.last().getHeader("Authorization"))
    }

    @Test
    fun listAndDetailReturnTheSeededBugs() = runBlocking {
        login()
        val bugs = BugRepository(api).searchBugs("tc1", emptyList(), isFavorite = null, onlyReproducible = null)
        assertEquals(listOf("b1", "b2"), (bugs as ApiResult.Success).data!!.map { it.id })
        assertEquals("Crash on login", BugDetailsRepository(api).getBugReport("b1", null).title)
    }

    @Test
    fun aCreatedCommentIsReadBack() = runBlocking {
        login()
        val repository = BugDetailsRepository(api)
        repository.addComment("b1", "Also on a Pixel 8")
        assertEquals(listOf("Also on a Pixel 8"), repository.getComments("b1").map { it.body })
    }

    @Test
    fun anAttachmentIsUploadedAsMultipart() = runBlocking {
        login()
        // Robolectric's MimeTypeMap starts with no mappings, so without this the upload could not
        // find a type for the .txt temp file.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        val file = File.createTempFile("steps", ".txt").apply { writeText("1. open the app") }
        // the flow ends once the file has its result
        val uploaded = withTimeout(5000) { AttachmentUploadRepository(api).uploadFiles(files = listOf(UploadFileData("1", file.path))).toList() }.last()
        // An empty failure reason marks a successful upload.
        assertEquals("", uploaded.uploadFailureReason)
        val stored = standIn.table("attachments")[uploaded.attachmentId] as Map<*, *>
        assertEquals(file.name, stored["file_name"])
        // The text "1. open the app" is 15 bytes, so the server must have stored a file_size of
        // 15.
        assertEquals(file.length().toInt(), stored["file_size"])
    }

    @Test
    fun aServerErrorBecomesAFailureAndTheUnwrappingHelperThrows() = runBlocking {
        // This call comes before login, so no token is sent; getMe wraps the 401 in
        // ApiResult.Failure instead of throwing.
        val result = MeRepository(api, preferences).getMe()
        assertEquals(401, (result as ApiResult.Failure).error.code)
        assertEquals("Unauthorized", result.error.message)
        login()
        // getBugReport returns the report itself rather than an ApiResult, so an unknown id's 404
        // comes out as an HttpException, which runCatching captures.
        val thrown = runCatching { BugDetailsRepository(api).getBugReport("missing", null) }.exceptionOrNull()
        assertEquals(404, (thrown as HttpException).code())
    }
}
