package app.process

import session.metadata.UserMetadata

internal class ReportContext(private val userMetadata: UserMetadata)
