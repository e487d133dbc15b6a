/*
 * Declares the tester backend's HTTP endpoints as Retrofit suspend functions. Retrofit supplies
 * the implementation: it resolves each relative path against its base URL, fills the placeholders
 * from @Path arguments, appends @Query values and serializes @Body objects with the configured
 * converter. It returns the parsed response body and throws when the call fails or the status is
 * not successful. The interface keeps no state. Several resources are driven by the HTTP verb
 * alone, with one path read by GET, created by POST, changed by PATCH or PUT and removed by
 * DELETE.
 */
package tester.api

import app.api.JsonBody
import app.invitations.singleTask.SingleTaskAction
import io.test.android.api.request.*
import io.test.android.api.response.*
import io.test.android.data.model.InvitationRejectionReason
import io.test.android.data.model.QuitTestRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

// The tester API: every call that the repositories make, on plain REST paths made from its name.
interface TesterApi {

    // Account and sign-in
    @POST("login") suspend fun login(@Query("token") token: String): LoginResponse
    /**
     * Sends the token request as the body and parses the token response; no per-call header is
     * added here.
     */
    @POST("oauth/token") suspend fun requestOauthToken(@Body request: OauthTokenRequest): DoorkeeperTokenResponse
    /**
     * The Authorization value is supplied by the caller for this one request and sent exactly as
     * given, so it must already be the full header text.
     */
    @GET("oauth/authenticated") suspend fun getOauthAuthenticated(@Header("Authorization") authHeader: String): LoginResponse
    @POST("web_sso/tokens") suspend fun createAccessToken(@Body request: WebSsoTokenRequest): WebSsoTokenResponse
    @GET("me") suspend fun getMe(): MeResponse
    @GET("me/permissions") suspend fun getMePermissions(): MePermissionResponse
    @GET("me/state") suspend fun getTesterState(): TesterStatusResponse
    /**
     * A Unit result discards the body, so success means only that the status was successful;
     * otherwise the call throws.
     */
    @GET("ping") suspend fun ping(): Unit
    @GET("me/intercom") suspend fun getIntercomDetails(): IntercomDetailsResponse
    /**
     * When token is null, Retrofit leaves the Authorization header out of this request entirely;
     * the request object travels in the POST body.
     */
    @POST("me/deletion") suspend fun deleteTester(@Header("Authorization") token: String?, @Body body: DeleteAccountRequest): Unit
    @GET("me/deletion/reasons") suspend fun getDeleteAccountReasons(): List<DeleteAccountReasonsResponse>
    @GET("me/account_management") suspend fun getAccountManagementSettings(): GetAccountManagementSettingsResponse
    /**
     * Subscribes with POST, and the next line removes the same subscription with DELETE on the
     * identical path.
     */
    @POST("me/paid_tests/subscription") suspend fun subscribePaidTests(): Unit
    @DELETE("me/paid_tests/subscription") suspend fun unsubscribePaidTests(): Unit
    @GET("me/payment_testing") suspend fun getPaymentTestingDetails(): PaymentTestingSettingsResponse
    @POST("me/device_tokens") suspend fun registerDeviceToken(@Body request: DeviceTokenRegistrationRequest): Unit
    /**
     * Read with GET here and written with POST on the same path on the next line.
     */
    @GET("me/app_review") suspend fun getAppReviewInfo(): InAppReviewInfoResponse
    @POST("me/app_review") suspend fun submitAppReview(@Body request: AppReviewRequest): Unit

