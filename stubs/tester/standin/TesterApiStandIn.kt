/*
 * STAND-IN, NOT THE REAL SERVER. The tester API's server can't be had, so this is a small working
 * replacement of it for tests and local runs: an HTTP server on 127.0.0.1 (OkHttp's MockWebServer with
 * a Dispatcher) that serves the REST paths of tester.api.TesterApi that the app calls, keeps its data in
 * memory, stores what the app creates (a session, a comment, an attachment) and returns it on later reads.
 * Its data at start comes from a JSON seed file (stubs/seed.json by default); it has no canned answers.
 */
package tester.standin

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.time.Instant
import java.util.UUID

class TesterApiStandIn(seedFile: File = File("stubs/seed.json")) : Dispatcher() {

    private val moshi = Moshi.Builder().build()
    private val anyJson = moshi.adapter(Any::class.java)
    private val json = moshi
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    @Suppress("UNCHECKED_CAST")
    private val data: MutableMap<String, Any?> = deepCopy(json.fromJson(seedFile.readText())!!) as MutableMap<String, Any?>

    // api token -> user id, one entry per login
    private val sessions = mutableMapOf<String, String>()
    private val server = MockWebServer()

    /** Every request received, for tests that check what the app sent. */
    val requests = mutableListOf<RecordedRequest>()

