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
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.IdentityHashMap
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
    val requests: MutableList<RecordedRequest> = java.util.concurrent.CopyOnWriteArrayList()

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
            method == "POST" && path == listOf("pusher", "auth") -> pusherAuth(request, userId)
            method == "GET" && path == listOf("me", "permissions") -> ok(mapOf("tester_permission" to table("me_permissions")[userId]))
            // Personal settings and languages
            path.size >= 2 && path[0] == "me" && path[1] in listOf("personal_details", "languages") -> personalData(userId, path, method, request)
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
            // Push: the tester's device token for push messages, kept under device_tokens
            method == "POST" && path == listOf("me", "device_tokens") -> {
                val token = (json.fromJson(request.body.readUtf8())?.get("token") as? String)
                    ?.takeIf { it.isNotBlank() } ?: return error(422, "Token can't be blank")
                table("device_tokens")[userId] = token
                ok(emptyMap<String, Any>())
            }
            // In-app review: whether to ask the tester to rate the app; an answer is kept and stops the asking
            method == "GET" && path == listOf("me", "app_review") ->
                ok(mapOf("info" to mapOf("ask_to_rate" to (table("app_reviews")[userId] as? Map<*, *>)?.get("ask_to_rate"))))
            method == "POST" && path == listOf("me", "app_review") -> {
                val answer = ((json.fromJson(request.body.readUtf8())?.get("app_rate_request") as? Map<*, *>)?.get("answer_option") as? String)
                    ?.takeIf { it in listOf("accepted", "delayed", "rejected") } ?: return error(422, "Unknown answer option")
                table("app_reviews")[userId] = mapOf("ask_to_rate" to false, "answer_option" to answer)
                ok(emptyMap<String, Any>())
            }
            method == "GET" && path.size == 3 && path[0] == "test_cycles" && path[2] == "bugs" -> cycleBugs(userId, path[1], url)
            method == "GET" && path.size == 2 && path[0] == "bugs" ->
                table("bugs")[path[1]]?.let { ok(mapOf("bug" to it)) } ?: error(404, "Bug not found")
            method == "GET" && path.size == 3 && path[0] == "bugs" && path[2] == "comments" ->
                ok(mapOf("bug_comments" to comments(path[1])))
            method == "POST" && path.size == 3 && path[0] == "bugs" && path[2] == "comments" -> {
                if (path[1] !in table("bugs")) return error(404, "Bug not found")
                val comment = (json.fromJson(request.body.readUtf8())?.get("bug_comment") as? Map<*, *>)
                    ?.takeIf { !(it["body"] as? String).isNullOrBlank() } ?: return error(422, "Comment can't be blank")
                val stored = comment + mapOf("id" to comments(path[1]).size + 1, "author" to table("users")[userId], "created_at" to now())
                comments(path[1]) += stored
                ok(mapOf("bug_comment" to stored))
            }
            method == "POST" && path.size == 3 && path[0] == "bugs" && path[2] == "disputes" -> disputeBug(path[1], request)
            // Me tab
            method == "GET" && path == listOf("me", "level") ->
                table("tester_levels")[userId]?.let { ok(it) } ?: error(404, "No level for this tester")
            method == "GET" && path == listOf("me", "billing") ->
                table("billing")[userId]?.let { ok(mapOf("billing_info" to it)) } ?: error(404, "No billing for this tester")
            path.firstOrNull() == "me" && path.getOrNull(1) == "profile" -> profile(userId, path, method, request)
            // Learn tab
            method == "GET" && path == listOf("me", "learn_progress") ->
                table("learn_progress")[userId]?.let { ok(it) } ?: error(404, "No learn progress for this tester")
            method == "GET" && path == listOf("courses") -> ok(mapOf("meta" to data["meta"], "courses" to data["courses"]))
            method == "GET" && path.size == 2 && path[0] == "course_pages" ->
                coursePage(userId, path[1])?.let { ok(mapOf("meta" to it["meta"], "course_page" to it)) } ?: error(404, "Course page not found")
            method == "POST" && path.size == 3 && path[0] == "course_pages" && path[2] == "interactions" -> answerCoursePage(userId, path[1], request)
            method == "GET" && path.size == 3 && path[0] == "courses" && path[2] == "summary" -> courseSummary(userId, path[1])
            method == "POST" && path == listOf("onboarding_tasks") -> submitCourseTask(userId, request)
            // The bug task page's AI suggestions (a task page whose seed `meta` allows them; table `course_prompt_inputs`)
            method == "POST" && path == listOf("course_prompt_inputs") -> submitCoursePrompt(request)
            method == "GET" && path.size == 3 && path[0] == "course_prompt_inputs" && path[2] == "suggestions" ->
                table("course_prompt_inputs")[path[1]]?.let { ok(mapOf("prompt_input" to it)) } ?: error(404, "Prompt input not found")
            method == "POST" && path.size == 3 && path[0] == "course_prompt_inputs" && path[2] == "reactions" -> {
                @Suppress("UNCHECKED_CAST")
                val input = table("course_prompt_inputs")[path[1]] as MutableMap<String, Any?>? ?: return error(404, "Prompt input not found")
                input["reaction"] = json.fromJson(request.body.readUtf8())?.get("action")
                ok(emptyMap<String, Any>())
            }
            method == "POST" && path.size == 3 && path[0] == "courses" && path[2] == "restart" -> {
                val course = course(path[1]) ?: return error(404, "Course not found")
                coursePages(path[1]).forEach { answers(userId).remove(it["id"]) }
                ok(mapOf("course" to course))
            }
            // Settings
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
            method == "POST" && path == listOf("me", "employment_places") -> addEmployment(userId, request)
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
            // Dashboard: the history page's time filters and its activity counts over one of them
            method == "GET" && path == listOf("me", "activities", "filters") -> ok(mapOf("filters" to data["activity_filters"]))
            method == "GET" && path == listOf("me", "activities") ->
                (table("activity_summary")[url.queryParameter("time")] as List<*>?)?.let { ok(mapOf("activities" to it)) }
                    ?: error(404, "Unknown time filter")
            method == "GET" && path.size == 3 && path[0] == "me" && path[1] == "activities" -> {
                val activities = table("activities")[path[2]] as List<*>? ?: return error(404, "Unknown activity type")
                ok(mapOf("data" to activities, "meta" to mapOf("count" to activities.size)))
            }
            method == "GET" && path == listOf("me", "current_activity") ->
                ok(mapOf("current_activity" to clocked(table("current_activity")[userId])))
            path.size == 3 && path[0] == "bugs" && path[2] == "fix_confirmation" && method == "GET" ->
                table("bug_fix_confirmations")[path[1]]?.let { ok(mapOf("bug_fix_confirmation" to it)) }
                    ?: error(404, "Bug fix confirmation not found")
            path.size == 3 && path[0] == "bugs" && path[2] == "fix_confirmation_execution" ->
                bugFixConfirmationExecution(userId, path[1], method, request)
            // Bug reproduce request: what a bug asks of a reproduction (its id in the place of the
            // reproduction's) and the tester's reproduction of it
            method == "GET" && path.size == 3 && path[0] == "reproductions" && path[2] == "devices" ->
                table("bugs")[path[1]]?.let { ok(mapOf("reproduction_requirement" to mapOf("bug" to it,
                    "device_configurations" to table("bug_reproduction_devices")[path[1]]))) } ?: error(404, "Bug not found")
            method == "POST" && path.size == 3 && path[0] == "reproductions" && path[2] == "reproduce" ->
                reproduceBug(userId, path[1], request)
            // A reproduction's report: the bug's id in the path, as the reproduction screen sends it
            method == "POST" && path.size == 3 && path[0] == "reproductions" && path[2] == "report" -> reportReproduction(userId, path[1], request)
            // A reproduction's execution: the tester's own (ownReproduction)
            method == "GET" && path.size == 2 && path[0] == "bug_reproductions" ->
                ownReproduction(userId, path[1])?.let { ok(mapOf("reproduction" to it)) } ?: error(404, "Reproduction not found")
            path.size >= 2 && path[0] == "reproductions" -> reproduction(userId, path, method)
            method == "GET" && path.size == 3 && path[0] == "bugs" && path[2] == "report_confirmation" ->
                table("report_confirmations")[path[1]]?.let { ok(mapOf("bug_report_confirmation" to it)) }
                    ?: error(404, "Bug report confirmation not found")
            method == "PUT" && path.size == 3 && path[0] == "bugs" && path[2] == "report_confirmation" ->
                submitReportConfirmation(userId, path[1], request)
            method in listOf("POST", "DELETE") && path.size == 3 && path[0] == "bugs" && path[2] == "report_confirmation_execution" ->
                reportConfirmationExecution(userId, path[1], method)
            // Dashboard: the tester's campaigns (ids of the seed's campaigns) and bugs with unread comments
            method == "GET" && path == listOf("me", "campaigns") ->
                ok(mapOf("campaigns" to (table("tester_campaigns")[userId] as List<*>?).orEmpty().map { table("campaigns")[it] }))
            method == "GET" && path == listOf("me", "bugs_with_new_comments") ->
                ok(mapOf("bugs" to (table("bugs_with_new_comments")[userId] as List<*>?).orEmpty()))
            // Bug reporting
            method == "GET" && path.size == 2 && path[0] == "test_cycles" && path[1] in table("test_cycles") ->
                ok(mapOf("test_cycle" to table("test_cycles")[path[1]]))
            method == "GET" && path.size == 3 && path[0] == "test_cycles" && path[2] == "bug_types" ->
                table("bug_types")[path[1]]?.let { ok(it) } ?: error(404, "Test cycle not found")
            method == "GET" && path.size == 3 && path[0] == "test_cycles" && path[2] == "similar_bugs" -> {
                // the cycle's bugs (test_cycle_bugs, else all bugs) sharing a word with the description; all of them
                // without one (the known bugs tab)
                val description = url.queryParameter("description")
                val words = description.orEmpty().lowercase().split(' ').filter { it.length > 2 }
                val bugs = ((table("test_cycle_bugs")[path[1]] as List<*>?) ?: table("bugs").values)
                    .filter { bug -> description == null || words.any { ((bug as Map<*, *>)["title"] as String).lowercase().contains(it) } }
                ok(mapOf("bugs" to bugs, "meta" to mapOf("count" to bugs.size)))
            }
            method in listOf("POST", "PATCH") && path.size == 2 && path[0] == "bugs" -> saveBug(userId, path[1], method, request)
            method == "GET" && path.size == 3 && path[0] == "bugs" && path[2] == "permissions" ->
                table("bugs")[path[1]]?.let { ok(mapOf("bug_permission" to bugPermission(userId, it as Map<*, *>))) } ?: error(404, "Bug not found")
            method == "GET" && path.size == 3 && path[0] == "bugs" && path[2] == "suggestions" ->
                ok(mapOf("improvement_suggestions" to table("bug_suggestions")[path[1]].orEmptyList()))
            // Improvement suggestions: the fields one may suggest on, and the tester's suggestion (PATCH names the suggestion)
            method == "GET" && path.size == 3 && path[0] == "bugs" && path[2] == "suggestion_fields" ->
                ok(mapOf("improvement_suggestion_fields" to suggestionFields.map { (key, label) -> mapOf("key" to key, "label" to label) }))
            method in listOf("POST", "PATCH") && path.size == 3 && path[0] == "bugs" && path[2] == "suggestions" ->
                saveSuggestion(userId, path[1], method, request)
            // Custom report: the test cycle's report fields, and a report for a chosen feature and report type
            method == "GET" && path.size == 3 && path[0] == "bugs" && path[2] == "custom_report_fields" ->
                table("custom_report_fields")[path[1]]?.let { ok(it) } ?: error(404, "Test cycle not found")
            method == "POST" && path.size == 3 && path[0] == "bugs" && path[2] == "custom_reports" -> createCustomReport(path[1], request)
            method == "GET" && path == listOf("me", "invitations") -> {
                val pending = invitations(userId).filter { (it as Map<*, *>)["status"] == "pending" }
                // meta.course: the academy's onboarding course (seed courses), which the dashboard's empty state offers
                ok(mapOf("tester_invitations" to pending, "meta" to mapOf("count" to pending.size, "permissions" to mapOf("can_access_invitations_list" to true),
                    "course" to (data["courses"] as List<*>).firstOrNull { (it as Map<*, *>)["onboarding"] == true })))
            }
            method == "GET" && path == listOf("invitations", "reject_reasons") -> ok(data["reject_reasons"])
            method == "GET" && path == listOf("invitations", "quit_reasons") -> ok(data["quit_reasons"])
            path.size == 4 && path[0] == "me" && path[1] == "invitations" -> testerInvitation(userId, path[2], path[3], method, request)
            method == "GET" && path == listOf("me", "opportunities") -> ok(mapOf("opportunity_invitations" to opportunities(userId)))
            method == "DELETE" && path.size == 3 && path[0] == "me" && path[1] == "opportunities" ->
                if (opportunities(userId).removeIf { (it as Map<*, *>)["id"] == path[2] }) ok(mapOf("status" to 200)) else error(404, "Opportunity not found")
            method == "POST" && path == listOf("jobs", "search") -> searchJobs(userId, request)
            method == "GET" && path == listOf("jobs", "filters") -> ok(mapOf("filter" to data["job_filters"]))
            // Single task: a custom task of the single jobs (seed single_tasks), its actions and a blocked execution
            path.size in listOf(2, 4) && path[0] == "single_tasks" -> singleTask(userId, path, method, url.pathSegments.last())
            // Test cycle: an invitation's details (by invitation id), its test cycle and permissions, the cycle's
            // sessions and feedback form
            method == "GET" && path.size == 3 && path[0] == "test_cycles" && path[2] == "invitation" ->
                invitations(userId).find { it["id"] == path[1] }?.let { ok(mapOf("tester_invitation" to inLanguage(it, url.queryParameter("code")))) }
                    ?: error(404, "Invitation not found")
            // the access terms accepted: the invitation (by id) gets its access, which opens its cycle's access data to the overview
            method == "POST" && path.size == 4 && path[0] == "test_cycles" && path[2] == "invitation" && path[3] == "access" ->
                invitations(userId).find { it["id"] == path[1] }?.let { invitation ->
                    val access = invitation.getOrPut("tester_invitation_access") { mapOf("id" to invitations(userId).count { it["tester_invitation_access"] != null } + 1) }
                    ok(mapOf("tester_invitation_access" to access))
                } ?: error(404, "Invitation not found")
            method == "GET" && path.size == 2 && path[0] == "test_cycles" ->
                cycle(userId, path[1])?.let { ok(mapOf("test_cycle" to it)) } ?: error(404, "Test cycle not found")
            method == "GET" && path.size == 3 && path[0] == "test_cycles" && path[2] == "permissions" ->
                table("test_permissions")[path[1]]?.let { ok(mapOf("test_permission" to it)) } ?: error(404, "No permissions for this test cycle")
            path.size >= 3 && path[0] == "test_cycles" && path[2] == "feedback" -> testFeedback(path[1], path.drop(3), method, request)
            // a feedback card swiped away: the tester's action is taken, the cycle shows the card no more
            method == "POST" && path.size == 3 && path[0] == "test_cycles" && path[2] == "tester_actions" -> {
                cycle(userId, path[1])?.remove("feedback_card")
                ok(mapOf("status" to 200))
            }
            method == "GET" && path == listOf("test_sessions") -> {
                val cycles = url.queryParameterValues("test_cycle_ids")
                ok(mapOf("test_sessions" to table("test_sessions").values.filter { (it as Map<*, *>)["test_cycle_id"] in cycles }))
            }
            // User stories: a story version with the tester's execution, and the execution's cancel and submit
            method == "GET" && path.size == 2 && path[0] == "user_story_executions" ->
                table("user_story_versions")[path[1]]?.let { clocked((it as Map<*, *>)["user_story_version_execution"]); ok(mapOf("user_story_version" to it)) }
                    ?: error(404, "User story not found")
            method in listOf("PATCH", "DELETE") && path.size == 2 && path[0] == "user_story_executions" -> userStoryExecution(path[1], method, request)
            // Session sheets: the cycle's running session, start, finish and extension
            path[0] == "test_sessions" || path.size >= 3 && path[0] == "test_cycles" && path[2] == "session" -> testSession(userId, path, method, request)
            // Test cases: a feature's test cases (by feature id), their executions step by step
            method == "GET" && path.size == 3 && path[0] == "test_cycles" && path[2] == "feature" ->
                table("test_features")[path[1]]?.let { ok(mapOf("test_feature" to it)) } ?: error(404, "Feature not found")
            method == "POST" && path.size == 3 && path[0] == "test_cases" && path[2] == "executions" -> startTestCase(userId, path[1])
            path.size >= 2 && path[0] in listOf("test_case_executions", "test_case_step_executions") -> testCaseExecution(userId, path, method, request)
            method == "POST" && path.size == 2 && path[0] == "test_case_bugs" -> saveTestCaseBug(userId, path[1], request)
            // Test cycle lists: the cycle's bug filter options, the tester's reproductions in the cycle, the
            // cycle's team ranking (by the test cycle id) as the tester sees it
            method == "GET" && path.size == 3 && path[0] == "test_cycles" && path[2] == "bug_filters" ->
                ok(mapOf("filter" to table("bug_filters")[path[1]]))
            method == "GET" && path.size == 3 && path[0] == "test_cycles" && path[2] == "my_reproductions" ->
                ok(mapOf("data" to ((table("my_reproductions")[userId] as Map<*, *>?)?.get(path[1])).orEmptyList()))
            method == "GET" && path.size == 3 && path[0] == "test_teams" && path[2] == "rankings" ->
                (table("test_teams")[path[1]] as Map<*, *>?)?.let { ok(mapOf("team" to it + ("current_tester_id" to userId))) } ?: error(404, "Team not found")
            // Feature details: the tester confirms having read a feature of the test cycle (by the cycle id)
            method == "POST" && path.size == 3 && path[0] == "test_cycles" && path[2] == "read_confirmation" -> readConfirmation(path[1], request)
            // Test cycle chat: messages (by the test cycle id), announcements, sending, likes
            path.size == 3 && (path[0] == "chats" || path[0] == "chat_messages") -> chat(userId, path, method, url, request)
            else -> error(404, "No route for $method ${url.encodedPath}")
        }
    }

    // A test cycle's chat (seed `chat_messages`: the messages by test cycle id, newest first, each with its likes):
    // GET chats/{id}/messages (`before` a time in seconds, `count` of them), GET chats/{id}/announcements, POST
    // chats/{id}/messages (a body required; the tester is its author), GET chats/{message id}/likes, POST/DELETE
    // chat_messages/{id}/like (the tester's like), GET chats/{id}/recipients (seed `chat_recipients`, the mention tags).
    // Messages are answered as the asking tester sees them.
    @Suppress("UNCHECKED_CAST")
    private fun chat(userId: String, path: List<String>, method: String, url: okhttp3.HttpUrl, request: RecordedRequest): MockResponse {
        val all = table("chat_messages").values.flatMap { it as List<MutableMap<String, Any?>> }
        fun seen(m: Map<String, Any?>): Map<String, Any?> {
            val likes = (m["likes"] as List<*>? ?: emptyList<Any?>()).map { it as Map<*, *> }
            return m - "likes" + mapOf("likes_count" to likes.size, "liked_by_current_tester" to likes.any { (it["liker"] as Map<*, *>)["id"] == userId },
                "belongs_to_current_tester" to ((m["author"] as Map<*, *>?)?.get("id") == userId))
        }
        val (kind, id, what) = path
        if (kind == "chat_messages") {
            val message = all.firstOrNull { it["id"] == id }?.takeIf { what == "like" } ?: return error(404, "Message not found")
            val likes = (message["likes"] as List<Map<*, *>>? ?: emptyList()).filter { (it["liker"] as Map<*, *>)["id"] != userId }
            val user = table("users")[userId] as Map<*, *>
            message["likes"] = if (method == "POST") likes + mapOf("id" to "like-$id-$userId",
                "liker" to mapOf("id" to userId, "name" to user["display_name"], "avatar_url" to "", "type" to "tester")) else likes
            return ok(mapOf("chat_message" to seen(message)))
        }
        val messages = table("chat_messages").getOrPut(id) { mutableListOf<Any?>() } as MutableList<MutableMap<String, Any?>>
        return when {
            method == "GET" && what == "messages" -> {
                val before = url.queryParameter("before")?.toLong() ?: Long.MAX_VALUE
                val page = messages.filter { (it["timestamp"] as Number).toLong() < before }.take(url.queryParameter("count")?.toInt() ?: 25)
                ok(mapOf("chat_messages" to page.map(::seen), "meta" to mapOf("unread_count" to 0,
                    "announcements_count" to messages.count { it["has_announcement"] == true })))
            }
            method == "GET" && what == "announcements" -> ok(mapOf("chat_messages" to messages.filter { it["has_announcement"] == true }.map(::seen)))
            method == "GET" && what == "recipients" -> ok(mapOf("recipients" to table("chat_recipients")[id].orEmptyList()))
            method == "GET" && what == "likes" -> all.firstOrNull { it["id"] == id }?.let { ok(mapOf("likes" to it["likes"].orEmptyList())) }
                ?: error(404, "Message not found")
            method == "POST" && what == "messages" -> {
                val body = ((json.fromJson(request.body.readUtf8())?.get("chat_message") as? Map<*, *>)?.get("body") as? String)
                    ?.takeIf { it.isNotBlank() } ?: return error(422, "Message can't be blank")
                val user = table("users")[userId] as Map<*, *>
                val message = mutableMapOf<String, Any?>("id" to "m${all.size + 1}", "body" to body, "timestamp" to Instant.now().epochSecond,
                    "author" to mapOf("id" to userId, "name" to user["display_name"], "avatar_url" to ""), "likes" to emptyList<Any?>())
                messages.add(0, message)
                ok(mapOf("chat_message" to seen(message)))
            }
            else -> error(404, "No route for $method chat $what")
        }
    }

    // A user story execution (by its id, within the seed's user_story_versions): DELETE cancels it, PATCH submits the
    // tester's result (a status and a comment required); both answer with the execution.
    private fun userStoryExecution(id: String, method: String, request: RecordedRequest): MockResponse {
        val version = table("user_story_versions").values.map { it as Map<*, *> }
            .find { (it["user_story_version_execution"] as Map<*, *>?)?.get("id") == id } ?: return error(404, "Execution not found")
        @Suppress("UNCHECKED_CAST")
        val execution = version["user_story_version_execution"] as MutableMap<String, Any?>
        if (method == "DELETE") execution["status"] = "cancelled"
        else {
            val result = (json.fromJson(request.body.readUtf8())?.get("user_story_version_execution") as? Map<*, *>).orEmpty()
            if (result["status"] !in listOf("passed", "failed", "blocked") || (result["comment"] as? String).isNullOrBlank())
                return error(422, "Status and comment are required")
            execution.putAll(result.mapKeys { it.key as String })
            execution["bug"] = table("bugs")[result["bug_id"]]
        }
        return ok(mapOf("user_story_version_execution" to execution + mapOf("user_story_version_id" to version["id"])))
    }

    // A read confirmation of a feature (seed test_features, by feature id): the feature is read from then on.
    private fun readConfirmation(testCycleId: String, request: RecordedRequest): MockResponse {
        val featureId = (json.fromJson(request.body.readUtf8())?.get("tester_read_confirmation") as? Map<*, *>)?.get("test_feature_id")
        @Suppress("UNCHECKED_CAST")
        val feature = table("test_features")[featureId] as MutableMap<String, Any?>? ?: return error(404, "Feature not found")
        feature["tester_read_confirmation_present"] = true
        return ok(mapOf("tester_read_confirmation" to mapOf("id" to "rc-$featureId", "test_feature_id" to featureId, "test_cycle_id" to testCycleId)))
    }

    // The tester's session on a test cycle: GET test_cycles/{id}/session reads it (none running: a new one), with the
    // lengths to choose from (seed `session_lengths`); POST test_sessions starts one (a length required), POST
    // test_sessions/finish ends the running one, POST test_sessions/extension adds the seconds given; the running session
    // is the tester's current activity on the cycle's invitation.
    @Suppress("UNCHECKED_CAST")
    private fun testSession(userId: String, path: List<String>, method: String, request: RecordedRequest): MockResponse {
        fun session(cycleId: Any?) = table("test_sessions").values.map { it as MutableMap<String, Any?> }
            .lastOrNull { it["test_cycle_id"] == cycleId && it["status"] == "running" }
        if (method == "GET" && path.size == 3)
            return ok(mapOf("test_session" to (session(path[1]) ?: mapOf("test_cycle_id" to path[1])) + ("available_lengths" to data["session_lengths"])))
        if (method != "POST") return error(405, "Method not allowed")
        val body = (json.fromJson(request.body.readUtf8())?.get("test_session") as? Map<*, *>).orEmpty()
        val running = table("test_sessions").values.map { it as MutableMap<String, Any?> }.lastOrNull { it["status"] == "running" }
        when (path.getOrNull(1)) {
            null -> {
                val length = (body["length"] as? Number)?.toInt() ?: return error(422, "Length is required")
                val id = "s-${UUID.randomUUID()}"
                table("test_sessions")[id] = mutableMapOf("id" to id, "test_cycle_id" to body["test_cycle_id"], "status" to "running",
                    "length" to length, "annotations" to body["annotations"], "device_configurations" to body["device_configurations"])
                val invitation = (table("tester_invitations")[userId] as List<*>?).orEmpty().map { it as Map<*, *> }
                    .firstOrNull { (it["test_cycle"] as Map<*, *>)["id"] == body["test_cycle_id"] }
                table("current_activity")[userId] = startClock(mapOf("activity_id" to "a-$id", "subject_id" to invitation?.get("id"),
                    "test_cycle_id" to body["test_cycle_id"], "subject_type" to "TesterInvitation", "time_left" to length, "total_length" to length))
                return ok(mapOf("test_session" to table("test_sessions")[id]))
            }
            "finish" -> running?.apply {
                putAll(mapOf("status" to "finished", "annotations" to body["annotations"], "attachments" to body["attachments"]))
                table("current_activity")[userId] = null
            }
            "extension" -> session(body["test_cycle_id"])?.apply {
                val added = (body["length"] as? Number)?.toInt() ?: 0
                this["length"] = ((this["length"] as? Number)?.toInt() ?: 0) + added
                (table("current_activity")[userId] as Map<String, Any?>?)?.takeIf { it["test_cycle_id"] == body["test_cycle_id"] }?.let { activity ->
                    table("current_activity")[userId] = startClock(activity + mapOf("time_left" to timeLeftNow(activity) + added,
                        "total_length" to (activity["total_length"] as Number).toInt() + added))
                }
            }
            else -> return error(404, "No route for test_sessions/${path[1]}")
        }?.let { return ok(mapOf("test_session" to it)) }
        return error(404, "No running session")
    }

    // A bug of a test case's step (by the test cycle id): stored with the bugs, its title required.
    private fun saveTestCaseBug(userId: String, testCycleId: String, request: RecordedRequest): MockResponse {
        val bug = json.fromJson(request.body.readUtf8())?.get("bug") as? Map<*, *> ?: return error(400, "bug missing")
        if ((bug["title"] as? String).isNullOrBlank()) return error(422, "Title can't be blank")
        val stored = mutableMapOf<String, Any?>("id" to "b${table("bugs").size + 1}", "test_cycle_id" to testCycleId, "author_id" to userId,
            "test_case_step_id" to bug["test_case_step_id"], "title" to bug["title"], "actual_result" to bug["actual_result"],
            "expected_result" to bug["expected_result"], "severity" to "low", "status" to mapOf("key" to "new", "name" to "New"),
            "created_at" to now())
        table("bugs")[stored["id"] as String] = stored
        return ok(mapOf("bug" to stored))
    }

    // A test case's execution: starting one makes it the tester's current activity (one at a time; starting the running
    // one again answers it); it runs while "reserved" and is "completed" once its last step is executed.
    @Suppress("UNCHECKED_CAST")
    private fun startTestCase(userId: String, testCaseId: String): MockResponse {
        val testCase = table("test_cases")[testCaseId] as Map<String, Any?>? ?: return error(404, "Test case not found")
        val executions = table("test_case_executions")
        val running = executions.values.map { it as MutableMap<String, Any?> }.firstOrNull { it["user_id"] == userId && it["status"] == "reserved" }
        if (running != null && (running["test_case"] as Map<*, *>)["id"] != testCaseId) return error(422, "Another test case is running")
        val execution = running ?: startClock(mutableMapOf<String, Any?>(
            "id" to "tce${executions.size + 1}", "user_id" to userId, "status" to "reserved", "time_left" to 1800, "total_length" to 1800,
            "test_case_steps_count" to (testCase["test_case_steps"] as List<*>).size, "test_case" to testCase,
            "current_test_case_step" to (testCase["test_case_steps"] as List<*>).first(), "has_failed_step" to false
        )).also { executions[it["id"] as String] = it }
        setTestCaseStatus(testCaseId, "running")
        table("current_activity")[userId] = startClock(mapOf("activity_id" to execution["id"], "subject_id" to testCase["tester_invitation_id"],
            "test_cycle_id" to testCase["test_cycle_id"], "subject_type" to "TestCase", "title" to testCase["title"],
            "time_left" to timeLeftNow(execution), "total_length" to execution["total_length"]))
        return ok(mapOf("test_case_execution" to asSeen(execution)))
    }

    // A test case execution as its tester sees it: with the time it has left now, without its owner.
    private fun asSeen(execution: Map<String, Any?>) = (ticking(execution) as Map<*, *>).filterKeys { it != "user_id" }

    private fun setTestCaseStatus(testCaseId: String, status: String) = table("test_features").values.forEach { feature ->
        @Suppress("UNCHECKED_CAST")
        (((feature as Map<*, *>)["test_cases"] as List<*>).map { it as MutableMap<String, Any?> }).filter { it["id"] == testCaseId }.forEach { it["status"] = mapOf("name" to status) }
    }

    // GET test_case_executions/{id}, GET …/steps/{step}[/with_execution] (a step's execution lists the tester's reproductions
    // on the step), POST …/step_executions (a step's result: its status
    // must be given; the next step becomes the current one, after the last the execution is completed), PATCH
    // test_case_step_executions/{id} (a step's result changed).
    @Suppress("UNCHECKED_CAST")
    private fun testCaseExecution(userId: String, path: List<String>, method: String, request: RecordedRequest): MockResponse {
        val stepExecutions = table("test_case_step_executions")
        val execution = if (path[0] == "test_case_executions") table("test_case_executions")[path[1]] as MutableMap<String, Any?>?
            else (stepExecutions[path[1]] as Map<*, *>?)?.let { table("test_case_executions")[it["execution_id"]] as MutableMap<String, Any?>? }
        if (execution == null || execution["user_id"] != userId) return error(404, "Test case execution not found")
        val steps = ((execution["test_case"] as Map<*, *>)["test_case_steps"] as List<*>).map { it as Map<*, *> }
        val shown = asSeen(execution)
        fun stepExecution(stepId: Any?) = stepExecutions.values.map { it as Map<*, *> }
            .lastOrNull { it["execution_id"] == execution["id"] && it["test_case_step_id"] == stepId }
        fun withExecution(stepId: String): MockResponse {
            val index = steps.indexOfFirst { it["id"] == stepId }.takeIf { it >= 0 } ?: return error(404, "Step not found")
            return ok(mapOf("test_case_step" to steps[index] + mapOf("time_left" to shown["time_left"], "total_length" to execution["total_length"],
                "test_case_execution" to shown, "test_case_step_execution" to stepExecution(stepId)?.let { it + ("test_case_execution" to shown) + ("bug_reproductions" to
                    table("test_case_reproductions").values.filter { (it as Map<*, *>)["tester_id"] == userId && it["test_case_step_id"] == stepId }) },
                "previous_test_case_step" to steps.getOrNull(index - 1)?.let { mapOf("id" to it["id"]) },
                "next_test_case_step" to steps.getOrNull(index + 1)?.let { mapOf("id" to it["id"]) })))
        }
        if (method == "GET" && path.size == 2) return ok(mapOf("test_case_execution" to shown))
        if (method == "GET" && path.size >= 4 && path[2] == "steps") return withExecution(path[3])
        if (method !in listOf("POST", "PATCH")) return error(404, "No route for $method test case execution")
        val sent = json.fromJson(request.body.readUtf8())?.get("test_case_step_execution") as? Map<*, *> ?: emptyMap<Any?, Any?>()
        if ((sent["status"] as? String).isNullOrBlank()) return error(422, "Choose the step's result")
        val stepId = if (method == "POST") sent["test_case_step_id"] else (stepExecutions[path[1]] as Map<*, *>)["test_case_step_id"]
        val id = if (method == "POST") "tcse${stepExecutions.size + 1}" else path[1]
        stepExecutions[id] = mapOf("id" to id, "execution_id" to execution["id"], "test_case_step_id" to stepId,
            "status" to sent["status"], "tester_answer" to sent["tester_answer"])
        if (sent["status"] == "failed") execution["has_failed_step"] = true
        val next = steps.getOrNull(steps.indexOfFirst { it["id"] == stepId } + 1)
        if (next != null) execution["current_test_case_step"] = next
        else {
            execution["status"] = "completed"
            setTestCaseStatus((execution["test_case"] as Map<*, *>)["id"] as String, "completed")
            table("current_activity")[userId] = null
        }
        return ok(mapOf("test_case_step_execution" to stepExecutions[id] as Map<*, *> + ("test_case_execution" to asSeen(execution))))
    }

    // A cycle's bugs (seed test_cycle_bugs) as the bug list asks for them: searched in the title, of the given features and
    // severities, the tester's own (assignee=my), only those available for reproduction, newest or oldest first (order),
    // one page of page_size; meta has the count of all matching bugs and the cycle's languages.
    private fun cycleBugs(userId: String, testCycleId: String, url: okhttp3.HttpUrl): MockResponse {
        val search = url.queryParameter("search").orEmpty()
        val features = url.queryParameterValues("features[]")
        val severities = url.queryParameterValues("severities[]")
        val bugs = (table("test_cycle_bugs")[testCycleId] as List<*>? ?: emptyList<Any?>()).map { it as Map<*, *> }
            .filter { (it["title"] as String).contains(search, ignoreCase = true) }
            .filter { features.isEmpty() || (it["feature"] as Map<*, *>?)?.get("id") in features }
            .filter { severities.isEmpty() || it["severity"] in severities }
            .filter { url.queryParameter("assignee") != "my" || (it["author"] as Map<*, *>?)?.get("id") == userId }
            .filter { url.queryParameter("reproducible") != "true" || it["available_for_reproduction"] == true }
            .let { bugs -> when (url.queryParameter("order")) {
                "newest" -> bugs.sortedByDescending { it["created_at"] as String? }
                "oldest" -> bugs.sortedBy { it["created_at"] as String? }
                else -> bugs
            } }
        val size = url.queryParameter("page_size")?.toInt() ?: bugs.size
        val page = url.queryParameter("page")?.toInt() ?: 1
        val cycle = table("test_cycles")[testCycleId] as Map<*, *>?
        return ok(mapOf("bugs" to bugs.drop((page - 1) * size).take(size), "meta" to mapOf("count" to bugs.size,
            "available_languages" to cycle?.get("available_languages"), "current_language" to cycle?.get("current_language"))))
    }

    // A test cycle's feedback form: GET …/feedback/fields gives its questions (with the tester's answers once given);
    // POST …/feedback stores the answers, each question that asks for a rating must have one (1-5). GET …/feedback gives
    // the tester's given feedback (none before the POST) with the meta the feedback tab shows while none is given.
    private fun testFeedback(cycleId: String, rest: List<String>, method: String, request: RecordedRequest): MockResponse {
        @Suppress("UNCHECKED_CAST")
        val form = table("test_feedback_forms")[cycleId] as MutableMap<String, Any?>? ?: return error(404, "No feedback for this test cycle")
        val meta = mapOf("feedback_type" to "test_cycle", "info" to emptyList<Any>())
        if (method == "GET" && rest == listOf("fields")) return ok(mapOf("meta" to meta, "feedback" to form))
        if (method == "GET" && rest.isEmpty()) return ok(mapOf("meta" to mapOf("title" to "Tell us about this test", "description" to form["description"]),
            "feedback" to form.takeIf { it["id"] != null }))
        if (method != "POST" || rest.isNotEmpty()) return error(404, "No route for $method feedback")
        val answers = ((json.fromJson(request.body.readUtf8())?.get("feedback") as? Map<*, *>)?.get("answers") as? List<*>).orEmpty()
            .map { it as Map<*, *> }.associateBy { it["feedback_question_id"] }
        val questions = (form["questions"] as List<*>).map { it as Map<*, *> }
        if (questions.any { it["rating_required"] == true && ((answers[it["id"]]?.get("rating") as? Number)?.toInt() ?: 0) !in 1..5 })
            return error(422, "Rating missing")
        form["id"] = "feedback-$cycleId"
        form["questions"] = questions.map { q -> q + ("answer" to answers[q["id"]]?.let { mapOf("answer" to it["answer"], "rating" to it["rating"]) }) }
        return ok(mapOf("meta" to meta, "feedback" to form))
    }

    // A bug fix confirmation's execution: POST starts it (and makes it the tester's current activity), DELETE
    // cancels it, PUT submits its report; each answers with the execution, which carries the invitation's requirements.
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
        val execution = mapOf("id" to id, "status" to status, "time_left" to 1800, "requirements" to invitation["requirements"])
        invitation["running_bug_fix_confirmation_execution"] = execution.takeIf { status == "running" }?.let(::startClock)
        table("current_activity")[userId] = if (status != "running") null else startClock(mapOf(
            "activity_id" to "a-$id", "subject_id" to id, "subject_type" to "InternalBugFixConfirmation",
            "title" to (invitation["bug"] as Map<*, *>?)?.get("title"), "time_left" to 1800, "total_length" to 1800
        ))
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
                table("current_activity")[userId] = startClock(mapOf("activity_id" to "a-${path[1]}", "subject_id" to path[1],
                    "subject_type" to "FensaTraInvitation", "title" to (invitation["bug"] as Map<*, *>?)?.get("title"),
                    "time_left" to invitation["time_left"], "total_length" to invitation["time_left"]))
            }
            method == "DELETE" && path.drop(2) == listOf("session") -> {
                invitation["status"] = "cancelled"
                table("current_activity")[userId] = null
            }
            else -> return error(404, "No route for $method reproductions")
        }
        return ok(mapOf("bug_reproduction_invitation" to invitation))
    }

    // A tester's own reproduction: one on a test case step (seed test_case_reproductions) or one of those My
    // reproductions lists (seed my_reproductions, by cycle), the latter with its bug from bugs.
    private fun ownReproduction(userId: String, id: String): Map<*, *>? =
        (table("test_case_reproductions")[id] as Map<*, *>?)?.takeIf { it["tester_id"] == userId }
            ?: (table("my_reproductions")[userId] as Map<*, *>?).orEmpty().values.flatMap { it as List<*> }.map { it as Map<*, *> }
                .firstOrNull { it["id"] == id }?.let { it + ("bug" to table("bugs")[(it["bug"] as Map<*, *>)["id"]]) }

    // A bug reproduced (or not) on a device of its requirement, with uploaded attachments: stored under bug_reproductions.
    private fun reproduceBug(userId: String, bugId: String, request: RecordedRequest): MockResponse {
        if (bugId !in table("bugs")) return error(404, "Bug not found")
        val reproduction = json.fromJson(request.body.readUtf8())?.get("reproduction") as? Map<*, *> ?: return error(400, "Reproduction expected")
        if (!fitsDevices(reproduction, table("bug_reproduction_devices")[bugId])) return error(422, "Device or attachments invalid")
        @Suppress("UNCHECKED_CAST")
        (table("bug_reproductions").getOrPut(bugId) { mutableListOf<Any?>() } as MutableList<Any?>) += reproduction + ("tester_id" to userId)
        return ok(emptyMap<String, Any?>())
    }

    // A reproduction's report (by the bug's id): the accepted reproduction of that bug, answered yes or no on a device of its
    // requirements with uploaded attachments; stored under reproduction_reports, the reproduction is submitted, the task ends.
    @Suppress("UNCHECKED_CAST")
    private fun reportReproduction(userId: String, bugId: String, request: RecordedRequest): MockResponse {
        val invitation = table("reproductions").values.map { it as MutableMap<String, Any?> }
            .firstOrNull { it["bug_id"] == bugId && it["status"] == "accepted" } ?: return error(404, "No accepted reproduction of this bug")
        val report = json.fromJson(request.body.readUtf8())?.get("reproduction") as? Map<*, *> ?: return error(400, "Reproduction expected")
        if (report["positive"] !is Boolean || !fitsDevices(report, requiredDevices(invitation))) return error(422, "Device or attachments invalid")
        val stored = report + mapOf("id" to "rep-${invitation["id"]}", "tester_id" to userId)
        table("reproduction_reports")[invitation["id"] as String] = stored
        invitation["status"] = "submitted"
        table("current_activity")[userId] = null
        return ok(mapOf("reproduction" to mapOf("id" to stored["id"], "positive" to report["positive"])))
    }

    // Whether a report names one of [devices] (device configurations) and attachments the stand-in holds (one at least).
    private fun fitsDevices(report: Map<*, *>, devices: Any?): Boolean {
        val deviceId = (report["device_configuration"] as? Map<*, *>)?.get("id")
        val attachments = (report["attachments"] as List<*>?).orEmpty().map { (it as Map<*, *>)["id"] }
        return (devices as List<*>?).orEmpty().any { (it as Map<*, *>)["id"] == deviceId } &&
            attachments.isNotEmpty() && attachments.all { it in table("attachments") }
    }

    private fun requiredDevices(task: Map<*, *>) = (task["requirements"] as Map<*, *>?)?.get("device_configurations")

    // A bug report confirmation's report (PUT, by its running execution's id, which is the confirmation's): a decision
    // (pass/fail/block), a comment, a device of its requirements and uploaded attachments; stored under
    // report_confirmation_reports, the confirmation is submitted and the task ends.
    @Suppress("UNCHECKED_CAST")
    private fun submitReportConfirmation(userId: String, id: String, request: RecordedRequest): MockResponse {
        val confirmation = table("report_confirmations")[id] as MutableMap<String, Any?>? ?: return error(404, "Bug report confirmation not found")
        if ((confirmation["running_bug_report_confirmation_execution"] as Map<*, *>?)?.get("status") != "running") return error(422, "Not running")
        val report = json.fromJson(request.body.readUtf8())?.get("bug_report_confirmation_execution") as? Map<*, *>
            ?: return error(400, "Execution expected")
        if (report["status_event"] !in listOf("pass", "fail", "block") || (report["comment"] as? String).isNullOrBlank() ||
            !fitsDevices(report, requiredDevices(confirmation))) return error(422, "Decision, comment, device or attachments invalid")
        table("report_confirmation_reports")[id] = report + ("tester_id" to userId)
        confirmation["status"] = "submitted"
        confirmation["running_bug_report_confirmation_execution"] = null
        table("current_activity")[userId] = null
        return ok(mapOf("bug_report_confirmation" to confirmation))
    }

    // A bug report confirmation's execution: POST starts it (the tester's current activity), DELETE cancels it.
    private fun reportConfirmationExecution(userId: String, id: String, method: String): MockResponse {
        @Suppress("UNCHECKED_CAST")
        val confirmation = table("report_confirmations")[id] as MutableMap<String, Any?>? ?: return error(404, "Bug report confirmation not found")
        val execution = mapOf("id" to id, "status" to if (method == "POST") "running" else "cancelled", "time_left" to 1800)
        confirmation["running_bug_report_confirmation_execution"] = execution.takeIf { method == "POST" }?.let(::startClock)
        table("current_activity")[userId] = if (method != "POST") null else startClock(mapOf("activity_id" to "a-$id", "subject_id" to id,
            "subject_type" to "BugReportConfirmation", "title" to (confirmation["bug"] as Map<*, *>?)?.get("title"),
            "time_left" to 1800, "total_length" to 1800))
        return ok(mapOf("bug_report_confirmation_execution" to execution))
    }

    // A bug report: POST test cycle id creates one in that cycle (its author is the tester), PATCH bug id updates the
    // author's own bug. The bug needs a title and a bug type of the cycle; answers with the stored bug.
    private fun saveBug(userId: String, id: String, method: String, request: RecordedRequest): MockResponse {
        val bug = json.fromJson(request.body.readUtf8())?.get("bug") as? Map<*, *> ?: return error(400, "bug missing")
        if ((bug["title"] as? String).isNullOrBlank()) return error(422, "Title can't be blank")
        @Suppress("UNCHECKED_CAST")
        val existing = if (method == "PATCH") table("bugs")[id] as MutableMap<String, Any?>? ?: return error(404, "Bug not found") else null
        if (existing != null && existing["author_id"] != userId) return error(403, "Not the author of this bug")
        val cycleId = existing?.get("test_cycle_id") as String? ?: id
        val bugTypes = ((table("bug_types")[cycleId] as Map<*, *>?)?.get("bug_types") as List<*>?) ?: return error(404, "Test cycle not found")
        if (bugTypes.none { (it as Map<*, *>)["name"] == bug["bug_type"] }) return error(422, "Bug type is not valid")
        val stored: MutableMap<String, Any?> = existing ?: mutableMapOf("id" to "b${table("bugs").size + 1}", "test_cycle_id" to cycleId, "author_id" to userId,
            "status" to mapOf("key" to "new", "name" to "New"), "created_at" to now())
        stored.putAll(mapOf("title" to bug["title"], "location" to bug["location"], "severity" to bug["severity"],
            "expected_result" to bug["expected_result"], "actual_result" to bug["actual_result"], "bug_type" to mapOf("key" to bug["bug_type"]),
            "steps" to (bug["bug_steps_attributes"] as List<*>?).orEmpty().map { (it as Map<*, *>)["description"] }))
        table("bugs")[stored["id"] as String] = stored
        return ok(mapOf("bug" to stored))
    }

    // A dispute of a bug (its reason required): kept on the bug as its bug_dispute, which the bug's reads then carry.
    @Suppress("UNCHECKED_CAST")
    private fun disputeBug(bugId: String, request: RecordedRequest): MockResponse {
        val bug = table("bugs")[bugId] as MutableMap<String, Any?>? ?: return error(404, "Bug not found")
        val reason = ((json.fromJson(request.body.readUtf8())?.get("bug_dispute") as? Map<*, *>)?.get("request_message") as? String)
            ?.takeIf { it.isNotBlank() } ?: return error(422, "Reason can't be blank")
        bug["bug_dispute"] = mapOf("id" to table("bugs").values.count { (it as Map<*, *>)["bug_dispute"] != null } + 1, "status" to "pending",
            "created_at" to now(), "request" to mapOf("message" to reason))
        return ok(mapOf("bug_dispute" to bug["bug_dispute"]))
    }

    // What the tester may do with a bug: its author updates it, everyone else may dispute or comment.
    private fun bugPermission(userId: String, bug: Map<*, *>): Map<String, Any?> {
        val own = bug["author_id"] == userId
        return mapOf("update" to mapOf("allowed" to own, "permitted_attributes" to if (own) listOf("title", "expected_result", "actual_result") else null),
            "delete" to mapOf("allowed" to own), "create_comment" to mapOf("allowed" to true), "dispute" to mapOf("allowed" to !own),
            "access_improvement_suggestions" to mapOf("allowed" to true), "create_improvement_suggestion" to mapOf("allowed" to !own),
            "reproduce" to mapOf("allowed" to !own, "allowed_without_test_session" to !own))
    }

    private val suggestionFields = listOf("title" to "Title", "steps_description" to "Steps", "result_description" to "Actual result",
        "expected_result" to "Expected result")

    // A suggestion needs one non-blank comment; POST adds it to the bug's suggestions, PATCH (by the suggestion's id) updates the tester's own.
    @Suppress("UNCHECKED_CAST")
    private fun saveSuggestion(userId: String, id: String, method: String, request: RecordedRequest): MockResponse {
        val comments = ((json.fromJson(request.body.readUtf8())?.get("improvement_suggestion") as? Map<*, *>)?.get("comments") as? Map<*, *>).orEmpty()
        if (comments.values.all { (it as String?).isNullOrBlank() }) return error(422, "The suggestion is empty")
        val commentList = suggestionFields.map { (key, label) -> mapOf("key" to key, "label" to label, "content" to comments[key]) }
        val suggestion: MutableMap<String, Any?> = if (method == "PATCH") {
            table("bug_suggestions").values.flatMap { it as List<MutableMap<String, Any?>> }.find { it["id"] == id && it["author_id"] == userId }
                ?: return error(404, "Suggestion not found")
        } else {
            if (id !in table("bugs")) return error(404, "Bug not found")
            val list = table("bug_suggestions").getOrPut(id) { mutableListOf<Any?>() } as MutableList<Any?>
            mutableMapOf<String, Any?>("id" to "s${table("bug_suggestions").values.sumOf { (it as List<*>).size } + 1}", "bug_id" to id,
                "author_id" to userId, "created_at" to now(), "permissions" to mapOf("update" to mapOf("allowed" to true)))
                .also { list.add(it) }
        }
        suggestion["comments"] = commentList
        return ok(mapOf("improvement_suggestion" to suggestion))
    }

    // The chosen ids must be options of the cycle's fields; the report's link opens the client's report tool.
    private fun createCustomReport(testCycleId: String, request: RecordedRequest): MockResponse {
        val fields = table("custom_report_fields")[testCycleId] as List<*>? ?: return error(404, "Test cycle not found")
        val chosen = json.fromJson(request.body.readUtf8())?.get("custom_report") as? Map<*, *> ?: return error(400, "custom_report missing")
        val valid = fields.map { it as Map<*, *> }.all { field ->
            (field["options"] as List<*>).any { (it as Map<*, *>)["id"] == chosen[field["name"]] }
        }
        if (!valid) return error(422, "Choose a feature and a report type of this test")
        val id = "cr${table("custom_reports").size + 1}"
        val report = mapOf("id" to id, "create_custom_report_url" to "https://reports.example/new?test_cycle_id=$testCycleId&report_id=$id")
        table("custom_reports")[id] = report + chosen.mapKeys { it.key as String }
        return ok(mapOf("bug" to mapOf("custom_report" to report)))
    }

    // The running activities' clocks (current activities and their executions, by identity): the time_left each was
    // given at its start or last extension, or when a planted one was first reported or given another, and when.
    private val clocks = IdentityHashMap<Map<*, *>, Pair<Any?, Instant>>()

    /** Starts [activity]'s clock: its time_left counts down from now. */
    private fun <M : Map<*, *>> startClock(activity: M): M = activity.also { clocks[it] = it["time_left"] to Instant.now() }

    /** Starts the clock of a planted running [activity] (one with a time_left) that has none yet. */
    private fun clocked(activity: Any?) = activity.also { if (it is Map<*, *> && it["time_left"] != null && it !in clocks) startClock(it) }

    /** The seconds [activity] has left now: what it was given less the whole seconds since, never below 0. */
    private fun timeLeftNow(activity: Map<*, *>): Int {
        val (given, at) = clocks[activity]?.takeIf { it.first == activity["time_left"] } ?: clocks.getValue(startClock(activity))
        val seconds = (given as? Number)?.toInt() ?: given.toString().toInt()
        return (seconds - Duration.between(at, Instant.now()).seconds).coerceAtLeast(0).toInt()
    }

    /** [value] as a route reports it now: each running activity in it with the time it has left (in the form it was given). */
    private fun ticking(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associate { (key, item) ->
            key to if (key == "time_left" && value in clocks) timeLeftNow(value).let { if (item is String) it.toString() else it } else ticking(item)
        }
        is List<*> -> value.map(::ticking)
        else -> value
    }

    /** The time [seconds] from now in the seed's form (whole seconds, as the app parses it). */
    private fun now(seconds: Long = 0) = Instant.now().plusSeconds(seconds).truncatedTo(ChronoUnit.SECONDS).toString()

    private fun Any?.orEmptyList() = this as List<*>? ?: emptyList<Any?>()

    @Suppress("UNCHECKED_CAST")
    private fun opportunities(userId: String) = table("opportunity_invitations").getOrPut(userId) { mutableListOf<Any?>() } as MutableList<Any?>

    @Suppress("UNCHECKED_CAST")
    private fun invitations(userId: String) = (table("tester_invitations")[userId] as List<MutableMap<String, Any?>>? ?: emptyList()) +
        // The invitations to test-case cycles, kept apart
        (table("test_case_invitations")[userId] as List<MutableMap<String, Any?>>? ?: emptyList())

    // The test cycle [id] of one of the tester's invitations.
    @Suppress("UNCHECKED_CAST")
    private fun cycle(userId: String, id: String) =
        invitations(userId).map { it["test_cycle"] as MutableMap<String, Any?> }.find { it["id"] == id }

    // The invitation with its test cycle in the language asked for (`code`) where the cycle offers that language.
    private fun inLanguage(invitation: Map<String, Any?>, code: String?): Map<String, Any?> {
        val cycle = invitation["test_cycle"] as Map<*, *>
        val offered = (cycle["available_languages"] as List<*>?).orEmpty().any { (it as Map<*, *>)["code"] == code }
        return if (offered) invitation + ("test_cycle" to cycle + ("current_language" to code)) else invitation
    }

    // A test invitation: GET …/permissions lists the devices it may be accepted on, POST …/acceptance accepts it on one
    // of them, POST …/rejection rejects it with a reason, POST …/quit quits it with a reason; all three answer with the invitation.
    private fun testerInvitation(userId: String, id: String, action: String, method: String, request: RecordedRequest): MockResponse {
        val invitation = invitations(userId).find { it["id"] == id } ?: return error(404, "Invitation not found")
        val devices = table("invitation_permissions")[id] as List<*>? ?: emptyList<Any?>()
        when {
            method == "GET" && action == "permissions" ->
                return ok(mapOf("tester_invitation_permission" to mapOf("can_choose_other_requirements" to mapOf("options" to devices))))
            method == "POST" && action == "acceptance" -> {
                val deviceId = (json.fromJson(request.body.readUtf8())?.get("tester_invitation") as? Map<*, *>)?.get("device_id")
                if (devices.none { (it as Map<*, *>)["id"] == deviceId }) return error(422, "The device is not permitted for this test")
                invitation["status"] = "accepted"
                invitation["tester_invitation_access"] = mapOf("id" to "access-$id")
            }
            method == "POST" && action == "rejection" -> {
                val reason = json.fromJson(request.body.readUtf8())?.get("reject_reason")
                if ((data["reject_reasons"] as List<*>).none { (it as Map<*, *>)["reject_reason"] == reason }) return error(422, "Unknown reject reason")
                invitation["status"] = "rejected"
            }
            method == "POST" && action == "quit" -> {
                val reason = json.fromJson(request.body.readUtf8())?.get("quit_reason")
                if ((data["quit_reasons"] as List<*>).none { (it as Map<*, *>)["quit_reason"] == reason }) return error(422, "Unknown quit reason")
                invitation["status"] = "quit"
            }
            else -> return error(404, "No route for $method invitations")
        }
        return ok(mapOf("tester_invitation" to invitation))
    }

    // The tester's single jobs, of the requested invitation types (all without a filter), oldest or newest first.
    private fun searchJobs(userId: String, request: RecordedRequest): MockResponse {
        val filter = json.fromJson(request.body.readUtf8())?.get("filter") as? Map<*, *>
        val types = (filter?.get("invitation_types") as? List<*>).orEmpty()
        val jobs = (table("single_jobs")[userId] as List<*>? ?: emptyList<Any?>()).map { it as Map<*, *> }
            .filter { types.isEmpty() || it["invitation_type"] in types }
            .sortedBy { it["created_at"] as String }
            .let { if (filter?.get("order") == "desc") it.reversed() else it }
        return ok(mapOf("single_jobs" to jobs, "meta" to mapOf("count" to jobs.size)))
    }

    // A custom single task: GET reads it; POST …/actions/{action} (SingleTaskAction's names) accepts it (a reservation,
    // read-confirmed at once when the task has no precondition), CONFIRMs the precondition read, STARTs the reserved
    // task (an execution, and the tester's current activity) or REJECTs it (the reservation dropped); POST
    // …/statuses/{comment} ends the running execution as blocked with that comment. Each answers with the task.
    private fun singleTask(userId: String, path: List<String>, method: String, last: String): MockResponse {
        @Suppress("UNCHECKED_CAST")
        val task = table("single_tasks")[path[1]] as MutableMap<String, Any?>? ?: return error(404, "Single task not found")
        @Suppress("UNCHECKED_CAST")
        val reservation = task["reservation"] as MutableMap<String, Any?>?
        when {
            method == "GET" && path.size == 2 -> Unit
            method == "POST" && path[2] == "actions" -> when (path[3]) {
                "ACCEPT" -> {
                    task["status"] = mapOf("key" to "accepted", "label" to "Accepted")
                    task["reservation"] = mutableMapOf("id" to "res-${path[1]}", "execute_before" to now(86400),
                        "tester_read_confirmation" to (task["precondition"] == null))
                }
                "CONFIRM" -> reservation?.set("tester_read_confirmation", true) ?: return error(422, "Accept the task first")
                "START" -> {
                    if (reservation?.get("tester_read_confirmation") != true) return error(422, "Accept the task and its precondition first")
                    task["execution"] = startClock(mutableMapOf("id" to "ex-${path[1]}", "status" to mapOf("key" to "pending"), "time_left" to "1800"))
                    table("current_activity")[userId] = startClock(mapOf("activity_id" to "a-${path[1]}", "subject_id" to path[1],
                        "subject_type" to "ExternalCustomTask", "title" to task["title"], "time_left" to 1800, "total_length" to 1800))
                }
                "REJECT" -> {
                    task["status"] = mapOf("key" to "rejected", "label" to "Rejected")
                    task["reservation"] = null
                }
                else -> return error(404, "Unknown single task action")
            }
            method == "POST" && path[2] == "statuses" -> {
                @Suppress("UNCHECKED_CAST")
                val execution = task["execution"] as MutableMap<String, Any?>? ?: return error(422, "The task is not running")
                execution["status"] = mapOf("key" to "blocked", "label" to "Unable to proceed")
                execution["comment"] = last
                table("current_activity")[userId] = null
            }
            else -> return error(404, "No route for $method single_tasks")
        }
        return ok(mapOf("single_task" to task))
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
        // The token request is read as JSON. OAuth 2.0 sends it as a form, and this stub checks no
        // client id, secret or redirect URI.
        val body = json.fromJson(request.body.readUtf8()) ?: emptyMap()
        if (body["grant_type"] != "authorization_code") return error(400, "unsupported_grant_type")
        // An unknown or used code gives 401 here. OAuth 2.0 answers invalid_grant with 400.
        val userId = table("oauth_codes").remove(body["code"] as String?) as String? ?: return error(401, "invalid_grant")
        val accessToken = UUID.randomUUID().toString()
        sessions[accessToken] = userId
        // expires_in and created_at are strings here. OAuth 2.0 gives expires_in as a JSON number.
        return ok(mapOf("access_token" to accessToken, "token_type" to "Bearer", "expires_in" to "7200", "scope" to "public", "created_at" to Instant.now().epochSecond.toString()))
    }

    // Signs a realtime channel subscription for the Pusher stand-in; a tester's own channel only for that tester.
    private fun pusherAuth(request: RecordedRequest, userId: String): MockResponse {
        val form = request.body.readUtf8().split('&').associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val channel = form["channel_name"] ?: return error(400, "channel_name missing")
        if (channel.startsWith("private-tester_") && channel != "private-tester_$userId") return error(403, "Not your channel")
        val channelData = if (channel.startsWith("presence-")) json.toJson(mapOf("user_id" to userId)) else null
        val auth = PusherStandIn.KEY + ":" + PusherStandIn.sign(form["socket_id"]!!, channel, channelData)
        return ok(mapOf("auth" to auth, "channel_data" to channelData).filterValues { it != null })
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

    // The tester's profile form (GET/PATCH me/profile: bio, screen name; POST/DELETE me/profile/avatar). A change is kept
    // also in the tester's `me` entry, which the Me tab shows.
    @Suppress("UNCHECKED_CAST")
    private fun profile(userId: String, path: List<String>, method: String, request: RecordedRequest): MockResponse {
        val profile = table("profiles")[userId] as MutableMap<String, Any?>? ?: return error(404, "Profile not found")
        val avatar = profile["avatar"] as MutableMap<String, Any?>
        when {
            method == "PATCH" && path.size == 2 -> {
                val body = json.fromJson(request.body.readUtf8()).orEmpty()
                (body["bio"] as String?)?.let { (profile["bio"] as MutableMap<String, Any?>)["value"] = it; table("me")[userId]?.let { me -> (me as MutableMap<String, Any?>)["bio"] = it } }
                (body["screenname"] as String?)?.let {
                    if (it.isBlank()) return error(422, "Screen name can't be blank")
                    (profile["screenname"] as MutableMap<String, Any?>)["value"] = it
                    table("me")[userId]?.let { me -> (me as MutableMap<String, Any?>)["screen_name"] = it }
                }
            }
            method == "POST" && path.getOrNull(2) == "avatar" -> { avatar["url"] = "http://127.0.0.1/avatars/$userId.jpg"; avatar["default"] = false }
            method == "DELETE" && path.getOrNull(2) == "avatar" -> { avatar["url"] = ""; avatar["default"] = true; return ok(null) }
            method != "GET" || path.size != 2 -> return error(404, "Not found")
        }
        return ok(mapOf("profile_data" to profile))
    }

    // Stores the installation's device configuration (a new one, or the one of its id), resolved from the seed's devices,
    // operating system versions and browsers. An edit sends the registration's id (as id and as device_id): it keeps
    // that registration's device.
    private fun registerDevice(request: RecordedRequest): MockResponse {
        val body = json.fromJson(request.body.readUtf8())?.get("registered_device") as? Map<*, *> ?: return error(400, "registered_device missing")
        val token = body["installation_token"] as? String ?: return error(422, "Installation token missing")
        val config = body["device_configuration"] as? Map<*, *> ?: return error(422, "Device configuration missing")
        val os = data["operating_system"] as Map<*, *>
        val edited = (table("registered_devices")[config["id"]] as? Map<*, *>)?.get("device_configuration") as? Map<*, *>
        val device = table("devices")[config["device_id"]] ?: edited?.get("device") ?: return error(422, "Unknown device")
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

    // The tester's personal data (seed personal_data): GET/PATCH me/personal_details (gender, hobbies and driving licence
    // take the picked values' labels), GET me/personal_details/{field}/{query} (the field's values whose label holds the
    // query, seed personal_detail_values, marked selected by the stored labels), POST me/languages (an unknown or
    // already added language is refused with 422), DELETE me/languages/{code}.
    @Suppress("UNCHECKED_CAST")
    private fun personalData(userId: String, path: List<String>, method: String, request: RecordedRequest): MockResponse {
        val personal = table("personal_data")[userId] as MutableMap<String, Any?>? ?: return error(404, "No personal data for this tester")
        val details = personal["personal_details"] as MutableMap<String, Any?>
        val languages = (personal["languages_details"] as Map<*, *>)["languages"] as MutableMap<String, Any?>
        val spoken = languages["values"] as MutableList<Any?>
        fun label(field: String, key: Any?) =
            (((data["personal_detail_values"] as Map<*, *>)[field] as Map<*, *>)["values"] as List<Map<*, *>>).firstOrNull { it["key"] == key }?.get("label")
        when {
            path == listOf("me", "personal_details") && method == "PATCH" -> {
                val body = json.fromJson(request.body.readUtf8()).orEmpty()
                body["gender"]?.let { (details["gender"] as MutableMap<String, Any?>)["value"] = label("gender", it) }
                (body["hobbies"] as List<*>?)?.let { keys -> (details["hobbies"] as MutableMap<String, Any?>)["value"] = keys.joinToString(", ") { label("hobbies", it).toString() } }
                body["driving_license"]?.let { (details["driving_license"] as MutableMap<String, Any?>)["value"] = it }
            }
            path.size >= 3 && path[1] == "personal_details" && method == "GET" -> {
                val field = (data["personal_detail_values"] as Map<*, *>)[path[2]] as Map<*, *>? ?: return error(404, "Unknown field")
                val query = path.getOrNull(3).orEmpty()
                val current = ((details[path[2]] as Map<*, *>?)?.get("value") as String?).orEmpty().split(", ")
                val values = (field["values"] as List<Map<*, *>>).filter { (it["label"] as String).contains(query, ignoreCase = true) }
                return ok(mapOf("type" to field["type"], "values" to values.map { it + ("selected" to (it["label"] in current)) }))
            }
            path == listOf("me", "languages") && method == "POST" -> {
                val body = json.fromJson(request.body.readUtf8()).orEmpty()
                val title = label("languages", body["key"]) ?: return error(422, "Unknown language")
                if (spoken.any { (it as Map<*, *>)["id"] == body["key"] }) return error(422, "$title is already on your list")
                spoken += mapOf("id" to body["key"], "title" to title, "caption" to if (body["native"] == true) "Native" else "")
                return ok(emptyMap<String, Any>())
            }
            path.size == 3 && path[1] == "languages" && method == "DELETE" -> {
                if (!spoken.removeAll { (it as Map<*, *>)["id"] == path[2] }) return error(404, "Language not found")
                return ok(emptyMap<String, Any>())
            }
            path != listOf("me", "personal_details") || method != "GET" -> return error(404, "No route for $method ${path.joinToString("/")}")
        }
        return ok(mapOf("personal_data" to personal))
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

    // Adds an employment (the position's key among the employment_places field's values, and the years) to the history.
    @Suppress("UNCHECKED_CAST")
    private fun addEmployment(userId: String, request: RecordedRequest): MockResponse {
        val body = json.fromJson(request.body.readUtf8()).orEmpty()
        val position = skillsFieldValues(userId, "employment_places", null)?.get("values").let { it as List<Map<*, *>>? }.orEmpty()
            .firstOrNull { it["key"] == body["position"] } ?: return error(422, "Unknown position")
        val places = table("employment_places").getOrPut(userId) { mutableListOf<Any?>() } as MutableList<Any?>
        places += mapOf("id" to "e${places.size + 1}", "title" to position["label"], "caption" to "${(body["years_of_experience"] as Number).toInt()} years")
        return ok(skillsAndExperience(userId))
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

    // Academy course: seed `course_pages` name their course and neighbours; the tester's answers are kept per page.
    private fun course(id: Any?) = (data["courses"] as List<*>).map { it as Map<*, *> }.firstOrNull { it["id"] == id }
    private fun coursePages(courseId: Any?) = table("course_pages").values.map { it as Map<*, *> }.filter { it["course_id"] == courseId }
    private fun answers(userId: String) = table("course_answers").getOrPut(userId) { mutableMapOf<String, List<*>>() } as MutableMap<Any?, List<*>>
    private fun pageRef(id: Any?) = (table("course_pages")[id] as Map<*, *>?)?.let { mapOf("id" to id, "page_type" to it["page_type"]) }
    private fun options(page: Map<*, *>, ids: List<*>?) = (page["answer_options"] as List<*>?).orEmpty().filter { (it as Map<*, *>)["id"] in ids.orEmpty() }

    private fun coursePage(userId: String, id: String): Map<*, *>? {
        val page = table("course_pages")[id] as Map<*, *>? ?: return null
        return page + mapOf("course" to course(page["course_id"]), "previous_course_page" to pageRef(page["previous_course_page_id"]),
            "next_course_page" to pageRef(page["next_course_page_id"]),
            "course_page_interaction" to mapOf("id" to id, "selected_answer_options" to options(page, answers(userId)[id])))
    }

    private fun answerCoursePage(userId: String, id: String, request: RecordedRequest): MockResponse {
        val page = table("course_pages")[id] as Map<*, *>? ?: return error(404, "Course page not found")
        val interaction = json.fromJson(request.body.readUtf8())?.get("course_page_interaction") as Map<*, *>?
        answers(userId)[id] = (interaction?.get("selected_answer_options") as List<*>?).orEmpty()
        return ok(mapOf("course_page_interaction" to mapOf("id" to id, "selected_answer_options" to options(page, answers(userId)[id]),
            "next_course_page" to pageRef(page["next_course_page_id"]))))
    }

    // A course task's submission (table `course_task_submissions`, by user): an attachment task needs an uploaded file.
    private fun submitCourseTask(userId: String, request: RecordedRequest): MockResponse {
        val body = json.fromJson(request.body.readUtf8()).orEmpty()
        val submission = body["onboarding_submission"] as Map<*, *>? ?: return error(422, "Submission missing")
        val uuid = (submission["report_attachment"] as Map<*, *>?)?.get("uuid")
        if (submission.isEmpty() || (submission.containsKey("report_attachment") && table("attachments").values.none { (it as Map<*, *>)["uuid"] == uuid }))
            return error(422, "Attach a file")
        val stored = mapOf("id" to UUID.randomUUID().toString(), "status" to "pending", "course_page_id" to body["course_page_id"], "submission" to submission)
        @Suppress("UNCHECKED_CAST")
        (table("course_task_submissions").getOrPut(userId) { mutableListOf<Any?>() } as MutableList<Any?>).add(stored)
        return ok(mapOf("onboarding_submission" to stored - "submission"))
    }

    // A bug draft sent for suggestions: each text field sent gets its word count and, when it is short, what to add; the
    // steps their count. The output is ready at once (the app polls GET course_prompt_inputs/{id}/suggestions).
    private fun submitCoursePrompt(request: RecordedRequest): MockResponse {
        val draft = (json.fromJson(request.body.readUtf8())?.get("prompt_input") as? Map<*, *>)?.get("onboarding_submission") as? Map<*, *>
            ?: return error(422, "Bug draft missing")
        val page = table("course_pages")[draft["course_page_id"]] as Map<*, *>? ?: return error(404, "Course page not found")
        if ((page["meta"] as Map<*, *>?)?.get("ai_suggestion_allowed") != true) return error(422, "No AI suggestions for this page")
        val fields = listOf("title", "location", "actual_result", "expected_result").mapNotNull { name ->
            val words = (draft[name] as? String)?.split(Regex("\\s+"))?.filter { it.isNotBlank() }?.size ?: return@mapNotNull null
            mapOf("name" to name, "observation" to "$words word(s)",
                "guidance" to if (words < 5) "Say what happens and where, in 5 words or more" else "Clear enough")
        } + listOfNotNull((draft["steps"] as? List<*>)?.let { steps -> mapOf("name" to "steps", "observation" to "${steps.size} step(s)",
            "guidance" to if (steps.size < 2) "Split the way to the bug into steps" else "Clear enough") })
        if (fields.isEmpty()) return error(422, "Nothing to optimise")
        val id = UUID.randomUUID().toString()
        val short = fields.count { it["guidance"] != "Clear enough" }
        table("course_prompt_inputs")[id] = mutableMapOf("id" to id, "course_page_id" to page["id"], "last_prompt_output" to mapOf(
            "id" to UUID.randomUUID().toString(), "output" to mapOf("summary" to "$short of ${fields.size} field(s) need more detail", "fields" to fields)))
        return ok(mapOf("prompt_input" to mapOf("id" to id)))
    }

    // Passed when every question page was answered with exactly its correct answers; the wrong ones are listed.
    private fun courseSummary(userId: String, courseId: String): MockResponse {
        val course = course(courseId) ?: return error(404, "Course not found")
        val wrong = coursePages(courseId).filter { it["correct_answer_ids"] != null &&
            answers(userId)[it["id"]].orEmpty().toSet() != (it["correct_answer_ids"] as List<*>).toSet() }
        return ok(mapOf("course_summary" to mapOf("course" to course, "status" to if (wrong.isEmpty()) "passed" else "failed",
            "title" to if (wrong.isEmpty()) "Course passed" else "Course failed", "restart_allowed" to wrong.isNotEmpty(),
            "description" to "${wrong.size} wrong answer(s)", "quiz_results" to wrong.map { mapOf("question" to it["content"],
                "your_answer" to options(it, answers(userId)[it["id"]]), "correct_answer" to options(it, it["correct_answer_ids"] as List<*>)) })))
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

    private fun ok(body: Any?) = MockResponse().setResponseCode(200).setBody(anyJson.toJson(ticking(body)))

    private fun error(code: Int, message: String) = MockResponse().setResponseCode(code).setBody(json.toJson(mapOf("error" to message)))

    private fun deepCopy(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(mutableMapOf()) { (k, v) -> k as String to deepCopy(v) }
        is List<*> -> value.mapTo(mutableListOf()) { deepCopy(it) }
        else -> value
    }
}
