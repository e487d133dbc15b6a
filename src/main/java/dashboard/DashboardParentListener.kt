package dashboard

// What the dashboard's pages ask of DashboardFragment (their parent), written from its calls in CurrentActivityFragment
// and the overrides of DashboardFragment (which names it DashboardView).
interface DashboardParentListener {
    fun openSingleTask(taskId: String, taskTitle: String)
    fun openAddLanguage()
}