    /** Starts on 127.0.0.1 and returns the base URL to give the app (ApiSettings.baseUrl). */
    fun start(): String {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/tester/v1/").toString()
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        requests += request
        val url = request.requestUrl!!
        val path = url.encodedPath.removePrefix("/tester/v1/").trimEnd('/').split('/')
        val method = request.method!!
        if (method == "POST" && path == listOf("login")) return login(url.queryParameter("token"))
        if (method == "GET" && path == listOf("ping"))
            return if (table("service")["maintenance"] == true) error(404, "Under maintenance") else ok(emptyMap<String, Any>())
        if (method == "POST" && path == listOf("oauth", "token")) return oauthToken(request)
        val userId = request.getHeader("Authorization")?.removePrefix("token ")?.let(sessions::get)
            ?: return error(401, "Unauthorized")
        when {
            method == "GET" && path == listOf("me") -> table("me")[userId]?.let { ok(it) } ?: error(404, "Profile not found")
            method == "GET" && path == listOf("me", "permissions") -> ok(mapOf("tester_permission" to table("me_permissions")[userId]))
            method == "GET" && path == listOf("badges") -> ok(mapOf("badges" to table("badges").values.toList()))
            method == "GET" && path.size == 2 && path[0] == "badges" ->
                table("badges")[path[1]]?.let { ok(mapOf("badge" to it)) } ?: error(404, "Badge not found")
            method == "POST" && path == listOf("badges") -> sendBadge(request)
            method == "GET" && path == listOf("me", "referrals", "activity") -> ok(mapOf("referral_info" to table("referral_activity")[userId]))
            method == "GET" && path == listOf("me", "referrals") -> ok(mapOf("meta" to mapOf("invitation_link" to invitationLink(userId)),
                "referred_testers" to table("referred_testers")[userId]))
            method == "GET" && path == listOf("referrals", "leaderboard") -> ok(mapOf("meta" to mapOf("invitation_link" to invitationLink(userId)),
                "leaderboard" to data["referral_leaderboard"]))
            method == "GET" && path.size == 2 && path[0] == "testers" ->
                table("co_testers")[path[1]]?.let { ok(mapOf("tester" to it)) } ?: error(404, "Tester not found")
            method == "GET" && path == listOf("oauth", "authenticated") -> ok(userResponse(userId, null))
            method == "GET" && path == listOf("me", "state") -> ok(mapOf("meta" to data["meta"], "state" to table("tester_states")[userId]))
            method == "GET" && path.size == 3 && path[0] == "test_cycles" && path[2] == "bugs" -> {
                val bugs = table("test_cycle_bugs")[path[1]] as List<*>? ?: emptyList<Any?>()
                ok(mapOf("bugs" to bugs, "meta" to mapOf("count" to bugs.size)))
            }
            method == "GET" && path.size == 2 && path[0] == "bugs" ->
                table("bugs")[path[1]]?.let { ok(mapOf("bug" to it)) } ?: error(404, "Bug not found")
            method == "GET" && path.size == 3 && path[0] == "bugs" && path[2] == "comments" ->
                ok(mapOf("bug_comments" to comments(path[1])))
            method == "POST" && path.size == 3 && path[0] == "bugs" && path[2] == "comments" -> {
                if (path[1] !in table("bugs")) return error(404, "Bug not found")
                val comment = (json.fromJson(request.body.readUtf8())?.get("bug_comment") as? Map<*, *>)
                    ?.takeIf { !(it["body"] as? String).isNullOrBlank() } ?: return error(422, "Comment can't be blank")
                val stored = comment + mapOf("id" to comments(path[1]).size + 1, "author" to table("users")[userId], "created_at" to Instant.now().toString())
                comments(path[1]) += stored
                ok(mapOf("bug_comment" to stored))
            }
            // Me tab (issue 10)
            method == "GET" && path == listOf("me", "level") ->
                table("tester_levels")[userId]?.let { ok(it) } ?: error(404, "No level for this tester")
            method == "GET" && path == listOf("me", "billing") ->
                table("billing")[userId]?.let { ok(mapOf("billing_info" to it)) } ?: error(404, "No billing for this tester")
            // Learn tab (issue 9)
            method == "GET" && path == listOf("me", "learn_progress") ->
                table("learn_progress")[userId]?.let { ok(it) } ?: error(404, "No learn progress for this tester")
            method == "GET" && path == listOf("courses") -> ok(mapOf("meta" to data["meta"], "courses" to data["courses"]))
            // Settings (issue 11)
            method == "GET" && path == listOf("me", "notifications_schedule") ->
                ok(mapOf("schedule" to table("notification_schedules")[userId]))
            method == "GET" && path == listOf("me", "notification_parameters") -> ok(notificationParameters(userId))
            method == "PATCH" && path == listOf("me", "notification_parameters") -> toggleNotificationItems(userId, request)
            method == "POST" && path == listOf("me", "notifications_schedule", "pause") -> pauseNotifications(userId, request)
            method == "GET" && path == listOf("me", "skills_and_experience") -> ok(skillsAndExperience(userId))
            method == "GET" && path.size == 3 && path[0] == "me" && path[1] == "skills_and_experience" ->
                skillsFieldValues(userId, path[2], url.queryParameter("query"))?.let { ok(it) } ?: error(404, "Unknown field")
            method == "PATCH" && path == listOf("me", "skills_and_experience") -> updateSkills(userId, request)
            method == "DELETE" && path.size == 3 && path[0] == "me" && path[1] == "employment_places" -> {
                val places = table("employment_places")[userId] as MutableList<*>? ?: mutableListOf<Any?>()
                if (!places.removeIf { (it as Map<*, *>)["id"] == path[2] }) return error(404, "Employment not found")
                ok(skillsAndExperience(userId))
            }
            method == "GET" && path == listOf("me", "payment_testing") ->
                table("payment_testing")[userId]?.let { ok(mapOf("payment_testing_settings" to mapOf("payment_testing_details" to it))) }
                    ?: error(404, "No payment testing for this tester")
            method == "GET" && path == listOf("me", "account_management") ->
                ok(mapOf("account_management" to table("account_management")[userId]))
            method == "GET" && path == listOf("me", "deletion", "reasons") -> ok(data["delete_account_reasons"])
            method == "POST" && path == listOf("me", "deletion") -> {
                val reasons = (json.fromJson(request.body.readUtf8())?.get("leave_reasons") as? List<*>).orEmpty()
                if (reasons.isEmpty()) return error(422, "Choose a reason")
                table("deleted_accounts")[userId] = reasons
                sessions.values.removeAll { it == userId }
                ok(emptyMap<String, Any>())
            }
            method == "POST" && path == listOf("attachments") -> upload(request)
            method == "GET" && path == listOf("operating_system") -> ok(mapOf("operating_system" to data["operating_system"]))
            method == "POST" && path == listOf("devices", "search") -> {
                val q = (json.fromJson(request.body.readUtf8())?.get("q") as? String).orEmpty().trim()
                ok(mapOf("devices" to table("devices").values.filter { q.isNotEmpty() && ((it as Map<*, *>)["name"] as String).contains(q, ignoreCase = true) }))
            }
            method == "POST" && path == listOf("registered_devices", "search") -> {
                val token = ((json.fromJson(request.body.readUtf8())?.get("filter") as? Map<*, *>)?.get("installation_token") as? String)
                ok(mapOf("registered_devices" to table("registered_devices").values.filter { (it as Map<*, *>)["installation_token"] == token }))
            }
            method == "POST" && path == listOf("registered_devices") -> registerDevice(request)
            method == "GET" && path.size == 3 && path[0] == "bugs" && path[2] == "report_confirmation_execution" ->
                table("report_confirmation_executions")[path[1]]?.let { ok(mapOf("bug_report_confirmation_execution" to it)) }
                    ?: error(404, "Confirmation not found")
            method == "GET" && path.size == 2 && path[0] == "campaigns" ->
                table("campaigns")[path[1]]?.let { ok(it) } ?: error(404, "Campaign not found")
            method == "GET" && path.size == 3 && path[0] == "me" && path[1] == "activities" -> {
                val activities = table("activities")[path[2]] as List<*>? ?: return error(404, "Unknown activity type")
                ok(mapOf("data" to activities, "meta" to mapOf("count" to activities.size)))
            }
            method == "GET" && path == listOf("me", "current_activity") ->
                ok(mapOf("current_activity" to table("current_activity")[userId]))
            path.size == 3 && path[0] == "bugs" && path[2] == "fix_confirmation" && method == "GET" ->
                table("bug_fix_confirmations")[path[1]]?.let { ok(mapOf("bug_fix_confirmation" to it)) }
                    ?: error(404, "Bug fix confirmation not found")
            path.size == 3 && path[0] == "bugs" && path[2] == "fix_confirmation_execution" ->
                bugFixConfirmationExecution(userId, path[1], method, request)
            path.size >= 2 && path[0] == "reproductions" -> reproduction(userId, path, method)
            method == "GET" && path.size == 3 && path[0] == "bugs" && path[2] == "report_confirmation" ->
                table("report_confirmations")[path[1]]?.let { ok(mapOf("bug_report_confirmation" to it)) }
                    ?: error(404, "Bug report confirmation not found")
            method in listOf("POST", "DELETE") && path.size == 3 && path[0] == "bugs" && path[2] == "report_confirmation_execution" ->
                reportConfirmationExecution(userId, path[1], method)
            else -> error(404, "No route for $method ${url.encodedPath}")
        }
    }

