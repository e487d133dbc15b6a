package chooser

/**
 * An option of the chooser dialog as its callers build it: the label shown and the id picked
 * (a device, reject or quit reason).
 */
typealias ChooserOption = Pair<String, String>

val ChooserOption.label: String get() = first

val ChooserOption.deviceId: String get() = second
