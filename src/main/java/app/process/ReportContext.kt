/*
 * Holds a UserMetadata as a private property and exposes no members.
 */
package app.process

import com.google.firebase.crashlytics.internal.metadata.UserMetadata

internal class ReportContext(private val userMetadata: UserMetadata)