    // A bug fix confirmation's execution: POST starts it (and makes it the tester's current activity), DELETE
    // cancels it, PUT submits its report; each answers with the execution.
    private fun bugFixConfirmationExecution(userId: String, id: String, method: String, request: RecordedRequest): MockResponse {
        @Suppress("UNCHECKED_CAST")
        val invitation = table("bug_fix_confirmations")[id] as MutableMap<String, Any?>? ?: return error(404, "Bug fix confirmation not found")
        val status = when (method) {
            "POST" -> "running"
            "DELETE" -> "cancelled"
            "PUT" -> "submitted"
            else -> return error(405, "Method not allowed")
        }
        if (method == "PUT") table("bug_fix_confirmation_reports")[id] = anyJson.fromJson(request.body.readUtf8())
        val execution = mapOf("id" to id, "status" to status, "time_left" to 1800)
        invitation["running_bug_fix_confirmation_execution"] = execution.takeIf { status == "running" }
        table("current_activity")[userId] = if (status != "running") null else mapOf(
            "activity_id" to "a-$id", "subject_id" to id, "subject_type" to "InternalBugFixConfirmation",
            "title" to (invitation["bug"] as Map<*, *>?)?.get("title"), "time_left" to 1800, "total_length" to 1800
        )
        return ok(mapOf("bug_fix_confirmation_execution" to execution))
    }

    // A reproduction invitation: GET reads it, POST …/acceptance accepts it (it becomes the tester's current
    // activity), DELETE …/session cancels it; each answers with the invitation.
    private fun reproduction(userId: String, path: List<String>, method: String): MockResponse {
        @Suppress("UNCHECKED_CAST")
        val invitation = table("reproductions")[path[1]] as MutableMap<String, Any?>? ?: return error(404, "Reproduction not found")
        when {
            method == "GET" && path.size == 2 -> Unit
            method == "POST" && path.drop(2) == listOf("acceptance") -> {
                invitation["status"] = "accepted"
                table("current_activity")[userId] = mapOf("activity_id" to "a-${path[1]}", "subject_id" to path[1],
                    "subject_type" to "FensaTraInvitation", "title" to (invitation["bug"] as Map<*, *>?)?.get("title"),
                    "time_left" to invitation["time_left"], "total_length" to invitation["time_left"])
            }
            method == "DELETE" && path.drop(2) == listOf("session") -> {
                invitation["status"] = "cancelled"
                table("current_activity")[userId] = null
            }
            else -> return error(404, "No route for $method reproductions")
        }
        return ok(mapOf("bug_reproduction_invitation" to invitation))
    }

    // A bug report confirmation's execution: POST starts it (the tester's current activity), DELETE cancels it.
    private fun reportConfirmationExecution(userId: String, id: String, method: String): MockResponse {
        @Suppress("UNCHECKED_CAST")
        val confirmation = table("report_confirmations")[id] as MutableMap<String, Any?>? ?: return error(404, "Bug report confirmation not found")
        val execution = mapOf("id" to id, "status" to if (method == "POST") "running" else "cancelled", "time_left" to 1800)
        confirmation["running_bug_report_confirmation_execution"] = execution.takeIf { method == "POST" }
        table("current_activity")[userId] = if (method != "POST") null else mapOf("activity_id" to "a-$id", "subject_id" to id,
            "subject_type" to "BugReportConfirmation", "title" to (confirmation["bug"] as Map<*, *>?)?.get("title"),
            "time_left" to 1800, "total_length" to 1800)
        return ok(mapOf("bug_report_confirmation_execution" to execution))
    }

    private fun login(token: String?): MockResponse {
        val userId = table("login_tokens")[token] as String? ?: return error(401, "Unknown login token")
        val apiToken = UUID.randomUUID().toString()
        sessions[apiToken] = userId
        return ok(userResponse(userId, apiToken))
    }

    private fun userResponse(userId: String, apiToken: String?): Map<String, Any?> {
        val user = table("users")[userId] as Map<*, *>
        return mapOf("meta" to data["meta"], "user" to user + ("api_token" to (apiToken ?: sessions.entries.last { it.value == userId }.key)))
    }

    // The OAuth authorization-code grant: a code (single use) of the seed's oauth_codes gives an access token.
    private fun oauthToken(request: RecordedRequest): MockResponse {
        val body = json.fromJson(request.body.readUtf8()) ?: emptyMap()
        if (body["grant_type"] != "authorization_code") return error(400, "unsupported_grant_type")
        val userId = table("oauth_codes").remove(body["code"] as String?) as String? ?: return error(401, "invalid_grant")
        val accessToken = UUID.randomUUID().toString()
        sessions[accessToken] = userId
        return ok(mapOf("access_token" to accessToken, "token_type" to "Bearer", "expires_in" to "7200", "scope" to "public", "created_at" to Instant.now().epochSecond.toString()))
    }

    // Reads the multipart body: text parts become fields, the file part is stored by its size and name.
    private fun upload(request: RecordedRequest): MockResponse {
        val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "") ?: ""
        if (boundary.isEmpty()) return error(400, "Multipart body expected")
        val parts = request.body.readUtf8().split("--$boundary").drop(1).dropLast(1).associate { part ->
            val (head, body) = part.trim('\r', '\n').split("\r\n\r\n", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            Regex("name=\"([^\"]+)\"").find(head)!!.groupValues[1] to body.removeSuffix("\r\n")
        }
        val file = parts["file"] ?: return error(422, "File missing")
        val attachment = mapOf(
            "id" to UUID.randomUUID().toString(),
            "uuid" to UUID.randomUUID().toString(),
            "file_name" to parts["file_name"],
            "content_type" to parts["mime_type"],
            "file_size" to file.length
        )
        table("attachments")[attachment["id"] as String] = attachment
        return ok(mapOf("attachment" to attachment))
    }