    // Profile
    @GET("me/profile") suspend fun getTesterProfile(): GetTesterProfileDetailsResponse
    /**
     * The PATCH answers with the full updated profile, so the caller can show it without another
     * getTesterProfile.
     */
    @PATCH("me/profile") suspend fun updateTesterProfile(@Body request: UpdateTesterProfileRequest): GetTesterProfileDetailsResponse
    /**
     * Multipart form: name and mime_type are form parts the caller builds as RequestBody, and the
     * file part carries its own name and content headers.
     */
    @Multipart @POST("me/profile/avatar") suspend fun uploadAvatar(
        @Part("name") name: RequestBody,
        @Part("mime_type") mimeType: RequestBody,
        @Part file: MultipartBody.Part
    ): Unit
    @DELETE("me/profile/avatar") suspend fun deleteAvatar(): Unit
    @GET("me/personal_details") suspend fun getPersonalDetails(): PersonalDetailsResponse
    /**
     * Personal details are read with GET and changed with PATCH on one path, and the PATCH returns
     * the updated details.
     */
    @PATCH("me/personal_details") suspend fun updatePersonalDetails(@Body request: UpdatePersonalSettingsRequest): PersonalDetailsResponse
    /**
     * Both placeholders are filled from the arguments, so type and field together select which
     * value list comes back.
     */
    @GET("me/personal_details/{type}/{field}") suspend fun getPersonalDetailsFieldValues(@Path("type") type: String, @Path("field") field: String): PersonalDetailsFieldValuesResponse
    @POST("me/languages") suspend fun addLanguageSetting(@Body request: AddLanguageSettingRequest): Unit
    /**
     * Languages are added by POST to the collection and removed by DELETE, with the language code
     * as the last segment.
     */
    @DELETE("me/languages/{code}") suspend fun deleteLanguageSetting(@Path("code") code: String): Unit
    /**
     * A null query is left off the URL, so the field's values are then requested without a search
     * term.
     */
    @GET("me/skills_and_experience/{field}") suspend fun getSkillsAndExperienceFieldValues(@Path("field") field: String, @Query("query") query: String?): GetSkillsAndExperienceFieldValuesResponse
    @PATCH("me/skills_and_experience") suspend fun updateSkillsAndExperience(@Body request: UpdateSkillsAndExperienceRequest): GetSkillsAndExperienceFieldValuesResponse
    @GET("me/skills_and_experience") suspend fun getSkillsAndExperienceSettings(): SkillsAndExperienceSettingsInfo
    /**
     * Both removing and adding employment places answer with the whole skills settings, so the
     * screen can redraw from the response.
     */
    @DELETE("me/employment_places/{id}") suspend fun deleteEmploymentHistory(@Path("id") employmentHistoryId: String): SkillsAndExperienceSettingsInfo
    @POST("me/employment_places") suspend fun addEmploymentHistory(@Body request: AddEmploymentDetailsRequest): SkillsAndExperienceSettingsInfo
    /**
     * Looks up another tester by id under testers rather than me.
     */
    @GET("testers/{id}") suspend fun getCoTesterProfile(@Path("id") testerId: String): GetCoTesterProfileResponse
    /**
     * Each null query is dropped, so with both null the request is a plain GET of badges.
     */
    @GET("badges") suspend fun getBadges(@Query("ranking") rankingKey: String?, @Query("tester_id") ofTester: String?): GetBadgesResponse
    @GET("badges/{id}") suspend fun getBadgeDetails(@Path("id") id: String, @Query("tester_id") testerId: String?): GetBadgeDetailsResponse
    /**
     * Uses the same badges path as getBadges, but a POST with a body sends a badge and returns
     * only a status response.
     */
    @POST("badges") suspend fun sendInTestBadge(@Body request: SendInTestBadgeRequest): GenericStatusCodeResponse
    @GET("me/level") suspend fun getLevelInfo(): TesterLevelsResponse
    /**
     * The level argument goes out as the by query and is left off when null.
     */
    @GET("rankings") suspend fun getTesterRankings(@Query("by") level: String?): RankingResponse
    /**
     * Team rankings sit under test_teams, keyed by the id passed in.
     */
    @GET("test_teams/{id}/rankings") suspend fun getTestCycleTeam(@Path("id") testTeamId: String): TestTeamRankingsResponse
    @GET("me/referrals/activity") suspend fun getReferralInfo(): ReferralActivityResponse
    @POST("me/referrals/redemptions") suspend fun redeemReferralPoints(@Body request: RedeemReferralPointsRequest): ReferralActivityResponse
    @GET("referrals/leaderboard") suspend fun getReferralLeaderboard(): ReferralsLeaderBoardResponse
    @GET("me/referrals") suspend fun getReferredTesters(): ReferralUsersResponse
    @GET("me/billing") suspend fun getBillingInfo(): TesterBillingDetailsResponse

    // Activity history
    @GET("me/activities/filters") suspend fun getActivityFilters(): TesterActivityFiltersResponse
    /**
     * The time key is sent as the time query, or left off when null.
     */
    @GET("me/activities") suspend fun getActivitySummary(@Query("time") timeKey: String?): TesterActivitySummaryResponse
    /**
     * Every activity list below shares this shape: cursor and sort are optional queries, each
     * omitted when null, and only the path and the response type differ.
     */
    @GET("me/activities/tests") suspend fun getActivityTests(@Query("cursor") cursor: String?, @Query("sort") sortColumn: String?): TesterTestListResponse
    @GET("me/activities/bugs") suspend fun getActivityBugs(@Query("cursor") cursor: String?, @Query("sort") sortColumn: String?): TesterBugListResponse
    @GET("me/activities/bug_reproductions") suspend fun getActivityBugReproductions(@Query("cursor") cursor: String?, @Query("sort") sortColumn: String?): TesterFensaTraListResponse
    @GET("me/activities/test_cases") suspend fun getActivityTestCases(@Query("cursor") cursor: String?, @Query("sort") sortColumn: String?): TesterTestCaseListResponse
    @GET("me/activities/user_stories") suspend fun getActivityUserStories(@Query("cursor") cursor: String?, @Query("sort") sortColumn: String?): TesterUserStoryListResponse
    @GET("me/activities/bug_fix_confirmations") suspend fun getActivityBugFixConfirmations(@Query("cursor") cursor: String?, @Query("sort") sortColumn: String?): TesterBugFixConfirmationListResponse
    @GET("me/activities/session_reports") suspend fun getActivitySessionReports(@Query("cursor") cursor: String?, @Query("sort") sortColumn: String?): TesterSessionReportListResponse
    @GET("me/activities/bug_disputes") suspend fun getActivityBugDisputes(@Query("cursor") cursor: String?, @Query("sort") sortColumn: String?): TesterBugDisputeListResponse
    @GET("me/activities/bug_report_confirmations") suspend fun getActivityBugReportConfirmations(@Query("cursor") cursor: String?, @Query("sort") sortColumn: String?): TesterBugReportConfirmationListResponse
    @GET("me/activities/single_tasks") suspend fun getActivitySingleTasks(@Query("cursor") cursor: String?, @Query("sort") sortColumn: String?): TesterCustomSingleTasksListResponse
    /**
     * Unlike the activity lists, this takes no cursor or sort and is scoped to one test cycle,
     * though it shares the response type of getActivityBugReproductions.
     */
    @GET("test_cycles/{id}/my_reproductions") suspend fun getMyReproductions(@Path("id") testCycleId: String): TesterFensaTraListResponse

    // Dashboard, invitations and campaigns
    @GET("me/current_activity") suspend fun getCurrentActivity(): CurrentActivityResponse
    /**
     * Same path as getInvitations; with the default null cursor the two send identical requests
     * and differ only in their Kotlin signatures.
     */
    @GET("me/invitations") suspend fun getTesterInvitations(@Query("cursor") cursor: String? = null): TesterInvitationsResponse
    @GET("me/invitations") suspend fun getInvitations(): TesterInvitationsResponse
    @GET("me/opportunities") suspend fun getOpportunityInvitations(): GetTestingOpportunitiesResponse
    /**
     * Rejecting an opportunity is a DELETE on its id, rather than a POST to a rejection sub-path
     * as with invitations.
     */
    @DELETE("me/opportunities/{id}") suspend fun rejectOpportunityInvitation(@Path("id") id: String): GenericStatusCodeResponse
    /**
     * Acceptance, rejection and quitting are each a POST to a sub-path of the invitation, each
     * with its own request body and response type.
     */
    @POST("me/invitations/{id}/acceptance") suspend fun acceptTesterInvitation(@Path("id") id: String, @Body request: AcceptInvitationRequest): AcceptInvitationsResponse
    @POST("me/invitations/{id}/rejection") suspend fun rejectTesterInvitation(@Path("id") id: String, @Body request: RejectInvitationRequest): RejectInvitationsResponse
    @POST("me/invitations/{id}/quit") suspend fun quitTesterInvitation(@Path("id") id: String, @Body request: QuitTestRequest): QuitInvitationResponse
    /**
     * Reason lists come back as bare lists rather than a wrapper object.
     */
    @GET("invitations/quit_reasons") suspend fun getQuitReasons(): List<QuitReasonResponse>
    @GET("invitations/reject_reasons") suspend fun getRejectReasons(): List<InvitationRejectionReason>
    @GET("me/invitations/{id}/permissions") suspend fun getInvitationPermissions(@Path("id") invitationId: String): InvitationPermissionsResponse
    /**
     * The invitation code query is optional and is omitted when null.
     */
    @GET("test_cycles/{id}/invitation") suspend fun getTesterInvitationDetails(@Path("id") testCycleId: String, @Query("code") invitationCode: String?): InvitationDetailsResponse
    /**
     * A POST with no body, so only the cycle id in the path identifies what to unlock.
     */
    @POST("test_cycles/{id}/invitation/access") suspend fun unlockInvitationAccessData(@Path("id") testCycleId: String): InvitationAccessResponse
    @GET("me/campaigns") suspend fun getCampaigns(): TesterCampaignsResponse
    @GET("campaigns/{id}") suspend fun getCampaignInfo(@Path("id") campaignId: String): TesterCampaignInfo
    @GET("me/bugs_with_new_comments") suspend fun getBugsWithNewComments(): BugsWithUnreadCommentsResponse

