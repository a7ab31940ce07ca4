/*
 * Builds Retrofit services for student-system pages whose responses are read as plain text,
 * choosing the direct or the webvpn-prefixed base URL on each call.
 */
package com.taltato.schedule.logic.network.servicecreator.Jxglstu

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

object JxglstuHTMLServiceCreator {
    /**
     * No client is set and nothing is cached, so each call builds a new Retrofit on Retrofit's
     * default OkHttp client, which follows redirects.
     */
    fun getRetrofit(useAlternativeUrl: Boolean): Retrofit {
        val url = if(useAlternativeUrl) {
            "https://webvpn.hfut.edu.cn/http/77726476706e69737468656265737421faef469034247d1e760e9cb8d6502720ede479/eams5-student/"
        }else {
            "http://jxglstu.hfut.edu.cn/eams5-student/"
        }
        val retrofit =
            Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create()) // 使用 ScalarsConverter 处理纯文本
        .build()

        return  retrofit
    }

    fun <T> create(service: Class<T>,useAlternativeUrl:Boolean): T = getRetrofit(useAlternativeUrl).create(service)

    inline fun <reified T> create(useAlternativeUrl:Boolean): T = create(T::class.java,useAlternativeUrl)
}