    // Stores the installation's device configuration (a new one, or the one of its id), resolved from the seed's devices,
    // operating system versions and browsers.
    private fun registerDevice(request: RecordedRequest): MockResponse {
        val body = json.fromJson(request.body.readUtf8())?.get("registered_device") as? Map<*, *> ?: return error(400, "registered_device missing")
        val token = body["installation_token"] as? String ?: return error(422, "Installation token missing")
        val config = body["device_configuration"] as? Map<*, *> ?: return error(422, "Device configuration missing")
        val os = data["operating_system"] as Map<*, *>
        val device = table("devices")[config["device_id"]] ?: return error(422, "Unknown device")
        val version = (os["versions"] as List<*>).find { (it as Map<*, *>)["id"] == config["os_version_id"] } ?: return error(422, "Unknown OS version")
        val ids = (config["browsers"] as? List<*>).orEmpty().map { (it as Map<*, *>)["id"] }
        val browsers = (os["browsers"] as List<*>).filter { (it as Map<*, *>)["id"] in ids }
        if (browsers.isEmpty() || browsers.size != ids.size) return error(422, "Browsers invalid")
        val id = (config["id"] as? String)?.takeIf { it in table("registered_devices") } ?: UUID.randomUUID().toString()
        val stored = mapOf("id" to id, "installation_token" to token,
            "device_configuration" to mapOf("id" to id, "device" to device, "operating_system_version" to version, "browsers" to browsers))
        table("registered_devices")[id] = stored
        return ok(mapOf("id" to id, "registered_device" to stored))
    }

    // Stores a badge given to a tester (kept under sent_badges); the badge and the grantee must exist.
    private fun sendBadge(request: RecordedRequest): MockResponse {
        val body = json.fromJson(request.body.readUtf8()) ?: emptyMap()
        val achievement = body["achievement"] as? Map<*, *> ?: return error(400, "achievement missing")
        if (achievement["badge_id"] !in table("badges") || achievement["grantee_id"] !in table("co_testers")) return error(422, "Unknown badge or tester")
        table("sent_badges")[UUID.randomUUID().toString()] = body
        return ok(mapOf("status" to 201))
    }

    private fun invitationLink(userId: String) = (table("referral_activity")[userId] as Map<*, *>?)?.get("invitation_link")

    // The tester's skills and experience: the seed's page with each field's value made of the labels the tester selected.
    @Suppress("UNCHECKED_CAST")
    private fun skillsAndExperience(userId: String): Any? {
        val selections = table("skills_selections").getOrPut(userId) { mutableMapOf<String, Any?>() } as Map<String, List<*>>
        val page = deepCopy(data["skills_and_experience"]) as MutableMap<String, Any?>
        page.values.forEach { section ->
            (section as MutableMap<String, Any?>).forEach { (key, field) ->
                if (field is MutableMap<*, *> && key != "employment_places") (field as MutableMap<String, Any?>)["value"] =
                    skillsFieldValues(userId, key, null)?.get("values").let { it as List<Map<*, *>>? }.orEmpty()
                        .filter { it["key"] in selections[key].orEmpty() }.joinToString(", ") { it["label"] as String }
            }
        }
        (page["work_experience_details"] as MutableMap<String, Any?>?)?.let { work ->
            (work["employment_places"] as MutableMap<String, Any?>)["values"] = table("employment_places")[userId] ?: emptyList<Any?>()
        }
        return page
    }

    // A field's values (type single_select/multi_select), those whose label holds the query, marked as the tester selected them.
    private fun skillsFieldValues(userId: String, field: String, query: String?): Map<String, Any?>? {
        val values = table("skills_fields")[field] as Map<*, *>? ?: return null
        val selected = (table("skills_selections")[userId] as Map<*, *>?)?.get(field) as List<*>?
        return mapOf("type" to values["type"], "values" to (values["values"] as List<*>).map { it as Map<*, *> }
            .filter { query.isNullOrBlank() || (it["label"] as String).contains(query, ignoreCase = true) }
            .map { it + ("selected" to (it["key"] in selected.orEmpty())) })
    }