    // Single tasks and jobs
    @JsonBody @GET("single_tasks/{id}") suspend fun getSingleTask(@Path("id") id: String): SingleTaskResponse
    /**
     * The action is an enum turned into a path segment by Retrofit's string conversion, which uses
     * toString unless a converter supplies one.
     */
    @JsonBody @POST("single_tasks/{id}/actions/{action}") suspend fun performSingleTaskAction(@Path("id") id: String, @Path("action") action: SingleTaskAction): SingleTaskResponse
    /**
     * Both ids are required path segments, and no body is sent.
     */
    @JsonBody @POST("single_tasks/{id}/statuses/{statusId}") suspend fun blockSingleTaskExecution(@Path("id") id: String, @Path("statusId") statusId: String): SingleTaskResponse
    /**
     * The search criteria travel in a POST body instead of query parameters.
     */
    @POST("jobs/search") suspend fun searchJobs(@Body request: JalroDexRequest): JalroDexResponse
    @GET("jobs/filters") suspend fun getJobFilters(): JalroDexFiltersResponse

    // Test cycle and session
    @GET("test_cycles/{id}") suspend fun getTestCycle(@Path("id") id: String): TestCycleResponse
    /**
     * Overload of getTestCycle that shares its Kotlin name, is told apart by the extra campaignId
     * and is addressed under the campaign path.
     */
    @GET("campaigns/{campaignId}/test_cycles/{id}") suspend fun getTestCycle(@Path("campaignId") campaignId: String, @Path("id") testCycleId: String): TestCycleResponse
    @GET("test_cycles/{id}/permissions") suspend fun getTestCyclePermissions(@Path("id") testCycleId: String): TestPermissionResponse
    @GET("test_cycles/{id}/feature") suspend fun getTestFeatureDetails(@Path("id") testId: String): FeatureDetailsResponse
    /**
     * Posts TestReadConfirmationData and gets the same type back.
     */
    @POST("test_cycles/{id}/read_confirmation") suspend fun confirmTesterRead(@Path("id") testId: String, @Body request: TestReadConfirmationData): TestReadConfirmationData
    @GET("test_cycles/{id}/session") suspend fun getTestSessionDetails(@Path("id") testCycleId: String): TestSessionResponse
    /**
     * A list query repeats the parameter once per element, so ids a and b give
     * test_cycle_ids=a&test_cycle_ids=b; an empty list sends no parameter.
     */
    @GET("test_sessions") suspend fun getTestSessions(@Query("test_cycle_ids") testCycleIds: List<String>): TestSessionListResponse
    /**
     * Create, finish and extend all post the same TestSessionRequest, and only the path decides
     * what the server does.
     */
    @POST("test_sessions") suspend fun createTestSession(@Body request: TestSessionRequest): TestSessionResponse
    @POST("test_sessions/finish") suspend fun finishTestSession(@Body request: TestSessionRequest): TestSessionResponse
    @POST("test_sessions/extension") suspend fun extendTestSession(@Body request: TestSessionRequest): TestSessionResponse
    /**
     * A POST with no body; only the cycle id is sent.
     */
    @POST("test_cycles/{id}/tester_actions") suspend fun postTesterAction(@Path("id") testCycleId: String): GenericStatusCodeResponse
    @GET("test_cycles/{id}/feedback") suspend fun getTestCycleFeedback(@Path("id") cycleId: String): GetTestFeedbackResponse
    @GET("test_cycles/{id}/feedback/fields") suspend fun getTestFeedbackFields(@Path("id") cycleId: String): GetTestFeedbackFieldsResponse
    /**
     * Feedback is created under the cycle id but later updated by its own feedback id, both with
     * the same request type.
     */
    @POST("test_cycles/{id}/feedback") suspend fun createTestCycleFeedback(@Path("id") cycleId: String, @Body request: ProvideTestFeedbackRequest): GetTestFeedbackFieldsResponse
    @PATCH("feedback/{id}") suspend fun updateFeedback(@Path("id") feedbackId: String, @Body request: ProvideTestFeedbackRequest): GetTestFeedbackFieldsResponse
    @GET("chats/{id}/announcements") suspend fun getChatAnnouncements(@Path("id") chatId: String): ChatMessageListResponse
    /**
     * before and count are non-null, so both queries are always sent with every page request.
     */
    @GET("chats/{id}/messages") suspend fun getChatMessagesPaged(@Path("id") chatId: String, @Query("before") before: Long, @Query("count") count: Int): ChatMessageListResponse
    @GET("chats/{id}/likes") suspend fun getChatMessageLikes(@Path("id") chatId: String): MessageLikesResponse
    @GET("chats/{id}/recipients") suspend fun getChatMessageRecipients(@Path("id") chatId: String): GetChatMessageTagsResponse
    /**
     * Like and unlike share one path, POST versus DELETE, and both return the updated message.
     */
    @POST("chat_messages/{id}/like") suspend fun likeChatMessage(@Path("id") messageId: String): ChatMessageResponse
    @DELETE("chat_messages/{id}/like") suspend fun unlikeChatMessage(@Path("id") messageId: String): ChatMessageResponse
    @POST("chats/{id}/messages") suspend fun createChatMessage(@Path("id") chatId: String, @Body request: ChatMessageRequest): ChatMessageResponse

    // Bugs
    @GET("test_cycles/{id}/bugs") suspend fun getTestCycleBugs(
        @Path("id") testCycleId: String,
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int?,
        @Query("statuses[]") statuses: List<String>,
        @Query("severities[]") severities: List<String>?,
        @Query("search") search: String?,
        @Query("starred") starred: Boolean?,
        @Query("reproducible") reproducible: Boolean?,
        @Query("assignee") assignee: String?,
        @Query("environment") environment: String?,
        @Query("features[]") features: List<String>? = null,
        @Query("order") order: String? = null,
        @Query("language") language: String? = null
    ): BugListResponse
    @GET("test_cycles/{id}/bug_filters") suspend fun getTestCycleBugFilters(@Path("id") testCycleId: String): FilterOptionsResponse
    @GET("test_cycles/{id}/bug_types") suspend fun getTestCycleBugTypes(@Path("id") testCycleId: String, @Query("language") language: String?): GetTestCycleBugTypesResponse
    /**
     * execution_id is optional and is dropped when null.
     */
    @GET("bugs/{id}") suspend fun getBugDetails(@Path("id") bugId: String, @Query("execution_id") executionId: String?): BugReportResponse
    @GET("bugs/{id}/permissions") suspend fun getBugPermissions(@Path("id") bugId: String): BugPermissionsResponse
    /**
     * POST creates and PATCH updates on the same bug id with the same request body; test case bugs
     * follow the same pattern on their own path.
     */
    @POST("bugs/{id}") suspend fun submitBug(@Path("id") bugId: String, @Body request: SubmitBugRequest): BugReportResponse
    @PATCH("bugs/{id}") suspend fun updateBug(@Path("id") bugId: String, @Body request: SubmitBugRequest): BugReportResponse
    @POST("test_case_bugs/{id}") suspend fun submitTestCaseBug(@Path("id") bugId: String, @Body request: SubmitTestCaseBugRequest): TestCaseSubmitBugResponse
    @PATCH("test_case_bugs/{id}") suspend fun updateTestCaseBug(@Path("id") bugId: String, @Body request: SubmitTestCaseBugRequest): TestCaseSubmitBugResponse
    /**
     * Plain bugs and test case bugs are deleted through separate paths with different response
     * types.
     */
    @DELETE("bugs/{id}") suspend fun deleteBug(@Path("id") bugId: String): BugReportResponse
    @DELETE("test_case_bugs/{id}") suspend fun deleteTestCaseBug(@Path("id") bugId: String): DeleteTestCaseBugResponse
    @GET("bugs/{id}/comments") suspend fun getBugComments(@Path("id") id: String): GetCommentsResponse
    @POST("bugs/{id}/comments") suspend fun addBugComment(@Path("id") id: String, @Body request: AddCommentRequest): AddCommentResponse
    @GET("bugs/{id}/suggestions") suspend fun getBugSuggestions(@Path("id") bugId: String): GetBugSuggestionsResponse
    /**
     * Reactions are posted to the suggestion's own id, not the bug's.
     */
    @POST("suggestions/{id}/reactions") suspend fun reactToImprovementSuggestion(@Path("id") suggestionId: String, @Body request: BugImprovementSuggestionLikeRequest): BugSuggestionReactionResponse
    /**
     * POST creates and PATCH updates suggestions under the bug, with one shared request type.
     */
    @POST("bugs/{id}/suggestions") suspend fun createImprovementSuggestion(@Path("id") id: String, @Body request: CreateBugImprovementSuggestionRequest): CreateBugImprovementSuggestionsResponse
    @PATCH("bugs/{id}/suggestions") suspend fun updateImprovementSuggestion(@Path("id") id: String, @Body request: CreateBugImprovementSuggestionRequest): CreateBugImprovementSuggestionsResponse
    @GET("bugs/{id}/suggestion_fields") suspend fun getBugSuggestionFields(@Path("id") bugId: String): GetBugSuggestionFieldsResponse
    @POST("bugs/{id}/disputes") suspend fun createBugDispute(@Path("id") bugId: String, @Body request: BugDisputeRequest): BugDisputeResponse
    @POST("bugs/{id}/custom_reports") suspend fun createCustomReport(@Path("id") bugId: String, @Body request: CreateCustomReportRequest): CreateCustomReportResponse
    /**
     * Returns a bare list of field definitions rather than a wrapper object.
     */
    @GET("bugs/{id}/custom_report_fields") suspend fun getCustomReportFields(@Path("id") bugId: String): List<CustomReportFieldInfo>
    /**
     * Both search queries are optional, and each null one is left off the URL.
     */
    @GET("test_cycles/{id}/similar_bugs") suspend fun similarBugs(@Path("id") testCycleId: String, @Query("screenshot_path") screenshotPath: String?, @Query("description") description: String?): SimilarBugsResponse
    @POST("bug_prompt_inputs") suspend fun submitBugInputsPrompt(@Body request: SubmitBugInputsPromptRequest): SubmitBugInputsPromptResponse
    @GET("bug_prompt_outputs/{id}") suspend fun getPromptOutput(@Path("id") id: String): GetBugAISuggestionsResponse
    /**
     * Uses the same reaction request type as reactToImprovementSuggestion, but only the status
     * matters.
     */
    @POST("bug_prompt_outputs/{id}/reactions") suspend fun submitPromptOutputLikeReaction(@Path("id") id: String, @Body request: BugImprovementSuggestionLikeRequest): Unit
    /**
     * A multipart upload where each metadata value is its own part. Retrofit skips a null
     * attachment_id part, and the file part names itself.
     */
    @Multipart @POST("attachments") suspend fun uploadAttachment(
        @Part("attachment_id") attachmentId: RequestBody?,
        @Part("file_name") fileName: RequestBody,
        @Part("mime_type") mimeType: RequestBody,
        @Part("content_length") contentLength: RequestBody,
        @Part multipartBody: MultipartBody.Part
    ): UploadAttachmentResponse

