/*
 * Turns a search response (DmResponse) into HmShow records and hands them to
 * H81FetchDmShowOnResponse2 on an IO coroutine. Each result item gets its play names pulled from
 * 《》 brackets and its show time normalized. An expire date is derived from that time, and a
 * detail-page ticket link is built from the id. Entries whose time contains 待定 are dropped before
 * the hand-off. Bodies of any other type, and failed calls, produce no output.
 */
package com.telnovan.huangmei.tool.gather

import com.telnovan.huangmei.data.model.DmResponse
import com.telnovan.huangmei.data.model.HmShow
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DateUtil
import unnamed.ToolViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DamaiShowCallback(private val host: ToolViewModel) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val body = response.body()
        if (body is DmResponse) {
            // A missing pageData or resultData ends the callback without emitting anything.
            val resultData = body.pageData?.resultData ?: return
            val finallist = mutableListOf<HmShow>()

            // Each result item becomes exactly one HmShow appended to finallist.
            resultData.map {
                val hmShow = HmShow()

                hmShow.title = it.nameNoHtml.toString()


                var match: String? = null
                // The greedy (.*) spans from the first 《 to the last 》, so "《A》《B》" yields group 1
                // "A》《B", which the plays step turns into "A,B".
                val pattern = Pattern.compile("《(.*)》")
                val matcher = pattern.matcher(it.nameNoHtml.toString())
                if (matcher.find()) {
                    val name = matcher.group(0)
                    println(name)
                    match = if (matcher.groupCount() > 0) {
                        matcher.group(1).orEmpty()
                    } else {
                        ""
                    }
                } else {
                    println("NOT FIND MATCHER")
                }

                // With no match, match stays null and plays becomes an empty string; adjacent
                // names with or without one space between them are joined by commas.
                hmShow.plays = match.orEmpty().replace("》《", ",").replace("》 《", ",").replace("《", "").replace("》", "")

                hmShow.city = it.cityname.toString()

                val originShowTime = it.showtime.toString()
                // Times containing a dash are kept as they are; the other two branches handle
                // 周-style strings and collapse double spaces.
                val processedShowtime = if (originShowTime.contains("-")) {
                    originShowTime
                } else {
                    if (originShowTime.contains("周") && originShowTime.length >= 13) {
                        // Removes indices 10 through 12. A string shorter than 13 chars takes
                        // the branch below instead.
                        originShowTime.removeRange(10..12)
                    } else {
                        val result = originShowTime.replace("  ", " ")
                        result
                    }
                }

                hmShow.time = processedShowtime

                val originalFormat = processedShowtime
                // A dash-containing time loses indices 5 to 10; any other time is cut to its first
                // 10 chars; dots then become dashes, so "YYYY.MM.DD hh:mm" gives "YYYY-MM-DD".
                val expireTime = try {
                    originalFormat.contains("-").let {
                        (if (it) {
                            // Drops indices 5 to 10. A string shorter than 11 chars throws and is
                            // caught below, leaving expireTime empty.
                            originalFormat.removeRange(5, 11)
                        } else {
                            if (originalFormat.length > 10) {
                                originalFormat.substring(0, 10)
                            } else {
                                originalFormat
                            }
                        }).replace(".", "-")
                    }

                } catch (e: RuntimeException) {
                    ""
                }

                hmShow.expireTime = expireTime
                hmShow.theater = it.venue.toString()
                hmShow.avatar = it.verticalPic.toString()
                hmShow.source = "damai"
                hmShow.extraId = it.id.toString()

                // An id starting with "1_1_" has those four chars stripped before it is appended;
                // any other id is appended unchanged.
                val ticketInfo = "https://detail.damai.cn/item.htm?id=" + if (it.id.toString().startsWith("1_1_")) {
                    it.id.toString().substring(4)
                } else {
                    it.id
                }
                hmShow.ticketInfo = ticketInfo

                hmShow.price = it.price_str.toString()
                hmShow.isDeleted = false
                // The timestamp is parsed from the processed display time, not from expireTime.
                hmShow.timeStamp = DateUtil.toTimeStamp(hmShow.time)
                finallist.add(hmShow)
            }

            val finallist2 = finallist.filterNot {
                it.time.contains("待定")
            }
            finallist2.size

            // The hand-off runs in a new scope not tied to the view model, so onResponse returns
            // before it completes.
            CoroutineScope(Dispatchers.IO).launch {
                H81FetchDmShowOnResponse2(host, finallist2)
            }
        }
    }

    /**
     * Failures are ignored, and host receives nothing.
     */
    override fun onFailure(call: Call<Any>, throwable: Throwable) {}
}