    // Stores the selection of the field the request names (a list for multi-select fields, one key for the others).
    @Suppress("UNCHECKED_CAST")
    private fun updateSkills(userId: String, request: RecordedRequest): MockResponse {
        val body = json.fromJson(request.body.readUtf8()).orEmpty().filterValues { it != null }
        val (field, value) = body.entries.singleOrNull() ?: return error(422, "Choose one field")
        if (table("skills_fields")[field] == null) return error(422, "Unknown field")
        (table("skills_selections").getOrPut(userId) { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>)[field] =
            value as? List<*> ?: listOf(value)
        return ok(skillsFieldValues(userId, field, null))
    }

    private fun notificationParameters(userId: String) =
        mapOf("meta" to mapOf("academy_link" to data["notifications_academy_link"]), "parameters" to mapOf("groups" to table("notification_parameters")[userId]))

    // Switches the delivery ways named in the request ("email"/"push": enabled and the chosen frequency); an unknown item is refused.
    private fun toggleNotificationItems(userId: String, request: RecordedRequest): MockResponse {
        val changes = ((json.fromJson(request.body.readUtf8())?.get("notifications") as? Map<*, *>)?.get("parameters") as? List<*>).orEmpty()
        val items = (table("notification_parameters")[userId] as List<*>? ?: emptyList<Any?>())
            .flatMap { (it as Map<*, *>)["notifications"] as List<*> }.associateBy { (it as Map<*, *>)["name"] }
        for (change in changes.map { it as Map<*, *> }) {
            val item = items[change["name"]] as? Map<*, *> ?: return error(422, "Unknown notification")
            for (way in (item["delivery_ways"] as List<*>).map { @Suppress("UNCHECKED_CAST") (it as MutableMap<String, Any?>) }) {
                val setting = change[way["name"]] as? Map<*, *> ?: continue
                way["enabled"] = setting["enabled"] == true
                (way["frequencies"] as List<*>?)?.forEach { @Suppress("UNCHECKED_CAST") (it as MutableMap<String, Any?>)["enabled"] = it["name"] == setting["frequency"] }
            }
        }
        return ok(notificationParameters(userId))
    }

    // Pauses the push notifications for the given seconds (0 resumes them); a negative period is refused.
    private fun pauseNotifications(userId: String, request: RecordedRequest): MockResponse {
        val schedule = ((json.fromJson(request.body.readUtf8())?.get("notifications") as? Map<*, *>)?.get("schedule") as? List<*>).orEmpty()
        val seconds = ((schedule.firstOrNull() as? Map<*, *>)?.get("paused_for") as? Number)?.toLong() ?: return error(422, "Choose a period")
        if (seconds < 0) return error(422, "Choose a period")
        table("notification_schedules")[userId] = mapOf("push" to if (seconds > 0)
            mapOf("resumes_in" to seconds, "paused_for" to "Paused for $seconds seconds", "description" to "Push notifications are paused")
        else mapOf("resumes_in" to 0, "paused_for" to "", "description" to "Push notifications are on"))
        return ok(mapOf("schedule" to table("notification_schedules")[userId]))
    }

    /** What the stand-in holds under a name of its seed (read by tests to check what was stored). */
    @Suppress("UNCHECKED_CAST")
    fun table(name: String) = data.getOrPut(name) { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>

    @Suppress("UNCHECKED_CAST")
    private fun comments(bugId: String) =
        table("bug_comments").getOrPut(bugId) { mutableListOf<Any?>() } as MutableList<Any?>

    private fun ok(body: Any?) = MockResponse().setResponseCode(200).setBody(anyJson.toJson(body))

    private fun error(code: Int, message: String) = MockResponse().setResponseCode(code).setBody(json.toJson(mapOf("error" to message)))

    private fun deepCopy(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(mutableMapOf()) { (k, v) -> k as String to deepCopy(v) }
        is List<*> -> value.mapTo(mutableListOf()) { deepCopy(it) }
        else -> value
    }
}