    // Confirmations, reproductions and user stories
    @POST("bugs/{id}/fix_confirmation_execution") suspend fun createBugFixConfirmationExecution(@Path("id") bugId: String): AcceptBugFixConfirmationInvitationResponse
    /**
     * One path drives the whole fix_confirmation_execution: POST creates it, DELETE cancels it,
     * PUT submits the result and GET reads it, each with its own response type.
     */
    @DELETE("bugs/{id}/fix_confirmation_execution") suspend fun cancelBugFixConfirmationExecution(@Path("id") bugId: String): CancelBugFixConfirmationInvitationResponse
    @PUT("bugs/{id}/fix_confirmation_execution") suspend fun submitBugFixConfirmationExecution(@Path("id") bugId: String, @Body request: SubmitBugFixConfirmationRequest): SubmitBugFixConfirmationResponse
    @GET("bugs/{id}/fix_confirmation_execution") suspend fun getBugFixConfirmationExecution(@Path("id") bugId: String): BugFixConfirmationExecutionResponse
    @GET("bugs/{id}/fix_confirmation") suspend fun getBugFixConfirmation(@Path("id") bugId: String): BugFixConfirmationInvitationResponse
    /**
     * The report confirmation execution is created, cancelled and read on one path. The
     * confirmation itself is read with GET and submitted with PUT on the shorter
     * report_confirmation path.
     */
    @POST("bugs/{id}/report_confirmation_execution") suspend fun createBugReportConfirmationExecution(@Path("id") bugId: String): BugReportConfirmationExecution
    @DELETE("bugs/{id}/report_confirmation_execution") suspend fun cancelBugReportConfirmationExecution(@Path("id") bugId: String): BugReportConfirmationExecution
    @GET("bugs/{id}/report_confirmation") suspend fun getBugReportConfirmation(@Path("id") bugId: String): BugReportConfirmationResponse
    @PUT("bugs/{id}/report_confirmation") suspend fun submitBugReportConfirmation(@Path("id") bugId: String, @Body request: BugReportConfirmationSubmitRequest): BugReportConfirmationResponse
    @GET("bugs/{id}/report_confirmation_execution") suspend fun getBugReportConfirmationExecution(@Path("id") bugId: String): BugReportConfirmationExecutionResponse
    /**
     * The reproduction calls below are keyed by execution id under reproductions; only getFensaTra
     * uses bug_reproductions with its own id.
     */
    @POST("reproductions/{id}/acceptance") suspend fun acceptFensaTraInvitation(@Path("id") executionId: String): FensaTraInvitationResponse
    @DELETE("reproductions/{id}/session") suspend fun cancelFensaTraSession(@Path("id") executionId: String): FensaTraInvitationResponse
    @GET("reproductions/{id}") suspend fun getFensaTraInvitation(@Path("id") executionId: String): FensaTraInvitationResponse
    @POST("reproductions/{id}/report") suspend fun submitFensaTra(@Path("id") executionId: String, @Body request: SubmitFensaTraRequest): SubmitFensaTraResponse
    @GET("bug_reproductions/{id}") suspend fun getFensaTra(@Path("id") id: String): FensaTraExecutionResponse
    @GET("reproductions/{id}/devices") suspend fun getReproduceDevices(@Path("id") executionId: String): BugReproduceDevicesResponse
    /**
     * With a Unit result, success is shown by the status alone.
     */
    @POST("reproductions/{id}/reproduce") suspend fun reproduceBug(@Path("id") executionId: String, @Body request: BugReproduceRequest): Unit
    /**
     * Test case reproductions post a different request and, unlike reproduceBug, return a response
     * body.
     */
    @POST("reproductions/{id}/test_case_reproduce") suspend fun reproduceTestCaseBug(@Path("id") executionId: String, @Body request: TestCaseBugReproduceRequest): SubmitFensaTraResponse
    /**
     * The execution is created under the test cycle, then cancelled, updated and read by its own
     * id.
     */
    @POST("test_cycles/{id}/user_story_execution") suspend fun createUserStoryExecution(@Path("id") testId: String): UpdateUserStoryExecutionResponse
    @DELETE("user_story_executions/{id}") suspend fun cancelUserStoryExecution(@Path("id") id: String): UpdateUserStoryExecutionResponse
    /**
     * The body comes before the id in the signature; Retrofit binds arguments by annotation, not
     * by position.
     */
    @PATCH("user_story_executions/{id}") suspend fun updateUserStoryExecution(@Body request: SubmitUserStoryRequest, @Path("id") id: String): UpdateUserStoryExecutionResponse
    @GET("user_story_executions/{id}") suspend fun getUserStoryVersion(@Path("id") id: String): UserStoryDetailsResponse

    // Test case execution
    @GET("test_cases/{id}") suspend fun getTestCase(@Path("id") id: String): TestCaseInfo
    @GET("test_cases/{id}/steps") suspend fun getTestCaseSteps(@Path("id") id: String): TestCaseWithStepsInfo
    /**
     * Returns a bare list of executions.
     */
    @GET("test_cases/{id}/executions") suspend fun getTestCaseExecutionHistory(@Path("id") id: String): List<TestCaseExecutionInfo>
    @GET("test_case_executions/{id}") suspend fun getTestCaseExecution(@Path("id") id: String): TestCaseExecutionResponse
    @DELETE("test_case_executions/{id}") suspend fun cancelTestCaseExecution(@Path("id") id: String): TestCaseExecutionResponse
    @POST("test_cases/{id}/executions") suspend fun createTestCaseExecution(@Path("id") id: String, @Body request: CreateTestCaseExecutionRequest): TestCaseExecutionResponse
    /**
     * Placeholders bind by name, and this signature takes stepId before executionId, the reverse
     * of the path. Swapped arguments at a call site would compile and request the wrong step.
     */
    @GET("test_case_executions/{executionId}/steps/{stepId}") suspend fun getTestCaseStep(@Path("stepId") stepId: String, @Path("executionId") executionId: String): GetTestCaseStepResponse
    /**
     * The same step lookup with the execution id first, under the with_execution path.
     */
    @GET("test_case_executions/{id}/steps/{stepId}/with_execution") suspend fun getTestCaseStepWithExecution(@Path("id") id: String, @Path("stepId") stepId: String): GetTestCaseStepResponse
    /**
     * Step executions are created under the test case execution and then updated by their own id.
     */
    @POST("test_case_executions/{id}/step_executions") suspend fun createTestCaseStepExecution(@Path("id") executionId: String, @Body request: TestCaseStepExecutionRequest): TestCaseStepExecutionResponse
    @PATCH("test_case_step_executions/{id}") suspend fun updateTestCaseStepExecution(@Path("id") stepExecutionId: String, @Body request: TestCaseStepExecutionRequest): TestCaseStepExecutionResponse

