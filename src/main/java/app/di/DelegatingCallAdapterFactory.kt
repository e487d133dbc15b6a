/*
 * Both delegate converter factories are built once, when an instance is created, and kept in
 * fields. Each Retrofit lookup then only scans the given annotations and forwards the same
 * arguments unchanged to the chosen factory. The non-annotated path uses Moshi with Kotlin
 * reflection support.
 */
package app.di

import app.api.JsonBody
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Type

// Uses the JSON serialization converter for calls marked with JsonBody, the other converter for everything else.
class DelegatingCallAdapterFactory : Converter.Factory() {

    private val jsonAdapterFactory = createJsonAdapterFactory()
    /**
     * Holds a MoshiConverterFactory over a Moshi instance that has KotlinJsonAdapterFactory added.
     */
    private val retrofitAdapterFactory = createRetrofit(createHttpClient())

    private fun createJsonAdapterFactory(): Converter.Factory {
        // ignoreUnknownKeys lets responses carry fields the model lacks, isLenient accepts relaxed
        // JSON syntax, and encodeDefaults writes properties even when they equal their defaults.
        return Json {
                    ignoreUnknownKeys = true
                    isLenient = true
                    encodeDefaults = true
                }
            .asConverterFactory("application/json".toMediaType())
    }

    /**
     * KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, honouring constructor
     * defaults and nullability.
     */
    private fun createHttpClient(): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }


    private fun createRetrofit(client: Moshi): MoshiConverterFactory {
        return MoshiConverterFactory
            .create(client)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Only method annotations are checked here, so a JsonBody on a parameter does not switch
        // converters, and the first match returns at once.
        methodAnnotations.forEach {
            if (it is JsonBody) {
                return jsonAdapterFactory
                    .requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
            }
        }
        // The chosen factory's answer is returned as is, so Retrofit moves on to later factories
        // only if that factory returns null.
        return retrofitAdapterFactory
            .requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Retrofit passes the method's annotations here, so JsonBody on the service method selects
        // the kotlinx converter for its response too.
        annotations.forEach {
            if (it is JsonBody) {
                return jsonAdapterFactory
                    .responseBodyConverter(type, annotations, retrofit)
            }
        }
        return retrofitAdapterFactory
            .responseBodyConverter(type, annotations, retrofit)
    }
}
