package explore

// What the Explore tab's pages ask of their host (ExploreFragment): the add-language page and a single task.
interface ExploreView {
    fun onAddLanguageClicked()
    fun onSingleTaskSelected(invitationId: String, jobTitle: String)
}