    // Learn and courses
    @GET("me/learn_progress") suspend fun getLearnProgress(): TesterAchievementsResponse
    @GET("courses") suspend fun getCourses(): AcademyCoursesResponse
    @GET("course_pages/{id}") suspend fun getCoursePage(@Path("id") pageId: String): CoursePageDetailsResponse
    @GET("courses/{id}/summary") suspend fun getCourseSummary(@Path("id") courseId: String): CourseSummaryResponse
    /**
     * param is a required query here, so it is always sent.
     */
    @POST("courses/{id}/restart") suspend fun restartCourse(@Path("id") courseId: String, @Query("param") param: String): RestartCourseResponse
    @POST("course_pages/{id}/interactions") suspend fun createCoursePageInteraction(@Path("id") pageId: String, @Body request: CoursePageInteractionRequest): CoursePageInteractionResponse
    /**
     * Shares its response type with submitBugInputsPrompt but is posted to the course prompt path.
     */
    @POST("course_prompt_inputs") suspend fun submitCourseBugInputsPrompt(@Body body: SubmitCourseBugInputsPromptRequest): SubmitBugInputsPromptResponse
    @GET("course_prompt_inputs/{id}/suggestions") suspend fun getPromptInputSuggestions(@Path("id") inputId: String): GetCourseBugAISuggestionsResponse
    /**
     * With a Unit result, only the status matters.
     */
    @POST("course_prompt_inputs/{id}/reactions") suspend fun reactToPromptOutput(@Path("id") inputId: String, @Body body: BugImprovementSuggestionLikeRequest): Unit
    @POST("onboarding_tasks") suspend fun submitOnboardingTask(@Body body: CourseTaskSubmissionRequest): CourseTaskSubmissionResponse

    // Devices
    @GET("operating_system") suspend fun getOperatingSystem(): OperatingSystemResponse
    @POST("registered_devices") suspend fun registerDevice(@Body request: RegisterDeviceRequest): RegisterDeviceResponse
    @POST("registered_devices/search") suspend fun searchRegisteredDevices(@Body request: GetRegisteredDevicesRequest): RegisteredDevicesResponse
    /**
     * All three searches post their criteria as a body; devices and device configs share
     * SearchDeviceRequest but return different responses.
     */
    @POST("devices/search") suspend fun searchDevices(@Body request: SearchDeviceRequest): SearchDeviceResponse
    @POST("device_configs/search") suspend fun searchDeviceConfigs(@Body request: SearchDeviceRequest): SearchDeviceConfigsResponse

    // Notifications
    @GET("me/notification_parameters") suspend fun getNotificationParameters(): NotificationParametersResponse
    /**
     * Toggles are sent with PATCH on the same path that GET reads, and the updated parameters come
     * back.
     */
    @PATCH("me/notification_parameters") suspend fun toggleNotificationParameters(@Body request: ToggleNotificationItemSettingsRequest): NotificationParametersResponse
    @GET("me/notifications_schedule") suspend fun getNotificationsSchedule(): NotificationsScheduleResponse
    /**
     * Pausing posts to a sub-path and returns the updated schedule.
     */
    @POST("me/notifications_schedule/pause") suspend fun pauseNotifications(@Body request: PauseNotificationsRequest): NotificationsScheduleResponse
}
