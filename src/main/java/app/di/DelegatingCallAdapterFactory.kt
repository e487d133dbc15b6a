package app.di

import D7.q
import Oc.c_2
import Pc.a_2
import app.api.JsonBody
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

// Uses the JSON serialization converter for calls marked with JsonBody, the other converter for everything else.
class DelegatingCallAdapterFactory : Converter.Factory() {

    private val jsonAdapterFactory = createJsonAdapterFactory()
    private val retrofitAdapterFactory = createRetrofit(createHttpClient())

    private fun createJsonAdapterFactory(): Converter.Factory {
        return c_2
            .a(
                Json {
                    c(true)
                    d(true)
                    e(true)
                },
                "application/json".toMediaType()
            )
    }

    private fun createHttpClient(): q {
        return q
            .a_2()
            .a()
    }


    private fun createRetrofit(client: q): a_2 {
        return a_2
            .f(client)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        methodAnnotations.forEach {
            if (it is JsonBody) {
                return jsonAdapterFactory
                    .requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
            }
        }
        return retrofitAdapterFactory
            .requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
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
