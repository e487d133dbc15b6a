package app.di

import app.activity.TesterActivityViewModel
import app.activity.details.ActivityDetailsViewModel
import app.activity.list.ActivityListViewModel
import app.analytics2.AnalyticsTracker
import app.application.ApplicationViewModel
import app.badges.BadgeViewModel
import app.course.task.BugReportViewModel
import fensatra.FensaTraViewModel
import app.brivevik.BriveVikViewModel
import app.brivevik.SimilarBugsViewModel
import app.client.ClientDetailsViewModel
import app.comment.CommentClickListener
import app.confirmation.ReadConfirmationViewModel
import app.cotester.CoTesterProfileViewModel
import app.course.task.CoursePageViewModel
import app.course.task.CourseViewModel
import app.customreport.CustomReportViewModel
import app.dashboard.DashboardViewModel
import app.details.overview.DetailsOverviewViewModel
import app.details.steps.DetailsStepsViewModel
import app.device.DeviceViewModel
import app.device.info.DeviceInfoViewModel
import addemployment.AddEmploymentViewModel
import app.explore.ExploreViewModel
import app.featurelist.FeatureListViewModel
import app.feedback.detail.FeedbackDetailViewModel
import app.feedback.list.FeedbackListViewModel
import app.inbox.InboxViewModel
import app.invitations.TesterInvitationViewModel
import app.item.ItemArgs
import app.item.ItemViewModel
import zennelor.ZenneLorViewModel
import app.label.LabelViewModel
import learn.LearnViewModel
import app.level.LevelViewModel
import app.login.LoginViewModel
import app.main.AppViewModel
import app.ui.reproductions.MyReproductionsViewModel
import app.notifications.NotificationChannelsViewModel
import app.notifications.NotificationViewModel
import app.profile.notification.PauseNotificationsViewModel
import app.notificationschedule.NotificationScheduleViewModel
import app.onboarding.OnboardingViewModel
import app.onboarding.WelcomeViewModel
import app.opportunity.TestingOpportunityViewModel
import app.permissions.PermissionStore
import personalsettings.PersonalSettingsViewModel
import app.prefs.UserDataStore
import app.prefs.UserPreferences
import app.profile.ProfileViewModel
import app.profile.experience.SkillsExperienceViewModel
import app.profilestatus.ProfileStatusViewModel
import app.ranking.RankingViewModel
import app.rankings.TesterRankingsViewModel
import app.analytics.TesterReferralAnalytics
import app.repository.*
import reproduction.ReproductionViewModel
import app.schedule.SchedulePreferencesViewModel
import app.schedule.ScheduleViewModel
import app.settings.AccountSettingsViewModel
import app.settings.AppSettings
import app.settings.DeepLinkViewModel
import app.settings.SettingsViewModel
import app.skills.SkillsFieldViewModel
import app.stats.StatsViewModel
import app.suggestion.SuggestionCommentViewModel
import app.viewmodel.ActiveTaskViewModel
import app.testcase.BugsListViewModel
import app.testcase.BugsViewModel
import app.bugs.TestCaseExecutionViewModel
import app.bugs.TestCaseStepViewModel
import app.testcycle.BugDetailsViewModel
import app.bug.detail.BugListViewModel
import app.testcycle.CycleDetailsViewModel
import app.feature.FeatureViewModel
import app.testcycle.SavedTestsViewModel
import app.testcycle.TestCycleInfoViewModel
import app.testcycle.TestCycleZenneLorViewModel
import app.testcycle.TestCycleListViewModel
import app.testcycle.TestCycleSummaryViewModel
import app.bug.detail.TestCycleViewModel
import app.testcycle.TestListFilterViewModel
import app.bug.detail.TestListTracker
import app.testcycle.TestListViewModel
import app.bug.detail.TestOverviewViewModel
import app.testerbadge.TesterBadgeViewModel
import app.testerprofile.TesterProfileViewModel
import testing.ui.TestListFragment
import app.tracking.AnalyticsViewModel
import app.user.UserViewModel
import bc.androidContext
import io.test.android.data.model.BugData
import io.test.android.data.model.CoursePageData
import io.test.android.data.model.SuggestionCommentData
import io.test.android.data.model.TestCaseStepWithExecutionData
import io.test.android.invitations.singleTask.CustomSingleTaskViewModel
import io.test.android.invitations.test.TestInvitationDetailsViewModel
import io.test.android.login.ui.dashboard.current.CurrentDashboardViewModel
import io.test.android.profile.settings.account.management.AccountManagementViewModel
import io.test.android.profile.settings.account.payment.PaymentTestingViewModel
import qc.onOptions
import wc.module

