package app.api

// Marks a TesterApi method whose bodies go through the kotlinx.serialization converter.
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonBody
