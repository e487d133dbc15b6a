package landing

// The bottom-navigation tabs of LandingActivity (menu/bottom_nav_menu).
enum class LandingTab {
    EXPLORE,
    DASHBOARD,
    LEARN,
    ME
}