val appModule = module {
    single { UserPreferences(androidContext()) }
    single { UserDataStore(androidContext()) }
    single { AppSettings() }

    // Constructor-bound definitions
    factory<SessionRepository>(definition = PairedServiceFactoryK()).onOptions(null)
    factory<UseCaseRepository>(definition = UseCaseFactory()).onOptions(null)
    factory<OnboardingRepository>(definition = ServiceFactory07()).onOptions(null)
    factory<MessageRepository>(definition = ServiceFactory18()).onOptions(null)
    factory<EntryRepository>(definition = EntryFactoryC0()).onOptions(null)
    factory<BugRepository>(definition = PairedServiceFactoryE0()).onOptions(null)
    factory<ReadConfirmationRepository>(definition = RepositoryFactoryF0()).onOptions(null)
    factory<TestListRepository>(definition = PairedClientFactoryG0()).onOptions(null)
    factory<TesterRankingRepository>(definition = ProviderFactoryH0()).onOptions(null)
    factory<FeedbackRepository>(definition = ServiceFactory27()).onOptions(null)
    factory<AchievementRepository>(definition = ServiceFactory29()).onOptions(null)
    factory<CacheRepository>(definition = SingleCacheFactory()).onOptions(null)
    factory<ZenneLorRepository>(definition = ProviderFactoryD()).onOptions(null)
    factory<MyReproductionsRepository>(definition = ServiceFactoryE()).onOptions(null)
    factory<FeatureRepository>(definition = RepositoryFactoryF()).onOptions(null)
    factory<TestRepository>(definition = ClientFactoryG()).onOptions(null)
    factory<BriveVikRepository>(definition = PairedServiceFactoryH()).onOptions(null)
    factory<ReportRepository>(definition = StoreFactoryI()).onOptions(null)
    factory<SearchRepository>(definition = SessionFactoryJ()).onOptions(null)
    factory<ProfileRepository>(definition = AccountFactoryL()).onOptions(null)
    factory<OpportunityRepository>(definition = StateFactoryM()).onOptions(null)
    factory<TaskRepository>(definition = PairedServiceFactoryN()).onOptions(null)
    factory<InvitationRepository>(definition = ServiceFactoryO()).onOptions(null)
    factory<ReproductionRepository>(definition = ServiceFactoryP()).onOptions(null)
    factory<LearningRepository>(definition = PairedServiceFactoryQ()).onOptions(null)
    factory<CoreRepository>(definition = CoreServiceFactory()).onOptions(null)
    factory<TestCycleDataRepository>(definition = DataSourceFactory()).onOptions(null)
    factory<DashboardRepository>(definition = RepositoryFactory()).onOptions(null)
    factory<ClientRepository>(definition = ClientFactory()).onOptions(null)
    factory<GatewayRepository>(definition = GatewayFactory()).onOptions(null)
    factory<ActivityRepository>(definition = ManagerFactory()).onOptions(null)
    factory<HistoryRepository>(definition = ProviderFactory()).onOptions(null)
    factory<ActivityDetailsRepository>(definition = SyncFactory()).onOptions(null)
    factory<DocumentRepository>(definition = ServiceFactory01()).onOptions(null)
    factory<LearnRepository>(definition = ServiceFactory02()).onOptions(null)
    factory<CourseRepository>(definition = ServiceFactory03()).onOptions(null)
    factory<ScheduleRepository>(definition = ServiceFactory04()).onOptions(null)
    factory<ItemRepository>(definition = ServiceFactory05()).onOptions(null)
    factory<DetailsRepository>(definition = ServiceFactory06()).onOptions(null)
    factory<HelpRepository>(definition = ServiceFactory08()).onOptions(null)
    factory<BillingRepository>(definition = ServiceFactory09()).onOptions(null)
    factory<NotificationSettingsRepository>(definition = ServiceFactory10()).onOptions(null)
    factory<PreferenceRepository>(definition = ServiceFactory11()).onOptions(null)
    factory<TesterRepository>(definition = ServiceFactory12()).onOptions(null)
    factory<WalletRepository>(definition = ServiceFactory13()).onOptions(null)
    factory<CoTesterRepository>(definition = ServiceFactory14()).onOptions(null)
    factory<LevelRepository>(definition = ServiceFactory15()).onOptions(null)
    factory<RankingRepository>(definition = ServiceFactory16()).onOptions(null)
    factory<CycleRepository>(definition = ServiceFactory17()).onOptions(null)
    factory<UserRepository>(definition = ServiceFactory19()).onOptions(null)
    factory<StatusRepository>(definition = ServiceFactory20()).onOptions(null)
    factory<LabelRepository>(definition = ServiceFactory21()).onOptions(null)
    factory<DeviceRepository>(definition = ServiceFactory22()).onOptions(null)
    factory<FensaTraRepository>(definition = ServiceFactory23()).onOptions(null)
    factory<UseCasePropertyRepository>(definition = ServiceFactory24()).onOptions(null)
    factory<TestCaseRepository>(definition = ServiceFactory25()).onOptions(null)
    factory<BadgeRepository>(definition = ServiceFactory26()).onOptions(null)
    factory<ApplicationRepository>(definition = ServiceFactory28()).onOptions(null)
    factory<InboxRepository>(definition = ServiceFactory30()).onOptions(null)
    factory<SuggestionRepository>(definition = ProviderFactoryD0()).onOptions(null)
    factory<SettingsViewModel>(definition = SettingsViewModelFactory()).onOptions(null)
    factory<AccountSettingsViewModel>(definition = AccountViewModelFactory()).onOptions(null)
    factory<DeepLinkViewModel>(definition = OrderViewModelFactory()).onOptions(null)
    factory<PermissionStore>(definition = ProfileViewModelFactory()).onOptions(null)
    factory<TesterReferralAnalytics>(definition = NotificationViewModelFactory()).onOptions(null)
    factory<UserViewModel>(definition = BillingViewModelFactory()).onOptions(null)
    factory<LoginViewModel>(definition = ReportViewModelFactory()).onOptions(null)
    factory<TesterProfileViewModel>(definition = ViewModelFactory01()).onOptions(null)
    factory<TestCycleSummaryViewModel>(definition = ViewModelFactory02()).onOptions(null)
    factory<TestCycleListViewModel>(definition = ViewModelFactoryI0()).onOptions(null)
    factory<TestCycleInfoViewModel>(definition = ViewModelFactoryJ0()).onOptions(null)
    factory<SkillsFieldViewModel>(definition = ViewModelFactoryK0()).onOptions(null)
    factory<FeatureListViewModel>(definition = ViewModelFactoryL0()).onOptions(null)

    factory { (id: String) -> TestListViewModel(get(), get(), get<AnalyticsTracker>(), id) }
    factory { (id: String) -> TesterRankingsViewModel(id, get(), get()) }
    factory { (id: String) -> FeedbackDetailViewModel(id, get(), get()) }
    factory { (id: String) -> FeedbackListViewModel(id, get(), get()) }
    factory { (id: String) -> BadgeViewModel(id, get(), get()) }
    factory { SavedTestsViewModel(get(), get()) }
    factory { (id: String) -> TestCycleZenneLorViewModel(id, get(), get()) }
    factory { (id: String) -> ZenneLorViewModel(id, get(), get()) }
    factory { (id: String) -> MyReproductionsViewModel(id, get(), get()) }
    factory { FeatureViewModel(get(), get(), get(), get()) }
    factory { TestOverviewViewModel(get(), get()) }
    factory { TestCycleViewModel(get(), get(), get()) }
    factory { BugListViewModel(get(), get(), get()) }
    factory { (id: String, otherId: String) ->
        BriveVikViewModel(get(), get(), get(), get(), id, otherId)
    }
    factory { (id: String) -> SimilarBugsViewModel(id, get(), get()) }
    factory { (id: String) -> CustomReportViewModel(get(), get(), get(), id) }
    factory { LabelViewModel(get(), get(), get(), get()) }
    factory<ExploreViewModel>(definition = ViewModelFactoryM0()).onOptions(null)
    factory { DashboardViewModel(get()) }
    factory { CurrentDashboardViewModel(get(), get(), get(), get()) }
    factory { (id: String) -> ClientDetailsViewModel(get(), get(), id, get()) }
    factory { TesterActivityViewModel(get(), get()) }
    factory { ActivityListViewModel(get(), get()) }
    factory { TestInvitationDetailsViewModel(get(), get()) }
    factory { BugReportViewModel(get(), get(), get(), get()) }
    factory { ReadConfirmationViewModel(get(), get(), get()) }
    factory { ActivityDetailsViewModel(get(), get()) }
    factory<AddEmploymentViewModel>(definition = ViewModelFactoryN0()).onOptions(null)
    factory { CourseViewModel(get(), get()) }
    factory { (data: CoursePageData) -> CoursePageViewModel(data, get(), get(), get()) }
    factory { TesterInvitationViewModel(get(), get(), get(), get()) }
    factory { TestingOpportunityViewModel(get(), get()) }
    factory { ActiveTaskViewModel(get(), get(), get()) }
    factory { (id: String) -> CustomSingleTaskViewModel(id, get(), get(), get(), get()) }
    factory { ReproductionViewModel(get(), get(), get(), get()) }
    factory { LearnViewModel(get(), get(), get(), get()) }
    factory { StatsViewModel(get()) }
    factory { InboxViewModel(get(), get()) }
    factory { ScheduleViewModel(get(), get()) }
    factory<PersonalSettingsViewModel>(definition = ViewModelFactoryO0()).onOptions(null)
    factory { (args: ItemArgs) -> ItemViewModel(args, get(), get()) }
    factory<SkillsExperienceViewModel>(definition = ViewModelFactoryP0()).onOptions(null)
    factory { (id: String) -> DetailsOverviewViewModel(id, get(), get()) }
    factory { (id: String) -> DetailsStepsViewModel(id, get(), get()) }
    factory<PaymentTestingViewModel>(definition = ViewModelFactoryQ0()).onOptions(null)
    factory<AccountManagementViewModel>(definition = ProfileSettingsViewModelFactory()).onOptions(null)
    factory { NotificationViewModel(get(), get()) }
    factory { PauseNotificationsViewModel(get(), get()) }
    factory { NotificationChannelsViewModel(get(), get()) }
    factory { SchedulePreferencesViewModel(get(), get()) }
    factory { ProfileViewModel(get(), get(), get()) }
    factory<ApplicationViewModel>(definition = ApplicationViewModelFactory()).onOptions(null)
    factory { (id: String) -> CoTesterProfileViewModel(id, get(), get()) }
    factory { LevelViewModel(get(), get()) }
    factory { RankingViewModel(get(), get()) }
    factory { CycleDetailsViewModel(get(), get(), get()) }
    factory { WelcomeViewModel(get()) }
    factory { OnboardingViewModel(get()) }
    factory { (args: TestListFragment.Args) -> TestListTracker(args, get()) }
    factory { ProfileStatusViewModel(get(), get()) }
    factory { AppViewModel(get()) }
    factory { CommentClickListener(get(), get()) }
    factory { DeviceInfoViewModel(get(), get()) }
    factory { DeviceViewModel(get(), get()) }
    factory { AnalyticsViewModel(get()) }
    factory { FensaTraViewModel(get(), get(), get(), get()) }
    factory { BugDetailsViewModel(get(), get(), get(), get()) }
    factory { BugsViewModel(get(), get()) }
    factory { (id: String, otherId: String, flag: Boolean) ->
        TestCaseExecutionViewModel(id, otherId, flag, get(), get(), get(), get())
    }
    factory { (data: TestCaseStepWithExecutionData) -> TestCaseStepViewModel(data, get(), get(), get()) }
    factory { BugsListViewModel(get(), get()) }
    factory { TesterBadgeViewModel(get(), get()) }
    factory { TestListFilterViewModel(get(), get()) }
    factory { NotificationScheduleViewModel(get(), get()) }
    // The bug is passed before the comment, although it comes last in the parameters
    factory { (id: String, comment: SuggestionCommentData, bug: BugData) ->
        SuggestionCommentViewModel(id, bug, comment, get(), get())
    }
}
